package util.random;

import platform.PlatformInfo;
import randomimpl.PlatformRandomProvider;

public abstract class RandomSource {
    /**
     * Built before provider is assigned; this works only because nextPositiveInt reads provider at
     * call time.
     */
    public static final RandomIntGenerator defaultGenerator = new RandomIntGenerator();
    public static final RandomProvider provider;

    static {
        Integer apiLevel = PlatformInfo.apiLevel;
        // Known levels below 34 use the thread-local provider, everything else the platform one.
        provider = (apiLevel != null && apiLevel.intValue() < 34) ? new ThreadLocalRandomProvider() : new PlatformRandomProvider();
    }
}
