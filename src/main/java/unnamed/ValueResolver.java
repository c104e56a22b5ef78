package unnamed;

public final class ValueResolver extends FunctionBase implements Function1 {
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
     * kind selects one of three computations. state is cast to EnterExitState, and an ordinal
     * outside 0..2 fails through Unreachable.fail().
     */
    @Override
    public final Object invoke(Object state) {
        long time = this.time;
        long result = 0;
        TimelineData timelineData = this.owner;
        switch (this.kind) {
            // Ordinal 0 maps time through the enter's size change, ordinal 1 keeps time unchanged,
            // and ordinal 2 maps it through the exit's. A missing mapper or function leaves time as given.
            case 0: {
                int ordinal = ((EnterExitState) state).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Unreachable.fail();
                            return null;
                        }
                        ChangeSize mapper = timelineData.exit.data.changeSize;
                        if (mapper != null) {
                            Function1 function = mapper.size;
                            if (function != null) {
                                time = ((Tick) function.invoke(new Tick(time))).packed;
                            }
                        }
                    }
                } else {
                    ChangeSize mapper = timelineData.enter.data.changeSize;
                    if (mapper != null) {
                        Function1 function = mapper.size;
                        if (function != null) {
                            time = ((Tick) function.invoke(new Tick(time))).packed;
                        }
                    }
                }
                return new Tick(time);
            }
            case 1: {
                EnterExitState phase = (EnterExitState) state;
                // PostExit with no slide on the exit uses the kept offset directly and skips both curve evaluations.
                if (phase == EnterExitState.PostExit && timelineData.exit.data.slide == null) {
                    result = timelineData.kept.offset;
                } else {
                    Slide curve = timelineData.enter.data.slide;
                    long secondOffset = 0;
                    // Both curves are evaluated before the phase is known, and a missing curve or
                    // function counts as 0.
                    long firstOffset = curve != null && curve.slideOffset != null ? ((Time) curve.slideOffset.invoke(new Tick(time))).packed : 0L;
                    Slide otherCurve = timelineData.exit.data.slide;
                    if (otherCurve != null && otherCurve.slideOffset != null) {
                        secondOffset = ((Time) otherCurve.slideOffset.invoke(new Tick(time))).packed;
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
                EnterExitState phase = (EnterExitState) state;
                // Nonzero only when both aligner and sizeChangeAlignment() are present and
                // ObjectUtils.areEqual reports them as different. Otherwise the result is 0.
                if (timelineData.aligner != null && timelineData.sizeChangeAlignment() != null && !ObjectUtils.areEqual(timelineData.aligner, timelineData.sizeChangeAlignment())) {
                    int ordinal = phase.ordinal();
                    // Only ordinal 2 with a size change on the exit computes a value. Ordinals 0
                    // and 1 yield 0.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            Unreachable.fail();
                            return null;
                        }
                        ChangeSize mapper = timelineData.exit.data.changeSize;
                        if (mapper != null) {
                            long mapped = ((Tick) mapper.size.invoke(new Tick(time))).packed;
                            Aligner current = timelineData.sizeChangeAlignment();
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
