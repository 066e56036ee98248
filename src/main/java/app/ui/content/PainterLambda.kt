/*
 * Supplies one-argument callbacks around a single gradient brush. Kinds 1, 2 and 3 add 5, 6 and 7
 * lazy list items, drawn by an ItemRenderer built with kind 1, 2 and 0 respectively. Kind 0 and
 * any other kind fill the whole draw area with the brush. Every branch returns Unit.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.content.ItemRenderer as BrushItemContent

/**
 * Lambda de um parâmetro sobre um brush; `kind` 1 a 3 monta linhas com 5, 6 ou 7 itens,
 * os demais desenham um retângulo com o brush atrás do conteúdo.
 */
class PainterLambda(private val brush: LinearGradient, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = arg as DrawScope
                drawScope.drawRect(brush)
            }
            1 -> {
                val scope = arg as LazyListScope
                val content = BrushItemContent(brush, 1)
                scope.items(5) { index -> content(this, index) }
            }
            2 -> {
                val scope = arg as LazyListScope
                val content = BrushItemContent(brush, 2)
                scope.items(6) { index -> content(this, index) }
            }
            3 -> {
                val scope = arg as LazyListScope
                // Kind 3 builds its renderer with kind 0, not 3, so the renderer's kind does not
                // follow this lambda's kind.
                val content = BrushItemContent(brush, 0)
                scope.items(7) { index -> content(this, index) }
            }
            else -> {
                val drawScope = arg as DrawScope
                drawScope.drawRect(brush)
            }
        }
        return Unit
    }
}
