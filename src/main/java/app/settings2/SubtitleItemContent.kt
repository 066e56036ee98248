/*
 * Renders one row of the subtitle settings list inside a lazy list item. kind picks the row: 0
 * secondary language, 1 addon subtitle startup mode, 2 text colour, 3 background colour, 4 outline
 * colour, any other value preferred language. Each row reads its value from the PlayerSettings in
 * state and turns it into display text or a solid brush. It then hands that to
 * ItemsUi.settingsItem or ItemsUi.colorSettingsItem together with onChange, modifier and enabled.
 * The object is the Compose item lambda itself, and the keyed replaceable groups around each
 * conditional string lookup keep the composition's group structure consistent across branches.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import app.graphics.BrushDefaults
import app.graphics.Color
import app.icons.IntArrays
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import app.runtime.Failures
import app.settings3.PlayerSettings
import app.settings3.SubtitleLanguages
import app.ui.stream.getPaletteIcon
import app.ui.util.StringResources
import app.ui.util.VectorIcons
import com.skrcatelog.app.R

/**
 * All constructor fields are vals, so the row is fixed once by kind; only the values read from
 * state can differ between calls.
 */
@OptIn(InternalComposeApi::class)
internal class SubtitleItemContent(
    private val state: PlayerSettings,
    private val onChange: () -> Unit,
    private val modifier: StateSetter,
    private val enabled: Boolean,
    private val kind: Int,
) : Function3<ItemScope, Composer, Int, Unit> {
    /**
     * changed carries Compose change flags for the parameters, and only its low bits are tested
     * before deciding to skip.
     */
    override fun invoke(
        itemScope: ItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Composer is only imported under another name here, so this cast is to the same type and
        // succeeds for any composer passed in.
        val composerImpl = composer as ComposerImpl
        // Skips the item when none of its inputs changed.
        if (!composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Skipping to the group end leaves the previously composed row in place instead of
            // emitting it again.
            composerImpl.skipToGroupEnd()
            return
        }
        // Any kind other than 0 to 4 reaches the else branch and shows the preferred-language row.
        when (this.kind) {
            0 -> {
                // secondaryLanguage is either null, the literal "forced", or a code matched
                // against SubtitleLanguages.all.
                val secondary = this.state.subtitleStyle.secondaryLanguage
                var secondaryDisplay: String? = null
                if (secondary == null) {
                    // An empty group with its own key is opened even on the null path, so each
                    // path leaves its own group in the composition.
                    composerImpl.startReplaceableGroup(-520817629)
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(-520817628)
                    // A code other than "forced" is looked up by code; a code absent from
                    // SubtitleLanguages.all yields null and later shows R.string.sub_not_set.
                    if (secondary != "forced") {
                        composerImpl.startReplaceableGroup(-1139164049)
                        composerImpl.endReplaceableGroup()
                        secondaryDisplay = SubtitleLanguages.all.firstOrNull {
                            it.code == secondary
                        }?.let {
                            SubtitleLanguages.displayName(it)
                        }
                    } else {
                        // The forced label is read under its own group key, separate from the
                        // not-set label read further down.
                        secondaryDisplay = Failures.groupedStringResource(
                            composerImpl,
                            -1699318800,
                            R.string.sub_forced_lang,
                            composerImpl,
                            false
                        )
                    }
                    composerImpl.endReplaceableGroup()
                }
                // Null here covers both an unset secondary language and a code missing from
                // SubtitleLanguages.all.
                if (secondaryDisplay == null) {
                    secondaryDisplay = Failures.groupedStringResource(
                        composerImpl,
                        -1402267588,
                        R.string.sub_not_set,
                        composerImpl,
                        false
                    )
                } else {
                    // This empty group matches the one opened by the not-set lookup, keeping the
                    // group sequence alike on both paths.
                    composerImpl.startReplaceableGroup(-1402275617)
                    composerImpl.endReplaceableGroup()
                }
                // Selecting the row calls onChange, and modifier is passed through as
                // onRequestFocus.
                ItemsUi.settingsItem(
                    icon = IntArrays.getLanguageIcon(),
                    title = StringResources.stringResource(
                        composerImpl,
                        R.string.sub_secondary_lang
                    ),
                    subtitle = secondaryDisplay,
                    onToggle = this.onChange,
                    onRequestFocus = this.modifier,
                    isDisabled = this.enabled,
                    composerImpl,
                    0,
                    0
                )
            }
            1 -> {
                val icon = VectorIcons.getSubtitlesIcon()
                val title = StringResources.stringResource(
                    composerImpl,
                    R.string.sub_startup_mode_title
                )
                val groupKey: Int
                val labelRes: Int
                // Branches on the enum's ordinal, so ordinals 0, 1 and 2 show the fast, preferred
                // and all labels, and reordering the enum's constants would change which label
                // each mode gets.
                when (this.state.addonSubtitleStartupMode.ordinal) {
                    0 -> {
                        groupKey = 1447976835
                        labelRes = R.string.sub_startup_mode_fast
                    }
                    1 -> {
                        groupKey = 1447979976
                        labelRes = R.string.sub_startup_mode_preferred
                    }
                    // Any other ordinal throws via Failures.unreachableBranch, so a fourth mode
                    // needs its own branch here.
                    2 -> {
                        groupKey = 1447983234
                        labelRes = R.string.sub_startup_mode_all
                    }
                    else -> throw Failures.unreachableBranch(
                        composerImpl,
                        1447975087,
                        false
                    )
                }
                // groupKey and labelRes are chosen together; for ordinal 1, the subtitle is
                // R.string.sub_startup_mode_preferred, read under group key 1447979976.
                ItemsUi.settingsItem(
                    icon = icon,
                    title = title,
                    subtitle = Failures.groupedStringResource(
                        composerImpl,
                        groupKey,
                        labelRes,
                        composerImpl,
                        false
                    ),
                    onToggle = this.onChange,
                    onRequestFocus = this.modifier,
                    isDisabled = this.enabled,
                    composerImpl,
                    0,
                    0
                )
            }
            2 -> {
                // The text colour row always passes isDefault as false and shows a solid brush of
                // subtitleStyle.textColor.
                ItemsUi.colorSettingsItem(
                    icon = getPaletteIcon(),
                    title = StringResources.stringResource(
                        composerImpl,
                        R.string.sub_text_color
                    ),
                    color = BrushDefaults.solidBrush(this.state.subtitleStyle.textColor),
                    isDefault = false,
                    onToggle = this.onChange,
                    onRequestFocus = this.modifier,
                    isDisabled = this.enabled,
                    composerImpl,
                    0,
                    8
                )
            }
            3 -> {
                // isDefault is true only when backgroundColor equals the colour
                // BrushDefaults.colorOf builds from Color.defaultTint; the text and outline rows
                // always pass false.
                ItemsUi.colorSettingsItem(
                    icon = getPaletteIcon(),
                    title = StringResources.stringResource(
                        composerImpl,
                        R.string.sub_bg_color
                    ),
                    color = BrushDefaults.solidBrush(this.state.subtitleStyle.backgroundColor),
                    isDefault = this.state.subtitleStyle.backgroundColor == BrushDefaults.colorOf(
                        Color.defaultTint
                    ),
                    onToggle = this.onChange,
                    onRequestFocus = this.modifier,
                    isDisabled = this.enabled,
                    composerImpl,
                    0,
                    0
                )
            }
            4 -> {
                // Same shape as the text colour row, but reads subtitleStyle.outlineColor.
                ItemsUi.colorSettingsItem(
                    icon = getPaletteIcon(),
                    title = StringResources.stringResource(
                        composerImpl,
                        R.string.sub_outline_color
                    ),
                    color = BrushDefaults.solidBrush(this.state.subtitleStyle.outlineColor),
                    isDefault = false,
                    onToggle = this.onChange,
                    onRequestFocus = this.modifier,
                    isDisabled = this.enabled,
                    composerImpl,
                    0,
                    8
                )
            }
            else -> {
                // "none" and "forced" map to fixed string resources, and any other code is looked
                // up in SubtitleLanguages.all. A missing code falls back to the literal "English",
                // so an unknown preferred code shows English rather than the not-set text used by
                // the secondary row.
                val subtitle = when (val pref =
                    this.state.subtitleStyle.preferredLanguage) {
                    "none" -> Failures.groupedStringResource(
                        composerImpl,
                        -279128561,
                        R.string.action_none,
                        composerImpl,
                        false
                    )
                    "forced" -> Failures.groupedStringResource(
                        composerImpl,
                        -278983605,
                        R.string.sub_forced_lang,
                        composerImpl,
                        false
                    )
                    else -> {
                        // This empty group sits in the lookup branch, where the two string
                        // branches above each read their text under a group of their own.
                        composerImpl.startReplaceableGroup(-278897642)
                        composerImpl.endReplaceableGroup()
                        SubtitleLanguages.all.firstOrNull {
                            it.code == pref
                        }?.let {
                            SubtitleLanguages.displayName(it)
                        }
                    }
                } ?: "English"
                // Same settingsItem call as the secondary-language row, with the
                // preferred-language title and the subtitle resolved above.
                ItemsUi.settingsItem(
                    icon = IntArrays.getLanguageIcon(),
                    title = StringResources.stringResource(
                        composerImpl,
                        R.string.sub_preferred_lang
                    ),
                    subtitle = subtitle,
                    onToggle = this.onChange,
                    onRequestFocus = this.modifier,
                    isDisabled = this.enabled,
                    composerImpl,
                    0,
                    0
                )
            }
        }
    }
}
