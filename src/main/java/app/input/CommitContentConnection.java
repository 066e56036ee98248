/*
 * Wraps an input connection so that rich content committed by an input method goes to the target
 * handler first. The wrapped connection receives the commit only when that handler returns false.
 * On API levels below 25, or when the content info is null, the handler receives null instead of a
 * wrapped info.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.media3.common.p_2;

import app.profile.ProfileStore;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final p_2 target;

    public CommitContentConnection(InputConnection connection, p_2 target) {
        // The false argument makes the wrapper immutable, so its wrapped connection cannot be
        // swapped later through setTarget.
        super(connection, false);
        this.target = target;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ProfileStore profileStore;
        // InputContentInfo exists only from API 25, so older devices and null input both produce a
        // null store.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            profileStore = null;
        } else {
            profileStore = new ProfileStore(25, new InputContentInfoImpl(inputContentInfo));
        }
        // A true result from the target consumes the commit, and the wrapped connection never sees
        // it.
        if (this.target.c(profileStore, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
