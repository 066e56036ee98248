/*
 * Provides two shared draw callbacks selected by kind. Kind 0 only casts its argument and draws
 * nothing; any other kind fills the scope with the default packed color.
 */
package app.callbacks

import drawing.DrawScope
import graphics.PackedColor
import kotlin.jvm.internal.Lambda

public class UnitLambda(arity: Int, public val kind: Int) : Lambda<Unit>(arity),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1

        when (kind) {
            0 -> {
                // The cast still throws ClassCastException when the argument is not a DrawScope.
                it as DrawScope
            }
            else -> {
                DrawScope.fillWithColor(it as DrawScope, PackedColor.defaultColor, 0L, 0.0f, null, 126)
            }
        }
    }

    public companion object {
        @JvmField
        public val noOp: UnitLambda = UnitLambda(1, 0)

        @JvmField
        public val fillDefault: UnitLambda = UnitLambda(1, 1)
    }
}
