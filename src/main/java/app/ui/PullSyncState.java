package app.ui;

import com.sysalin.tv.domain.model.UserProfile;

/**
 * The profile whose PIN lock is being removed (PinResultHandler's other modes name it in their
 * message).
 */
public final class PullSyncState implements ActiveProfileProvider {
    public final UserProfile profile;

    public PullSyncState(UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public final UserProfile getProfile() {
        return this.profile;
    }
}
