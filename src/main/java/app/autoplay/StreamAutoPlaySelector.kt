package app.autoplay

import app.settings3.SourceScope
import app.settings3.UpdateMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream

/**
 * Picks the stream that auto-play starts: the first one, or the first whose text matches the
 * auto-play regex, among the sources the settings allow.
 */
object StreamAutoPlaySelector {

    /**
     * The addons' results in the order the addons are installed; results of other sources (local
     * scrapers) follow in the order they came.
     */
    fun orderAddonStreams(addonStreams: List<AddonStreams>, installedAddonNames: List<String>): List<AddonStreams> =
        addonStreams.sortedBy { group ->
            installedAddonNames.indexOf(group.addonName).let { if (it < 0) Int.MAX_VALUE else it }
        }

    /**
     * The stream to play, or null when [mode] is MANUAL or nothing qualifies. A stream of an
     * installed addon counts as an addon stream, any other as a plugin stream; non-empty
     * [selectedAddons] or [selectedPlugins] narrow each kind to the names chosen. With
     * [preferBingeGroup], a stream of [bingeGroup] wins over the rule of [mode].
     */
    fun selectAutoPlayStream(
        streams: List<Stream>,
        mode: UpdateMode,
        regex: String,
        source: SourceScope,
        installedAddonNames: Set<String>,
        selectedAddons: Set<String>,
        selectedPlugins: Set<String>,
        bingeGroup: String?,
        preferBingeGroup: Boolean,
    ): Stream? {
        if (mode == UpdateMode.MANUAL) return null
        val candidates = streams.filter { stream ->
            val isAddon = stream.addonName in installedAddonNames
            when (source) {
                SourceScope.ALL_SOURCES -> true
                SourceScope.INSTALLED_ADDONS_ONLY -> isAddon
                SourceScope.ENABLED_PLUGINS_ONLY -> !isAddon
            } && if (isAddon) {
                selectedAddons.isEmpty() || stream.addonName in selectedAddons
            } else {
                selectedPlugins.isEmpty() || stream.addonName in selectedPlugins
            }
        }
        if (preferBingeGroup && bingeGroup != null) {
            candidates.firstOrNull { it.behaviorHints?.bingeGroup == bingeGroup }?.let { return it }
        }
        return when (mode) {
            UpdateMode.REGEX_MATCH -> {
                val pattern = runCatching { Regex(regex.trim(), RegexOption.IGNORE_CASE) }.getOrNull() ?: return null
                candidates.firstOrNull { stream ->
                    listOfNotNull(stream.name, stream.title, stream.description, stream.behaviorHints?.filename)
                        .any { pattern.containsMatchIn(it) }
                }
            }
            else -> candidates.firstOrNull()
        }
    }
}
