// Library kinds of ArgumentDecoder (compose-ui text's Saver restore lambdas: Locale, annotated
// string ranges and link annotations, paragraph and span styles, text decoration, geometry, shadow,
// font weight, line height style, text indent, baseline shift and the unit values): the real
// libraries are built; these lines stay out of the build (build/excluded-sources.txt, first
// section) and are kept in a comment so that the whole-tree compile skips them.
package app.codec

/*
import font.TextDecor
import font.TextRange
import font.TextStyle
import graphics.BrushDefaults
import graphics.ColorOverlay
import graphics.ColorValue
import intl.LocaleHolder
import intl.LocaleWrapper
import style.Alignment
import style.Box
import style.Dp
import style.Edge
import style.Flags
import style.Gravity
import style.Mode
import style.PaddingValues
import style.Px
import style.Rule
import style.Shape
import style.Sp
import style.Spacing
import style.Weight
import units.Density
import android.util.Log
import java.util.Locale

class ArgumentDecoder(
    val decoderId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (decoderId) {
        0 -> {
            val languageTag = p1 as String
            val locale = Locale.forLanguageTag(languageTag)
            // forLanguageTag does not throw on a malformed tag; it resolves to "und", so this only
            // logs and still wraps the undetermined locale.
            if (locale.toLanguageTag() == "und") {
                Log.e(
                    "Locale",
                    "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                )
            }
            LocaleWrapper(locale)
        }
        1 -> {
            val args = p1 as List<Any?>
            // A saved `false` stands for "no value", like null.
            GroupDescriptor(
                args[0] as String,
                args[1].takeUnless { it == false }?.let { (CardDimensions.cellLabel.decoder as (Any) -> Any?)(it) as MetaDetail? },
                null
            )
        }
        2 -> {
            val args = p1 as List<Any>
            // All three parts are required; a null entry fails at the !! with
            // NullPointerException.
            Spacing(
                args[0]?.let { CardDimensions.spacingX.decode(it) as Dp? }!!.value,
                args[1]?.let { CardDimensions.spacingY.decode(it) as Px? }!!.value,
                args[2]?.let { CardDimensions.spacingZ.decode(it) as Sp? }!!.value
            )
        }
        3 -> Dp(p1 as Float)
        4 -> Px(p1 as Int)
        5 -> {
            val args = p1 as List<Any>
            val type = args[0] as PushSyncState
            val start = args[2] as Int
            val end = args[3] as Int
            val tag = args[4] as String
            // The decoder for index 1 depends on the state; only Unknown keeps the raw string, and
            // every other state requires a decoded non-null value.
            when (type) {
                PushSyncState.Idle -> AppComponent(
                    start,
                    end,
                    args[1].takeUnless { it == false }?.let { (CardDimensions.focusable.decoder as (Any) -> Any?)(it) as TextStyleHolder? }!!,
                    tag
                )
                PushSyncState.Syncing -> AppComponent(
                    start,
                    end,
                    args[1].takeUnless { it == false }?.let { (CardDimensions.warningText.decoder as (Any) -> Any?)(it) as ClearPinRequest? }!!,
                    tag
                )
                PushSyncState.InSync -> AppComponent(
                    start,
                    end,
                    args[1].takeUnless { it == false }?.let { (CardDimensions.errorText.decoder as (Any) -> Any?)(it) as PinResetDelayTask? }!!,
                    tag
                )
                PushSyncState.Error -> AppComponent(
                    start,
                    end,
                    args[1].takeUnless { it == false }?.let { (CardDimensions.continueWatchingBadge.decoder as (Any) -> Any?)(it) as DeviceCode? }!!,
                    tag
                )
                PushSyncState.Conflict -> AppComponent(
                    start,
                    end,
                    args[1].takeUnless { it == false }?.let { (CardDimensions.seekBar.decoder as (Any) -> Any?)(it) as AuthRepository? }!!,
                    tag
                )
                PushSyncState.NotConfigured -> AppComponent(
                    start,
                    end,
                    args[1].takeUnless { it == false }?.let { (CardDimensions.screen.decoder as (Any) -> Any?)(it) as GroupDescriptor? }!!,
                    tag
                )
                PushSyncState.Unknown -> AppComponent(start, end, UnknownHolder(args[1] as String), tag)
            }
        }
        6 -> Sp(p1 as Int)
        7 -> PinResetDelayTask(p1 as String)
        8 -> DeviceCode(p1 as String)
        9 -> {
            val args = p1 as List<Any?>
            TextStyleHolder(
                args[0]?.let { CardDimensions.conflictFraction.decode(it) as PaddingValues? }!!.value,
                args[1]?.let { CardDimensions.cardProportion.decode(it) as Alignment? }!!.value,
                args[2]?.let { CardDimensions.bezierT.decode(it) as Density? }!!.value,
                args[3].takeUnless { it == false }?.let { (CardDimensions.paddingFromBoxRight.decoder as (Any) -> Any?)(it) as Shape? },
                args[4].takeUnless { it == false }?.let { (SecondaryDecoders.noticeBarConfig.decoder as (Any) -> Any?)(it) as SemanticsFlag? },
                args[5].takeUnless { it == false }?.let { (CardDimensions.skeletonAlpha.decoder as (Any) -> Any?)(it) as Spacing? },
                args[6].takeUnless { it == false }?.let { (SecondaryDecoders.sheetHeightRatio.decoder as (Any) -> Any?)(it) as Weight? }!!.value,
                args[7]?.let { CardDimensions.mediumTextRes.decode(it) as Mode? }!!.value,
                args[8].takeUnless { it == false }?.let { (SecondaryDecoders.bottomNavFraction.decoder as (Any) -> Any?)(it) as Rule? }
            )
        }
        10 -> {
            val args = p1 as List<Any?>
            ClearPinRequest(
                args[0]?.let { if (it != false) ColorValue(BrushDefaults.colorOf(it as Int)) else ColorValue(ColorValue.unspecified) }!!.value,
                args[1]?.let { CardDimensions.bezierT.decode(it) as Density? }!!.value,
                args[2].takeUnless { it == false }?.let { (CardDimensions.trackFocusedPadding.decoder as (Any) -> Any?)(it) as TextRange? },
                args[3].takeUnless { it == false }?.let { (CardDimensions.markPx.decoder as (Any) -> Any?)(it) as TextStyle? },
                args[4].takeUnless { it == false }?.let { (CardDimensions.badgeSize.decoder as (Any) -> Any?)(it) as TextDecor? },
                null,
                args[6] as String?,
                args[7]?.let { CardDimensions.bezierT.decode(it) as Density? }!!.value,
                args[8].takeUnless { it == false }?.let { (CardDimensions.semanticsClickDescription.decoder as (Any) -> Any?)(it) as Box? },
                args[9].takeUnless { it == false }?.let { (CardDimensions.localeObservationDefaults.decoder as (Any) -> Any?)(it) as Edge? },
                args[10].takeUnless { it == false }?.let { (CardDimensions.poolObserverContext.decoder as (Any) -> Any?)(it) as LocaleHolder? },
                args[11]?.let { if (it != false) ColorValue(BrushDefaults.colorOf(it as Int)) else ColorValue(ColorValue.unspecified) }!!.value,
                args[12].takeUnless { it == false }?.let { (CardDimensions.remoteConfigProvider.decoder as (Any) -> Any?)(it) as Gravity? },
                args[13].takeUnless { it == false }?.let { (CardDimensions.driverOptions.decoder as (Any) -> Any?)(it) as ColorOverlay? }
            )
        }
        11 -> {
            val args = p1 as List<Any>
            val enabled = args[0] as Boolean
            // A stroke stored as false or null fails at the !!, so it is required.
            val stroke = args[1].takeUnless { it == false }?.let { (SecondaryDecoders.noticeBar.decoder as (Any) -> Any?)(it) as Stroke? }!!.value
            SemanticsFlag(stroke, enabled)
        }
        12 -> Stroke(p1 as Int)
        13 -> Weight(p1 as Int)
        14 -> {
            val args = p1 as List<Any>
            Rule(
                args[0].takeUnless { it == false }?.let { (SecondaryDecoders.drawerWidthDp.decoder as (Any) -> Any?)(it) as Flags? }!!.value,
                args[1] as Boolean
            )
        }
        15 -> Flags(p1 as Int)
    }
}
*/
