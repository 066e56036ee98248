package app.settings2;

public final class PlaybackActionInvoker implements ua.n_2 {
    public final e2.f_2 pressHover;
    public final String title;
    public final long settingsSkipWatchedCategory;
    public final boolean watchProviderRegion;
    public final ua.a_2 bvUrl;
    public final ua.a_2 bvDisplayName;
    public final boolean rememberScrollKey;
    public final int defaults;

    // The changed flags are not kept; invoke always passes the fixed value 1.
    public PlaybackActionInvoker(e2.f_2 pressHover, String title, long settingsSkipWatchedCategory, boolean watchProviderRegion, ua.a_2 bvUrl, ua.a_2 bvDisplayName, boolean rememberScrollKey, int changed, int defaults) {
        this.pressHover = pressHover;
        this.title = title;
        this.settingsSkipWatchedCategory = settingsSkipWatchedCategory;
        this.watchProviderRegion = watchProviderRegion;
        this.bvUrl = bvUrl;
        this.bvDisplayName = bvDisplayName;
        this.rememberScrollKey = rememberScrollKey;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        d1.p_2 currentComposer = (d1.p_2) composer;
        ((Integer) flags).getClass();
        int c = d1.w_2.J(1);
        LayoutRenderer.renderPlayback(this.pressHover, this.title, this.settingsSkipWatchedCategory, this.watchProviderRegion, this.bvUrl, this.bvDisplayName, this.rememberScrollKey, currentComposer, c, this.defaults);
        return ea.f0_2.a;
    }
}
