/*
 * Watches a lifecycle and, on each ON_RESUME, either resumes listening or starts a
 * CacheRetryCoroutine, depending on two MutableState flags; every other event is ignored.
 */
package app.catalog;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.di.CacheRetryCoroutine;
import ud.d0_2;
import app.platform.y_2;

public final class ResumeObserver implements LifecycleEventObserver {
    public final CoroutineScope scope;
    public final MutableState micEnabled;
    public final MutableState listening;
    public final MutableState stopped;
    public final MutableState permission;
    public final y_2 set1;
    public final y_2 set2;
    public final MutableState errorState;

    public ResumeObserver(CoroutineScope scope, MutableState micEnabled, MutableState listening, MutableState stopped, MutableState permission, y_2 set1, y_2 set2, MutableState errorState) {
        this.scope = scope;
        this.micEnabled = micEnabled;
        this.listening = listening;
        this.stopped = stopped;
        this.permission = permission;
        this.set1 = set1;
        this.set2 = set2;
        this.errorState = errorState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // When micEnabled is true, listening is turned on and stopped is cleared, and
            // permission is not consulted.
            if (((Boolean) this.micEnabled.getValue()).booleanValue()) {
                this.listening.setValue(Boolean.TRUE);
                this.stopped.setValue(Boolean.FALSE);
            } else {
                // With micEnabled false, a true permission value ends the call with no change.
                if (((Boolean) this.permission.getValue()).booleanValue()) {
                    return;
                }
                // Otherwise a new CacheRetryCoroutine over set1, set2 and errorState, created with
                // a null continuation, is handed together with scope to d0_2.C. This repeats on
                // every resume for as long as both flags stay false.
                d0_2.C(this.scope, null, null, new CacheRetryCoroutine(this.set1, this.set2, this.errorState, null), 3);
            }
        }
    }
}
