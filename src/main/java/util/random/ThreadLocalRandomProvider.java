/*
 * Returns whatever Random its RandomStorage holds, casting the result of get on each call.
 */
package util.random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        return (Random) obj;
    }
}
