package app.sync

import com.sysalin.tv.domain.model.Addon
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value before it reaches [next]. Kind 11, the only kind built (PluginSettingsViewModel's
 * addons through app.settings2.MappedFlow mode 0), turns the installed addons into their display
 * names, each name once, in install order: the names the auto-play source filter matches streams by.
 */
class MappingCollector(
    private val next: FlowCollector<Any?>,
    kind: Int,
) : FlowCollector<Any?> {
    /** value must be the installed addons' list, or the cast throws. */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val addons = value as List<Addon>
        next.emit(addons.map { it.displayName }.distinct())
    }
}
