/*
 * Captures all arguments of one PosterCardComponents.PosterCardContent call so Compose can replay
 * it. These are the carousel item, focus and selection flags, card size and corner radius, display
 * toggles, title strings, placeholder flag, connection guard, six handlers and a modifier. invoke
 * converts the three stored change-flag words and re-issues the call with the supplied Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentCallback implements Function2 {
    public final ModernCarouselItem item;
    public final boolean isFocused;
    public final boolean isSelected;
    public final float cardWidth;
    public final float cardHeight;
    public final float cornerRadius;
    public final boolean showTitle;
    public final boolean showProgress;
    public final boolean showBadge;
    public final boolean isWatched;
    public final String title;
    public final String subtitle;
    public final boolean isPlaceholder;
    public final ConnectionGuard guard;
    public final Function0 onClick;
    public final Function1 onFocusChange;
    public final Function0 onLongClick;
    public final Function0 onMenuClick;
    public final Function0 onPlay;
    public final Function0 onInfo;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * The three trailing ints become changed, changed1 and changed2. The preceding parameters are
     * matched to fields purely by position, including three adjacent floats and runs of booleans
     * and Function0 handlers.
     */
    public ScreenContentCallback(ModernCarouselItem modernCarouselItem, boolean z, boolean z2, float f, float f2, float f3, boolean z3, boolean z4, boolean z5, boolean z6, String str, String str2, boolean z7, ConnectionGuard connectionGuard, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i, int i2, int i3) {
        this.item = modernCarouselItem;
        this.isFocused = z;
        this.isSelected = z2;
        this.cardWidth = f;
        this.cardHeight = f2;
        this.cornerRadius = f3;
        this.showTitle = z3;
        this.showProgress = z4;
        this.showBadge = z5;
        this.isWatched = z6;
        this.title = str;
        this.subtitle = str2;
        this.isPlaceholder = z7;
        this.guard = connectionGuard;
        this.onClick = function0;
        this.onFocusChange = function1;
        this.onLongClick = function02;
        this.onMenuClick = function03;
        this.onPlay = function04;
        this.onInfo = function05;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override // ua.Function2
    public final Object invoke(Object composer, Object obj) {
        // Beyond the Composer cast, the next line only rejects a null or non-Integer flags
        // argument; that Integer's value is not used.
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // Only the first flag word gets the lowest bit set, which makes PosterCardContent
        // recompose even if its arguments compare equal; the other two words are converted as
        // stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The Composer and converted flags follow the twenty-one captured values, which are passed
        // in constructor order.
        PosterCardComponents.PosterCardContent(this.item, this.isFocused, this.isSelected, this.cardWidth, this.cardHeight, this.cornerRadius, this.showTitle, this.showProgress, this.showBadge, this.isWatched, this.title, this.subtitle, this.isPlaceholder, this.guard, this.onClick, this.onFocusChange, this.onLongClick, this.onMenuClick, this.onPlay, this.onInfo, this.modifier, composer2, changedFlags, changedFlags1, changedFlags2);
        return Unit.INSTANCE;
    }
}
