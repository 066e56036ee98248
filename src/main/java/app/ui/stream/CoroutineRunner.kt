package app.ui.stream

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Small helpers the settings, sync and player code share: preference edits with a decompiled
 * transform lambda, running a block in a context, and handing a stream to an external player.
 */
object CoroutineRunner {
    /** Edits [store] (a preferences DataStore) with [transform], a suspend (MutablePreferences) -> Unit. */
    @Suppress("UNCHECKED_CAST")
    suspend fun edit(store: Any, transform: Any): Preferences =
        (store as DataStore<Preferences>).edit(transform as suspend (MutablePreferences) -> Unit)

    /** The same as [edit]. */
    suspend fun execute(store: Any, transform: Any): Preferences = edit(store, transform)

    /** The same as [edit]. */
    suspend fun run(store: Any, transform: Any): Preferences = edit(store, transform)

    /** The same as [edit]. */
    suspend fun runInContext(store: Any, transform: Any): Preferences = edit(store, transform)

    /** Runs [block] in [context] and returns its result. */
    suspend fun <T> run(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /**
     * [edit] in compiled form, the continuation passed explicitly: returns the edited preferences,
     * or COROUTINE_SUSPENDED when the edit suspends (the continuation is then resumed).
     */
    @Suppress("UNCHECKED_CAST")
    fun collectWith(store: Any, transform: Any, continuation: Continuation<*>): Any? =
        suspend { edit(store, transform) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Preferences>)

    /** Linear interpolation from [start] to [stop] by [fraction]. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** The check mark shown on a selected choice. */
    fun selectedIcon(): ImageVector = Icons.Filled.Check

    /**
     * Opens [url] in an external video player, passing the title and the request headers the way
     * Android players commonly read them ("title"; "headers" as alternating names and values).
     */
    fun launch(context: Context, url: String?, title: String?, headers: Map<String, String>?) {
        if (url == null) return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(url), "video/*")
            putExtra("title", title)
            if (!headers.isNullOrEmpty()) {
                putExtra("headers", headers.flatMap { listOf(it.key, it.value) }.toTypedArray())
            }
        }
        try {
            context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
        }
    }
}
