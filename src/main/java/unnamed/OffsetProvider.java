/*
 * A factory that creates an OffsetModifierNode for a scope from the stored long offset. Two
 * providers are equal when ColorValues.sameColor accepts their offsets, and the hash is
 * Long.hashCode of the offset.
 */
package unnamed;

public final class OffsetProvider implements OffsetFactory {
    public final long offset;

    public OffsetProvider(long offset){
        this.offset = offset;
    }

    @Override
    public final ModifierElement create(Density scope) {
        scope.getClass();
        return new OffsetModifierNode(scope, this.offset);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OffsetProvider)) {
            return false;
        }
        long otherOffset = ((OffsetProvider)object).offset;
        return ColorValues.sameColor(this.offset, otherOffset);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset);
    }
}
