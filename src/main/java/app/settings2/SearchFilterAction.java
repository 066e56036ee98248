package app.settings2;

import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 adds or removes a string in a set state; variant 1 builds a list from the stored
 * session, or an empty list when the session yields no result.
 */
public final class SearchFilterAction implements Function0 {
    public final int variant;
    public final Object value;
    public final boolean enabled;
    public final Object state;

    public SearchFilterAction(boolean z, String str, MutableState mutableState) {
        this.variant = 0;
        this.enabled = z;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.value;
        Object obj2 = this.state;
        switch (i) {
            default:
                String str = (String) obj;
                MutableState mutableState = (MutableState) obj2;
                // enabled picks h0, otherwise k0, on the current set; the result is written back
                // as the new state value.
                mutableState.setValue(this.enabled ? SetsKt.minus((Set) mutableState.getValue(), str) : SetsKt.plus((Set) mutableState.getValue(), str));
                return Unit.INSTANCE;
        }
    }
}
