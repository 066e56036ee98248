/*
 * Composable content for a box that builds the focused-poster row list. It aligns and sizes the
 * list inside the box, applies a bottom padding, attaches a layer block, the focus requester, a
 * restore block and a SwitchFunction block, then renders the rows through q5.a_2.d with a
 * remembered FocusedTrailerLazyColumn builder. Four values are read from composer slots in a fixed
 * order: the layer block, the restore block, the SwitchFunction block and the column builder. Each
 * is rebuilt only when an input it is checked against changes or its slot is empty. The atomic
 * counters are checked by identity, so changes to their contents never trigger a rebuild.
 */
package app.home;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class FocusedPosterTrailerContent implements Function2 {
  /**
   * Read in invoke only through getClass(), which throws NullPointerException if it is null.
   */
  public final c0.v_2 boxScope;

  /**
   * Passed both to the sizing call on the aligned modifier and as the fourth value of the content
   * padding.
   */
  public final float height;

  /**
   * Used only in the outer padding call, and not checked by any remembered block.
   */
  public final float bottomPadding;

  /**
   * Compared with changed() to decide whether the b1.t_2 layer block is rebuilt.
   */
  public final State layerState;

  public final FocusRequester focusRequester;

  /**
   * Compared with changed() to decide whether the b1.m_2 restore block is rebuilt.
   */
  public final State restoreState;

  /**
   * lastKeyTimestamp and focusManager are compared by instance identity, so only a new object, not
   * a new stored value, rebuilds the SwitchFunction block.
   */
  public final AtomicLong lastKeyTimestamp;

  public final FocusManager focusManager;

  public final e0.z listState;

  /**
   * Checked with changed(), which compares by equals, so a new list with equal contents keeps the
   * old builder.
   */
  public final List rows;

  public final PageKey pageKey;

  /**
   * focusTimestamp, scrollTimestamp and focusedRowIndex are checked by identity; the builder keeps
   * the same objects, so values written to them stay visible through it.
   */
  public final AtomicLong focusTimestamp;

  public final AtomicLong scrollTimestamp;

  public final Map rowFocusMap;

  public final AtomicInteger focusedRowIndex;

  public final State rowState;

  public final y.c_2 animationState;

  public final HomeScreenFocusState focusState;

  public final boolean isActive;

  public final HomeUiState uiState;

  public final float itemWidth;

  public final boolean trailerEnabled;

  public final boolean trailerMuted;

  public final FocusedPosterTrailerPlaybackTarget trailerTarget;

  public final String primaryText;

  public final String secondaryText;

  public final float cardWidth;

  public final float cardHeight;

  public final float cornerRadius;

  public final float focusScale;

  public final float itemSpacing;

  public final float borderWidth;

  public final Function1 onItemClick;

  public final Function1 onItemFocused;

  public final Function2 onItemLongClick;

  public final Function1 onRowFocused;

  public final Function1 onTrailerEnded;

  public final Function3 rowHeader;

  public final Function3 itemContent;

  public final float rowSpacing;

  public final RowItemCache itemCache;

  public final MutableState focusedRowKeyState;

  public final MutableState focusedItemKeyState;

  public final d1.k1_2 focusedIndexState;

  public final MutableState previewState;

  public final MutableState backdropState;

  public final MutableState trailerState;

  public final d1.k1_2 trailerIndexState;

  public final MutableState scrollState;

  public final d1.k1_2 scrollIndexState;

  /**
   * This argument order differs from FocusedTrailerLazyColumn's, which starts with rows,
   * rowSpacing and animationState. Adjacent float or boolean parameters can be swapped there
   * without a compile error.
   */
  public FocusedPosterTrailerContent(c0.v_2 boxScope, float height, float bottomPadding, State layerState, FocusRequester focusRequester, State restoreState, AtomicLong lastKeyTimestamp, FocusManager focusManager, e0.z listState, List rows, PageKey pageKey, AtomicLong focusTimestamp, AtomicLong scrollTimestamp, Map rowFocusMap, AtomicInteger focusedRowIndex, State rowState, y.c_2 animationState, HomeScreenFocusState focusState, boolean isActive, HomeUiState uiState, float itemWidth, boolean trailerEnabled, boolean trailerMuted, FocusedPosterTrailerPlaybackTarget trailerTarget, String primaryText, String secondaryText, float cardWidth, float cardHeight, float cornerRadius, float focusScale, float itemSpacing, float borderWidth, Function1 onItemClick, Function1 onItemFocused, Function2 onItemLongClick, Function1 onRowFocused, Function1 onTrailerEnded, Function3 rowHeader, Function3 itemContent, float rowSpacing, RowItemCache itemCache, MutableState focusedRowKeyState, MutableState focusedItemKeyState, d1.k1_2 focusedIndexState, MutableState previewState, MutableState backdropState, MutableState trailerState, d1.k1_2 trailerIndexState, MutableState scrollState, d1.k1_2 scrollIndexState) {
    this.boxScope = boxScope;
    this.height = height;
    this.bottomPadding = bottomPadding;
    this.layerState = layerState;
    this.focusRequester = focusRequester;
    this.restoreState = restoreState;
    this.lastKeyTimestamp = lastKeyTimestamp;
    this.focusManager = focusManager;
    this.listState = listState;
    this.rows = rows;
    this.pageKey = pageKey;
    this.focusTimestamp = focusTimestamp;
    this.scrollTimestamp = scrollTimestamp;
    this.rowFocusMap = rowFocusMap;
    this.focusedRowIndex = focusedRowIndex;
    this.rowState = rowState;
    this.animationState = animationState;
    this.focusState = focusState;
    this.isActive = isActive;
    this.uiState = uiState;
    this.itemWidth = itemWidth;
    this.trailerEnabled = trailerEnabled;
    this.trailerMuted = trailerMuted;
    this.trailerTarget = trailerTarget;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.cardWidth = cardWidth;
    this.cardHeight = cardHeight;
    this.cornerRadius = cornerRadius;
    this.focusScale = focusScale;
    this.itemSpacing = itemSpacing;
    this.borderWidth = borderWidth;
    this.onItemClick = onItemClick;
    this.onItemFocused = onItemFocused;
    this.onItemLongClick = onItemLongClick;
    this.onRowFocused = onRowFocused;
    this.onTrailerEnded = onTrailerEnded;
    this.rowHeader = rowHeader;
    this.itemContent = itemContent;
    this.rowSpacing = rowSpacing;
    this.itemCache = itemCache;
    this.focusedRowKeyState = focusedRowKeyState;
    this.focusedItemKeyState = focusedItemKeyState;
    this.focusedIndexState = focusedIndexState;
    this.previewState = previewState;
    this.backdropState = backdropState;
    this.trailerState = trailerState;
    this.trailerIndexState = trailerIndexState;
    this.scrollState = scrollState;
    this.scrollIndexState = scrollIndexState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changedFlags = (Integer) changedArg;
    // When the low two bits equal 2, the group may be skipped: a mask of 6 gives 6&3 = 2, so
    // shouldCompose is false, while a mask of 5 gives 1.
    boolean shouldCompose = (changedFlags & 3) != 2;
    int forceBit = changedFlags & 1;
    Composer composerImpl = (Composer) composer;
    if (composerImpl.shouldExecute(shouldCompose, forceBit)) {
      // The alignment and modifiers are recomputed on every pass; only the four blocks below are
      // remembered.
      r1.j_2 alignment = r1.c_2.m;
      // The result is discarded; the call only makes a null boxScope throw NullPointerException
      // before layout starts.
      this.boxScope.getClass();
      Modifier alignedModifier = c0.u1_2.e(c0.t_2.a.a(r1.o_2.a, alignment), 1.0F);
      float height = this.height;
      // The aligned modifier is wrapped with height, then bottomPadding, then v1.g_2.c; the layer
      // and focus modifiers below wrap this result.
      Modifier paddedModifier = v1.g_2.c(c0.b_2.B(c0.u1_2.g(alignedModifier, height), 0.0F, 0.0F, 0.0F, this.bottomPadding, 7));
      State layerState = this.layerState;
      boolean layerStateChanged = composerImpl.changed(layerState);
      // First remembered slot of this group. Each rememberedValue call reads the next slot, so the
      // order layer block, restore block, SwitchFunction, column builder must not change between
      // passes.
      Object layerBlock = composerImpl.rememberedValue();
      // The empty marker is read once and reused for all four slot checks.
      Object empty = Composer.Companion.getEmpty();
      if (layerStateChanged || layerBlock == empty) {
        // The block captures layerState itself, so it needs rebuilding only when a different State
        // is passed in.
        layerBlock = new b1.t_2(layerState, 2);
        composerImpl.updateRememberedValue(layerBlock);
      }
      // The layer block is applied first, then the focus requester is attached on top of it.
      Modifier layeredModifier = w1.d_2.k(y1.b0_2.r(paddedModifier, (Function1) layerBlock), this.focusRequester);
      State restoreState = this.restoreState;
      boolean restoreStateChanged = composerImpl.changed(restoreState);
      Object restoreBlock = composerImpl.rememberedValue();
      if (restoreStateChanged || restoreBlock == empty) {
        restoreBlock = new b1.m_2(restoreState, 2);
        composerImpl.updateRememberedValue(restoreBlock);
      }
      // The remembered restore block is passed to w1.d_2.l on top of the focus-requester modifier.
      Modifier restoringModifier = w1.d_2.l(layeredModifier, (Function0) restoreBlock);
      AtomicLong lastKeyTimestamp = this.lastKeyTimestamp;
      boolean keyTimestampChanged = composerImpl.changedInstance(lastKeyTimestamp);
      FocusManager focusManager = this.focusManager;
      // Non-short-circuit | makes both changedInstance calls run, so both slots are recorded on
      // every pass.
      boolean keyHandlerChanged = keyTimestampChanged | composerImpl.changedInstance(focusManager);
      Object keyHandler = composerImpl.rememberedValue();
      if (keyHandlerChanged || keyHandler == empty) {
        // Captures lastKeyTimestamp and focusManager together; the resulting block is attached
        // through j2.c_2.e below.
        keyHandler = new SwitchFunction(lastKeyTimestamp, focusManager, 0);
        composerImpl.updateRememberedValue(keyHandler);
      }
      Modifier listModifier = j2.c_2.e(restoringModifier, (Function1) keyHandler);
      // height is reused here as the fourth padding value, so one field sets both the size and
      // this padding.
      c0.k1_2 contentPadding = c0.b_2.f(0.0F, 0.0F, 0.0F, height, 7);
      c0.f_2 verticalArrangement = c0.h_2.h(24);
      // Every captured value takes part in deciding whether the cached row content is rebuilt.
      List rows = this.rows;
      // Each check records a slot in the composer, so all of them run on every pass in the same
      // order, and |= keeps them evaluated after the first true.
      boolean changed = composerImpl.changed(rows);
      PageKey pageKey = this.pageKey;
      // changedInstance compares by reference, so a new PageKey object triggers a rebuild even if
      // it equals the old one.
      changed |= composerImpl.changedInstance(pageKey);
      AtomicLong focusTimestamp = this.focusTimestamp;
      changed |= composerImpl.changedInstance(focusTimestamp);
      AtomicLong scrollTimestamp = this.scrollTimestamp;
      changed |= composerImpl.changedInstance(scrollTimestamp);
      Map rowFocusMap = this.rowFocusMap;
      changed |= composerImpl.changed(rowFocusMap);
      AtomicInteger focusedRowIndex = this.focusedRowIndex;
      changed |= composerImpl.changedInstance(focusedRowIndex);
      State rowState = this.rowState;
      changed |= composerImpl.changed(rowState);
      y.c_2 animationState = this.animationState;
      changed |= composerImpl.changed(animationState);
      HomeScreenFocusState focusState = this.focusState;
      changed |= composerImpl.changed(focusState);
      boolean isActive = this.isActive;
      changed |= composerImpl.changed(isActive);
      HomeUiState uiState = this.uiState;
      changed |= composerImpl.changed(uiState);
      float itemWidth = this.itemWidth;
      changed |= composerImpl.changed(itemWidth);
      boolean trailerEnabled = this.trailerEnabled;
      changed |= composerImpl.changed(trailerEnabled);
      boolean trailerMuted = this.trailerMuted;
      changed |= composerImpl.changed(trailerMuted);
      FocusedPosterTrailerPlaybackTarget trailerTarget = this.trailerTarget;
      // Compared as the enum's ordinal; a null trailerTarget throws NullPointerException here.
      changed |= composerImpl.changed(trailerTarget.ordinal());
      String primaryText = this.primaryText;
      changed |= composerImpl.changed(primaryText);
      String secondaryText = this.secondaryText;
      changed |= composerImpl.changed(secondaryText);
      float cardWidth = this.cardWidth;
      changed |= composerImpl.changed(cardWidth);
      float cardHeight = this.cardHeight;
      changed |= composerImpl.changed(cardHeight);
      float cornerRadius = this.cornerRadius;
      changed |= composerImpl.changed(cornerRadius);
      float focusScale = this.focusScale;
      changed |= composerImpl.changed(focusScale);
      float itemSpacing = this.itemSpacing;
      changed |= composerImpl.changed(itemSpacing);
      float borderWidth = this.borderWidth;
      changed |= composerImpl.changed(borderWidth);
      Function1 onItemClick = this.onItemClick;
      changed |= composerImpl.changed(onItemClick);
      Function1 onItemFocused = this.onItemFocused;
      changed |= composerImpl.changed(onItemFocused);
      Function2 onItemLongClick = this.onItemLongClick;
      changed |= composerImpl.changed(onItemLongClick);
      Function1 onRowFocused = this.onRowFocused;
      changed |= composerImpl.changed(onRowFocused);
      Function1 onTrailerEnded = this.onTrailerEnded;
      changed |= composerImpl.changed(onTrailerEnded);
      Function3 rowHeader = this.rowHeader;
      changed |= composerImpl.changed(rowHeader);
      Function3 itemContent = this.itemContent;
      changed |= composerImpl.changed(itemContent);
      Object columnContent = composerImpl.rememberedValue();
      // Rebuilds when any checked value changed, or on the first composition, when the slot still
      // holds the empty marker.
      if (changed || columnContent == empty) {
        // Captures the current values and the shared state holders; keeping the old builder after
        // a change would leave rows calling stale callbacks and using stale sizes.
        FocusedTrailerLazyColumn lazyColumnContent = new FocusedTrailerLazyColumn(rows, this.rowSpacing, animationState, focusState, this.itemCache, isActive, uiState, itemWidth, trailerEnabled, trailerMuted, trailerTarget, primaryText, secondaryText, cardWidth, cardHeight, cornerRadius, focusScale, itemSpacing, borderWidth, onItemClick, onItemFocused, onItemLongClick, onRowFocused, onTrailerEnded, rowHeader, itemContent, this.focusedRowKeyState, pageKey, focusTimestamp, scrollTimestamp, rowFocusMap, focusedRowIndex, this.focusedItemKeyState, this.focusedIndexState, this.previewState, rowState, this.backdropState, this.trailerState, this.trailerIndexState, this.scrollState, this.scrollIndexState);
        composerImpl.updateRememberedValue(lazyColumnContent);
        columnContent = lazyColumnContent;
      }
      Function1 content = (Function1) columnContent;
      // Renders with the wrapped modifier, listState, the content padding and the arrangement,
      // passing the remembered builder as content.
      q5.a_2.d(listModifier, this.listState, contentPadding, verticalArrangement, null, null, false, null, content, composerImpl, 24576, 488);
    } else {
      // Skipping keeps the remembered blocks and the earlier output, and reads none of the fields.
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
