/*
 * Names and writes the temporary cache file for an animation fetched from a url, streaming the
 * body into the app's cache directory.
 */
package app.profile;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The cache of a fetched animation: appContext is the application context and url the address;
 * writeTempCacheFile writes a fetched body to a temporary cache file.
 */
public final class NetworkCache {
    public Object appContext;
    public Object url;

    public NetworkCache(Context context, String url) {
        this.appContext = context.getApplicationContext();
        this.url = url;
    }

    /** The cache file name of a url: its non-alphanumerics replaced, with ".temp" while unfinished. */
    public static String filenameForUrl(String url, FileExtension extension, boolean isTemp) {
        // \W+ removes every run of non-word characters, keeping letters, digits and underscores;
        // e.g. "a/b-c" becomes "abc", so urls that differ only in such characters share a name.
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemp ? extension.extension + ".temp" : extension.extension);
    }

    public final File writeTempCacheFile(InputStream stream, FileExtension extension) throws IOException {
        File file = new File(((Context) appContext).getCacheDir(), filenameForUrl((String) url, extension, true));
        // try-with-resources closes the output and finally closes the input, so both close even
        // when a read or write fails.
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            stream.close();
        }
        return file;
    }
}
