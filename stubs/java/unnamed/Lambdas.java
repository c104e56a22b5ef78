/* Stand-in for the UI toolkit's runtime: composable lambdas. */
package unnamed;

public final class Lambdas {
    private Lambdas() {
    }

    /** content as a composable lambda: each call runs it inside a group of its own key. */
    public static LambdaFunction composable(int key, LambdaFunction content, UiComposer composer) {
        return (c, changed) -> {
            UiComposer target = (UiComposer) c;
            target.startReplaceGroup(key);
            Object result = content.invoke(target, changed);
            target.endGroup(false);
            return result;
        };
    }
}
