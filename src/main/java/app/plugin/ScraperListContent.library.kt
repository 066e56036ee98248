// Library copy, left out of the build (build/excluded-sources.txt): the members of
// ScraperListContent.kt that are a library draw lambda R8 merged into the app class (kind 1: a
// path drawn on a draw scope, mirrored horizontally when asked). The real library's copy is built.
package app.plugin

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.ui.compose2.RowLayout

    constructor(isVisible: () -> Any?, mirrored: Boolean, path: y1.g_2, style: y1.n_2) {
        kind = 1
        source = isVisible
        flag = mirrored
        payload = path
        extra = style
    }

            else -> {
                val isVisible = source as () -> Any?
                val path = payload as y1.g_2
                val style = extra as y1.n_2
                val drawScope = p1 as r2.h0_2
                drawScope.b()
                val canvasScope = drawScope.g
                // Visibility is read on every draw. When it is false, nothing is drawn.
                if (isVisible() as Boolean) {
                    if (flag) {
                        // Mirror horizontally around the center
                        val center = canvasScope.p0()
                        val drawContext = canvasScope.h
                        // The size is saved before the transform so the finally block can restore
                        // it.
                        val previousSize = drawContext.u()
                        drawContext.l().d()
                        // Restoring in finally keeps the flip from leaking into later drawing,
                        // even if drawing the path throws.
                        try {
                            (drawContext.h as a2.d_2).f0(-1.0f, 1.0f, center)
                            canvasScope.e(path, style)
                        } finally {
                            RowLayout.restore(drawContext, previousSize)
                        }
                    } else {
                        canvasScope.e(path, style)
                    }
                }
                return Unit
            }
*/
