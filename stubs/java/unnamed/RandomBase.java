/* Stand-in for the language runtime's random: the two draws a random source must supply. */
package unnamed;

public abstract class RandomBase {
    public RandomBase(int unused) {
    }

    /** An int whose low bitCount bits are random and the rest zero. */
    public abstract int nextBits(int bitCount);

    public abstract int nextInt();
}
