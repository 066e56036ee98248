/*
 * Calls PlayerUtils.SubtitleSetupContent each time it is invoked with a Composer and an Integer.
 * It passes the stored video flag, subtitle list, subtitleCount, durationSec, wifi and loading
 * flags, the three one-argument callbacks, the dismiss callback and the modifier.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SubtitleSetupAction implements Function2 {
    public final boolean isVideo;
    public final List subtitles;
    public final int subtitleCount;
    public final int durationSec;
    public final boolean wifi;
    public final boolean loading;
    public final Function1 onSelect;
    public final Function1 onClose;
    public final Function1 onRetry;
    public final Function0 onDismiss;
    public final Modifier modifier;

    /**
     * The trailing changed argument is not stored, and the flags passed on are always
     * updateChangedFlags(1), whatever value the caller gave.
     */
    public SubtitleSetupAction(boolean isVideo, List subtitles, int subtitleCount, int durationSec, boolean wifi,
            boolean loading, Function1 onSelect, Function1 onClose, Function1 onRetry, Function0 onDismiss,
            Modifier modifier, int changed) {
        this.isVideo = isVideo;
        this.subtitles = subtitles;
        this.subtitleCount = subtitleCount;
        this.durationSec = durationSec;
        this.wifi = wifi;
        this.loading = loading;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Otherwise the cast or the getClass
        // call throws before SubtitleSetupContent is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int composite = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerUtils.SubtitleSetupContent(this.isVideo, this.subtitles, this.subtitleCount, this.durationSec,
                this.wifi, this.loading, this.onSelect, this.onClose, this.onRetry, this.onDismiss,
                this.modifier, composer, composite);
        return Unit.INSTANCE;
    }
}
