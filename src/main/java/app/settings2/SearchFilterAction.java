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

    /**
     * Variant 1 keeps the session in value and the options in state, so invoke's casts depend on
     * which constructor was used.
     */
    public SearchFilterAction(wc.s_2 searchSession, boolean z, ec.i0_2 searchOptions) {
        this.variant = 1;
        this.value = searchSession;
        this.enabled = z;
        this.state = searchOptions;
    }

    @Override
    public final Object invoke() {
        List list;
        Iterable items;
        int i = this.variant;
        Object obj = this.value;
        Object obj2 = this.state;
        switch (i) {
            case 0:
                String str = (String) obj;
                MutableState mutableState = (MutableState) obj2;
                // enabled picks h0, otherwise k0, on the current set; the result is written back
                // as the new state value.
                mutableState.setValue(this.enabled ? SetsKt.minus((Set) mutableState.getValue(), str) : SetsKt.plus((Set) mutableState.getValue(), str));
                return Unit.INSTANCE;
            default:
                wc.s_2 searchSession = (wc.s_2) obj;
                ec.i0_2 searchOptions = (ec.i0_2) obj2;
                wc.k context = searchSession.a;
                kb.k key = context.c;
                wc.c_2 searchRepository = context.a.e;
                wc.v_2 result = searchSession.a(key);
                if (result != null) {
                    // enabled chooses g0 over K; both get the same result and options.
                    if (this.enabled) {
                        items = searchRepository.g0(result, searchOptions);
                    } else {
                        items = searchRepository.K(result, searchOptions);
                    }
                    list = fa.q_2.s1(items);
                } else {
                    list = null;
                }
                // Never returns null: a missing session result falls back to fa.x_2.g.
                return list == null ? fa.x_2.g : list;
        }
    }
}
