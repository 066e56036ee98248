package app.settings2;

/**
 * Both targets receive the same value, callbacks and flags, so i alone decides which one is
 * called.
 */
public final class IntOptionLambda implements ua.n_2 {

    // 0 renders the option row, anything else the option picker.
    public final int i;

    public final int value;

    public final ua.k onValueChange;

    public final ua.a_2 onClick;

    public final int changed;

    public IntOptionLambda(int value, ua.k onValueChange, ua.a_2 onClick, int changed, int i) {
        this.i = i;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.i;
        // The second argument is unboxed and discarded, so it must be a non-null Integer.
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).intValue();
        // Flags are derived the same way in both branches, with the low bit of changed forced on.
        switch (i) {
            case 0:
                int changedFlags = d1.w_2.J(this.changed | 1);
                LayoutRenderer.IntOptionRow(this.value, this.onValueChange, this.onClick, composer, changedFlags);
                break;
            default:
                int changedFlags2 = d1.w_2.J(this.changed | 1);
                LayoutRenderer.IntOptionPicker(this.value, this.onValueChange, this.onClick, composer, changedFlags2);
                break;
        }
        return ea.f0_2.a;
    }
}
