package unnamed;

public interface ItemProvider {
   /**
    * Returns the entry at index. Which indices are accepted is left to the implementation.
    */
   ItemEntry get(int index);
}
