/*
 * Stand-in for the UI toolkit's animation runtime: one animated value running between a start and
 * an end bound, owned by a group whose visible flag shows that some of its values run.
 */
package unnamed;

public final class RangeSliderState implements ObservableState {
    public final Flags flags;
    /** The current value, where the animation has got to. */
    public Object value;
    public Float start;
    public Float end;
    public TargetMotion animation;
    public boolean dirty, pending;

    public RangeSliderState(Flags flags, Float start, Float end) {
        this.flags = flags;
        this.start = start;
        this.end = end;
        this.value = start;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** The owning group's state. */
    public static final class Flags {
        public final MutableValue visible = StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
