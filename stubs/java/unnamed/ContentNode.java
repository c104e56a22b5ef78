/* Stand-in for the UI toolkit's runtime: a modifier, a chain of elements joined with then. */
package unnamed;

public interface ContentNode {
    /** This chain followed by other; the empty modifier adds nothing. */
    default ContentNode then(ContentNode other) {
        return other == EmptyModifier.INSTANCE ? this : new Chain(this, other);
    }

    final class Chain implements ContentNode {
        public final ContentNode outer;
        public final ContentNode inner;

        Chain(ContentNode outer, ContentNode inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public String toString() {
            return outer + ", " + inner;
        }
    }
}
