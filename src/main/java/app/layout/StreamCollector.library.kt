// Library kinds of StreamCollector (foundation interaction list, a cached store's refresh, text
// handwriting delegation): the real libraries are built; these lines stay out of the build
// (build/excluded-sources.txt, first section) and are kept in a comment so that the whole-tree
// compile skips them.
package app.layout

/*
import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.input.Api34Handwriting
import app.input.HandwritingSession
import app.store.CachedStore
import app.store.FinalState
            0 -> {
                val interaction = value as Interaction
                val interactions = target as SnapshotStateList<Interaction>
                // End events remove their matching start event, so the list holds only
                // interactions still active; other interaction types are ignored.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }
            4 -> {
                val store = target as CachedStore
                // The emitted value is not read; any emission refreshes the cache unless it has
                // reached FinalState.
                if (store.cache.currentState !is FinalState) {
                    store.refreshCache(true)
                }
            }
            10 -> {
                val session = target as HandwritingSession
                // Below API 34 this emission does nothing; the emitted value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Handwriting.prepareDelegation(session.inputMethodManager(), session.view as View)
                }
            }
*/
