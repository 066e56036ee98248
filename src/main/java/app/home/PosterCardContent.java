package app.home;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

/**
 * Replays DetailsScreen.PosterCardHeader with the values captured at construction; nothing is
 * computed here.
 */
public final class PosterCardContent implements ua.n_2 {
  public final ModernCarouselItem item;

  public final CatalogFocusKey focusKey;

  public final w1.y_2 focusRequester;

  public final boolean isFocused;

  public final boolean isSelected;

  public final float cardWidth;

  public final float cardHeight;

  public final float cornerRadius;

  public final float focusScale;

  public final float borderWidth;

  public final boolean titleVisible;

  public final boolean trailerEnabled;

  public final boolean trailerMuted;

  public final FocusedPosterTrailerPlaybackTarget trailerTarget;

  public final boolean previewEnabled;

  public final String primaryText;

  public final String secondaryText;

  public final boolean isActive;

  public final ua.a_2 onClick;

  public final ua.k onFocusChanged;

  public final ua.a_2 onLongClick;

  public final ua.k onKeyEvent;

  public final ua.o_2 onKeyAction;

  public final ua.a_2 onKeyUp;

  public final ua.a_2 onKeyDown;

  public final ua.k onFocusChange;

  public final r1.r_2 modifier;

  /**
   * The trailing changed parameter is not stored.
   */
  public PosterCardContent(ModernCarouselItem item, CatalogFocusKey focusKey, w1.y_2 focusRequester, boolean isFocused, boolean isSelected, float cardWidth, float cardHeight, float cornerRadius, float focusScale, float borderWidth, boolean titleVisible, boolean trailerEnabled, boolean trailerMuted, FocusedPosterTrailerPlaybackTarget trailerTarget, boolean previewEnabled, String primaryText, String secondaryText, boolean isActive, ua.a_2 onClick, ua.k onFocusChanged, ua.a_2 onLongClick, ua.k onKeyEvent, ua.o_2 onKeyAction, ua.a_2 onKeyUp, ua.a_2 onKeyDown, ua.k onFocusChange, r1.r_2 modifier, int changed) {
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
    d1.p_2 composer = (d1.p_2) composerArg;
    ((Number) changedArg).intValue();
    int flags = d1.w_2.J(1);
    // Arguments go positionally and long runs share one type: five floats, several booleans, two
    // Strings and adjacent ua.a_2 callbacks. A swapped pair here or in the constructor still
    // compiles and quietly changes which value drives which behaviour.
    DetailsScreen.PosterCardHeader(this.item, this.focusKey, this.focusRequester, this.isFocused, this.isSelected, this.cardWidth, this.cardHeight, this.cornerRadius, this.focusScale, this.borderWidth, this.titleVisible, this.trailerEnabled, this.trailerMuted, this.trailerTarget, this.previewEnabled, this.primaryText, this.secondaryText, this.isActive, this.onClick, this.onFocusChanged, this.onLongClick, this.onKeyEvent, this.onKeyAction, this.onKeyUp, this.onKeyDown, this.onFocusChange, this.modifier, composer, flags);
    return ea.f0_2.a;
  }
}
