// Stand-in for the maker's native bridge (com.taldenor.NativeBridge). The real one is native code
// that is not available; it checks the app's licence when the app starts (i) and on every resume
// (l). This stand-in can reach no licence server, so its check always refuses: like the real
// refusal it shows the expired notice (app/tasks/MaintenanceTask kind 0) and then ends the app
// (app/tasks/LayoutBoundsRefresher kind 0), both posted to the main thread.
package com.taldenor

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.tasks.LayoutBoundsRefresher
import app.tasks.MaintenanceTask

class NativeBridge {
    /** The check at start; [context] is the application. */
    fun i(context: Context) = refuse(context)

    /** The check on every resume. */
    fun l(context: Context) = refuse(context)

    private fun refuse(context: Context) {
        val main = Handler(Looper.getMainLooper())
        main.post(MaintenanceTask(context.applicationContext, 0))
        main.post(LayoutBoundsRefresher(0))
    }
}
