/* Stand-in for the UI toolkit's runtime: a node that tilts its content by tiltAmount when pressed. */
package unnamed;

public final class TiltFeedbackNode extends OffsetNode {
    public final float tiltAmount;
    public final SpringSpec animationSpec;

    public TiltFeedbackNode(Density density, float tiltAmount, SpringSpec animationSpec) {
        super(density);
        this.tiltAmount = tiltAmount;
        this.animationSpec = animationSpec;
    }
}
