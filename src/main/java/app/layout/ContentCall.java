/*
 * Replays one stored Injector.provide call when invoked as a two-argument function. The first
 * argument is cast to d1.p_2, and the second must be an Integer. The stored key and table are cast
 * back to Integer and e2.f_2.
 */
package app.layout;

import app.inject.Injector;

public final class ContentCall implements ua.n_2 {
    // selects which call invoke makes
    public final int variant;
    public final Object $codePointTable;
    public final r1.r_2 $currentLocale;
    public final int $element;
    public final long $id;
    public final Object $key;

    public ContentCall(Object key, Object codePointTable, r1.r_2 currentLocale, long id, int element, int variant) {
        this.variant = variant;
        this.$key = key;
        this.$codePointTable = codePointTable;
        this.$currentLocale = currentLocale;
        this.$id = id;
        this.$element = element;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // The element flags are ORed with 1 before d1.w_2.J, so an element of 6 is passed
                // as 7.
                Injector.provide((Integer) this.$key, (e2.f_2) this.$codePointTable, this.$currentLocale, this.$id, composer2, d1.w_2.J(this.$element | 1));
                return ea.f0_2.a;
        }
    }
}
