package app.player2;

import ea.Unit;
import ua.Function0;
import ua.Function1;
import ua.Function2;

import java.util.List;

/**
 * Two-argument callback that passes every captured field unchanged to
 * PlayerUtils.SubtitleSetupContent, with the first argument as the composer.
 */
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
    public final r1.r_2 modifier;

    public SubtitleSetupAction(boolean isVideo, List subtitles, int subtitleCount, int durationSec, boolean wifi,
            boolean loading, Function1 onSelect, Function1 onClose, Function1 onRetry, Function0 onDismiss,
            r1.r_2 modifier, int changed) {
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
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).getClass();
        int composite = d1.w_2.J(1);
        PlayerUtils.SubtitleSetupContent(this.isVideo, this.subtitles, this.subtitleCount, this.durationSec,
                this.wifi, this.loading, this.onSelect, this.onClose, this.onRetry, this.onDismiss,
                this.modifier, composer, composite);
        return Unit.INSTANCE;
    }
}
