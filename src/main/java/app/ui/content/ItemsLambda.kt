/*
 * Provides a four-argument callback. Kind 0 draws one list item card and ignores the item index.
 * Any other kind builds a v0.p_2 from a coroutine context, an Android Context, options and
 * density, passed by position.
 */
package app.ui.content

import android.content.Context

/** Lambda de quatro parâmetros; `kind` 0 desenha um item da lista, outro cria um v0.p_2. */
class ItemsLambda(private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg1 as e0.c_2
                arg2 as Int
                val composer = arg3 as d1.p_2
                val changed = arg4 as Int
                // Trace: changed 128 masks to 128, so shouldRun is false, while 129 or 0 give
                // true; only bit 0 is passed on as forceFlag.
                val shouldRun = (changed and 0x81) != 128
                val forceFlag = changed and 1
                val composerImpl = composer as d1.v_2
                // ItemCard runs only when T accepts these two values; otherwise W is called
                // instead.
                if (composerImpl.T(forceFlag, shouldRun)) {
                    ContentItems.ItemCard(null, ContentItems.rememberCardState(false, composerImpl, 1), composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val coroutineContext = arg1 as ia.i_2
                val context = arg2 as Context
                val options = arg3 as v0.r_2
                val density = arg4 as j3.b_2
                return v0.p_2(coroutineContext, context, options, density)
            }
        }
    }
}
