/*
 * A lifecycle observer that raises a shared integer counter by one on each resume, but only while
 * a selection state holds a non-null value; classId decides the type that value is cast to.
 */
package app.ui.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ResumeCounterObserver implements LifecycleEventObserver {
    public final int classId;
    public final MutableState selectionState;
    public final MutableIntState resumeCounter;

    public ResumeCounterObserver(MutableState mutableState, MutableIntState intState, int i) {
        this.classId = i;
        this.selectionState = mutableState;
        this.resumeCounter = intState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.classId) {
            case 0:
                // Only ON_RESUME counts: with the counter at 2 and a non-null selection, one
                // resume sets it to 3, while a null selection or any other event leaves it at 2.
                if (event == Lifecycle.Event.ON_RESUME && ((DetailItemKind) this.selectionState.getValue()) != null) {
                    MutableIntState counter = this.resumeCounter;
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                return;
            default:
                // Every classId other than 0 reads the selection as a String before the null
                // check.
                if (event == Lifecycle.Event.ON_RESUME && ((String) this.selectionState.getValue()) != null) {
                    MutableIntState counter2 = this.resumeCounter;
                    counter2.setIntValue(counter2.getIntValue() + 1);
                }
                return;
        }
    }
}
