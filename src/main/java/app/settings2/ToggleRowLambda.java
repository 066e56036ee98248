package app.settings2;

/**
 * Captures the arguments of one ToggleSection call for a later re-run. The enabled flags, change
 * callbacks and click callbacks pair up as first, second and third, and must keep that order.
 */
public final class ToggleRowLambda implements ua.n_2 {

    public final boolean firstEnabled;

    public final boolean secondEnabled;

    public final boolean thirdEnabled;

    public final String title;

    public final String subtitle;

    public final int value;

    public final ua.k onFirstChange;

    public final ua.k onSecondChange;

    public final ua.k onThirdChange;

    public final ua.a_2 onFirstClick;

    public final ua.a_2 onSecondClick;

    public final ua.a_2 onThirdClick;

    public final int changed;

    public final int changed1;

    public ToggleRowLambda(boolean firstEnabled, boolean secondEnabled, boolean thirdEnabled, String title, String subtitle, int value, ua.k onFirstChange, ua.k onSecondChange, ua.k onThirdChange, ua.a_2 onFirstClick, ua.a_2 onSecondClick, ua.a_2 onThirdClick, int changed, int changed1) {
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.thirdEnabled = thirdEnabled;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and then discarded, so it must be a non-null Integer or
        // the cast fails.
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its low bit forced on. changed1 goes through the same call
        // without that bit.
        int changedFlags = d1.w_2.J(this.changed | 1);
        int changedFlags1 = d1.w_2.J(this.changed1);
        LayoutRenderer.ToggleSection(this.firstEnabled, this.secondEnabled, this.thirdEnabled, this.title, this.subtitle, this.value, this.onFirstChange, this.onSecondChange, this.onThirdChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, composer, changedFlags, changedFlags1);
        return ea.f0_2.a;
    }
}
