/*
 * Produces a default value chosen by kind when invoked. Kind 12 gives
 * SupabaseLibraryItem.createDefault(), kind 13 a new random UUID string, and every other kind
 * throws.
 */
package app.layout;

import com.sysalin.tv.data.remote.supabase.SupabaseLibraryItem;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

// Supplies the default value of a composition local, chosen by kind.
public final class DefaultLocalProvider implements Function0 {

    public final int kind;

    public DefaultLocalProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12:
                return SupabaseLibraryItem.createDefault();
            case 13:
                // Each call generates a new random UUID, so results are not cached between calls.
                return UUID.randomUUID().toString();
            default:
                // Kinds 0, 1 and 6, used by ColorResolver and DefaultStyles, reach this branch.
                throw new IllegalStateException("No local MarkdownColors");
        }
    }
}
