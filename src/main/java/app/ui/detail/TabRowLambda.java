/*
 * Draws one tab of a lazy row as a focusable card: the runtime calls invoke with the item scope,
 * the index, the composer and changed bits, and the tab value at that index is compared with
 * selectedTab. Two remembered boolean states are shared with the callbacks built here, the first
 * with the focus-change and label objects and the second with the key and click objects. Callbacks
 * are remembered in a fixed order and rebuilt only when the inputs they capture change.
 */
package app.ui.detail;

import app.ui.common.TabClickAction;
import app.ui.common.ThemeColorReader;
import app.ui.focus.FlowKeyEvent;
import app.ui.grid.GridItemsLambdaHolder;
import java.util.List;
import ui.theme.ColorTokens;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.tv.material3.CardBorder;
import androidx.tv.material3.CardColors;
import androidx.tv.material3.CardDefaults;
import androidx.tv.material3.CardKt;
import androidx.tv.material3.CardScale;
import androidx.tv.material3.CardShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Item content lambda for a row of tabs.
 */
public final class TabRowLambda implements Function4 {
    public final List tabs;
    public final int selectedTab;
    public final FocusRequester indicatorState;
    public final FocusRequester contentState;
    public final Function1 onTabSelected;
    public final Function1 onTabLongPress;
    /**
     * density goes to CardDefaults.shape, textStyle is the CardScale and shape the CardBorder
     * given to Card, and colorScheme is the TextStyle handed to the label.
     */
    public final RoundedCornerShape density;
    public final CardScale textStyle;
    public final CardBorder shape;
    public final long seed;
    public final TextStyle colorScheme;

    public TabRowLambda(List tabs, int selectedTab, FocusRequester indicatorState, FocusRequester contentState, Function1 onTabSelected,
            Function1 onTabLongPress, RoundedCornerShape density, CardScale textStyle, CardBorder shape, long seed, TextStyle colorScheme) {
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.indicatorState = indicatorState;
        this.contentState = contentState;
        this.onTabSelected = onTabSelected;
        this.onTabLongPress = onTabLongPress;
        this.density = density;
        this.textStyle = textStyle;
        this.shape = shape;
        this.seed = seed;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 1 and 2 of changed describe scope: when both are clear the scope is compared,
        // giving 4 if it changed and 2 if not; bits 4 and 5 do the same for index with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (((Composer) composer).changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        // Skipping needs dirty & 0x93 to equal 146: with changed 146 the scope and index bits are
        // preset, dirty stays 146, forceFlag is 0 and the body is skipped; with changed 0 and
        // nothing changed, dirty is 18 and the body runs.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            // Reads the tab value, not its position, from tabs; an index at or beyond tabs.size()
            // throws, and an element that is not a Number fails the cast.
            int tab = ((Number) this.tabs.get(index)).intValue();
            // Opens the group that endReplaceGroup closes at the end of this branch; the two must
            // stay paired.
            composerImpl.startReplaceGroup(1631369286);
            boolean selected;
            if (tab == selectedTab) {
                selected = true;
            } else {
                selected = false;
            }
            // rememberedValue returns the next stored slot, so the order of these remember blocks
            // must stay the same on every pass. Both states start false and are created only on
            // the first pass; this method never recreates them.
            Object state = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (state == empty) {
                state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(state);
            }
            MutableState firstState = (MutableState) state;
            Object state2 = composerImpl.rememberedValue();
            if (state2 == empty) {
                state2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(state2);
            }
            MutableState secondState = (MutableState) state2;
            Modifier modifier = Modifier.Companion;
            // Only the selected tab carries indicatorState, so requesting focus on it targets
            // whichever tab matches selectedTab.
            if (selected) {
                modifier = FocusRequesterModifierKt.focusRequester(modifier, this.indicatorState);
            }
            boolean selectedChanged = composerImpl.changed(selected);
            FocusRequester contentState = this.contentState;
            boolean invalid = selectedChanged | composerImpl.changed(contentState);
            Object focusCallback = composerImpl.rememberedValue();
            // The FlowKeyEvent given to focusProperties is rebuilt when selected or contentState
            // changes.
            if (invalid || focusCallback == empty) {
                focusCallback = new FlowKeyEvent(4, contentState, selected);
                composerImpl.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = FocusPropertiesKt.focusProperties(modifier, (Function1) focusCallback);
            boolean selectedChanged2 = composerImpl.changed(selected);
            Function1 onTabSelected = this.onTabSelected;
            boolean invalid2 = selectedChanged2 | composerImpl.changed(onTabSelected) | composerImpl.changed(tab);
            Object keyCallback = composerImpl.rememberedValue();
            if (invalid2 || keyCallback == empty) {
                // Becomes the onFocusChanged callback; rebuilt when selected, onTabSelected or tab
                // changes, and shares firstState with the label.
                keyCallback = new ToggleSelection(selected, onTabSelected, tab, firstState);
                composerImpl.updateRememberedValue(keyCallback);
            }
            Modifier keyModifier = FocusChangedModifierKt.onFocusChanged(focusModifier, (Function1) keyCallback);
            Function1 onTabLongPress = this.onTabLongPress;
            boolean invalid3 = composerImpl.changed(onTabLongPress) | composerImpl.changed(tab);
            Object previewCallback = composerImpl.rememberedValue();
            if (invalid3 || previewCallback == empty) {
                // Becomes the onKeyEvent callback and shares secondState with the click action; a
                // new onTabLongPress or tab rebuilds it.
                previewCallback = new GridItemsLambdaHolder(onTabLongPress, tab, secondState, 1);
                composerImpl.updateRememberedValue(previewCallback);
            }
            Modifier tabModifier = KeyInputModifierKt.onKeyEvent(keyModifier, (Function1) previewCallback);
            RoundedCornerShape defaultShape = CardDefaults.INSTANCE.getContainerShape();
            CardShape cardShape = CardDefaults.INSTANCE.shape(density);
            long color;
            // Selected tabs use ColorTokens.primary inside an empty group with its own key; other
            // tabs get a colour from ThemeColorReader, which receives a different key.
            if (selected) {
                composerImpl.startReplaceGroup(1576722897);
                composerImpl.endReplaceGroup();
                color = ColorTokens.primary;
            } else {
                color = ThemeColorReader.readColor(composerImpl, 1576723921, composerImpl, false);
            }
            // color fills the first colour argument and ColorTokens.getSecondary the third.
            CardColors colors = CardDefaults.INSTANCE.colors(color, 0L, ColorTokens.getSecondary(composerImpl), 0L, 0L, 0L, composerImpl, 0, 58);
            boolean invalid4 = composerImpl.changed(onTabSelected) | composerImpl.changed(tab);
            Object clickCallback = composerImpl.rememberedValue();
            if (invalid4 || clickCallback == empty) {
                clickCallback = new TabClickAction(tab, 1, onTabSelected, secondState);
                composerImpl.updateRememberedValue(clickCallback);
            }
            Function0 onClick = (Function0) clickCallback;
            // A new MetaFetchRequest is built on each pass and handed to rememberComposableLambda
            // under the fixed key 501733389, carrying tab, selected, seed, colorScheme and
            // firstState.
            ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(501733389, true, new MetaFetchRequest(tab, selected, seed, colorScheme, firstState),
                    composerImpl, 0);
            CardKt.Card(onClick, tabModifier, null, cardShape, colors, textStyle, shape, null, null, label, composerImpl, 805306368,
                    388);
            composerImpl.endReplaceGroup();
        } else {
            // Taken when shouldExecute returns false; no group was opened, so no endReplaceGroup
            // is due.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
