/*
 * Stores at construction the ten values a stream info card needs. Each call with a Composer then
 * draws that card through StreamInfoCard, so the same card can be redrawn without rebuilding its
 * arguments.
 */
package app.stream;

import app.ui.stream.StreamUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

// Composable lambda that renders the stream info card with the captured arguments
public final class StreamActionInvoker implements Function2 {

    public final String streamId;
    public final String streamName;
    public final Integer season;
    public final Integer episode;
    public final Modifier source;
    public final String addonName;
    public final String addonId;
    public final String quality;
    public final boolean autoPlay;
    public final Integer peers;

    // Constructor capturing the stream arguments
    public StreamActionInvoker(String streamId, String streamName, boolean autoPlay, Integer season,
                               Integer episode, String quality, Integer peers, String addonName,
                               String addonId, Modifier source, int flags) {
        this.streamId = streamId;
        this.streamName = streamName;
        this.autoPlay = autoPlay;
        this.season = season;
        this.episode = episode;
        this.quality = quality;
        this.peers = peers;
        this.addonName = addonName;
        this.addonId = addonId;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        Composer composerTyped = (Composer) composer;
        // The changed mask is always derived from the constant 1 through updateChangedFlags, so
        // StreamInfoCard receives the same flags on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow StreamInfoCard's order, which puts autoPlay third and source after
        // addonId, unlike the field order. Keep this order in step if either side changes.
        StreamUtilsKt.StreamInfoCard(this.streamId, this.streamName, this.autoPlay,
                this.season, this.episode, this.quality, this.peers, this.addonName,
                this.addonId, this.source, composerTyped, changed);
        // Returns Unit because Compose calls this as a (Composer, Int) content lambda.
        return Unit.INSTANCE;
    }
}
