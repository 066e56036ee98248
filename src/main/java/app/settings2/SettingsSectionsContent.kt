/*
 * Builds a settings lazy list by adding four collapsible sections in a fixed call order: general,
 * stream selection, audio/trailer and subtitles. The class is itself a function value that takes a
 * LazyListScope. Its constructor gathers every title, icon, state holder and row callback, and
 * invoke hands each group to that section's content object. Each section has its own expanded
 * MutableState, while preferences and expandedToggles go to all four sections as shared state.
 * navigator reaches the general, audio and subtitles content, but not stream selection.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import app.platform.ConnectionGuard
import app.settings3.PlayerSettings
import app.settings3.TrailerSettings2
import androidx.compose.runtime.MutableState

/**
 * Parameters are grouped by section prefix, and the constructor only stores them. No MutableState
 * field is read until invoke runs. streamSettings and audioTrailerSettings each reach exactly one
 * section.
 */
internal class SettingsSectionsContent(
    val generalTitle: String,
    val generalSubtitle: String,
    val generalIcon: ConnectionGuard,
    val streamTitle: String,
    val streamSubtitle: String,
    val streamIcon: ConnectionGuard,
    val audioTitle: String,
    val audioSubtitle: String,
    val audioIcon: ConnectionGuard,
    val subtitlesTitle: String,
    val subtitlesSubtitle: String,
    val subtitlesIcon: ConnectionGuard,
    val generalExpanded: MutableState<Boolean>,
    val expandedToggles: MutableState<Any?>,
    val preferences: PlayerSettings,
    val generalItems: (Any?) -> Unit,
    val navigator: SettingsScope,
    val generalDetailsItem: (Any?) -> Unit,
    val generalAdvancedItem: (Any?) -> Unit,
    val generalPlaybackItem: (Any?) -> Unit,
    val generalPreferenceState: MutableState<Any?>,
    val generalIconBadge: ConnectionGuard,
    val generalHeaderItem: (Any?) -> Unit,
    val generalFooterItem: (Any?) -> Unit,
    val streamExpanded: MutableState<Boolean>,
    val streamOnSelectAudio: () -> Unit,
    val streamOnSelectSubtitle: () -> Unit,
    val streamOnSelectQuality: () -> Unit,
    val streamOnSelectSource: () -> Unit,
    val streamOnSelectProvider: () -> Unit,
    val streamOnSelectLanguage: () -> Unit,
    val streamOnSelectMode: () -> Unit,
    val streamHeaderItem: (Any?) -> Unit,
    val streamSourceItem: (Any?) -> Unit,
    val streamQualityItem: (Any?) -> Unit,
    val streamProviderItem: (Any?) -> Unit,
    val streamLanguageItem: (Any?) -> Unit,
    val streamModeItem: (Any?) -> Unit,
    val streamSettings: PlaybackStreamSelectionUi,
    val streamOnReset: () -> Unit,
    val audioExpanded: MutableState<Boolean>,
    val audioTrailerSettings: TrailerSettings2,
    val audioOnEnable: () -> Unit,
    val audioOnVolume: () -> Unit,
    val audioOnDelay: () -> Unit,
    val audioItem1: (Any?) -> Unit,
    val audioItem2: (Any?) -> Unit,
    val audioItem3: (Any?) -> Unit,
    val audioItem4: (Any?) -> Unit,
    val audioItem5: (Any?) -> Unit,
    val subtitlesExpanded: MutableState<Boolean>,
    val subtitlesOnEnable: () -> Unit,
    val subtitlesOnStyle: () -> Unit,
    val subtitlesOnFont: () -> Unit,
    val subtitlesOnSize: () -> Unit,
    val subtitlesOnColor: () -> Unit,
    val subtitlesOnPosition: () -> Unit,
    val subtitlesHeaderItem: (Any?) -> Unit,
    val subtitlesStyleItem: (Any?) -> Unit,
    val subtitlesFontItem: (Any?) -> Unit,
    val subtitlesSizeItem: (Any?) -> Unit,
    val subtitlesColorItem: (Any?) -> Unit,
    val subtitlesPositionItem: (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    // Lays out the general, stream selection, audio/trailer and subtitles sections.
    override fun invoke(scope: LazyListScope) {
        // Each settingsSection call receives the expanded flag as a plain Boolean read at this
        // moment, not the state holder. It also gets two SectionStateAction values: one over the
        // section's own expanded state and one over the shared expandedToggles, each tagged with
        // an integer code. For the general section those codes are 17 and 19.
        scope.settingsSection(
            "general",
            generalTitle,
            generalSubtitle,
            generalExpanded.value,
            SectionStateAction(generalExpanded, 17),
            generalIcon,
            SectionStateAction(expandedToggles, 19),
            GeneralSectionContent(
                preferences,
                generalItems,
                navigator,
                expandedToggles,
                generalDetailsItem,
                generalAdvancedItem,
                generalPlaybackItem,
                generalPreferenceState,
                generalIconBadge,
                generalHeaderItem,
                generalFooterItem
            )
        )
        // Stream selection pairs its own state with code 20 and expandedToggles with code 21. Its
        // content receives seven selection callbacks, six row items, the reset callback and
        // expandedToggles, but no navigator.
        scope.settingsSection(
            "stream_selection",
            streamTitle,
            streamSubtitle,
            streamExpanded.value,
            SectionStateAction(streamExpanded, 20),
            streamIcon,
            SectionStateAction(expandedToggles, 21),
            StreamSelectionSectionContent(
                preferences,
                streamOnSelectAudio,
                streamOnSelectSubtitle,
                streamOnSelectQuality,
                streamOnSelectSource,
                streamOnSelectProvider,
                streamOnSelectLanguage,
                streamOnSelectMode,
                streamHeaderItem,
                streamSourceItem,
                streamQualityItem,
                streamProviderItem,
                streamLanguageItem,
                streamModeItem,
                streamSettings,
                streamOnReset,
                expandedToggles
            )
        )
        // Audio/trailer uses codes 22 and 23 and is the only section given audioTrailerSettings.
        // audioItem1 through audioItem5 are passed positionally, so reordering them changes which
        // argument AudioTrailerSectionContent receives in each slot.
        scope.settingsSection(
            "audio_trailer",
            audioTitle,
            audioSubtitle,
            audioExpanded.value,
            SectionStateAction(audioExpanded, 22),
            audioIcon,
            SectionStateAction(expandedToggles, 23),
            AudioTrailerSectionContent(
                preferences,
                audioTrailerSettings,
                audioOnEnable,
                audioOnVolume,
                audioOnDelay,
                audioItem1,
                audioItem2,
                audioItem3,
                audioItem4,
                audioItem5,
                navigator,
                expandedToggles
            )
        )
        // Subtitles is added last, using code 24 for its own state and 18 for expandedToggles.
        // Across the four sections, the codes paired with expandedToggles are 19, 21, 23 and 18,
        // so no two sections share one.
        scope.settingsSection(
            "subtitles",
            subtitlesTitle,
            subtitlesSubtitle,
            subtitlesExpanded.value,
            SectionStateAction(subtitlesExpanded, 24),
            subtitlesIcon,
            SectionStateAction(expandedToggles, 18),
            SubtitlesSectionContent(
                preferences,
                subtitlesOnEnable,
                subtitlesOnStyle,
                subtitlesOnFont,
                subtitlesOnSize,
                subtitlesOnColor,
                subtitlesOnPosition,
                subtitlesHeaderItem,
                subtitlesStyleItem,
                subtitlesFontItem,
                subtitlesSizeItem,
                subtitlesColorItem,
                subtitlesPositionItem,
                navigator,
                expandedToggles
            )
        )
    }
}
