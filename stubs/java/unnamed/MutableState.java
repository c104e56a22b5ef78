/*
 * Stand-in for the UI toolkit's runtime: a state that really holds its value. A write that its
 * policy finds equivalent to the current value is no change and keeps the current object.
 */
package unnamed;

public class MutableState implements iy0 {
    public final MutationPolicy policy;
    private volatile Object value;

    public MutableState(Object value, MutationPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!policy.equivalent(this.value, value)) this.value = value;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
