/*
 * Stand-in for the UI toolkit's runtime: a state that really holds its value. A write that its
 * policy finds equivalent to the current value is no change and keeps the current object. The
 * composers that read it during a pass are told of each change, so that they compose again.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class MutableState implements MutableValue {
    public final MutationPolicy policy;
    private volatile Object value;
    private final Set<UiComposer> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public MutableState(Object value, MutationPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        UiComposer composing = UiComposer.COMPOSING.get();
        if (composing != null) readers.add(composing);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (policy.equivalent(this.value, value)) return;
        this.value = value;
        for (UiComposer reader : readers.toArray(new UiComposer[0])) reader.invalidate();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
