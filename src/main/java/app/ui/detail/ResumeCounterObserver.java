package app.ui.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeCounterObserver implements LifecycleEventObserver {
    public final int classId;
    public final d1.c1_2 selectionState;
    public final d1.k1_2 resumeCounter;

    public ResumeCounterObserver(d1.c1_2 mutableState, d1.k1_2 intState, int i) {
        this.classId = i;
        this.selectionState = mutableState;
        this.resumeCounter = intState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.classId) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME && ((DetailItemKind) this.selectionState.getValue()) != null) {
                    d1.k1_2 counter = this.resumeCounter;
                    counter.h(counter.g() + 1);
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME && ((String) this.selectionState.getValue()) != null) {
                    d1.k1_2 counter2 = this.resumeCounter;
                    counter2.h(counter2.g() + 1);
                }
                return;
        }
    }
}
