/*
 * Describes committed rich content: its content URI, link URI, clip description and underlying
 * platform object, plus a request for read permission.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoProvider {
    Object getInfo();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();

    void requestPermission();
}
