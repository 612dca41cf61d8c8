/*
 * A content-info interface; getInputContentInfo returns an underlying object as a plain Object,
 * for callers to cast.
 */
package app.profile;

import android.content.ClipDescription;
import android.net.Uri;

/** The content-info parts a keyboard hands in with a committed content: uris, description, permission. */
public interface InputContentInfo {
    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();

    Object getInputContentInfo();

    Uri getContentUri();
}
