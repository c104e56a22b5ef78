/*
 * Builds a TiltFeedbackNode for a given Density with a fixed tilt of 8 and a spring spec, and
 * compares by those two values.
 */
package unnamed;

public final class TiltFeedback implements OffsetFactory {
    public final float tiltAmount;
    public final SpringSpec animationSpec;

    public TiltFeedback() {
        this.tiltAmount = 8.0f;
        this.animationSpec = ObjectUtils.spring(0.6f, 400.0f, null, 4);
    }

    @Override
    public final OffsetNode create(Density density) {
        // Throws NullPointerException for a null density before building the node.
        density.getClass();
        return new TiltFeedbackNode(density, this.tiltAmount, this.animationSpec);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TiltFeedback)) {
            return false;
        }
        TiltFeedback other = (TiltFeedback) obj;

        if (Float.compare(this.tiltAmount, other.tiltAmount) != 0) {
            return false;
        }
        if (!ObjectUtils.equal(this.animationSpec, other.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares, so equal instances share a hash.
        return this.animationSpec.hashCode() + (Float.hashCode(this.tiltAmount) * 31);
    }

    @Override
    public final String toString() {
        return "TiltFeedback(tiltAmount=" + this.tiltAmount + ", animationSpec=" + this.animationSpec + ")";
    }
}
