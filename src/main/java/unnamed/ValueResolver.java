package unnamed;

public final class ValueResolver extends me0 implements f50 {
    public final int kind;
    public final i00 owner;
    public final long time;

    public ValueResolver(i00 owner, long time, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.time = time;
    }

    /**
     * kind selects one of three computations. state is cast to tz, and an ordinal outside 0..2
     * calls na.o() and returns null.
     */
    @Override
    public final Object h(Object state) {
        int kind = this.kind;
        long time = this.time;
        long result = 0;
        i00 timelineData = this.owner;
        switch (kind) {
            // Ordinal 0 maps time through w's mapper, ordinal 1 keeps time unchanged, and ordinal
            // 2 maps it through x's mapper. A missing mapper or function leaves time as given.
            case 0: {
                int ordinal = ((tz) state).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            na.o();
                            return null;
                        }
                        wh mapper = timelineData.x.a.c;
                        if (mapper != null) {
                            f50 function = mapper.b;
                            if (function != null) {
                                time = ((fc0) function.h(new fc0(time))).a;
                            }
                        }
                    }
                } else {
                    wh mapper = timelineData.w.a.c;
                    if (mapper != null) {
                        f50 function = mapper.b;
                        if (function != null) {
                            time = ((fc0) function.h(new fc0(time))).a;
                        }
                    }
                }
                return new fc0(time);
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
                    long firstOffset = curve != null && curve.a != null ? ((yb0) curve.a.h(new fc0(time))).a : 0L;
                    lh1 otherCurve = timelineData.x.a.b;
                    if (otherCurve != null && otherCurve.a != null) {
                        secondOffset = ((yb0) otherCurve.a.h(new fc0(time))).a;
                    }
                    int ordinal = phase.ordinal();
                    // Ordinal 0 yields the first offset, 1 yields 0, and 2 yields the second
                    // offset.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                na.o();
                                return null;
                            }
                            result = secondOffset;
                        }
                    } else {
                        result = firstOffset;
                    }
                }
                return new yb0(result);
            }
            default: {
                tz phase = (tz) state;
                // Nonzero only when both C and N0() are present and uc0.i reports them as
                // different. Otherwise the result is 0.
                if (timelineData.C != null && timelineData.N0() != null && !uc0.i(timelineData.C, timelineData.N0())) {
                    int ordinal = phase.ordinal();
                    // Only ordinal 2 with a mapper on x computes a value. Ordinals 0 and 1 yield
                    // 0.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            na.o();
                            return null;
                        }
                        wh mapper = timelineData.x.a.c;
                        if (mapper != null) {
                            long mapped = ((fc0) mapper.b.h(new fc0(time))).a;
                            l2 current = timelineData.N0();
                            we0 direction = we0.Ltr;
                            long currentOffset = current.a(time, mapped, direction);
                            l2 other = timelineData.C;
                            // Both sides are evaluated at the same time and mapped value, with
                            // direction Ltr, and combined with yb0.b.
                            result = yb0.b(currentOffset, other.a(time, mapped, direction));
                        }
                    }
                }
                return new yb0(result);
            }
        }
    }
}
