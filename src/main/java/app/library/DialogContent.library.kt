package app.library

// The second invoke of the R8-merged DialogContent: foundation's text-selection handle modifier
// (drawWithCache over LocalTextSelectionColors' handle colour); the real foundation's copy is built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
    // Builds the draw modifier from the current local color, remembered per color, callback and flag.
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val color = v0.x0_2.a.current.a
        // The remembered value is rebuilt whenever color, onClick or disabled changes. A fresh
        // lambda instance each recomposition therefore rebuilds it every time.
        val onDraw = remember(color, onClick, disabled) {
            v0.e_2(color, onClick, disabled)
        }
        return v1.g_2.e(modifier, onDraw)
    }
*/
