/*
 * Holds one snapshot of home layout settings as eighteen public final fields, set once by the
 * single constructor from its parameters and never changed after. There are no methods and no
 * checks: null references and any int values are stored as passed, and readers access the fields
 * directly.
 */
package app.home;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;
import com.sysalin.tv.domain.model.HomeLayout;

import java.util.List;

/**
 * The home layout settings in one snapshot (StateMapContinuation): the basic settings, two flags
 * fixed false, the focused poster's backdrop and trailer settings, then the poster card's width,
 * height and corner radius, as HomeViewModel's layout combine takes them.
 */
public final class LanguageStore {
    public final HomeLayout layout;
    /**
     * A raw List, so the element type is not checked here and readers must cast each element they
     * take out.
     */
    public final List catalogs;
    public final boolean showTitles;
    public final boolean showRatings;
    public final boolean useGrid;
    public final boolean heroEnabled;
    public final boolean sidebarCollapsed;
    public final boolean layoutReady;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean expandEnabled;
    /**
     * A count of seconds, stored unchecked, so zero or negative values pass straight through to
     * readers.
     */
    public final int expandDelaySeconds;
    public final boolean trailerEnabled;
    public final boolean trailerMuted;
    public final FocusedPosterTrailerPlaybackTarget trailerPlaybackTarget;
    public final int posterCardWidthDp;
    public final int posterCardHeightDp;
    public final int posterCardCornerRadiusDp;

    /**
     * Every parameter maps to the field of the same name, in the same order. A caller passing
     * arguments positionally must follow that order, because swapping two adjacent booleans still
     * compiles.
     */
    public LanguageStore(HomeLayout layout, List catalogs, boolean showTitles, boolean showRatings, boolean useGrid, boolean heroEnabled, boolean sidebarCollapsed, boolean layoutReady, boolean firstFlag, boolean secondFlag, boolean expandEnabled, int expandDelaySeconds, boolean trailerEnabled, boolean trailerMuted, FocusedPosterTrailerPlaybackTarget trailerPlaybackTarget, int posterCardWidthDp, int posterCardHeightDp, int posterCardCornerRadiusDp) {
        this.layout = layout;
        this.catalogs = catalogs;
        this.showTitles = showTitles;
        this.showRatings = showRatings;
        this.useGrid = useGrid;
        this.heroEnabled = heroEnabled;
        this.sidebarCollapsed = sidebarCollapsed;
        this.layoutReady = layoutReady;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.expandEnabled = expandEnabled;
        this.expandDelaySeconds = expandDelaySeconds;
        this.trailerEnabled = trailerEnabled;
        this.trailerMuted = trailerMuted;
        this.trailerPlaybackTarget = trailerPlaybackTarget;
        this.posterCardWidthDp = posterCardWidthDp;
        this.posterCardHeightDp = posterCardHeightDp;
        this.posterCardCornerRadiusDp = posterCardCornerRadiusDp;
    }
}
