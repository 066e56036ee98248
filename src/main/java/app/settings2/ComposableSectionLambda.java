/*
 * Renders one list item as a four-argument callback that takes an item scope, the item's index,
 * the composer and a changed-flags int, and returns Unit. The constructor used fixes the variant:
 * variant 0 shows a PresetOption through LayoutRenderer.PresetOptionItem, and variant 1 shows a
 * numeric choice as a card built by n5.k1_2.c. In both variants an item is selected when its value
 * equals selectedIndex, and handler is wrapped into that item's click callback.
 */
package app.settings2;

import app.actions.ArgumentCallback;
import app.common.HashCombiner;
import app.composeutil.Failures;
import app.player2.EventThunk;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import ui.theme.ColorTokens;

public final class ComposableSectionLambda implements Function4 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke sends any nonzero value to the
     * second branch.
     */
    public final int variant;
    public final List items;
    /**
     * Matched against item values, not positions: an option whose value is 3 is selected when this
     * holds 3, wherever that option sits in items.
     */
    public final int selectedIndex;
    /**
     * In variant 0 this is a Function0 handed to PresetOptionItem; in variant 1 it is a w1.y_2
     * used only for the item at index 0.
     */
    public final Object content;
    public final Function1 handler;

    public ComposableSectionLambda(List list, int i, Function1 function1, Function0 function0) {
        this.variant = 0;
        this.items = list;
        this.selectedIndex = i;
        this.handler = function1;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        d1.h_2 composeState = d1.o_2.a;
        List list = this.items;
        Function1 function1 = this.handler;
        Object obj5 = this.content;
        int i2 = this.selectedIndex;
        switch (i) {
            case 0:
                e0.c_2 itemScope = (e0.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                d1.p_2 composer = (d1.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Each pair of bits is filled only when the caller left it clear: 4 or 2 for the
                // scope, depending on composer.f, then 32 or 16 for the index, depending on
                // composer.d.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !((d1.v_2) composer).f(itemScope) ? 2 : 4;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((d1.v_2) composer).d(intValue) ? 32 : 16;
                }
                d1.v_2 composerImpl = (d1.v_2) composer;
                // Example: caller flags 0 with both checks false give 0|2|16 = 18, and 18 & 147 =
                // 18, not 146, so true is passed; caller flags 128 give 146 and pass false. When T
                // returns false, W runs instead of the row.
                if (composerImpl.T(intValue2 & 1, (intValue2 & 147) != 146)) {
                    PresetOption presetOption = (PresetOption) list.get(intValue);
                    composerImpl.c0(70785541);
                    boolean z = presetOption.value == i2;
                    boolean changed = composerImpl.f(function1) | composerImpl.f(presetOption);
                    Object remembered = composerImpl.Q();
                    // A new ArgumentCallback is built and stored with n0 only when an f check on
                    // handler or on the option returns true, or when Q() returned composeState;
                    // otherwise the stored callback is reused.
                    if (changed || remembered == composeState) {
                        remembered = new ArgumentCallback(function1, presetOption, 24);
                        composerImpl.n0(remembered);
                    }
                    LayoutRenderer.PresetOptionItem(presetOption.label, z, (Function0) remembered, (Function0) obj5, composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.W();
                }
                return unit;
            default:
                e0.c_2 itemScope2 = (e0.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                d1.p_2 composer2 = (d1.p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= !((d1.v_2) composer2).f(itemScope2) ? 2 : 4;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= ((d1.v_2) composer2).d(intValue3) ? 32 : 16;
                }
                d1.v_2 composerImpl2 = (d1.v_2) composer2;
                if (composerImpl2.T(intValue4 & 1, (intValue4 & 147) != 146)) {
                    int intValue5 = ((Number) list.get(intValue3)).intValue();
                    composerImpl2.c0(-1096332830);
                    boolean z2 = intValue5 == i2;
                    r1.r_2 modifier = r1.o_2.a;
                    r1.r_2 fillModifier = c0.u1_2.e(modifier, 1.0f);
                    // Only the first item gets the extra modifier.
                    if (intValue3 == 0) {
                        modifier = w1.d_2.k(modifier, (w1.y_2) obj5);
                    }
                    // fillModifier comes first, then modifier, which for index 0 also carries
                    // content through w1.d_2.k.
                    r1.r_2 itemModifier = fillModifier.c(modifier);
                    j0.e_2 defaultShape = n5.p_2.a;
                    // Only the first colour argument depends on z2; the second is
                    // ColorTokens.getTextTertiary in both cases.
                    n5.o_2 colors = n5.p_2.b(z2 ? HashCombiner.selectedColor(composerImpl2, 241741591, composerImpl2, false) : Failures.unselectedColor(composerImpl2, 241742646, composerImpl2, false), ColorTokens.getTextTertiary(composerImpl2), composerImpl2, 0, 58);
                    n5.u_2 shape = n5.p_2.e(j0.f_2.b(10), 6);
                    n5.t_2 scale = n5.p_2.d(1.0f, 5);
                    boolean changed2 = composerImpl2.f(function1) | composerImpl2.d(intValue5);
                    Object remembered2 = composerImpl2.Q();
                    if (changed2 || remembered2 == composeState) {
                        remembered2 = new EventThunk(function1, intValue5, 2);
                        composerImpl2.n0(remembered2);
                    }
                    n5.k1_2.c((Function0) remembered2, itemModifier, shape, colors, scale, null, null, l1.f_2.d(-817790146, new SelectedCardContent2(intValue5, z2), composerImpl2), composerImpl2, 805306368, 452);
                    composerImpl2.p(false);
                } else {
                    composerImpl2.W();
                }
                return unit;
        }
    }

    /**
     * Parameter order differs from the first constructor: selectedIndex, handler, list, then the
     * first-item target.
     */
    public ComposableSectionLambda(int i, Function1 function1, List list, w1.y_2 firstItemTarget) {
        this.variant = 1;
        this.items = list;
        this.selectedIndex = i;
        this.content = firstItemTarget;
        this.handler = function1;
    }
}
