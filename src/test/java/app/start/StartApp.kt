package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.os.Process
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start (README): the app under Robolectric, its Android host here, started as a TV user
 * starts it. The host creates the application the manifest names (robolectric.properties beside
 * this), runs the main thread as a device does, then creates the activity of the manifest's
 * launcher entry, unless the app has ended its process by then. It writes a PNG of the 1920x1080
 * screen to target/start/screen.png and prints what the app shows, toasts included. Not a test:
 * surefire runs it only when named (`-Dtest=StartApp`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartApp {
    private val mainThread = shadowOf(Looper.getMainLooper())

    private val ended get() = ShadowProcess.wasKilled(Process.myPid())

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("started ${app.javaClass.name}")
        var activity: Activity? = null
        // What the application posted while it was created runs first, as on a device.
        if (runMainThread()) {
            val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
                ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, launch).setup().get()
            println("started ${type.name}")
            runMainThread()
        }
        val toast = ShadowToast.getTextOfLatestToast()
        if (toast != null) println("toast (${ShadowToast.shownToastCount()} shown): $toast")
        if (ended) println("the app ended its process")
        println("screen: ${writeScreen(activity, toast).path}")
    }

    /** Runs the main thread's queue task by task; false once the app has ended its process. */
    private fun runMainThread(): Boolean {
        while (!ended && !mainThread.isIdle) mainThread.runOneTask()
        return !ended
    }

    /** The screen: the activity's window if the app is still running, and the toast over it. */
    private fun writeScreen(activity: Activity?, toast: String?): File {
        val screen = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        canvas.drawColor(Color.BLACK)
        if (activity != null && !ended) activity.window.decorView.draw(canvas)
        if (toast != null) {
            val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 32f }
            val width = text.measureText(toast)
            val bubble = RectF(960 - width / 2 - 32, 920f, 960 + width / 2 + 32, 996f)
            canvas.drawRoundRect(bubble, 38f, 38f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY })
            canvas.drawText(toast, bubble.left + 32, 970f, text)
        }
        val file = File("target/start/screen.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
