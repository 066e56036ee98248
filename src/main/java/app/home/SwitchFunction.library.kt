package app.home

// Kind 7 of the R8-merged SwitchFunction: Compose's snapshot internals (a new MutableSnapshot
// taking the next snapshot id under the global lock); the real runtime's copy is built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
            7 -> {
                val event = input as p1.j_2
                val lock = p1.k.c
                var currentId = 0L
                // Reading and bumping the counter under one lock gives each created object a
                // distinct id, even across threads.
                synchronized(lock) {
                    currentId = p1.k.e
                    p1.k.e = currentId + 1
                }
                return p1.b_2(currentId, event, first as ((Any?) -> Unit)?, second as ((Any?) -> Unit)?)
            }
*/
