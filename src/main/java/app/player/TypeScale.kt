package app.player

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The text styles the compiled-form lambdas read from [ThemeLocals.typeScale]. */
class TypeScale(
    val messageStyle: TextStyle = TextStyle(fontSize = 16.sp),
    val hintStyle: TextStyle = TextStyle(fontSize = 14.sp),
    val noticeStyle: TextStyle = TextStyle(fontSize = 14.sp),
    val linkStyle: TextStyle = TextStyle(fontSize = 14.sp),
)

/** Theme values the compiled-form lambdas read from the composition. */
object ThemeLocals {
    val typeScale = staticCompositionLocalOf { TypeScale() }
}
