/*
 * Reacts to the boolean result of a PIN operation by updating dialog, error and message states.
 * Mode 0 handles saving a PIN, and every other mode handles removing a PIN lock.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PinResultHandler implements Function1 {
    public final MutableState errorState;
    /**
     * The provider's concrete type must match the mode. invoke casts it to ActiveProfileHolder in
     * mode 0 and to PullSyncState otherwise, so a mismatch throws ClassCastException on success.
     */
    public final ActiveProfileProvider profileSource;
    public final MutableState messageState;
    public final MutableState pinDialogState;
    public final int mode;

    public PinResultHandler(ActiveProfileProvider profileSource, MutableState pinDialogState, MutableState errorState, MutableState messageState, int mode) {
        this.mode = mode;
        this.profileSource = profileSource;
        this.pinDialogState = pinDialogState;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (mode) {
            case 0:
                // On success the dialog is closed and the error cleared before the confirmation
                // message names the profile.
                if (booleanValue) {
                    pinDialogState.setValue(null);
                    errorState.setValue(null);
                    messageState.setValue("PIN saved for " + ((ActiveProfileHolder) profileSource).profile.getName() + ".");
                } else {
                    errorState.setValue("Could not save PIN. Try again.");
                }
                return Unit.INSTANCE;
            default:
                if (booleanValue) {
                    pinDialogState.setValue(null);
                    errorState.setValue(null);
                    messageState.setValue("PIN lock removed for " + ((PullSyncState) profileSource).profile.getName() + ".");
                } else {
                    // A failed removal writes its text into pinDialogState and leaves errorState
                    // as it was.
                    pinDialogState.setValue("Current PIN is incorrect.");
                }
                return Unit.INSTANCE;
        }
    }
}
