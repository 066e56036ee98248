/*
 * Lifecycle observer that reacts only to ON_RESUME, in one of two modes set by the constructor
 * used. Kind 1, built from three states, shows visible and clears target when state is true. Kind
 * 0 calls onResumed when the addon manager state has no running server and no pending change and
 * visible is false.
 */
package app.ui.compose4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateObserver implements LifecycleEventObserver {
    public final Object target;
    public final int kind;
    public final MutableState state;
    public final MutableState visible;
  
    public StateObserver(MutableState state, MutableState visible, MutableState target) {
        this.kind = 1;
        this.target = target;
        this.state = state;
        this.visible = visible;
    }
  
    public StateObserver(Function0 onResumed,  MutableState state,MutableState visible) {
        this.kind = 0;
        this.target = onResumed;
        this.state = state;
        this.visible = visible;
    }
    
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            default: {
                MutableState target = (MutableState) this.target;
                // Only the three-state constructor leads here; other events, or a false state,
                // leave both values untouched.
                if (event == Lifecycle.Event.ON_RESUME && (Boolean) this.state.getValue()) {
                    Boolean value = Boolean.TRUE;
                    this.visible.setValue(value);
                    target.setValue(Boolean.FALSE);
                }
                
                break;
            }
            case 0: {
                Function0 onResumed = (Function0) this.target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    MutableState mgrHolder = this.state;
                    // All three conditions must hold; for example, a pending change that is not
                    // null blocks the call even when the server is stopped.
                    if (!((AddonManagerUiState) mgrHolder.getValue()).isServerRunning() && ((AddonManagerUiState) mgrHolder.getValue()).getPendingChange() == null && !(Boolean) this.visible.getValue()) {
                        onResumed.invoke();
                    }
                }
                
                break;
            }
        }
        
    }
    
}
