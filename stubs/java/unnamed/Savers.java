/* Stand-in for the UI toolkit's runtime: makes savers that save a value as a list of its parts. */
package unnamed;

public final class Savers {
    private Savers() {
    }

    public static StateSaver create(LambdaFunction save, Function1 restore) {
        return new StateSaver(save, restore);
    }
}
