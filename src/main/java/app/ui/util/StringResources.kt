package app.ui.util

import androidx.compose.runtime.Composer
import app.compose.LoweredCalls
import app.compose.invokeComposable

/**
 * Compose's stringResource in the compiled form the decompiled callers use: the composer is
 * passed first, before the resource id.
 */
object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = LoweredCalls.stringResource(id, composer, 0)

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = LoweredCalls.stringResource(id, composer, 0)

    @JvmStatic
    fun get(composer: Composer, id: Int): String = LoweredCalls.stringResource(id, composer, 0)

    /** The string with its format arguments filled in. */
    @JvmStatic
    fun formattedString(id: Int, args: Array<Any>, composer: Composer): String {
        var text = ""
        invokeComposable(composer) { text = androidx.compose.ui.res.stringResource(id, *args) }
        return text
    }
}
