/*
 * Adapts the platform InputContentInfo to the InputContentInfoProvider interface. Each getter and
 * requestPermission forwards straight to the wrapped object, which CommitContentConnection builds
 * from the info an input method commits.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoProvider {
    public final InputContentInfo info;

    public InputContentInfoImpl(Object value) {
        // The cast is unchecked, so any argument that is not an InputContentInfo throws
        // ClassCastException here.
        this.info = (InputContentInfo) value;
    }

    public InputContentInfoImpl(Uri uri, ClipDescription description, Uri linkUri) {
        // Builds a new platform info from the content URI, description and link URI, then wraps
        // it.
        this(new InputContentInfo(uri, description, linkUri));
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public Object getInfo() {
        // Returns the wrapped platform object itself, typed as Object.
        return this.info;
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }
}
