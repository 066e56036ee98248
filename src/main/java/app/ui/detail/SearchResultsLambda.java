/*
 * Captures the inputs of a section list and, on invoke, renders them through one of two
 * sectionListContent functions chosen by variant, then returns ea.f0_2.a.
 */
package app.ui.detail;

import app.ui.sections.SectionListContent;
import java.util.List;
import java.util.Map;

public final class SearchResultsLambda implements ua.n_2 {
    /**
     * 0 selects CompanyRow.sectionListContent; every other value selects
     * SectionListContent.sectionListContent. Both receive the same eight captured values in the
     * same order.
     */
    public final int variant;
    public final String title;
    public final List items;
    public final Map itemsByKey;
    public final boolean flag;
    public final String subtitle;
    public final ua.k onSelect;
    public final ua.a_2 onFirstAction;
    public final ua.a_2 onSecondAction;

    /**
     * Stores every value as given, nulls included; only variant decides which target runs.
     */
    public SearchResultsLambda(String title, List items, Map itemsByKey, boolean flag, String subtitle,
            ua.k onSelect, ua.a_2 onFirstAction, ua.a_2 onSecondAction, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.items = items;
        this.itemsByKey = itemsByKey;
        this.flag = flag;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    // The composer cast fails with ClassCastException for an argument that is not
                    // a d1.p_2, and changedArg is unboxed only so that a null fails early.
                    d1.p_2 composer = (d1.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // In both branches the flags come from the constant 1 alone, whatever
                    // changedArg holds.
                    int flags = d1.w_2.J(1);
                    CompanyRow.sectionListContent(title, this.items, itemsByKey, flag, subtitle, onSelect,
                            onFirstAction, this.onSecondAction, composer, flags);
                    break;
                }
            default:
                {
                    d1.p_2 composer = (d1.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = d1.w_2.J(1);
                    SectionListContent.sectionListContent(title, this.items, itemsByKey, flag, subtitle, onSelect,
                            onFirstAction, this.onSecondAction, composer, flags);
                    break;
                }
        }
        return ea.f0_2.a;
    }
}
