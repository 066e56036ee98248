package d1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

/**
 * App lambda that R8 moved into this package (ctor: a long value and the kind). Kind 5, the only
 * kind built, is the subtitle panel's draw block: [value] is the packed colour the panel's layer
 * is filled with behind its content.
 */
class d_2(private val value: Long, private val kind: Int) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val color = Color(value.toULong())
        return scope.onDrawBehind { drawRect(color) }
    }
}
