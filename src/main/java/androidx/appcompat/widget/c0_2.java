package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import g2.a_2;

/**
 * Holds two things (c, d). As an animation fetch cache, c is the application context and d the
 * url: A() writes a fetched body to a temporary cache file. As a card's delegate, c is the card's
 * background and d the card view: z() sets the card's shadow padding.
 */
public final class c0_2 {
    public Object c;
    public Object d;

    public c0_2(Context context, String url) {
        this.c = context.getApplicationContext();
        this.d = url;
    }

    public c0_2(Object background, View card) {
        this.c = background;
        this.d = card;
    }

    /** The cache file name of a url: its non-alphanumerics replaced, with ".temp" while unfinished. */
    public static String q(String url, a_2 extension, boolean isTemp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemp ? extension.extension + ".temp" : extension.extension);
    }

    public final File A(InputStream stream, a_2 extension) throws IOException {
        File file = new File(((Context) c).getCacheDir(), q((String) d, extension, true));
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

    public final void z(int left, int top, int right, int bottom) {
        ((View) d).setPadding(left, top, right, bottom);
    }
}
