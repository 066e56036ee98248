/*
 * Builds the playback settings page from the collected player settings, trailer settings and the
 * add-on and plugin name lists, and shows nothing until the player settings have arrived. Each
 * header toggles one open section, and PlaybackRows fills that section with toggle and choice
 * rows. A choice row hands a Picker to the screen, which then draws only that list. Every pick or
 * toggle launches a DataStore edit in the view model's scope, either directly by key or through
 * the store's own edit lambdas, which are selected by a mode number.
 */
package app.settings2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.settings3.AutoStartMode
import app.settings3.DataSource2 as PlayerPreference
import app.settings3.DeviceInfoUpdater
import app.settings3.FlagSetLambda
import app.settings3.GroupingMode
import app.settings3.PlayerSettings
import app.settings3.PrefsHolder
import app.settings3.RenderBackend
import app.settings3.SourceScope
import app.settings3.SubtitleLanguages
import app.settings3.SubtitleMode
import app.settings3.ThresholdUnit
import app.settings3.TrailerSettings
import app.settings3.TrailerSettings2
import app.settings3.UpdateMode as StreamAutoPlayMode
import app.compose.composableAs
import app.theme.AppColors
import com.skrcatelog.app.R
import kotlinx.coroutines.launch

/** A choice the page offers in place of its rows: [rows] list the values, each handing its own to the pick, and [onPick] saves it. */
private class Picker(val title: String, val onPick: (Any?) -> Unit, val rows: LazyListScope.(pick: (Any?) -> Unit) -> Unit)

/**
 * Playback settings: the general, stream selection and auto-play, audio and trailers,
 * and subtitles sections of the player settings store (and the trailer store), each opened by its
 * header. A row of several values opens their list in place of the rows; Back closes it again.
 */
@Composable
internal fun PlaybackSettingsScreen(viewModel: PluginSettingsViewModel, onBack: () -> Unit) {
    /**
     * Starts as null, so the early return below keeps the page empty until the first settings
     * value is emitted.
     */
    val settings by viewModel.playerSettings.collectAsState(null)
    /**
     * Stays null until emitted, and audioRows leaves out the trailer rows while it is null.
     */
    val trailer by viewModel.trailerSettings.collectAsState(null)
    /**
     * Both lists start empty, so no allowed add-on or plugin switches appear until their flows
     * emit.
     */
    val addons by viewModel.addons2.collectAsState(emptyList<String>())
    val plugins by viewModel.unusedCounterState.collectAsState(emptyList<String>())
    /**
     * Key of the one expanded section, or null when all are collapsed; opening a section closes
     * whichever was open before.
     */
    var open by remember { mutableStateOf<String?>(null) }
    /**
     * While set, the picker's list replaces the whole page.
     */
    var picker by remember { mutableStateOf<Picker?>(null) }
    val state = settings ?: return
    /**
     * A local copy is needed because a delegated var cannot be smart-cast.
     */
    val pick = picker
    if (pick != null) {
        SettingsPage(pick.title, "", { picker = null }) {
            // onPick runs first and only launches the save; clearing picker then returns to the
            // page, so every pick closes the list, and Back closes it without saving.
            pick.rows(this) { pick.onPick(it); picker = null }
        }
        // Returning here keeps the section rows from being composed under the list.
        return
    }
    /**
     * Example: with open = "audio", clicking the "stream" header sets open to "stream"; clicking
     * "stream" again sets it back to null.
     */
    fun LazyListScope.section(key: String, title: String, content: LazyListScope.() -> Unit) {
        item(key = key) { TitledActionButton(title, null, onClick = { open = if (open == key) null else key }) }
        // The section's rows exist only while it is open, so a collapsed section adds no items and
        // no keys.
        if (open == key) content()
    }
    /**
     * The texts are resolved here because stringResource works only in composition, while
     * PlaybackRows builds its rows in the LazyListScope builder, which is not composable.
     */
    val rows = PlaybackRows(
        viewModel, { picker = it }, stringResource(R.string.sub_advanced_section),
        stringResource(R.string.autoplay_timeout_instant), stringResource(R.string.autoplay_timeout_unlimited),
        stringResource(R.string.audio_passthrough_info), stringResource(R.string.audio_advanced_warning),
    )
    /**
     * Indexes 0 to 2 of this list are the stream, audio and subtitle headers below.
     */
    val titles = listOf(R.string.autoplay_stream_selection, R.string.audio_section, R.string.sub_section).map { stringResource(it) }
    SettingsPage("Playback", "", onBack) {
        // Brings PlaybackRows' LazyListScope extensions into scope for the section builders.
        with(rows) {
            section("general", "General") { generalRows(state) }
            section("stream", titles[0]) { streamRows(state, addons, plugins) }
            section("audio", titles[1]) { audioRows(state, trailer as TrailerSettings2?) }
            section("subtitles", titles[2]) { subtitleRows(state) }
        }
    }
}

/** Runs [block] as an edit of the active profile's player settings. */
private fun PluginSettingsViewModel.edit(block: suspend (MutablePreferences) -> Unit) {
    // Fire-and-forget: the edit runs in viewModelScope, so the click returns at once and the new
    // value shows only once the settings flow emits it.
    viewModelScope.launch { PrefsHolder.getSettings(playerSettingsStore).edit(block) }
}

/** Runs one of the store's edit lambdas (FlagSetLambda, DeviceInfoUpdater). */
@Suppress("UNCHECKED_CAST")
private fun PluginSettingsViewModel.editWith(lambda: Any) = edit(lambda as suspend (MutablePreferences) -> Unit)

/** Runs [block] as an edit of the active profile's trailer settings. */
private fun PluginSettingsViewModel.editTrailer(block: suspend (MutablePreferences) -> Unit) {
    // Same pattern as edit, but on the trailer store, so trailer values never land in the player
    // settings.
    viewModelScope.launch { TrailerSettings.loadTrailerSettings(trailerSettingsStore).edit(block) }
}

/** Stores [value] under [key] of the player settings. */
private fun <T> PluginSettingsViewModel.save(key: Preferences.Key<T>, value: T) = edit { it[key] = value }

/** Sets the int kept under FlagSetLambda's [mode], within that mode's bounds. */
private fun PluginSettingsViewModel.saveInt(mode: Int, value: Any?) = editWith(FlagSetLambda(playerSettingsStore, value as Int, null, mode))

/**
 * Pairs each constant, in declaration order, with its label; the label defaults to the constant's
 * name, so OFF becomes ("OFF", OFF).
 */
private fun <T : Enum<T>> labelled(values: Array<T>, label: (T) -> String = { it.name }): List<Pair<String, Any?>> = values.map { label(it) to it }

/**
 * The sections' rows, on the store of [vm]; a row of several values hands its list to [show]. The
 * texts are read from the resources in composition.
 */
private class PlaybackRows(
    val vm: PluginSettingsViewModel,
    val show: (Picker) -> Unit,
    val advanced: String,
    val instant: String,
    val unlimited: String,
    val passthrough: String,
    val advancedWarning: String,
) {
    /** A row showing [current]'s label; a click lists [options] to pick from. */
    fun LazyListScope.choice(title: String, current: Any?, options: List<Pair<String, Any?>>, onPick: (Any?) -> Unit) {
        // The title serves as the lazy item key, and LazyColumn rejects duplicate keys, so titles
        // must stay unique among the rows shown at once.
        item(key = title) {
            // The subtitle is the label of the option equal to current; a stored value outside the
            // list falls back to its toString, so a minimum buffer of 20000 shows "20000".
            TitledActionButton(title, options.firstOrNull { it.second == current }?.first ?: current.toString(), onClick = {
                show(Picker(title, onPick) { pick -> items(options) { (label, value) -> TitledActionButton(label, null, onClick = { pick(value) }) } })
            })
        }
    }

    /** A subtitle language row; a click lists the languages (SelectableItemContent), after "None" when [none]. */
    fun LazyListScope.languageChoice(title: String, current: String?, none: Boolean, onPick: (Any?) -> Unit) {
        val languages = SubtitleLanguages.all
        // Shows the matching language's display name, else the raw code, else "None" when no code
        // is stored.
        val label = languages.firstOrNull { it.code == current }?.let(SubtitleLanguages::displayName) ?: current ?: "None"
        item(key = title) {
            TitledActionButton(title, label, onClick = {
                show(Picker(title, onPick) { pick ->
                    if (none) item { TitledActionButton("None", null, onClick = { pick(null) }) }
                    // One item per language index; SelectableItemContent draws each one and passes
                    // the chosen language to pick, which receives its code.
                    items(languages.size, itemContent = composableAs(SelectableItemContent(current, languages, { pick(it.code) }, FocusRequester(), none)))
                })
            })
        }
    }

    fun LazyListScope.generalRows(s: PlayerSettings) {
        val keys = vm.playerSettingsStore
        toggle("Loading overlay", s.loadingOverlayEnabled) { vm.save(keys.loadingOverlayEnabled, it) }
        toggle("Pause overlay", s.pauseOverlayEnabled) { vm.save(keys.pauseOverlayEnabled, it) }
        toggle("OSD clock", s.osdClockEnabled) { vm.save(keys.osdClockEnabled, it) }
        toggle("Skip intro", s.skipIntroEnabled) { vm.save(keys.skipIntroEnabled, it) }
        // The enum is stored by name, so renaming an AutoStartMode constant breaks the stored
        // value.
        choice("Auto frame rate", s.frameRateMatchingMode, labelled(AutoStartMode.values())) { vm.save(keys.frameRateMatchingMode, (it as AutoStartMode).name) }
        // Resolution matching is offered only while frame rate matching is on.
        if (s.frameRateMatchingMode != AutoStartMode.OFF) {
            toggle("Resolution matching", s.resolutionMatchingEnabled) { vm.save(keys.resolutionMatchingEnabled, it) }
        }
        item(key = "general_advanced") { Text(advanced, color = AppColors.textSecondary, style = MaterialTheme.typography.titleMedium) }
        // The int modes of saveInt are paired here with their settings: 0 amplification, 1 decoder
        // priority, 2 resize mode, 3 autoplay timeout, 4 link cache hours, 5 background color, 6
        // outline color, 7 outline width, 8 size, 9 text color, 10 vertical offset.
        choice("Decoder priority", s.decoderPriority, listOf("Device only" to 0, "Prefer device" to 1, "Prefer app" to 2)) { vm.saveInt(1, it) }
        toggle("Tunnelling", s.tunnelingEnabled) { vm.save(keys.tunnelingEnabled, it) }
        toggle("Skip silence", s.skipSilence) { vm.save(keys.skipSilence, it) }
        toggle("Map Dolby Vision 7 to HEVC", s.mapDV7ToHevc) { vm.save(keys.mapDV7ToHevc, it) }
        choice("Resize mode", s.resizeMode, listOf("Fit" to 0, "Fixed width" to 1, "Fixed height" to 2, "Fill" to 3, "Zoom" to 4)) { vm.saveInt(2, it) }
        toggle("Remember resize mode", s.persistResizeMode) { vm.save(keys.persistResizeMode, it) }
        // The labels are in seconds but milliseconds are stored: "30 s" saves 30000, and only an
        // exact millisecond match shows a label.
        choice("Minimum buffer", s.bufferSettings.minBufferMs, listOf(15, 30, 50, 60).map { "$it s" to it * 1000 }) { vm.save(keys.minBufferMs, it as Int) }
        choice("Maximum buffer", s.bufferSettings.maxBufferMs, listOf(50, 60, 70, 120).map { "$it s" to it * 1000 }) { vm.save(keys.maxBufferMs, it as Int) }
        // The value 0 is listed as "Automatic" ahead of the sizes in MB.
        choice("Target buffer size", s.bufferSettings.targetBufferSizeMb, listOf("Automatic" to 0) + listOf(50, 100, 200).map { "$it MB" to it }) { vm.save(keys.targetBufferSizeMb, it as Int) }
    }

    fun LazyListScope.streamRows(s: PlayerSettings, addons: Any?, plugins: Any?) {
        val keys = vm.playerSettingsStore
        choice("Player", s.playerPreference, listOf("Internal" to PlayerPreference.INTERNAL, "External" to PlayerPreference.EXTERNAL, "Ask every time" to PlayerPreference.ASK_EVERY_TIME)) {
            vm.save(keys.playerPreference, (it as PlayerPreference).name)
        }
        choice("Mode", s.streamAutoPlayMode, labelled(StreamAutoPlayMode.values()) { it.getDisplayName() }) { vm.save(keys.streamAutoPlayMode, (it as StreamAutoPlayMode).name) }
        // The regex field and its presets exist only in REGEX_MATCH mode.
        if (s.streamAutoPlayMode == StreamAutoPlayMode.REGEX_MATCH) {
            item(key = "autoplay_regex") {
                // Keyed on the stored regex, so the text resets whenever the stored value changes,
                // for example after a preset is picked; typed text is saved only by the Save
                // button.
                var input by remember(s.streamAutoPlayRegex) { mutableStateOf(s.streamAutoPlayRegex) }
                Row {
                    BasicTextField(input, { input = it }, Modifier.weight(1f), textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary), singleLine = true)
                    // Mode 2 of DeviceInfoUpdater is also the one the presets use, so both write
                    // the same stored regex.
                    LabelButton("Save", true, { vm.editWith(DeviceInfoUpdater(vm.playerSettingsStore, input, null, 2)) })
                }
            }
            // A preset's label shows only when the stored regex equals it exactly, for example
            // "2160p|4k|uhd" shows "4K".
            choice("Presets", s.streamAutoPlayRegex, listOf("4K" to "2160p|4k|uhd", "1080p" to "1080p", "720p" to "720p")) { vm.editWith(DeviceInfoUpdater(vm.playerSettingsStore, it as String, null, 2)) }
        }
        // Source filtering is hidden in MANUAL mode.
        if (s.streamAutoPlayMode != StreamAutoPlayMode.MANUAL) {
            choice("Sources", s.streamAutoPlaySource, listOf("All sources" to SourceScope.ALL_SOURCES, "Add-ons only" to SourceScope.INSTALLED_ADDONS_ONLY, "Plugins only" to SourceScope.ENABLED_PLUGINS_ONLY)) {
                vm.save(keys.streamAutoPlaySource, (it as SourceScope).name)
            }
            // "Plugins only" hides the add-on list, "Add-ons only" hides the plugin list, and "All
            // sources" shows both.
            if (s.streamAutoPlaySource != SourceScope.ENABLED_PLUGINS_ONLY) {
                allowed("Allowed add-ons", (addons as List<*>).map { it.toString() }, s.streamAutoPlaySelectedAddons, 0)
            }
            if (s.streamAutoPlaySource != SourceScope.INSTALLED_ADDONS_ONLY) {
                allowed("Allowed plugins", (plugins as List<*>).map { it.toString() }, s.streamAutoPlaySelectedPlugins, 1)
            }
        }
        // Twelve options: 0 is instant, 1 to 10 are seconds, and 11 is the value saved for the
        // unlimited option.
        choice("Autoplay timeout", s.streamAutoPlayTimeoutSeconds, listOf(instant to 0) + (1..10).map { "$it s" to it } + listOf(unlimited to 11)) { vm.saveInt(3, it) }
        toggle("Reuse last link", s.streamReuseLastLinkEnabled) { vm.save(keys.streamReuseLastLinkEnabled, it) }
        // The cache length is offered only while link reuse is on.
        if (s.streamReuseLastLinkEnabled) {
            choice("Last link cache", s.streamReuseLastLinkCacheHours, listOf(1, 6, 12, 24, 48, 168).map { "$it h" to it }) { vm.saveInt(4, it) }
        }
        toggle("Autoplay next episode", s.streamAutoPlayNextEpisodeEnabled) { vm.save(keys.streamAutoPlayNextEpisodeEnabled, it) }
        toggle("Prefer same source group", s.streamAutoPlayPreferBingeGroupForNextEpisode) { vm.save(keys.streamAutoPlayPreferBingeGroupForNextEpisode, it) }
        choice("Next episode trigger", s.nextEpisodeThresholdMode, listOf("Percent watched" to ThresholdUnit.PERCENTAGE, "Minutes before end" to ThresholdUnit.MINUTES_BEFORE_END)) {
            vm.save(keys.nextEpisodeThresholdMode, (it as ThresholdUnit).name)
        }
        if (s.nextEpisodeThresholdMode == ThresholdUnit.PERCENTAGE) {
            // Labels come from Float.toString, so 97f shows as "97.0 %" and 97.5f as "97.5 %".
            choice("Percent watched", s.nextEpisodeThresholdPercent, listOf(97f, 97.5f, 98f, 98.5f, 99f, 99.5f).map { "$it %" to it }) { vm.save(keys.nextEpisodeThresholdPercent, it as Float) }
        } else {
            choice("Minutes before end", s.nextEpisodeThresholdMinutesBeforeEnd, listOf(1f, 1.5f, 2f, 2.5f, 3f, 3.5f).map { "$it min" to it }) { vm.save(keys.nextEpisodeThresholdMinutesBeforeEnd, it as Float) }
        }
    }

    /** One switch per name of [names]: on while in [selected] (none selected allows all); PresetKeysSaveBlock [mode] stores the set. */
    fun LazyListScope.allowed(title: String, names: List<String>, selected: Set<String>, mode: Int) {
        // An empty set reads as "All", and otherwise shows the count, so two names selected read
        // "Allowed add-ons: 2".
        item(key = title) { Text("$title: ${if (selected.isEmpty()) "All" else selected.size.toString()}", color = AppColors.textSecondary) }
        for (name in names) {
            // The new set is built from the composed selection; with none selected every switch
            // shows off, and turning one on narrows the set to that single name. Mode 0 stores
            // add-ons and mode 1 stores plugins.
            toggle(name, name in selected) { on -> vm.viewModelScope.launch { PresetKeysSaveBlock(mode, vm, if (on) selected + name else selected - name).run() } }
        }
    }

    fun LazyListScope.audioRows(s: PlayerSettings, trailer: TrailerSettings2?) {
        val keys = vm.playerSettingsStore
        // "device" comes first, then each known language by its name and code.
        val languages = listOf("Device" to "device") + SubtitleLanguages.all.map { it.name to it.code }
        choice("Preferred audio language", s.preferredAudioLanguage, languages) { vm.editWith(DeviceInfoUpdater(keys, it as String, null, 0)) }
        // drop(1) removes the "Device" entry and "None", which saves null, takes its place; this
        // call passes the value before the store, which allows null.
        choice("Secondary audio language", s.secondaryPreferredAudioLanguage, listOf("None" to null) + languages.drop(1)) { vm.editWith(DeviceInfoUpdater(it as String?, keys, null, 1)) }
        item(key = "audio_passthrough") { Text(passthrough, color = AppColors.textSecondary) }
        item(key = "audio_advanced") { Text(advancedWarning, color = AppColors.textSecondary) }
        choice("Audio amplification", s.audioAmplificationDb, (0..10).map { "$it dB" to it }) { vm.saveInt(0, it) }
        toggle("Remember amplification", s.persistAudioAmplification) { vm.save(keys.persistAudioAmplification, it) }
        if (trailer != null) {
            val store = vm.trailerSettingsStore
            // The trailer rows write through editTrailer into the trailer store.
            toggle("Autoplay trailers", trailer.enabled) { on -> vm.editTrailer { it[store.trailerEnabled] = on } }
            choice("Trailer delay", trailer.delaySeconds, listOf(3, 5, 7, 10, 15).map { "$it s" to it }) { seconds -> vm.editTrailer { it[store.trailerDelaySeconds] = seconds as Int } }
        }
    }

    fun LazyListScope.subtitleRows(s: PlayerSettings) {
        val keys = vm.playerSettingsStore
        val style = s.subtitleStyle
        // The preferred language list has no "None" row, while the secondary list below has one
        // that saves null; modes 3 and 4 are these two languages.
        languageChoice("Preferred language", style.preferredLanguage, false) { vm.editWith(DeviceInfoUpdater(keys, it as String, null, 3)) }
        languageChoice("Secondary language", style.secondaryPreferredLanguage, true) { vm.editWith(DeviceInfoUpdater(it as String?, keys, null, 4)) }
        choice("Subtitle loading", s.addonSubtitleStartupMode, listOf("Fast" to SubtitleMode.FAST_STARTUP, "Preferred language only" to SubtitleMode.PREFERRED_ONLY, "All add-ons" to SubtitleMode.ALL_SUBTITLES)) {
            vm.save(keys.addonSubtitleStartupMode, (it as SubtitleMode).name)
        }
        choice("Organisation", s.subtitleOrganizationMode, listOf("None" to GroupingMode.NONE, "By language" to GroupingMode.BY_LANGUAGE, "By add-on" to GroupingMode.BY_ADDON)) {
            vm.save(keys.subtitleOrganizationMode, (it as GroupingMode).name)
        }
        toggle("Use libass", s.useLibass) { vm.save(keys.useLibass, it) }
        if (s.useLibass) {
            choice("Render mode", s.libassRenderType, listOf(
                "Standard" to RenderBackend.CUES, "Effects (Canvas)" to RenderBackend.EFFECTS_CANVAS, "Effects (OpenGL)" to RenderBackend.EFFECTS_OPEN_GL,
                "Overlay (Canvas)" to RenderBackend.OVERLAY_CANVAS, "Overlay (OpenGL)" to RenderBackend.OVERLAY_OPEN_GL,
            )) { vm.save(keys.libassRenderType, (it as RenderBackend).name) }
        }
        // The colors are stored and compared as ARGB ints, so a stored color shows a name only
        // when its int matches exactly.
        val colors = listOf("White" to Color.White, "Yellow" to Color.Yellow, "Cyan" to Color.Cyan, "Black" to Color.Black).map { (name, color) -> name to color.toArgb() }
        // This gives 16 options: 50 %, 60 %, and so on up to 200 %.
        choice("Size", style.size, (50..200 step 10).map { "$it %" to it }) { vm.saveInt(8, it) }
        choice("Text color", style.textColor, colors) { vm.saveInt(9, it) }
        // "Shaded" is black at half alpha, and "None" is fully transparent.
        choice("Background color", style.backgroundColor, listOf("None" to Color.Transparent.toArgb(), "Black" to Color.Black.toArgb(), "Shaded" to Color.Black.copy(alpha = 0.5f).toArgb())) { vm.saveInt(5, it) }
        toggle("Outline", style.outlineEnabled) { vm.save(keys.outlineEnabled, it) }
        // The outline color and width are offered only while the outline is on.
        if (style.outlineEnabled) {
            choice("Outline color", style.outlineColor, colors) { vm.saveInt(6, it) }
            choice("Outline width", style.outlineWidth, (1..5).map { "$it" to it }) { vm.saveInt(7, it) }
        }
        toggle("Bold", style.bold) { vm.save(keys.bold, it) }
        // This gives 15 options from -20 to 50 in steps of 5.
        choice("Vertical offset", style.verticalOffset, (-20..50 step 5).map { "$it" to it }) { vm.saveInt(10, it) }
    }
}
