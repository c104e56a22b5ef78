/*
 * Stand-in for the UI toolkit's runtime: a small marker object told apart by an int. The
 * composer's empty slot marker is one, and so are the easing curves that tween specs carry.
 */
package unnamed;

public class IntToken {
    public final int value;

    public IntToken(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IntToken(" + value + ")";
    }
}
