/*
 * Stand-in for the UI toolkit's runtime: the single "no value" result that functions and
 * lambdas return.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
