/* Stand-in for the UI toolkit's runtime: the insets builder for SDK 34 and up, built the same way. */
package unnamed;

public class InsetsBuilderApi34 extends InsetsBuilderApi31 {
    public InsetsBuilderApi34(InsetsSnapshot source) {
        super(source);
    }
}
