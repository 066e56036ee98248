/*
 * Callback that sends the key of the captured LibraryListTab to a Function1. Every variant value
 * makes that same call.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.LibraryListTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LibraryTabSelectAction implements Function0 {
    public final int $$delegationImplementation;
    public final Function1 $revert;
    public final LibraryListTab $sheetOffsetPx;

    /**
     * The key is read each time invoke runs, not at construction, so it reflects what getKey
     * returns at that moment.
     */
    public LibraryTabSelectAction(Function1 function1, LibraryListTab libraryListTab, int i) {
        this.$$delegationImplementation = i;
        this.$revert = function1;
        this.$sheetOffsetPx = libraryListTab;
    }

    @Override // ua.Function0
    public final Object invoke() {
        switch (this.$$delegationImplementation) {
            case 0:
                this.$revert.invoke(this.$sheetOffsetPx.getKey());
                return Unit.INSTANCE;
            case 1:
                this.$revert.invoke(this.$sheetOffsetPx.getKey());
                return Unit.INSTANCE;
            default:
                this.$revert.invoke(this.$sheetOffsetPx.getKey());
                return Unit.INSTANCE;
        }
    }
}
