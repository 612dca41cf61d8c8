package s0;

import android.content.ClipDescription;
import android.net.Uri;

/** The content-info parts a keyboard hands in with a committed content: uris, description, permission. */
public interface j_2 {
    ClipDescription a();

    void b();

    Uri d();

    Object e();

    Uri f();
}
