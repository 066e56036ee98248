/*
 * Closes the app from a callback: invoke finishes every activity in the captured activity's task
 * affinity, then finishes its task and removes it from the recent-tasks list, returning Unit.
 */
package app.di;

import android.app.Activity;

import com.sysalin.tv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final int caseIndex;
    public final MainActivity activity;

    public FinishActivityAction(MainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Both branches run the same two calls in the same order, so caseIndex does not change the
        // outcome.
        switch (caseIndex) {
            case 0: {
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                return unit;
            }
            default: {
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                return unit;
            }
        }
    }
}
