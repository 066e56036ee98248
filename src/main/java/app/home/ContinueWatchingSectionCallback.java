/*
 * Captures every argument of one PosterCardComponents.ContinueWatchingSection call so that Compose
 * can run that composable again later. The item, guard, card size, progress flag, click handlers
 * and modifier are kept as they were. invoke receives a Composer and an Integer of change flags,
 * and replays the captured call through that Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContinueWatchingSectionCallback implements Function2 {
    public final ContinueWatchingItem3 item;
    public final ConnectionGuard guard;
    public final float cardWidth;
    public final float cardHeight;
    public final boolean showProgress;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function1 onMoreClick;
    public final Modifier modifier;

    public ContinueWatchingSectionCallback(ContinueWatchingItem3 item, ConnectionGuard connectionGuard, float f, float f2, boolean z, Function0 function0, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.item = item;
        this.guard = connectionGuard;
        this.cardWidth = f;
        this.cardHeight = f2;
        this.showProgress = z;
        this.onClick = function0;
        this.onLongClick = function1;
        this.onMoreClick = function12;
        this.modifier = modifier;
    }

    @Override // ua.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // Flag value 1 sets the lowest bit, which in Compose makes the callee recompose even when
        // its arguments look unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PosterCardComponents.ContinueWatchingSection(this.item, this.guard, this.cardWidth, this.cardHeight, this.showProgress, this.onClick, this.onLongClick, this.onMoreClick, this.modifier, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
