/*
 * Adds or removes one library entry through the repository: branch 1 or 2 removes, while 0 and
 * every other value add.
 */
package app.sync

import com.sysalin.tv.domain.model.LibraryEntryInput

class LibraryEntryAction(
    private val repository: LibraryRepository2,
    private val entry: LibraryEntryInput,
    private val branch: Int,
) {
    suspend fun run() {
        when (branch) {
            0 -> repository.addEntry(entry)
            1 -> repository.removeEntry(entry)
            2 -> repository.removeEntry(entry)
            else -> repository.addEntry(entry)
        }
    }
}
