package app.player2

import app.ui.UiLambda

/**
 * Item card whose click runs onSecondaryAction and whose v handler wraps onPrimaryAction; index is
 * passed on to QuickActionContent.
 */
class ItemContentLambda(
     
    private val focusRequesters: Map<String, Any?>,
     
    private val focusRequester: w1.y_2,
     
    private val onPrimaryAction: (Any?) -> Unit,
     
    private val onSecondaryAction: (Any?) -> Unit,
     
    private val index: Int
)  : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as d1.v_2
        val changed = changedArg as Int
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            val colors = itemCardColors(false, composer)
            val shape = n5.p_2.e(j0.f_2.b(12), 6)
            val fillWidth = c0.u1_2.e(r1.o_2.a, 1.0f)
            // Throws IllegalArgumentException when the "delay_set" entry is missing or null. The
            // cast below throws if the entry is not a w1.y_2.
            val delaySetRequester = requireNotNull(focusRequesters["delay_set"])
            val withRequester = w1.d_2.k(fillWidth, delaySetRequester as w1.y_2)
            val empty = d1.o_2.a
            val focusRequester = focusRequester
            val requesterChanged = composer.f(focusRequester)
            var focusProperties = composer.Q()
            // Rebuilt only when focusRequester changes under composer.f or the slot is empty, so
            // the same lambda is reused otherwise.
            if (requesterChanged || focusProperties === empty) {
                focusProperties = UiLambda(focusRequester, 15)
                composer.n0(focusProperties)
            }
            val withProperties = w1.d_2.i(withRequester, focusProperties as (Any?) -> Unit)
            val onPrimaryAction = onPrimaryAction
            val primaryChanged = composer.f(onPrimaryAction)
            var onFocusChanged = composer.Q()
            // Same reuse rule as above, keyed on onPrimaryAction.
            if (primaryChanged || onFocusChanged === empty) {
                onFocusChanged = com.dokar.quickjs.binding.a_2(13, onPrimaryAction)
                composer.n0(onFocusChanged)
            }
            val modifier = w1.d_2.v(withProperties, onFocusChanged as (Any?) -> Unit)
            val scale = n5.p_2.d(1.0f, 1)
            val onSecondaryAction = onSecondaryAction
            val secondaryChanged = composer.f(onSecondaryAction)
            var onClick = composer.Q()
            // Same reuse rule, keyed on onSecondaryAction.
            if (secondaryChanged || onClick === empty) {
                onClick = ba.a_2(3, onSecondaryAction)
                composer.n0(onClick)
            }
            n5.k1_2.c(
                onClick as () -> Unit,
                modifier,
                shape,
                colors,
                scale,
                null,
                null,
                l1.f_2.d(-1942401303, QuickActionContent(index), composer),
                composer,
                805306368,
                452,
            )
        } else {
            composer.W()
        }
        return Unit
    }

}
