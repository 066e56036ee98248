/*
 * Composable content lambda that lays out a vertical list of carousel rows. On each pass it builds
 * a modifier, horizontal padding and a vertical arrangement, then checks 31 captured inputs
 * against the composer's slots. It reuses the stored RowContent builder unless one of those inputs
 * changed, and hands the builder, the list state, the padding and the arrangement to q5.a_2.f.
 * When the change mask allows skipping and shouldExecute declines, the whole group is skipped.
 */
package app.home;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

public final class FocusedPosterLayout implements Function2 {
  /**
   * Used only for the padding call in invoke and not part of the builder check, so changing it
   * alone does not rebuild RowContent.
   */
  public final float horizontalPadding;

  /**
   * Passed straight to q5.a_2.f on every pass, outside the remembered builder.
   */
  public final e0.z listState;

  /**
   * Each field from heroRow through onScroll feeds the change check in invoke and is captured by
   * the RowContent it builds.
   */
  public final HeroCarouselRow heroRow;

  public final RowItemCache itemCache;

  public final Function3 itemContent;

  public final float itemWidth;

  public final float itemHeight;

  public final boolean isActive;

  public final Function1 onItemClick;

  public final Function1 onItemFocused;

  public final Function1 onRowFocused;

  public final Function2 onItemLongClick;

  public final boolean trailerEnabled;

  public final boolean trailerMuted;

  public final float cardWidth;

  public final float cardHeight;

  public final float cornerRadius;

  public final float focusScale;

  public final float borderWidth;

  public final boolean titleVisible;

  public final boolean backdropVisible;

  public final boolean previewEnabled;

  /**
   * Must be non-null: invoke calls ordinal() on it for the change check, so only a switch to
   * another enum constant rebuilds the builder.
   */
  public final FocusedPosterTrailerPlaybackTarget trailerTarget;

  public final State trailerState;

  public final String primaryText;

  public final String secondaryText;

  public final String tertiaryText;

  public final Function1 onFocusChanged;

  public final Function1 onKeyEvent;

  public final Function1 onTrailerEnded;

  public final Function3 rowHeader;

  public final Function0 onBack;

  public final Function1 onScroll;

  /**
   * This argument order differs from RowContent's constructor, which moves itemContent,
   * onItemLongClick and trailerState to the end. Adjacent floats or booleans of the same type can
   * be swapped here without a compile error.
   */
  public FocusedPosterLayout(float horizontalPadding, e0.z listState, HeroCarouselRow heroRow, RowItemCache itemCache, Function3 itemContent, float itemWidth, float itemHeight, boolean isActive, Function1 onItemClick, Function1 onItemFocused, Function1 onRowFocused, Function2 onItemLongClick, boolean trailerEnabled, boolean trailerMuted, float cardWidth, float cardHeight, float cornerRadius, float focusScale, float borderWidth, boolean titleVisible, boolean backdropVisible, boolean previewEnabled, FocusedPosterTrailerPlaybackTarget trailerTarget, State trailerState, String primaryText, String secondaryText, String tertiaryText, Function1 onFocusChanged, Function1 onKeyEvent, Function1 onTrailerEnded, Function3 rowHeader, Function0 onBack, Function1 onScroll) {
    this.horizontalPadding = horizontalPadding;
    this.listState = listState;
    this.heroRow = heroRow;
    this.itemCache = itemCache;
    this.itemContent = itemContent;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.isActive = isActive;
    this.onItemClick = onItemClick;
    this.onItemFocused = onItemFocused;
    this.onRowFocused = onRowFocused;
    this.onItemLongClick = onItemLongClick;
    this.trailerEnabled = trailerEnabled;
    this.trailerMuted = trailerMuted;
    this.cardWidth = cardWidth;
    this.cardHeight = cardHeight;
    this.cornerRadius = cornerRadius;
    this.focusScale = focusScale;
    this.borderWidth = borderWidth;
    this.titleVisible = titleVisible;
    this.backdropVisible = backdropVisible;
    this.previewEnabled = previewEnabled;
    this.trailerTarget = trailerTarget;
    this.trailerState = trailerState;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.onFocusChanged = onFocusChanged;
    this.onKeyEvent = onKeyEvent;
    this.onTrailerEnded = onTrailerEnded;
    this.rowHeader = rowHeader;
    this.onBack = onBack;
    this.onScroll = onScroll;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changedFlags = (Integer) changedArg;
    // When the low two bits equal 2, the group may be skipped: a mask of 6 gives 6&3 = 2, so
    // shouldCompose is false, while a mask of 5 gives 1 and forces a pass. Bit 0 is handed to
    // shouldExecute separately.
    boolean shouldCompose = (changedFlags & 3) != 2;
    int forceBit = changedFlags & 1;
    Composer composerImpl = (Composer) composer;
    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
      // The modifier, padding and arrangement are rebuilt on every pass; only the row builder is
      // remembered.
      Modifier modifier = w.m_2.o(w1.d_2.m(r1.o_2.a, w1.y_2.b));
      c0.k1_2 padding = c0.b_2.d(this.horizontalPadding, 0.0F, 2);
      c0.f_2 verticalArrangement = c0.h_2.h(12);
      // Every captured value takes part in deciding whether the cached row content is rebuilt.
      HeroCarouselRow heroRow = this.heroRow;
      // changed() records each value in its own slot, so every check must run on every pass and in
      // the same order. The non-short-circuit |= keeps all of them evaluated even after one has
      // returned true.
      boolean changed = composerImpl.changed(heroRow);
      RowItemCache itemCache = this.itemCache;
      changed |= composerImpl.changed(itemCache);
      Function3 itemContent = this.itemContent;
      changed |= composerImpl.changed(itemContent);
      float itemWidth = this.itemWidth;
      changed |= composerImpl.changed(itemWidth);
      float itemHeight = this.itemHeight;
      changed |= composerImpl.changed(itemHeight);
      boolean isActive = this.isActive;
      changed |= composerImpl.changed(isActive);
      Function1 onItemClick = this.onItemClick;
      changed |= composerImpl.changed(onItemClick);
      Function1 onItemFocused = this.onItemFocused;
      changed |= composerImpl.changed(onItemFocused);
      Function1 onRowFocused = this.onRowFocused;
      changed |= composerImpl.changed(onRowFocused);
      Function2 onItemLongClick = this.onItemLongClick;
      changed |= composerImpl.changed(onItemLongClick);
      boolean trailerEnabled = this.trailerEnabled;
      changed |= composerImpl.changed(trailerEnabled);
      boolean trailerMuted = this.trailerMuted;
      changed |= composerImpl.changed(trailerMuted);
      float cardWidth = this.cardWidth;
      changed |= composerImpl.changed(cardWidth);
      float cardHeight = this.cardHeight;
      changed |= composerImpl.changed(cardHeight);
      float cornerRadius = this.cornerRadius;
      changed |= composerImpl.changed(cornerRadius);
      float focusScale = this.focusScale;
      changed |= composerImpl.changed(focusScale);
      float borderWidth = this.borderWidth;
      changed |= composerImpl.changed(borderWidth);
      boolean titleVisible = this.titleVisible;
      changed |= composerImpl.changed(titleVisible);
      boolean backdropVisible = this.backdropVisible;
      changed |= composerImpl.changed(backdropVisible);
      boolean previewEnabled = this.previewEnabled;
      changed |= composerImpl.changed(previewEnabled);
      FocusedPosterTrailerPlaybackTarget trailerTarget = this.trailerTarget;
      // Compared as the enum's ordinal int; a null trailerTarget throws NullPointerException here.
      changed |= composerImpl.changed(trailerTarget.ordinal());
      State trailerState = this.trailerState;
      changed |= composerImpl.changed(trailerState);
      String primaryText = this.primaryText;
      changed |= composerImpl.changed(primaryText);
      String secondaryText = this.secondaryText;
      changed |= composerImpl.changed(secondaryText);
      String tertiaryText = this.tertiaryText;
      changed |= composerImpl.changed(tertiaryText);
      Function1 onFocusChanged = this.onFocusChanged;
      changed |= composerImpl.changed(onFocusChanged);
      Function1 onKeyEvent = this.onKeyEvent;
      changed |= composerImpl.changed(onKeyEvent);
      Function1 onTrailerEnded = this.onTrailerEnded;
      changed |= composerImpl.changed(onTrailerEnded);
      Function3 rowHeader = this.rowHeader;
      changed |= composerImpl.changed(rowHeader);
      Function0 onBack = this.onBack;
      changed |= composerImpl.changed(onBack);
      Function1 onScroll = this.onScroll;
      changed |= composerImpl.changed(onScroll);
      // Reads the slot that follows the change checks; it holds the RowContent stored on an
      // earlier pass, or the empty marker on the first composition.
      Object rowContent = composerImpl.rememberedValue();
      if (changed || rowContent == Composer.Companion.getEmpty()) {
        // A new builder captures the current values. Without this rebuild, rows would keep calling
        // the old callbacks and use the old sizes and flags.
        rowContent = new RowContent(heroRow, itemCache, itemWidth, itemHeight, isActive, onItemClick, onItemFocused, onRowFocused, trailerEnabled, trailerMuted, cardWidth, cardHeight, cornerRadius, focusScale, borderWidth, titleVisible, backdropVisible, previewEnabled, trailerTarget, primaryText, secondaryText, tertiaryText, onFocusChanged, onKeyEvent, onTrailerEnded, rowHeader, onBack, onScroll, itemContent, onItemLongClick, trailerState);
        composerImpl.updateRememberedValue(rowContent);
      }
      Function1 content = (Function1) rowContent;
      // The remembered builder is passed as the content argument, after the modifier, list state,
      // padding and arrangement.
      q5.a_2.f(modifier, this.listState, padding, verticalArrangement, null, null, false, null, content, composerImpl, 24960, 488);
    } else {
      // Skipping leaves the earlier output and the remembered builder in place, and reads none of
      // the fields.
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
