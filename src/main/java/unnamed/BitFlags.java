/*
 * Decodes two options from a mask, each true when its bit is clear.
 */
package unnamed;

public abstract class BitFlags {
    public final boolean ignoreLimits;
    public final boolean useIsoValues;

    public BitFlags(int defaultsMask) {
        this.useIsoValues = (defaultsMask & 1) == 0;
        this.ignoreLimits = (defaultsMask & 2) == 0;
    }
}
