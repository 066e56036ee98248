package app.tasks;

import androidx.profileinstaller.ProfileInstaller;

import android.content.Context;

import com.taldenor.Utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * taskId picks the action: 0 shows the expired toast, 1 schedules id 2 in the background, and any
 * other value writes the app's baseline profile (the profile installer's kinds, merged here by R8).
 */
public final class MaintenanceTask implements Runnable {
    public final int taskId;
    public final Context context;

    public MaintenanceTask(
            Context context,
            int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Utils.showExpiredToast(this.context);
                return;
            // Zero core threads and zero keep-alive let the worker end once the queue is empty, so
            // no thread outlives the task.
            case 1:
                // Runs task 2 on a single background thread.
                new ThreadPoolExecutor(
                        0,
                        1,
                        0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()).execute(new MaintenanceTask(this.context, 2));
                return;
            default:
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
