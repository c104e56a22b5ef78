/*
 * A path command that holds only a y value. Two instances are equal when Float.compare finds their
 * y values equal, so NaN equals NaN and 0.0 differs from -0.0, and hashCode follows the same rule.
 */
package unnamed;

public final class VerticalToCommand extends BitFlags {
    public final float y;

    public VerticalToCommand(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof VerticalToCommand) && Float.compare(this.y, ((VerticalToCommand) obj).y) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + this.y + ")";
    }
}
