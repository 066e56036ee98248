package app.settings2;

public final class DialogLauncher implements ua.n_2 {
    public final int variant;
    public final String label;
    public final ua.k onResult;
    public final ua.a_2 onDismiss;
    public final int changedFlags;

    public DialogLauncher(String label, ua.k onResult, ua.a_2 onDismiss, int changedFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        d1.p_2 currentComposer = (d1.p_2) composer;
        ((Integer) changed).intValue();
        // Bit 1 is forced on, e.g. stored flags 6 become 7.
        int c = d1.w_2.J(this.changedFlags | 1);
        // Variant 0 uses render, and every other value uses renderDefault with the same arguments.
        switch (this.variant) {
            case 0:
                String str = this.label;
                ua.k function1 = this.onResult;
                ua.a_2 function0 = this.onDismiss;
                LayoutRenderer.render(str, function1, function0, currentComposer, c);
                break;
            default:
                String str2 = this.label;
                ua.k function12 = this.onResult;
                ua.a_2 function02 = this.onDismiss;
                LayoutRenderer.renderDefault(str2, function12, function02, currentComposer, c);
                break;
        }
        return ea.f0_2.a;
    }
}
