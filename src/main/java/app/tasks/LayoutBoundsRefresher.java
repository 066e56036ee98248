package app.tasks;

import android.os.Build;

import com.taldenor.Utils;

import app.collection.InstanceList;

import app.platform.DebugSettings;
import app.platform.InsetsController;

/**
 * taskId 0 exits the app, and any other value refreshes every registered InsetsController.
 */
public final class LayoutBoundsRefresher implements Runnable {

    public final int taskId;

    public LayoutBoundsRefresher(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Utils.exitApp();
                return;
            default:
                InstanceList arrayList = InsetsController.INSTANCES;
                // items and count are read under the list's monitor. Writers must lock the same
                // object for this pass to see a consistent list.
                synchronized (arrayList) {
                    int sdk = Build.VERSION.SDK_INT;
                    int index = 0;
                    // Before API 30 the layout-bounds flag is re-read for every controller.
                    if (sdk < 30) {
                        Object[] insetsControllerArr = arrayList.items;
                        // Only the first count slots are visited.
                        int count = arrayList.count;
                        while (index < count) {
                            InsetsController insetsController = (InsetsController) insetsControllerArr[index];
                            boolean previous = insetsController.getShowLayoutBounds();
                            Class reflected = InsetsController.reflectedClass;
                            boolean enabled = DebugSettings.layoutBoundsEnabled();
                            insetsController.setShowLayoutBounds(enabled);
                            // The root is invalidated only when the flag actually changed, which
                            // avoids redraws for controllers left as they were.
                            if (previous != insetsController.getShowLayoutBounds()) {
                                InsetsController.invalidateRoot(insetsController.getRoot());
                            }
                            index++;
                        }
                    } else {
                        // From API 30 on, every root is invalidated without checking any flag.
                        Object[] insetsControllerArr2 = arrayList.items;
                        int count2 = arrayList.count;
                        while (index < count2) {
                            InsetsController.invalidateRoot(((InsetsController) insetsControllerArr2[index]).getRoot());
                            index++;
                        }
                    }
                    return;
                }
        }
    }
}
