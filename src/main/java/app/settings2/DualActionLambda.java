package app.settings2;

/**
 * Two call targets share this class. The constructor used fixes i, and with it what payload holds,
 * so the casts in invoke always match.
 */
public final class DualActionLambda implements ua.n_2 {

    // 0 renders a value row, 1 renders a label button.
    public final int i;

    public final String label;

    // A String for the value row, a click callback for the label button.
    public final Object payload;

    public final boolean enabled;

    public final ua.a_2 onClick;

    public final r1.r_2 modifier;

    public final int changed;

    public DualActionLambda(String label, String payload, boolean enabled, ua.a_2 onClick, r1.r_2 modifier, int changed) {
        this.i = 0;
        this.label = label;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                // The String payload becomes the value shown by ValueRow.
                String str = (String) this.payload;
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = d1.w_2.J(this.changed | 1);
                LayoutRenderer.ValueRow(this.label, str, this.enabled, this.onClick, this.modifier, composer, changedFlags);
                break;
            default:
                // In this branch both onClick and payload are click callbacks. onClick is passed
                // third and payload last, and swapping them compiles without complaint.
                ua.a_2 function0 = (ua.a_2) this.payload;
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = d1.w_2.J(this.changed | 1);
                ComponentsKt.LabelButton(this.label, this.enabled, this.onClick, this.modifier, function0, composer2, changedFlags2);
                break;
        }
        return ea.f0_2.a;
    }

    public DualActionLambda(String label, boolean enabled, ua.a_2 onClick, r1.r_2 modifier, ua.a_2 payload, int changed) {
        this.i = 1;
        this.label = label;
        this.payload = payload;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
