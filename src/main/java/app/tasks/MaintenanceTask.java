package app.tasks;

import app.sdk.SdkOptions;

import android.content.Context;

import com.taldenor.Utils;

import app.scroll.SdkSignatures;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * taskId picks the action: 0 shows the expired toast, 1 schedules id 2 in the background, and any
 * other value launches through SdkSignatures.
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
                androidx.media3.exoplayer.dash.offline.a_2 task = new androidx.media3.exoplayer.dash.offline.a_2();
                SdkOptions options = SdkSignatures.DEFAULT_OPTIONS;
                SdkSignatures.launch(this.context, task, options, false);
                return;
        }
    }
}
