/* Stand-in for the UI toolkit's runtime: a state holding an int. */
package unnamed;

public final class AnimatedInt extends MutableState {
    public AnimatedInt(int value) {
        super(value, StatePolicies.DEFAULT);
    }

    public int getIntValue() {
        return (Integer) getValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
