/* Stand-in for the UI toolkit's runtime: the insets builder for SDK 30 and up, built the same way. */
package unnamed;

public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(InsetsSnapshot source) {
        super(source);
    }
}
