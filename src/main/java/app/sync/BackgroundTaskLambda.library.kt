package app.sync

// Kinds of the R8-merged BackgroundTaskLambda whose bodies are library internals (Compose
// pointer-input timeout, AndroidViewHolder drawing, Animatable magnifier spring); the real
// library's copies are built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
            2 -> {
                val owner = target as l2.n0_2
                // The two waits add up to offset. If offset is below 8, the first wait returns at
                // once, so the total wait is 8 ms.
                delay(offset - 8L)
                delay(8L)
                owner.i?.resumeWith(Result.failure(l2.p_2(offset)))
            }
            5 -> {
                val owner = target as r3.h_2
                owner.g.b(offset)
            }
            else -> {
                val owner = target as u.c_2
                owner.b(x1.a_2(offset), v0.e0_2.d)
            }
*/
