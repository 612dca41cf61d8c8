package x1;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/** Parses a fetched animation with Lottie. */
public final class j_2 {
    private j_2() {
    }

    public static w_2 b(InputStream stream, String cacheKey) {
        return of(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static w_2 d(ZipInputStream stream, String cacheKey) {
        return of(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    private static w_2 of(LottieResult<?> result) {
        return result.getValue() != null ? new w_2(result.getValue()) : new w_2(result.getException());
    }
}
