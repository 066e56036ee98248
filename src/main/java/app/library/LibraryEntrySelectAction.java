/*
 * Click handler for one library entry. On invoke it first writes sourceType into the shared
 * selectedEntryKey state, then passes the entry's id, type and addon base URL to onSelectEntry.
 */
package app.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.sysalin.tv.domain.model.LibraryEntry;

import androidx.compose.runtime.MutableState;

public final class LibraryEntrySelectAction implements Function0 {
    public final LibraryEntry entry;
    public final Function3 onSelectEntry;
    public final String sourceType;
    public final MutableState selectedEntryKey;

    public LibraryEntrySelectAction(String sourceType, Function3 onSelectEntry, LibraryEntry entry, MutableState selectedEntryKey) {
        this.sourceType = sourceType;
        this.onSelectEntry = onSelectEntry;
        this.entry = entry;
        this.selectedEntryKey = selectedEntryKey;
    }

    @Override
    public final Object invoke() {
        // The state is written before the callback runs, so anything onSelectEntry reads from
        // selectedEntryKey already holds the new key.
        selectedEntryKey.setValue(sourceType);
        String entryId = entry.getId();
        String entryType = entry.getType();
        String addonBaseUrl = entry.getAddonBaseUrl();
        onSelectEntry.invoke(entryId, entryType, addonBaseUrl);
        return Unit.INSTANCE;
    }
}
