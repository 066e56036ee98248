/*
 * Composes one TV Card for an item, taking its focus and click behaviour from the constructor's
 * callbacks and showing QuickActionContent for `index` inside it. invoke chains full width, the
 * "delay_set" focus requester from the map, focus properties built from focusRequester and a
 * focus-change listener. Each derived lambda is kept in the composer's remembered slots and
 * rebuilt only when its captured value changes or nothing has been stored yet.
 */
package app.player2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.CardDefaults
import app.compose.LoweredCalls
import app.ui.UiLambda

/**
 * Instances serve as the card's composable content lambda: invoke receives an item scope it does
 * not use, a Composer and the change bits.
 */
@OptIn(InternalComposeApi::class)
class ItemContentLambda(
     
    private val focusRequesters: Map<String, Any?>,
     
    private val focusRequester: FocusRequester,
     
    private val onPrimaryAction: (Any?) -> Unit,
     
    private val onSecondaryAction: (Any?) -> Unit,
     
    private val index: Int
)  : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // With changed = 16, the first argument is false and the low bit is 0, so the group may be
        // skipped; 0 or 17 makes the first argument true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val colors = itemCardColors(false, composer)
            val shape = CardDefaults.shape(shape = RoundedCornerShape(Dp(12f)))
            val fillWidth = Modifier.fillMaxWidth(1.0f)
            // requireNotNull throws IllegalArgumentException when the map lacks "delay_set" or
            // maps it to null, and a value that is not a FocusRequester fails the cast below.
            val delaySetRequester = requireNotNull(focusRequesters["delay_set"])
            val withRequester = fillWidth.focusRequester(delaySetRequester as FocusRequester)
            val empty = Composer.Empty
            val focusRequester = focusRequester
            val requesterChanged = composer.changed(focusRequester)
            // The three remembered lambdas are read in a fixed order that the composer's slot
            // positions depend on; reordering them or making one conditional would pair a read
            // with the wrong stored value.
            var focusProperties = composer.rememberedValue()
            if (requesterChanged || focusProperties === empty) {
                focusProperties = UiLambda(focusRequester, 15)
                composer.updateRememberedValue(focusProperties)
            }
            val withProperties = withRequester.focusProperties(focusProperties as (FocusProperties) -> Unit)
            val onPrimaryAction = onPrimaryAction
            val primaryChanged = composer.changed(onPrimaryAction)
            var onFocusChanged = composer.rememberedValue()
            // The focus-change listener is built from onPrimaryAction, while the card's click
            // below is built from onSecondaryAction.
            if (primaryChanged || onFocusChanged === empty) {
                onFocusChanged = com.dokar.quickjs.binding.a_2(13, onPrimaryAction)
                composer.updateRememberedValue(onFocusChanged)
            }
            val modifier = withProperties.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
            // A focused scale of 1.0 keeps the card at its normal size when it gains focus.
            val scale = CardDefaults.scale(focusedScale = 1.0f)
            val onSecondaryAction = onSecondaryAction
            val secondaryChanged = composer.changed(onSecondaryAction)
            var onClick = composer.rememberedValue()
            if (secondaryChanged || onClick === empty) {
                onClick = ba.a_2(3, onSecondaryAction)
                composer.updateRememberedValue(onClick)
            }
            // The card body is a remembered composable lambda under its integer key that shows
            // QuickActionContent for this item's index.
            LoweredCalls.Card(
                onClick as () -> Unit,
                modifier, null,
                shape,
                colors,
                scale,
                null,
                null, null,
                LoweredCalls.rememberComposableLambda(-1942401303, true, QuickActionContent(index), composer, 0),
                composer,
                805306368,
                452,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
