package app.settings2;

// Library code that R8 merged into app/settings2/SearchFilterAction.java (a Function0 group picked
// by variant), moved here unchanged: the library's own copy runs. Variant 1 is kotlin-reflect's
// MemberDeserializer lambda that loads a property's backing or delegate field annotations
// (loadProperty{Backing,Delegate}FieldAnnotations(...).toList(), or an empty list).

import java.util.List;

/** The library variant of SearchFilterAction (its second constructor and invoke's variant-1 branch); not built. */
final class SearchFilterActionLibraryVariant {
    public final int variant;
    public final Object value;
    public final boolean enabled;
    public final Object state;

    /**
     * Variant 1 keeps the session in value and the options in state, so invoke's casts depend on
     * which constructor was used.
     */
    public SearchFilterActionLibraryVariant(wc.s_2 searchSession, boolean z, ec.i0_2 searchOptions) {
        this.variant = 1;
        this.value = searchSession;
        this.enabled = z;
        this.state = searchOptions;
    }

    Object invoke() {
        List list;
        Iterable items;
        Object obj = this.value;
        Object obj2 = this.state;
        switch (this.variant) {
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
