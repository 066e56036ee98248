/*
 * Restart lambda that re-runs DetailsScreen.PosterCardHeader with the 27 values captured when the
 * poster card was first composed. Compose calls invoke with a composer and a change mask; the mask
 * is read and discarded, and a fixed seed run through updateChangedFlags is passed on instead, so
 * every restart uses the same flags.
 */
package app.home;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

public final class PosterCardContent implements Function2 {
  public final ModernCarouselItem item;

  public final Catalog focusKey;

  public final FocusRequester focusRequester;

  /**
   * isFocused, isSelected and the later booleans are positional. Swapping two of them compiles
   * without error, so their order must track PosterCardHeader's parameters.
   */
  public final boolean isFocused;

  public final boolean isSelected;

  /**
   * The five floats from cardWidth to borderWidth are forwarded in this order; because all are
   * float, a swap shows only as wrong sizing on screen.
   */
  public final float cardWidth;

  public final float cardHeight;

  public final float cornerRadius;

  public final float focusScale;

  public final float borderWidth;

  public final boolean titleVisible;

  public final boolean trailerEnabled;

  public final boolean trailerMuted;

  /**
   * Forwarded as is; no check is made on it here, so a null reaches PosterCardHeader unchanged.
   */
  public final FocusedPosterTrailerPlaybackTarget trailerTarget;

  public final boolean previewEnabled;

  public final String primaryText;

  public final String secondaryText;

  public final boolean isActive;

  /**
   * Callbacks use raw Kotlin function types. Only the arity (Function0, Function1, Function3) is
   * checked at compile time, not parameter or return types, so a mismatched lambda fails only when
   * it is called.
   */
  public final Function0 onClick;

  public final Function1 onFocusChanged;

  public final Function0 onLongClick;

  public final Function1 onKeyEvent;

  public final Function3 onKeyAction;

  public final Function0 onKeyUp;

  public final Function0 onKeyDown;

  public final Function1 onFocusChange;

  public final Modifier modifier;

  public PosterCardContent(ModernCarouselItem item, Catalog focusKey, FocusRequester focusRequester, boolean isFocused, boolean isSelected, float cardWidth, float cardHeight, float cornerRadius, float focusScale, float borderWidth, boolean titleVisible, boolean trailerEnabled, boolean trailerMuted, FocusedPosterTrailerPlaybackTarget trailerTarget, boolean previewEnabled, String primaryText, String secondaryText, boolean isActive, Function0 onClick, Function1 onFocusChanged, Function0 onLongClick, Function1 onKeyEvent, Function3 onKeyAction, Function0 onKeyUp, Function0 onKeyDown, Function1 onFocusChange, Modifier modifier, int changed) {
    this.item = item;
    this.focusKey = focusKey;
    this.focusRequester = focusRequester;
    this.isFocused = isFocused;
    this.isSelected = isSelected;
    this.cardWidth = cardWidth;
    this.cardHeight = cardHeight;
    this.cornerRadius = cornerRadius;
    this.focusScale = focusScale;
    this.borderWidth = borderWidth;
    this.titleVisible = titleVisible;
    this.trailerEnabled = trailerEnabled;
    this.trailerMuted = trailerMuted;
    this.trailerTarget = trailerTarget;
    this.previewEnabled = previewEnabled;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.isActive = isActive;
    this.onClick = onClick;
    this.onFocusChanged = onFocusChanged;
    this.onLongClick = onLongClick;
    this.onKeyEvent = onKeyEvent;
    this.onKeyAction = onKeyAction;
    this.onKeyUp = onKeyUp;
    this.onKeyDown = onKeyDown;
    this.onFocusChange = onFocusChange;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Number) changedArg).intValue();
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    // Forwards every field in constructor order, followed by the composer and the flags.
    DetailsScreen.PosterCardHeader(this.item, this.focusKey, this.focusRequester, this.isFocused, this.isSelected, this.cardWidth, this.cardHeight, this.cornerRadius, this.focusScale, this.borderWidth, this.titleVisible, this.trailerEnabled, this.trailerMuted, this.trailerTarget, this.previewEnabled, this.primaryText, this.secondaryText, this.isActive, this.onClick, this.onFocusChanged, this.onLongClick, this.onKeyEvent, this.onKeyAction, this.onKeyUp, this.onKeyDown, this.onFocusChange, this.modifier, composer, flags);
    return Unit.INSTANCE;
  }
}
