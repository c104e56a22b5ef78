/* Stand-in for the UI toolkit's runtime: the insets builder for SDK 36 and up, built the same way. */
package unnamed;

public class InsetsBuilderApi36 extends InsetsBuilderApi35 {
    public InsetsBuilderApi36(InsetsSnapshot source) {
        super(source);
    }
}
