package app.player2

import kotlinx.coroutines.CoroutineScope

// Loads a list from the view model's repository and stores it in the view model
class LoadListCoroutine(
    private val owner: PlayerViewModel,
    private val source: String,
    private val index: Int,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Mode 0 loads the primary list; any other mode loads the secondary one.
        when (mode) {
            0 -> {
                val result = owner.repository.loadPrimaryList(index, source)
                // Replaces the previous list; a failed load throws before any assignment.
                owner.loadedList = result
            }
            else -> {
                val result = owner.repository.loadSecondaryList(index, source)
                owner.loadedList = result
            }
        }
    }
}
