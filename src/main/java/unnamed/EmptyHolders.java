package unnamed;

public abstract class EmptyHolders {
    /**
     * One shared instance for every caller, so it must not be changed.
     */
    public static final ValueStore EMPTY = new ValueStore(0);

}
