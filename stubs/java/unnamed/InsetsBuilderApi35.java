/* Stand-in for the UI toolkit's runtime: the insets builder for SDK 35 and up, built the same way. */
package unnamed;

public class InsetsBuilderApi35 extends InsetsBuilderApi34 {
    public InsetsBuilderApi35(InsetsSnapshot source) {
        super(source);
    }
}
