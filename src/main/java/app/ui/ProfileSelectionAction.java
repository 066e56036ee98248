/*
 * Zero-argument action that selects a captured profile by first clearing a pending state and then
 * storing the profile in a second state.
 */
package app.ui;

import com.sysalin.tv.domain.model.UserProfile;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ProfileSelectionAction implements Function0 {
    public final int mode;
    public final MutableState pendingState;
    public final MutableState profileState;
    public final UserProfile profile;

    public ProfileSelectionAction(UserProfile profile, MutableState pendingState, MutableState profileState, int mode) {
        this.mode = mode;
        this.pendingState = pendingState;
        this.profile = profile;
        this.profileState = profileState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing. pendingState is cleared before profileState is set, so
        // code that reads both after the profile write sees pending as null.
        switch (this.mode) {
            case 0:
                this.pendingState.setValue(null);
                profileState.setValue(this.profile);
                break;
            default:
                this.pendingState.setValue(null);
                profileState.setValue(this.profile);
                break;
        }
        return Unit.INSTANCE;
    }
}
