/*
 * Zero-argument callback that passes a captured profile to a one-argument function; in mode 0 it
 * passes the profile's avatar color hex instead.
 */
package app.ui;

import com.sysalin.tv.domain.model.UserProfile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileCallbackAction implements Function0 {
    public final Function1 callback;
    public final UserProfile profile;
    public final int mode;

    public ProfileCallbackAction(Function1 callback, UserProfile profile, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        // Modes 1 and above behave the same and pass the whole profile. The callback's return
        // value is dropped and Unit is returned.
        switch (this.mode) {
            case 0:
                callback.invoke(this.profile.getAvatarColorHex());
                break;
            case 1:
                callback.invoke(this.profile);
                break;
            default:
                callback.invoke(this.profile);
                break;
        }
        return Unit.INSTANCE;
    }
}
