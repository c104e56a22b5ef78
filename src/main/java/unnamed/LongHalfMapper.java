/*
 * Function over Tick values that sends the lower 32 bits of the packed long through a wrapped int
 * function and keeps the upper 32 bits as they are. Both kind values run the same code.
 */
package unnamed;

public final class LongHalfMapper extends FunctionBase implements UnaryFunction {
    public final int kind;
    public final UnaryFunction mapper;

    public LongHalfMapper(UnaryFunction mapper, int kind) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
    }

    // Maps the low 32 bits through the mapper and keeps the high 32 bits
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                long packedValue = ((Tick) obj).packed;
                // For example, packed 0x00000002_00000005 with a mapper x -> x + 1 gives
                // 0x00000002_00000006. Masking the mapped int keeps a negative result from
                // sign-extending into the upper half.
                return new Tick((((long) ((Number) this.mapper.apply((int) (packedValue & 4294967295L))).intValue()) & 4294967295L) | (((long) ((int) (packedValue >> 32))) << 32));
            default:
                long packedValue2 = ((Tick) obj).packed;
                return new Tick((((long) ((Number) this.mapper.apply((int) (packedValue2 & 4294967295L))).intValue()) & 4294967295L) | (((long) ((int) (packedValue2 >> 32))) << 32));
        }
    }
}
