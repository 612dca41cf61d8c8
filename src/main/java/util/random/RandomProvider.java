/*
 * Abstract supplier of a Random instance; RandomSource picks the subclass that every generator
 * uses.
 */
package util.random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();
}
