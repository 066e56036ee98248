/*
 * Dispatches one three-argument function object to one of many UI lambdas, chosen by the fixed
 * integer kind, and casts the captured value to the type that branch expects. Most kinds are
 * composable content lambdas: arg2 is the Composer, arg3 is the changed bitmask, and arg1 is
 * ignored except in kind 15, where it is the enclosing BoxScope. Each of these either emits its
 * content or skips to the group end. Kinds 1 and 13 are plain callbacks that forward their
 * arguments to NyllActivity.launchLogin or HomeViewModel.onAction. A kind with no branch, such as
 * 2 to 5 or 17, throws IllegalArgumentException.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.compose.LoweredCalls
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.home.HomeViewModel
import app.home.OnLoadMoreCatalog
import app.player2.PlayerUtils as PlayerOverlaysKt
import app.player2.StreamInfoData
import app.plugin.PluginLoadingTask
import app.plugin.PluginScreensKt
import app.plugin.ValueThunk as PluginTaskAction
import app.plugin.PluginToggleRow
import app.settings2.PluginSettingsViewModel
import app.settings2.HomeSettingsViewModel as ReaderSettingsHolder
import app.settings2.SettingsContentKt
import app.settings2.SettingsScreensKt
import app.settings2.SettingsViewModel
import app.settings2.ThemeSettingsViewModel
import app.ui.compose4.AddonScreensKt
import app.ui.compose4.AddonsViewModel
import app.ui.compose4.CatalogOrderItem
import app.ui.detail.DetailScreenKt
import app.ui.detail.OverlayState
import app.update2.UpdateUiState
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.PersonDetail
import com.taldenor.sysalin.NyllActivity
import com.taldenor.sysalin.launchLogin
import com.skrcatelog.app.R
import app.theme.ThemeFonts as AppFontFamilies
import app.theme.AppColors as ColorTokens
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.compose.invokeComposable
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * Three-argument lambdas of several screens and of Compose internals, selected by [kind].
 * [captured] is the value the selected lambda closes over.
 */
@OptIn(InternalComposeApi::class)
class ComposeLambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?, Any?) -> Any? {


    /**
     * The casts are unchecked against the kind, so a caller passing arguments shaped for a
     * different kind gets a ClassCastException rather than a wrong render. Kind 1 returns whatever
     * launchLogin returns, and every other branch returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Modifier here is the empty companion object, so each branch builds fresh modifier chains
        // starting from it.
        val modifier = Modifier
        // Sentinel that rememberedValue returns when its slot has never been written. Branches
        // compare against it by identity to decide whether to compute a value and store it.
        val empty = Composer.Empty
        return when (kind) {
            // Label of the update download button.
            0 -> {
                val isDownloading = captured as UpdateUiState
                val changed = arg3 as Int
                val composer = arg2 as Composer
                // Bit 0 of changed forces execution, and bits 0x11 equal to 16 mean the caller
                // reports no relevant change. For example, changed = 16 gives false, so the body
                // runs only if the composer cannot skip, while changed = 17 gives true. When
                // shouldExecute returns false, skipToGroupEnd keeps the output from the previous
                // composition.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val groupKey: Int
                    val label: Int
                    if (isDownloading.isDownloading) {
                        // Each branch has its own replace-group key, so switching between
                        // downloading and idle swaps the group's content instead of updating it in
                        // place.
                        groupKey = -216087198
                        label = R.string.update_downloading_ellipsis
                    } else {
                        groupKey = -216085354
                        label = R.string.update_download
                    }
                    composer.startReplaceGroup(groupKey)
                    // The stringResource lookup sits inside the keyed group so the slot it uses
                    // belongs to the current branch only.
                    val text = LoweredCalls.stringResource(label, composer, 0)
                    composer.endReplaceGroup()
                    // The last argument is a defaults mask. 131070 has bits 1 through 16 set, so
                    // every argument after the text uses its default. The text call sits outside
                    // the replace group because it is identical in both branches.
                    LoweredCalls.Text(
                        text, null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1 is not composable. All three arguments are forwarded in order (two strings,
            // then a one-argument function) together with the captured activity.
            1 -> NyllActivity.launchLogin(
                captured as NyllActivity,
                arg1 as String,
                arg2 as String,
                arg3 as Function1<*, *>,
            )
            // Item that starts the QR mode of the addons screen.
            6 -> {
                val viewModel = captured as AddonsViewModel
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Remembering the method reference keyed on the view model instance gives
                    // QrModeButton the same lambda across recompositions. A new reference is built
                    // only when a different view model arrives or on first composition.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onStartQrMode = composer.rememberedValue()
                    if (viewModelChanged || onStartQrMode === empty) {
                        val reference = viewModel::startQrMode
                        composer.updateRememberedValue(reference)
                        onStartQrMode = reference
                    }
                    @Suppress("UNCHECKED_CAST")
                    AddonScreensKt.QrModeButton(onStartQrMode as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val addon = captured as Addon
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The captured addon is the only value that varies here. The other arguments
                    // are fixed literals for this call site.
                    AddonScreensKt.addonDetails(addon, true, false, false, null, null, null, composer, 48, 124)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Label of the catalog order enable/disable button.
            8 -> {
                val catalogOrderItem = captured as CatalogOrderItem
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val groupKey: Int
                    val label: Int
                    if (catalogOrderItem.isDisabled) {
                        groupKey = 1921857154
                        label = R.string.catalog_order_enable
                    } else {
                        groupKey = 1921858787
                        label = R.string.catalog_order_disable
                    }
                    composer.startReplaceGroup(groupKey)
                    val text = LoweredCalls.stringResource(label, composer, 0)
                    composer.endReplaceGroup()
                    LoweredCalls.Text(
                        text, null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Person photo, or the upper-cased first letter of the name when there is no photo.
            9 -> {
                val person = captured as PersonDetail
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val cardColor = ColorTokens.backgroundCard
                    // The placeholder painter is built once per slot and has no key, so later
                    // recompositions reuse the instance created on first composition.
                    var placeholder = composer.rememberedValue()
                    if (placeholder === empty) {
                        placeholder = ColorPainter(cardColor)
                        composer.updateRememberedValue(placeholder)
                    }
                    val painter = placeholder as ColorPainter
                    val profilePhoto = person.profilePhoto
                    val fillModifier = modifier.fillMaxSize()
                    // Every card is clipped to 16dp rounded corners. The card background is added
                    // only when there is no usable photo, so the letter sits on the card color
                    // while a photo fills the box itself.
                    val boxModifier = fillModifier.clip(RoundedCornerShape(16.dp))
                        .then(
                            if (profilePhoto == null || profilePhoto.isBlank()) {
                                modifier.background(cardColor, RectangleShape)
                            } else {
                                modifier
                            },
                        )
                    // Center alignment is what places the fallback letter in the middle of the
                    // box.
                    val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = LoweredCalls.materializeModifier(composer, boxModifier)
                    val constructor = LoweredCalls.ComposeUiNode_Constructor()
                    // Starts a layout node by hand: it is created while inserting, and reused on
                    // recomposition otherwise. It must be closed by the endNode call after both
                    // content branches, or the slot table becomes unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updaters apply the measure policy, composition locals, key hash and
                    // modifier to the node. Updater_set re-applies a value only when it differs
                    // from the previous one, while Updater_init applies its value only when the
                    // node is first created.
                    LoweredCalls.Updater_set(composer, measurePolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                    LoweredCalls.Updater_set(composer, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                    LoweredCalls.Updater_init(composer, compositeKeyHash, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                    LoweredCalls.Updater_reconcile(composer, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                    LoweredCalls.Updater_set(composer, materialized, LoweredCalls.ComposeUiNode_SetModifier())
                    // This repeats the null-or-blank test used for the background, so the card
                    // color and the letter always appear together.
                    if (profilePhoto != null && !profilePhoto.isBlank()) {
                        composer.startReplaceGroup(-1390582312)
                        val context = composer.consume(LocalContext) as Context
                        val request = ImageRequest.Builder(context)
                        request.data(profilePhoto)
                        request.crossfade(true)
                        val densityLocal = LocalDensity
                        // Requests the image at a fixed 160dp by 240dp converted to pixels at the
                        // current density. At density 2.0, for example, Coil is asked for 320 by
                        // 480 pixels.
                        request.size(
                            with(composer.consume(densityLocal) as Density) { 160.dp.roundToPx() },
                            with(composer.consume(densityLocal) as Density) { 240.dp.roundToPx() },
                        )
                        // The one remembered color painter fills all three painter positions, so
                        // loading, failure and missing data all show the card color. Crop fills
                        // the rounded box without letterboxing.
                        invokeComposable(composer) { AsyncImage(
                            request.build(), person.name, fillModifier, painter, painter, painter, null, null,
                            contentScale = ContentScale.Crop,
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1389748722)
                        // Only the first character is used, upper-cased: a name "xyz" shows "X".
                        // An empty name shows "?".
                        val initial = person.name.firstOrNull()
                        val letter = if (initial != null) {
                            initial.toString().uppercase()
                        } else {
                            "?"
                        }
                        val letterStyle = (composer.consume(LocalTypography) as Typography).displayLarge
                        // Mask 65530 leaves bits 0 and 2 clear, so the text and the supplied
                        // primary color are used, while 384 marks the color argument as static.
                        // The style comes from the displayLarge typography.
                        LoweredCalls.Text(
                            letter, null, ColorTokens.textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, letterStyle, composer, 384, 0, 65530,
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val shape = captured as RoundedCornerShape
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    DetailScreenKt.Placeholder(shape, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Meta title shown while animated visible.
            11 -> {
                val meta = captured as Meta
                // Unlike most kinds, changed is never read and there is no skip check, so the
                // title is emitted every time this lambda is invoked.
                val composer = arg2 as Composer
                val name = meta.name
                val titleStyle = (composer.consume(LocalTypography) as Typography).displayMedium
                val titleColor = ColorTokens.textSecondary
                // Mask 65528 clears bits 0 to 2, so the text, the bottom padding and the secondary
                // color all take effect, along with the displayMedium style.
                LoweredCalls.Text(
                    name, modifier.padding(bottom = 8.dp), titleColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, titleStyle, composer, 432, 0, 65528,
                )
                Unit
            }
            12 -> {
                val overlayState = captured as OverlayState
                val composer = arg2 as Composer
                // Both values are read at invocation time and passed as plain values, so
                // OverlayContent sees a snapshot of each part.
                DetailScreenKt.OverlayContent(overlayState.first.value, overlayState.second.value, composer, 0)
                Unit
            }
            13 -> {
                val viewModel = captured as HomeViewModel
                // The argument order is positional: arg1 is the catalog id, arg2 the addon id and
                // arg3 the type. Swapping them at a call site would load the wrong catalog without
                // any error.
                viewModel.onAction(
                    OnLoadMoreCatalog(
                        catalogId = arg1 as String,
                        addonId = arg2 as String,
                        type = arg3 as String,
                    ),
                )
                Unit
            }
            // Cast member name on its card.
            14 -> {
                val castMember = captured as MetaCastMember
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val name = castMember.name
                    val nameStyle = (composer.consume(LocalTypography) as Typography).bodyMedium
                    // Compared with the other text calls, mask 55288 additionally clears bits 11
                    // and 13, so the literal 2 and 1 in those positions override their defaults.
                    // The name is drawn in white with bodyMedium and 18dp by 10dp padding.
                    LoweredCalls.Text(
                        name, modifier.padding(horizontal = 18.dp, vertical = 10.dp), Color.White.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, nameStyle, composer, 432, 3120, 55288,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Stream info column in the player overlay; nothing when there is no stream info.
            15 -> {
                // The captured stream info may be null; that case is handled inside the
                // composition rather than by the caller.
                val streamInfo = captured as StreamInfoData?
                val scope = arg1 as BoxScope
                var changed = arg3 as Int
                // When bits 6 are zero, the caller has not said whether the scope changed, so it
                // is compared here: 4 means changed and 2 means the same. For example, changed =
                // 16 with an equal scope becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if ((arg2 as Composer).changed(scope)) 4 else 2
                }
                val composer = arg2 as Composer
                // This kind also tracks the scope parameter, so the mask is 0x13 against 18. The
                // value 18 from the previous example lets the body be skipped, while 20 (scope
                // changed) runs it.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (streamInfo != null) {
                        composer.startReplaceGroup(-428042260)
                        // align is only available with the BoxScope receiver, which is why the
                        // scope from arg1 is needed at all.
                        val alignedModifier = with(scope) { modifier.align(Alignment.BottomStart) }
                        // Centers the column's children vertically and aligns them to its start,
                        // and the column itself is anchored to the bottom-start corner of the box.
                        val columnPolicy = LoweredCalls.columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 6)
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = LoweredCalls.materializeModifier(composer, alignedModifier)
                        val constructor = LoweredCalls.ComposeUiNode_Constructor()
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        LoweredCalls.Updater_set(composer, columnPolicy, LoweredCalls.ComposeUiNode_SetMeasurePolicy())
                        LoweredCalls.Updater_set(composer, localMap, LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals())
                        LoweredCalls.Updater_init(composer, compositeKeyHash, LoweredCalls.ComposeUiNode_SetCompositeKeyHash())
                        LoweredCalls.Updater_reconcile(composer, LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion())
                        LoweredCalls.Updater_set(composer, materialized, LoweredCalls.ComposeUiNode_SetModifier())
                        PlayerOverlaysKt.StreamInfoItem(streamInfo, composer, 0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // An empty group with its own key keeps the group structure distinct from
                        // the non-null branch, so switching between the two replaces content
                        // cleanly.
                        composer.startReplaceGroup(-427820269)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val task = captured as PluginLoadingTask
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val taskChanged = composer.changedInstance(task)
                    var onClick = composer.rememberedValue()
                    if (taskChanged || onClick === empty) {
                        // Same keyed remember pattern as kind 6: the action wrapping the task is
                        // rebuilt only when a different task instance arrives.
                        onClick = PluginTaskAction(task, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PluginScreensKt.PluginToggleRow(onClick as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val holder = captured as ReaderSettingsHolder
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kinds 18, 19, 20 and 22 share this shape: the captured holder or view model
                    // is passed with a null second argument, and the trailing literals go straight
                    // to the callee.
                    SettingsScreensKt.ReaderSettingsContent(holder, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val pluginSettingsViewModel = captured as PluginSettingsViewModel
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SettingsScreensKt.PluginSettingsContent(pluginSettingsViewModel, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val themeSettingsViewModel = captured as ThemeSettingsViewModel
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SettingsContentKt.ThemeSettingsContent(themeSettingsViewModel, null, composer, 8, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Font name rendered in its own font.
            21 -> {
                val appFont = captured as AppFont
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Mask 131006 is 131070 with bit 6 cleared, so of the optional arguments only
                    // the seventh, the font family resolved for this font, overrides its default.
                    // Each font name is therefore drawn in the font it names.
                    LoweredCalls.Text(
                        appFont.displayName, null, 0L, 0L, null, null, AppFontFamilies.fontFamilyFor(appFont), 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val settingsViewModel = captured as SettingsViewModel
                val changed = arg3 as Int
                val composer = arg2 as Composer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    SettingsContentKt.GeneralSettingsContent(settingsViewModel, null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
