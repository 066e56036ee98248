/*
 * A no-argument callback that reports through onResult in one of two ways, chosen by variant.
 * Variants 0 and 1 clear the shared MutableState and report false. Any other variant reports the
 * trimmed text of the CatalogUiState held in that state.
 */
package app.library;

import androidx.compose.runtime.MutableState;
import app.catalog.CatalogUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StateCallback implements Function0 {
    public final int variant;
    public final Function1 onResult;
    public final MutableState state;

    public StateCallback(Function1 onResult, MutableState state, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is cleared before onResult runs, so the callback already sees null.
                this.state.setValue(null);
                this.onResult.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                this.onResult.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Requires the state to hold a CatalogUiState. Surrounding whitespace is removed,
                // so text of two spaces, drama, a space and a newline is passed on as drama.
                String trimmed = StringsKt.trim(((CatalogUiState) this.state.getValue()).text).toString();
                this.onResult.invoke(trimmed);
                return Unit.INSTANCE;
            default:
                String trimmed2 = StringsKt.trim(((CatalogUiState) this.state.getValue()).text).toString();
                this.onResult.invoke(trimmed2);
                return Unit.INSTANCE;
        }
    }
}
