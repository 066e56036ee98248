/*
 * Maps one argument to a result chosen by [kind]: reads a section's category, runs a callback,
 * scales an Int, formats addon config values, or keys or marks loading a rail.
 */
package app.settings2

import app.meta.tmdb.TmdbEntityRail
import com.sysalin.tv.core.server.AddonConfigServer

// Single-argument callbacks and vector converters, selected by [kind].
class FunctionDispatcher(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?) = when (kind) {
        0 -> (p1 as SettingsSectionSpec).category
        1 -> Unit
        3 -> { (p1 as () -> Unit).invoke(); Unit }
        // Truncates toward zero, so 25 gives 1 and 10 gives 0.
        22 -> (0.06f * (p1 as Int)).toInt()
        26 -> AddonConfigServer.formatValue(p1)
        27 -> AddonConfigServer.formatText(p1 as String)
        28 -> { val s = p1 as TmdbEntityRail; "${s.mediaType.value}_${s.railType.value}" }
        else -> { val s = p1 as TmdbEntityRail; s.copy(isLoading = true) }
    }
}
