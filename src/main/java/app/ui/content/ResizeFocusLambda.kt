/*
 * Applies one Boolean to different targets by kind. Kind 0 sets a PlayerView resize mode of 4 when
 * true and 0 when false. Kind 1 returns the result of CookieKt.c. Other kinds pass the flag to
 * properties.h.
 */
package app.ui.content

import androidx.media3.ui.PlayerView
import io.ktor.http.CookieKt

/** Lambda de um parâmetro sobre uma flag; `kind` escolhe o comportamento. */
class ResizeFocusLambda(private val showControls: Boolean, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val view = arg as PlayerView
                view.setResizeMode(if ((((showControls)))) 4 else 0)
                return Unit
            }
            1 -> return CookieKt.c(showControls, arg as ea.l_2)
            else -> {
                val properties = arg as w1.r_2
                properties.h(showControls)
                return Unit
            }
        }
    }
}
