/*
 * Calls ContinueWatchingCard with the item id, flags, texts, click handlers, modifier and size
 * captured at construction, using the Composer passed in. It fits where a two-argument composable
 * callback is expected. The change flags given at call time are not used; the stored ones are.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrailerPlaybackInvoker implements Function2 {
    public final String itemId;
    public final boolean isSeries;
    public final boolean isWatched;
    public final boolean isFocused;
    public final String title;
    public final String subtitle;
    public final boolean isLive;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final int width;
    public final int height;
    /**
     * changedFlags and changedDefault become the card's last two int arguments, so every call
     * repeats the flag state captured at construction.
     */
    public final int changedFlags;
    public final int changedDefault;

    public TrailerPlaybackInvoker(String itemId, boolean isSeries, boolean isWatched, boolean isFocused, String title,
            String subtitle, boolean isLive, Function0 onClick, Function0 onLongClick, Modifier modifier, int width,
            int height, int changedFlags, int changedDefault) {
        this.itemId = itemId;
        this.isSeries = isSeries;
        this.isWatched = isWatched;
        this.isFocused = isFocused;
        this.title = title;
        this.subtitle = subtitle;
        this.isLive = isLive;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing in 1 sets the low bit on the first flag word only, the same bit
        // CatalogRowRenderer reads as forceFlag. changedDefault goes through updateChangedFlags
        // without it. For example, stored flags 6 become 7 before the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedDefault = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        ContinueWatchingMerger.ContinueWatchingCard(this.itemId, this.isSeries, this.isWatched, this.isFocused,
                this.title, this.subtitle, this.isLive, this.onClick, this.onLongClick, this.modifier, this.width,
                this.height, composer, updatedFlags, updatedDefault);
        return Unit.INSTANCE;
    }
}
