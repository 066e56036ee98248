package app.callbacks3

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.codec.EditState

// StateSyncLambda's kind 0: foundation's BasicTextField(value: String) onValueChange (the
// TextFieldValue state and the last text, onValueChange called only when the text changed), which
// R8 merged with the app's lambdas. No app code builds this kind; the real library's copy is built.

            0 -> {
                p1 as EditState
                visibleState.value = p1
                // The comparison must happen before valueState is overwritten. Selection-only
                // edits update visibleState but never call onChange.
                val changed = valueState.value as String? != p1.annotated.text
                valueState.value = p1.annotated.text
                if (changed) {
                    onChange.invoke(p1.annotated.text)
                }
            }
*/
