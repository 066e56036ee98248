/*
 * Captures the inputs of one grid row and, on each invoke, passes them with the given composer to
 * CompanyRow.gridRow, then returns ea.f0_2.a. Both switch branches make the same call with the
 * same arguments, so variant 0 and every other value give identical results.
 */
package app.ui.detail;

import java.util.List;

public final class GridItemsLambda implements ua.n_2 {
    /**
     * Read only by the switch in invoke; it is set from the constructor's last argument.
     */
    public final int variant;
    public final List items;
    public final r1.r_2 modifier;
    public final String title;
    public final List secondItems;
    public final w1.y_2 firstRequester;
    public final w1.y_2 secondRequester;
    public final Integer selectedIndex;
    public final int position;
    public final ua.a_2 onAction;
    public final ua.k onFirstEvent;
    public final ua.k onSecondEvent;

    /**
     * Stores every reference as given; the two w1.y_2 requesters and the two ua.k events reach
     * gridRow in the order received, so swapping them at a call site swaps their places in
     * gridRow.
     */
    public GridItemsLambda(List items, r1.r_2 modifier, String title, List secondItems, w1.y_2 firstRequester,
            w1.y_2 secondRequester, Integer selectedIndex, int position, ua.a_2 onAction, ua.k onFirstEvent,
            ua.k onSecondEvent, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.modifier = modifier;
        this.title = title;
        this.secondItems = secondItems;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.selectedIndex = selectedIndex;
        this.position = position;
        this.onAction = onAction;
        this.onFirstEvent = onFirstEvent;
        this.onSecondEvent = onSecondEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    d1.p_2 composer = (d1.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from the constant 196657 alone, not from changedArg, which is
                    // only unboxed so that a null fails early.
                    int flags = d1.w_2.J(196657);
                    CompanyRow.gridRow(items, this.modifier, title, secondItems, firstRequester, secondRequester,
                            selectedIndex, this.position, onAction, onFirstEvent, onSecondEvent, composer, flags);
                    break;
                }
            default:
                {
                    d1.p_2 composer = (d1.p_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = d1.w_2.J(196657);
                    CompanyRow.gridRow(items, this.modifier, title, secondItems, firstRequester, secondRequester,
                            selectedIndex, this.position, onAction, onFirstEvent, onSecondEvent, composer, flags);
                    break;
                }
        }
        return ea.f0_2.a;
    }
}
