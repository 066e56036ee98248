/*
 * Stores the full argument list of a PosterCardComponents.CatalogRowSection call so the composable
 * can be replayed. The list covers the row, its focus and scale state, layout, item cache and
 * selection, trailer playback settings and target, poster sizes, spacing and a set of event
 * callbacks. Compose calls invoke with a Composer and a change-flags Integer, and invoke re-issues
 * CatalogRowSection with every stored field in constructor order and a fixed set of change flags.
 * The object has no mutable state of its own: every field is final and set once in the
 * constructor.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import y.c_2;

public final class FocusedTrailerCallback implements Function2 {
    public final HeroCarouselRow row;
    public final boolean isFocused;
    public final boolean isRowFocused;
    public final float scale;
    public final c_2 layout;
    public final int rowIndex;
    public final RowItemCache itemCache;
    public final String selectedItemId;
    /**
     * A boxed Integer, so it may be null, unlike the int itemCount; it is passed through to
     * CatalogRowSection unchanged.
     */
    public final Integer focusedIndex;
    public final int itemCount;
    public final Function0 onHeaderClick;
    public final Function3 onItemClick;
    public final boolean trailerEnabled;
    public final boolean trailerMuted;
    public final float trailerVolume;
    public final boolean autoplay;
    public final boolean showRatings;
    public final boolean expandOnFocus;
    public final FocusedPosterTrailerPlaybackTarget trailerTarget;
    public final String trailerUrl;
    public final String trailerTitle;
    public final String trailerSubtitle;
    public final float posterWidth;
    public final float posterHeight;
    public final float expandedWidth;
    public final float expandedHeight;
    public final float cornerRadius;
    public final float spacing;
    public final boolean showTitles;
    public final Function1 onItemFocus;
    public final Function1 onItemLongPress;
    public final Function1 onSkip;
    public final Function2 onLoadMore;
    public final Function1 onFirst;
    public final Function1 onLast;
    public final Function1 onScroll;
    public final Function3 onHeaderFocus;
    public final Function3 onDismiss;
    public final Function0 onPlay;
    public final Function1 onInfo;

    /**
     * Parameters are assigned purely by position. The six floats after the three trailer strings
     * fill posterWidth through spacing. The Function1 arguments fill onItemFocus, onItemLongPress
     * and onSkip, then onLoadMore takes the Function2, then onFirst, onLast and onScroll follow in
     * turn. Swapping two same-typed arguments at a call site still compiles but silently routes
     * values to the wrong field.
     */
    public FocusedTrailerCallback(HeroCarouselRow heroCarouselRow, boolean z, boolean z2, float f, c_2 layout, int i, RowItemCache rowItemCache, String str, Integer num, int i2, Function0 function0, Function3 function3, boolean z3, boolean z4, float f2, boolean z5, boolean z6, boolean z7, FocusedPosterTrailerPlaybackTarget focusedPosterTrailerPlaybackTarget, String str2, String str3, String str4, float f3, float f4, float f5, float f6, float f7, float f8, boolean z8, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Function1 function14, Function1 function15, Function1 function16, Function3 function32, Function3 function33, Function0 function02, Function1 function17, int flags) {
        this.row = heroCarouselRow;
        this.isFocused = z;
        this.isRowFocused = z2;
        this.scale = f;
        this.layout = layout;
        this.rowIndex = i;
        this.itemCache = rowItemCache;
        this.selectedItemId = str;
        this.focusedIndex = num;
        this.itemCount = i2;
        this.onHeaderClick = function0;
        this.onItemClick = function3;
        this.trailerEnabled = z3;
        this.trailerMuted = z4;
        this.trailerVolume = f2;
        this.autoplay = z5;
        this.showRatings = z6;
        this.expandOnFocus = z7;
        this.trailerTarget = focusedPosterTrailerPlaybackTarget;
        this.trailerUrl = str2;
        this.trailerTitle = str3;
        this.trailerSubtitle = str4;
        this.posterWidth = f3;
        this.posterHeight = f4;
        this.expandedWidth = f5;
        this.expandedHeight = f6;
        this.cornerRadius = f7;
        this.spacing = f8;
        this.showTitles = z8;
        this.onItemFocus = function1;
        this.onItemLongPress = function12;
        this.onSkip = function13;
        this.onLoadMore = function2;
        this.onFirst = function14;
        this.onLast = function15;
        this.onScroll = function16;
        this.onHeaderFocus = function32;
        this.onDismiss = function33;
        this.onPlay = function02;
        this.onInfo = function17;
    }

    @Override // ua.Function2
    public final Object invoke(Object composer, Object obj) {
        // After the Composer cast, the getClass call on the next line only rejects a null or
        // non-Integer flags argument; that Integer's value is ignored.
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        // A constant is passed through updateChangedFlags instead of any captured flags, so every
        // replay hands CatalogRowSection the same change flags regardless of the Integer it
        // received.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1575937);
        // Argument order here must mirror CatalogRowSection's parameter list, since many floats,
        // booleans and Function1 values sit side by side and only position keeps them apart; the
        // Composer and computed flags go last.
        PosterCardComponents.CatalogRowSection(this.row, this.isFocused, this.isRowFocused, this.scale, this.layout, this.rowIndex, this.itemCache, this.selectedItemId, this.focusedIndex, this.itemCount, this.onHeaderClick, this.onItemClick, this.trailerEnabled, this.trailerMuted, this.trailerVolume, this.autoplay, this.showRatings, this.expandOnFocus, this.trailerTarget, this.trailerUrl, this.trailerTitle, this.trailerSubtitle, this.posterWidth, this.posterHeight, this.expandedWidth, this.expandedHeight, this.cornerRadius, this.spacing, this.showTitles, this.onItemFocus, this.onItemLongPress, this.onSkip, this.onLoadMore, this.onFirst, this.onLast, this.onScroll, this.onHeaderFocus, this.onDismiss, this.onPlay, this.onInfo, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
