/*
 * Holds a shared codec and applies defaults to a content node by chaining a DefaultsModifier after
 * it.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final Codec DEFAULT_CODEC = new Codec(new IndexedFactory(21, (byte) 0));

    public static final ContentNode applyDefaults(ContentNode contentNode) {
        // Each call creates a new modifier; the given node is extended with then.
        DefaultsModifier modifier = new DefaultsModifier();
        return contentNode.then(modifier);
    }
}
