package unnamed;

public final class ValueResolver extends FunctionBase implements f50 {
    public final int kind;
    public final TimelineData owner;
    public final long time;

    public ValueResolver(TimelineData owner, long time, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.time = time;
    }

    /**
     * kind selects one of three computations. state is cast to tz, and an ordinal outside 0..2
     * fails through Unreachable.fail().
     */
    @Override
    public final Object h(Object state) {
        int kind = this.kind;
        long time = this.time;
        long result = 0;
        TimelineData timelineData = this.owner;
        switch (kind) {
            // Ordinal 0 maps time through w's mapper, ordinal 1 keeps time unchanged, and ordinal
            // 2 maps it through x's mapper. A missing mapper or function leaves time as given.
            case 0: {
                int ordinal = ((tz) state).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Unreachable.fail();
                            return null;
                        }
                        wh mapper = timelineData.x.a.c;
                        if (mapper != null) {
                            f50 function = mapper.b;
                            if (function != null) {
                                time = ((Tick) function.h(new Tick(time))).packed;
                            }
                        }
                    }
                } else {
                    wh mapper = timelineData.w.a.c;
                    if (mapper != null) {
                        f50 function = mapper.b;
                        if (function != null) {
                            time = ((Tick) function.h(new Tick(time))).packed;
                        }
                    }
                }
                return new Tick(time);
            }
            case 1: {
                tz phase = (tz) state;
                // PostExit with no curve on x uses y.i directly and skips both curve evaluations.
                if (phase == tz.PostExit && timelineData.x.a.b == null) {
                    result = timelineData.y.i;
                } else {
                    lh1 curve = timelineData.w.a.b;
                    long secondOffset = 0;
                    // Both curves are evaluated before the phase is known, and a missing curve or
                    // function counts as 0.
                    long firstOffset = curve != null && curve.a != null ? ((Time) curve.a.h(new Tick(time))).packed : 0L;
                    lh1 otherCurve = timelineData.x.a.b;
                    if (otherCurve != null && otherCurve.a != null) {
                        secondOffset = ((Time) otherCurve.a.h(new Tick(time))).packed;
                    }
                    int ordinal = phase.ordinal();
                    // Ordinal 0 yields the first offset, 1 yields 0, and 2 yields the second
                    // offset.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Unreachable.fail();
                                return null;
                            }
                            result = secondOffset;
                        }
                    } else {
                        result = firstOffset;
                    }
                }
                return new Time(result);
            }
            default: {
                tz phase = (tz) state;
                // Nonzero only when both aligner and N0() are present and ObjectUtils.i reports them as
                // different. Otherwise the result is 0.
                if (timelineData.aligner != null && timelineData.N0() != null && !ObjectUtils.i(timelineData.aligner, timelineData.N0())) {
                    int ordinal = phase.ordinal();
                    // Only ordinal 2 with a mapper on x computes a value. Ordinals 0 and 1 yield
                    // 0.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            Unreachable.fail();
                            return null;
                        }
                        wh mapper = timelineData.x.a.c;
                        if (mapper != null) {
                            long mapped = ((Tick) mapper.b.h(new Tick(time))).packed;
                            Aligner current = timelineData.N0();
                            Direction direction = Direction.Ltr;
                            long currentOffset = current.align(time, mapped, direction);
                            Aligner other = timelineData.aligner;
                            // Both sides are evaluated at the same time and mapped value, with
                            // direction Ltr, and combined with Time.minus.
                            result = Time.minus(currentOffset, other.align(time, mapped, direction));
                        }
                    }
                }
                return new Time(result);
            }
        }
    }
}
