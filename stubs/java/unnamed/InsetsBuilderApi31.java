/* Stand-in for the UI toolkit's runtime: the insets builder for SDK 31 and up, built the same way. */
package unnamed;

public class InsetsBuilderApi31 extends InsetsBuilderApi30 {
    public InsetsBuilderApi31(InsetsSnapshot source) {
        super(source);
    }
}
