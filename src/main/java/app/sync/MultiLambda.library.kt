package app.sync

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

// Library kinds of the R8-merged MultiLambda (app.sync), moved here unchanged; the real library's
// copies are built. Kinds 4 and 12 are compose-foundation's LazyListState and LazyGridState Saver
// restore lambdas (listSaver: first visible item index and scroll offset).

        4 -> {
            val (index, offset) = value as List<*>
            LazyListState((index as Number).toInt(), (offset as Number).toInt())
        }
        12 -> {
            val (index, offset) = value as List<*>
            LazyGridState((index as Number).toInt(), (offset as Number).toInt())
        }
*/
