package app.ui;

import com.sysalin.tv.domain.model.UserProfile;

/**
 * The profile whose PIN is being saved (PinResultHandler mode 0 names it in its message).
 */
public final class ActiveProfileHolder implements ActiveProfileProvider {
    public final UserProfile profile;

    public ActiveProfileHolder(UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public final UserProfile getProfile() {
        return this.profile;
    }
}
