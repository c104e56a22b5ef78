/*
 * Stand-in for the UI toolkit's runtime: turns a modifier into plain elements, folding it from
 * its outermost element in with ComposeLambda kind 5, which expands the factory modifiers.
 */
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ContentNode materialize(UiComposer composer, ContentNode modifier) {
        return fold(modifier, EmptyModifier.INSTANCE, new ComposeLambda(5, composer));
    }

    private static ContentNode fold(ContentNode modifier, ContentNode folded, LambdaFunction step) {
        if (modifier instanceof ContentNode.Chain) {
            var chain = (ContentNode.Chain) modifier;
            return fold(chain.inner, fold(chain.outer, folded, step), step);
        }
        return modifier == EmptyModifier.INSTANCE ? folded : (ContentNode) step.invoke(folded, modifier);
    }
}
