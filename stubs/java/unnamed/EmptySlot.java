/* Stand-in for the UI toolkit's runtime: the type of the marker for a slot that holds nothing yet. */
package unnamed;

public final class EmptySlot extends IntToken {
    EmptySlot() {
        super(-1);
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
