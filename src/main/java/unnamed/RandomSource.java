/*
 * Random number source that forwards to a java.util.Random supplied by the subclass.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask is all ones for bitCount 1 to 32 and zero for 0. A
        // shift by 32 moves nothing in Java, so nextBits(0) relies on the mask to return 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    public RandomSource() {
        super(0);
    }
}
