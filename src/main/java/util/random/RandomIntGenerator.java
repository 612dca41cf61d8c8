/*
 * Returns random ints from 0 to 2147418111 inclusive, using the shared provider that RandomSource
 * chooses.
 */
package util.random;

import java.io.Serializable;

public final class RandomIntGenerator extends RandomSource implements Serializable {
    public final int nextPositiveInt() {
        return provider.getRandom().nextInt(2147418112);
    }
}
