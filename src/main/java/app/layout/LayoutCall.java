/*
 * Stores all sixteen arguments of one ContinueWatchingMerger.merge call and replays it when
 * invoked as a two-argument function. invoke casts its first argument to d1.p_2 and requires an
 * Integer second argument. It also casts the Object and ea.e_2 fields back to the HomeUiState,
 * HomeScreenFocusState, ua.k, ua.o_2, ua.p_2 and ScreenModel types the constructor took.
 */
package app.layout;

import app.home.ContinueWatchingMerger;
import app.home.HomeScreenFocusState;
import app.home.HomeUiState;
import app.model.ScreenModel;

public final class LayoutCall implements ua.n_2 {
    // selects which call invoke makes
    public final int variant;
    public final Object $state;
    public final Object $focusState;
    public final ua.o_2 $header;
    public final ua.k $onChange;
    /**
     * Declared as ea.e_2 but given a ua.k; invoke casts it back, as it does for $onOpen and $row.
     */
    public final ea.e_2 $onSelect;
    public final ea.e_2 $onOpen;
    public final boolean $enabled;
    public final ea.e_2 $row;
    public final Object $item;
    public final Object $onItem;
    public final ua.n_2 $top;
    public final Object $content;
    public final Object $onAction;
    public final ua.n_2 $bottom;
    /**
     * Low flags word: invoke ORs it with 1 before d1.w_2.J, so 4 is passed as 5, while
     * $changedHigh goes through J unchanged.
     */
    public final int $changed;
    public final int $changedHigh;

    public LayoutCall(HomeUiState state, HomeScreenFocusState focusState, ua.o_2 header, ua.k onChange, ua.k onSelect, ua.k onOpen, boolean enabled, ua.o_2 row, ua.p_2 item, ua.k onItem, ua.n_2 top, ScreenModel model, ua.k onAction, ua.n_2 bottom, int changed, int changedHigh) {
        this.variant = 1;
        this.$state = state;
        this.$focusState = focusState;
        this.$header = header;
        this.$onChange = onChange;
        this.$onSelect = onSelect;
        this.$onOpen = onOpen;
        this.$enabled = enabled;
        this.$row = row;
        this.$item = item;
        this.$onItem = onItem;
        this.$top = top;
        this.$content = model;
        this.$onAction = onAction;
        this.$bottom = bottom;
        this.$changed = changed;
        this.$changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The only branch is default, so the variant of 1 set by the constructor needs no case of
        // its own.
        switch (this.variant) {
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                ContinueWatchingMerger.merge((HomeUiState) this.$state, (HomeScreenFocusState) this.$focusState, this.$header, this.$onChange, (ua.k) this.$onSelect, (ua.k) this.$onOpen, this.$enabled, (ua.o_2) this.$row, (ua.p_2) this.$item, (ua.k) this.$onItem, this.$top, (ScreenModel) this.$content, (ua.k) this.$onAction, this.$bottom, composer2, d1.w_2.J(this.$changed | 1), d1.w_2.J(this.$changedHigh));
                return ea.f0_2.a;
        }
    }
}
