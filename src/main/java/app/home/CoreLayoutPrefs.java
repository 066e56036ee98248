package app.home;

import com.sysalin.tv.domain.model.HomeLayout;

import java.util.List;

/**
 * The home layout's basic settings as one combine step builds them (PreferenceSaveFunction kind 0);
 * StateMapContinuation reads them into the full layout snapshot.
 */
public final class CoreLayoutPrefs {
    public final HomeLayout layout;
    public final List catalogs;
    public final boolean showTitles;
    public final boolean showRatings;
    public final boolean useGrid;
    public final boolean heroEnabled;
    public final boolean sidebarCollapsed;
    public final boolean layoutReady;

    public CoreLayoutPrefs(HomeLayout layout, List catalogs, boolean showTitles, boolean showRatings, boolean useGrid, boolean heroEnabled, boolean sidebarCollapsed, boolean layoutReady) {
        this.layout = layout;
        this.catalogs = catalogs;
        this.showTitles = showTitles;
        this.showRatings = showRatings;
        this.useGrid = useGrid;
        this.heroEnabled = heroEnabled;
        this.sidebarCollapsed = sidebarCollapsed;
        this.layoutReady = layoutReady;
    }
}
