/*
 * Restarts the playback row composable: invoke forwards every captured argument, along with the
 * composer and a recomputed changed value, to LayoutRenderer.renderPlayback.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackActionInvoker implements Function2 {
    public final ImageVector pressHover;
    public final String title;
    public final long settingsSkipWatchedCategory;
    public final boolean watchProviderRegion;
    public final Function0 bvUrl;
    public final Function0 bvDisplayName;
    public final boolean rememberScrollKey;
    /**
     * Passed through unchanged as the last argument of renderPlayback.
     */
    public final int defaults;

    // The changed flags are not kept; invoke always passes the fixed value 1.
    public PlaybackActionInvoker(ImageVector pressHover, String title, long settingsSkipWatchedCategory, boolean watchProviderRegion, Function0 bvUrl, Function0 bvDisplayName, boolean rememberScrollKey, int changed, int defaults) {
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
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).getClass();
        // The cast above only checks that the flags argument is an Integer and then discards it;
        // null throws NullPointerException and anything else throws ClassCastException. Passing 1
        // sets only the force bit, so renderPlayback runs without relying on earlier parameter
        // comparisons.
        int c = RecomposeScopeImplKt.updateChangedFlags(1);
        LayoutRenderer.renderPlayback(this.pressHover, this.title, this.settingsSkipWatchedCategory, this.watchProviderRegion, this.bvUrl, this.bvDisplayName, this.rememberScrollKey, currentComposer, c, this.defaults);
        return Unit.INSTANCE;
    }
}
