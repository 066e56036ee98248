package app.tasks;

import com.taldenor.Utils;

/**
 * taskId 0 exits the app; other values were Compose's layout-bounds refresh, which R8 merged here.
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
                // Compose's layout-bounds refresh, merged here by R8; the library's own copy runs.
                return;
        }
    }
}
