/* Stand-in for the UI toolkit's runtime: the size modifiers. */
package unnamed;

public final class Sizing {
    private Sizing() {
    }

    public static ContentNode height(ContentNode modifier, float height) {
        return modifier.then(new NamedModifier("height", height));
    }
}
