package app.ui.content

/**
 * Lambda de um parâmetro sobre um brush; `kind` 1 a 3 monta linhas com 5, 6 ou 7 itens,
 * os demais desenham um retângulo com o brush atrás do conteúdo.
 */
class PainterLambda(private val brush: y1.f0_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = arg as a2.f_2
                // Kind 0 and the default branch draw identically.
                a2.f_2.S(drawScope, brush, 0L, 0L, 0.0f, null, 126)
            }
            1 -> {
                val scope = arg as e0.i_2
                val content = BrushItemContent(brush, 1)
                // Kinds 1, 2 and 3 emit 5, 6 and 7 items using BrushItemContent kinds 1, 2 and 0
                // respectively, not in matching order.
                e0.i_2.s(scope, 5, null, l1.e_2(-1872195494, content, true), 6)
            }
            2 -> {
                val scope = arg as e0.i_2
                val content = BrushItemContent(brush, 2)
                e0.i_2.s(scope, 6, null, l1.e_2(-2009093466, content, true), 6)
            }
            3 -> {
                val scope = arg as e0.i_2
                val content = BrushItemContent(brush, 0)
                e0.i_2.s(scope, 7, null, l1.e_2(-566388991, content, true), 6)
            }
            else -> {
                val drawScope = arg as a2.f_2
                a2.f_2.S(drawScope, brush, 0L, 0L, 0.0f, null, 126)
            }
        }
        return Unit
    }
}
