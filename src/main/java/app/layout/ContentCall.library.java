package app.layout;

// Library code that R8 merged into app/layout/ContentCall.java (restart lambdas picked by variant),
// moved here unchanged: the library's own copy runs. Variant 0 is compose-material3's Icon restart
// for a Painter (painter, contentDescription, modifier, tint).

/** The library variant of ContentCall (invoke's variant-0 branch); not built. */
final class ContentCallLibraryVariant {
    // selects which call invoke makes
    public final int variant;
    public final Object $codePointTable;
    public final r1.r_2 $currentLocale;
    public final int $element;
    public final long $id;
    public final Object $key;

    Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // Both branches set the low bit of element before d1.w_2.J.
                a1.r0_2.a((d2.c_2) this.$key, (String) this.$codePointTable, this.$currentLocale, this.$id, composer, d1.w_2.J(this.$element | 1));
                return ea.f0_2.a;
        }
        return null;
    }
}
