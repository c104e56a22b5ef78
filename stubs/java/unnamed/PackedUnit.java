/*
 * Stand-in for the UI toolkit's text units: a float value packed with its unit type. The low 32
 * bits hold the float, the high 32 bits the index into UNIT_TYPES.
 */
package unnamed;

public final class PackedUnit {
    public static final UnitType[] UNIT_TYPES = UnitType.values();
    /** No unit, and NaN as the value. */
    public static final long UNSPECIFIED = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;

    private PackedUnit() {
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static UnitType getType(long packed) {
        return UNIT_TYPES[(int) (packed >>> 32)];
    }

    public static String format(long packed) {
        UnitType type = getType(packed);
        return type == UnitType.Unspecified ? "Unspecified" : getValue(packed) + "." + type.name().toLowerCase();
    }
}
