// Stand-in for the maker's native helpers (com.taldenor.Utils), which are not available: the
// notice shown when the licence check refuses, and the app's exit that follows it.
package com.taldenor

import android.content.Context
import android.os.Process
import android.widget.Toast

object Utils {
    @JvmStatic
    fun showExpiredToast(context: Context) {
        Toast.makeText(context, "This copy of Sysalin has expired.", Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun exitApp() {
        Process.killProcess(Process.myPid())
    }
}
