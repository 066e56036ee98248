package app.layout;

// Library code that R8 merged into app/layout/LayoutCall.java (restart lambdas picked by variant),
// moved here unchanged: the library's own copy runs. Variant 0 is compose-material3's
// OutlinedTextFieldLayout restart (the text field's slots, colors, label position, padding).

/** The library variant of LayoutCall (its second constructor and invoke's variant-0 branch); not built. */
final class LayoutCallLibraryVariant {
    // selects which call invoke makes
    public final int variant;
    public final Object $state;
    public final Object $focusState;
    public final ua.o_2 $header;
    public final ua.k $onChange;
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
    public final int $changed;
    public final int $changedHigh;

    /**
     * Variant 0 reuses the callback-named fields for other types. For example, $onAction holds a
     * c0.i1_2 and $item holds an a1.q2_2.
     */
    public LayoutCallLibraryVariant(ua.n_2 top, ua.o_2 header, ua.n_2 bottom, ua.n_2 state, ua.n_2 focusState, ua.n_2 onSelect, ua.n_2 onOpen, boolean enabled, a1.q2_2 item, b1.x_2 onItem, ua.k onChange, l1.e_2 content, ua.n_2 row, c0.i1_2 onAction, int changed, int changedHigh) {
        this.variant = 0;
        this.$top = top;
        this.$header = header;
        this.$bottom = bottom;
        this.$state = state;
        this.$focusState = focusState;
        this.$onSelect = onSelect;
        this.$onOpen = onOpen;
        this.$enabled = enabled;
        this.$item = item;
        this.$onItem = onItem;
        this.$onChange = onChange;
        this.$content = content;
        this.$row = row;
        this.$onAction = onAction;
        this.$changed = changed;
        this.$changedHigh = changedHigh;
    }

    Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // Arguments follow a1.u1_2.b's order, not field declaration order. Both cases set
                // the low bit of changed and pass changedHigh unchanged.
                a1.u1_2.b(this.$top, this.$header, this.$bottom, (ua.n_2) this.$state, (ua.n_2) this.$focusState, (ua.n_2) this.$onSelect, (ua.n_2) this.$onOpen, this.$enabled, (a1.q2_2) this.$item, (b1.x_2) this.$onItem, this.$onChange, (l1.e_2) this.$content, (ua.n_2) this.$row, (c0.i1_2) this.$onAction, composer, d1.w_2.J(this.$changed | 1), d1.w_2.J(this.$changedHigh));
                return ea.f0_2.a;
        }
        return null;
    }
}
