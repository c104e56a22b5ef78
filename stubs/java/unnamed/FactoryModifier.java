/*
 * Stand-in for the UI toolkit's runtime: a modifier element made in composition, where
 * factory(modifier, composer, changed) gives the modifier it stands for.
 */
package unnamed;

public final class FactoryModifier implements ModifierElement {
    public final SuspendLambdaFunction factory;

    public FactoryModifier(SuspendLambdaFunction factory) {
        this.factory = factory;
    }
}
