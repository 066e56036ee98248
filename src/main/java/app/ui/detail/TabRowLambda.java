package app.ui.detail;

import app.ui.common.TabClickAction;
import app.ui.common.ThemeColorReader;
import app.ui.focus.FlowKeyEvent;
import app.ui.grid.GridItemsLambdaHolder;
import java.util.List;
import ui.theme.ColorTokens;

/**
 * Item content lambda for a row of tabs.
 */
public final class TabRowLambda implements ua.p_2 {
    public final List tabs;
    public final int selectedTab;
    public final w1.y_2 indicatorState;
    public final w1.y_2 contentState;
    public final ua.k onTabSelected;
    public final ua.k onTabLongPress;
    public final j0.e_2 density;
    public final n5.t_2 textStyle;
    public final n5.n_2 shape;
    public final long seed;
    public final c3.o0_2 colorScheme;

    public TabRowLambda(List tabs, int selectedTab, w1.y_2 indicatorState, w1.y_2 contentState, ua.k onTabSelected,
            ua.k onTabLongPress, j0.e_2 density, n5.t_2 textStyle, n5.n_2 shape, long seed, c3.o0_2 colorScheme) {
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
        e0.c_2 scope = (e0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        d1.p_2 composer = (d1.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When bits 1 and 2 (mask 6) are unset, they are filled from f(scope): 4 if it returns
        // true, 2 otherwise. Bits already set by the caller are kept.
        if ((changed & 6) == 0) {
            dirty = (((d1.v_2) composer).f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 (mask 0x30) are filled from d(index) in the same way, giving 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= ((d1.v_2) composer).d(index) ? 32 : 16;
        }
        // Mask 0x93 covers bits 0, 1, 4 and 7. shouldRun is false only when these read exactly 146
        // (0x92). For example, dirty 0x92 gives false, while 0x93 gives true because bit 0 is set.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        d1.v_2 composerImpl = (d1.v_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            // tabs must hold Number values, and index must be below tabs.size(), otherwise get
            // throws IndexOutOfBoundsException.
            int tab = ((Number) this.tabs.get(index)).intValue();
            // This c0 call is matched by the p(false) after n5.k1_2.c. Any early exit added in
            // between must keep the pair balanced.
            composerImpl.c0(1631369286);
            boolean selected;
            if (tab == selectedTab) {
                selected = true;
            } else {
                selected = false;
            }
            Object state = composerImpl.Q();
            d1.h_2 empty = d1.o_2.a;
            // Both Boolean.FALSE holders are created only when the stored value is the empty
            // sentinel. They are never rebuilt because an input changed.
            if (state == empty) {
                state = d1.w_2.z(Boolean.FALSE);
                composerImpl.n0(state);
            }
            d1.c1_2 firstState = (d1.c1_2) state;
            Object state2 = composerImpl.Q();
            if (state2 == empty) {
                state2 = d1.w_2.z(Boolean.FALSE);
                composerImpl.n0(state2);
            }
            d1.c1_2 secondState = (d1.c1_2) state2;
            r1.r_2 modifier = r1.o_2.a;
            if (selected) {
                // Only the selected tab gets indicatorState attached to its modifier.
                modifier = w1.d_2.k(modifier, this.indicatorState);
            }
            boolean selectedChanged = composerImpl.g(selected);
            w1.y_2 contentState = this.contentState;
            boolean invalid = selectedChanged | composerImpl.f(contentState);
            Object focusCallback = composerImpl.Q();
            if (invalid || focusCallback == empty) {
                focusCallback = new FlowKeyEvent(4, contentState, selected);
                composerImpl.n0(focusCallback);
            }
            r1.r_2 focusModifier = w1.d_2.i(modifier, (ua.k) focusCallback);
            boolean selectedChanged2 = composerImpl.g(selected);
            ua.k onTabSelected = this.onTabSelected;
            // Rebuilt when selected, onTabSelected or tab changes. firstState is not part of the
            // check.
            boolean invalid2 = selectedChanged2 | composerImpl.f(onTabSelected) | composerImpl.d(tab);
            Object keyCallback = composerImpl.Q();
            if (invalid2 || keyCallback == empty) {
                keyCallback = new ToggleSelection(selected, onTabSelected, tab, firstState);
                composerImpl.n0(keyCallback);
            }
            r1.r_2 keyModifier = w1.d_2.v(focusModifier, (ua.k) keyCallback);
            ua.k onTabLongPress = this.onTabLongPress;
            // Unlike the click and key callbacks, this check ignores selection and depends only on
            // onTabLongPress and tab.
            boolean invalid3 = composerImpl.f(onTabLongPress) | composerImpl.d(tab);
            Object previewCallback = composerImpl.Q();
            if (invalid3 || previewCallback == empty) {
                previewCallback = new GridItemsLambdaHolder(onTabLongPress, tab, secondState, 1);
                composerImpl.n0(previewCallback);
            }
            r1.r_2 tabModifier = j2.c_2.e(keyModifier, (ua.k) previewCallback);
            j0.e_2 defaultShape = n5.p_2.a;
            n5.u_2 cardShape = n5.p_2.e(density, 6);
            long color;
            // Selected tabs use ColorTokens.primary. Other tabs read their color through
            // ThemeColorReader with key 1576723921.
            if (selected) {
                composerImpl.c0(1576722897);
                composerImpl.p(false);
                color = ColorTokens.primary;
            } else {
                color = ThemeColorReader.readColor(composerImpl, 1576723921, composerImpl, false);
            }
            n5.o_2 colors = n5.p_2.b(color, ColorTokens.getSecondary(composerImpl), composerImpl, 0, 58);
            boolean invalid4 = composerImpl.f(onTabSelected) | composerImpl.d(tab);
            Object clickCallback = composerImpl.Q();
            if (invalid4 || clickCallback == empty) {
                clickCallback = new TabClickAction(tab, 1, onTabSelected, secondState);
                composerImpl.n0(clickCallback);
            }
            ua.a_2 onClick = (ua.a_2) clickCallback;
            // The label lambda captures tab, selected, seed, colorScheme and firstState, so it
            // reflects their current values on each run.
            l1.e_2 label = l1.f_2.d(501733389, new MetaFetchRequest(tab, selected, seed, colorScheme, firstState),
                    composerImpl);
            n5.k1_2.c(onClick, tabModifier, cardShape, colors, textStyle, shape, null, label, composerImpl, 805306368,
                    388);
            composerImpl.p(false);
        } else {
            composerImpl.W();
        }
        return ea.f0_2.a;
    }
}
