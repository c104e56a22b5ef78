/* Stand-in for the UI toolkit's runtime: a state holding a float. */
package unnamed;

public final class AnimatedFloat extends MutableState {
    public AnimatedFloat(float value) {
        super(value, StatePolicies.DEFAULT);
    }

    public float getFloatValue() {
        return (Float) getValue();
    }

    public void setFloatValue(float value) {
        setValue(value);
    }
}
