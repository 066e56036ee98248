package app.ui.compose4;

import app.common.BoundCallback;
import app.ui.detail.CommentOverlayEvent;
import app.event.SelectionAction;
import app.settings2.LayoutRenderer;
import app.settings2.NoOpAction;
import app.settings2.StatusLabelCard;
import app.settings3.SubtitleMode;
import ui.theme.ColorTokens;
import app.ui.content.KeyHandlerLambda;
import com.sysalin.tv.domain.model.Addon;
import com.sysalin.tv.domain.model.MetaCompany;

import java.util.List;
import java.util.Map;

/**
 * Each instance draws one item of a lazy list; kind picks the branch, and any value other than 0,
 * 1 or 2 takes the default branch.
 */
public final class AddonContentLambda implements ua.p_2 {
    public final List addons;
    public final int kind;
    public final Object state;
    public final Object ctx;

    /**
     * Always uses kind 2, so mutableState is read as the Boolean-holding show state and
     * mutableState2 as the ctx passed on to SelectionAction.
     */
    public AddonContentLambda(List list, d1.c1_2 mutableState, d1.c1_2 mutableState2) {
        this.kind = 2;
        this.addons = list;
        this.state = mutableState;
        this.ctx = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ea.f0_2 unit = ea.f0_2.a;
        Object obj5 = this.ctx;
        List card = this.addons;
        Object obj6 = this.state;
        switch (this.kind) {
            case 0:
                e0.c_2 items = (e0.c_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                d1.p_2 composer = (d1.p_2) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                AddonsViewModel addonsViewModel = (AddonsViewModel) obj5;
                // Bits 4 and 2 are filled in only when neither is set yet, from f(items); the 48
                // check below does the same with 32 and 16 from d(index).
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((d1.v_2) composer).f(items) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= ((d1.v_2) composer).d(iIntValue) ? 32 : 16;
                }
                d1.v_2 composerImpl2 = (d1.v_2) composer;
                // 147 is 128|16|2|1; a masked value of exactly 146 means bits 2, 16 and 128 are
                // set with bit 1 clear, and then the second argument is false.
                if (composerImpl2.T(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    // The index must be inside addons, or List.get throws
                    // IndexOutOfBoundsException.
                    Addon addon = (Addon) card.get(iIntValue);
                    composerImpl2.c0(-950533718);
                    boolean z = iIntValue > 0;
                    // The upper bound is read from the live ui state list, not from the addons
                    // list this card was taken from.
                    boolean z2 = iIntValue < kf.l_2.L(((AddonManagerUiState) ((d1.c1_2) obj6).getValue()).addons);
                    boolean zH = composerImpl2.h(addonsViewModel) | composerImpl2.f(addon);
                    Object objQ = composerImpl2.Q();
                    d1.h_2 composeState = d1.o_2.a;
                    // Each of the three callbacks is rebuilt only when the view model or the addon
                    // changes, or when the slot still holds the d1.o_2.a marker; otherwise the
                    // stored one is reused.
                    if (zH || objQ == composeState) {
                        // The third argument 0, 1 or 2 selects which action the card callback
                        // runs.
                        objQ = new PinRetryContinuation(addonsViewModel, addon, 0);
                        composerImpl2.n0(objQ);
                    }
                    ua.a_2 function0 = (ua.a_2) objQ;
                    boolean zH2 = composerImpl2.h(addonsViewModel) | composerImpl2.f(addon);
                    Object objQ2 = composerImpl2.Q();
                    if (zH2 || objQ2 == composeState) {
                        objQ2 = new PinRetryContinuation(addonsViewModel, addon, 1);
                        composerImpl2.n0(objQ2);
                    }
                    ua.a_2 function02 = (ua.a_2) objQ2;
                    boolean zH3 = composerImpl2.h(addonsViewModel) | composerImpl2.f(addon);
                    Object objQ3 = composerImpl2.Q();
                    if (zH3 || objQ3 == composeState) {
                        objQ3 = new PinRetryContinuation(addonsViewModel, addon, 2);
                        composerImpl2.n0(objQ3);
                    }
                    AddonScreensKt.addonCard(addon, z, z2, function0, function02, (ua.a_2) objQ3, addonsViewModel.cardOptions(), composerImpl2, 0);
                    composerImpl2.p(false);
                } else {
                    composerImpl2.W();
                }
                return unit;
            case 1:
                e0.c_2 items2 = (e0.c_2) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                d1.p_2 composer2 = (d1.p_2) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                ua.k function12 = (ua.k) obj6;
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= ((d1.v_2) composer2).f(items2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= ((d1.v_2) composer2).d(iIntValue3) ? 32 : 16;
                }
                d1.v_2 composerImpl4 = (d1.v_2) composer2;
                if (composerImpl4.T(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    MetaCompany metaCompany = (MetaCompany) card.get(iIntValue3);
                    composerImpl4.c0(1125956761);
                    // Map.get gives null for a company with no entry, and that null is passed to
                    // companyCard as is.
                    w1.y_2 status = (w1.y_2) ((Map) obj5).get(metaCompany.getTmdbId());
                    boolean zF = composerImpl4.f(function12) | composerImpl4.f(metaCompany);
                    Object objQ4 = composerImpl4.Q();
                    if (zF || objQ4 == d1.o_2.a) {
                        objQ4 = new BoundCallback(function12, metaCompany, 13);
                        composerImpl4.n0(objQ4);
                    }
                    CommentOverlayEvent.companyCard(metaCompany, status, (ua.a_2) objQ4, composerImpl4, 0);
                    composerImpl4.p(false);
                } else {
                    composerImpl4.W();
                }
                return unit;
            case 2:
                e0.c_2 items3 = (e0.c_2) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                d1.p_2 composer3 = (d1.p_2) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                d1.c1_2 show = (d1.c1_2) obj6;
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= ((d1.v_2) composer3).f(items3) ? 4 : 2;
                }
                if ((iIntValue6 & 48) == 0) {
                    iIntValue6 |= ((d1.v_2) composer3).d(iIntValue5) ? 32 : 16;
                }
                d1.v_2 composerImpl6 = (d1.v_2) composer3;
                if (composerImpl6.T(iIntValue6 & 1, (iIntValue6 & 147) != 146)) {
                    ea.l_2 pair = (ea.l_2) card.get(iIntValue5);
                    composerImpl6.c0(-314913556);
                    String title = (String) pair.g;
                    String subtitle = (String) pair.h;
                    Object objQ5 = composerImpl6.Q();
                    d1.h_2 composeState2 = d1.o_2.a;
                    // Created once with FALSE and no keys, so the flag is kept when the pair at
                    // this index changes.
                    if (objQ5 == composeState2) {
                        objQ5 = d1.w_2.z(Boolean.FALSE);
                        composerImpl6.n0(objQ5);
                    }
                    d1.c1_2 pairExpanded = (d1.c1_2) objQ5;
                    Object objQ6 = composerImpl6.Q();
                    if (objQ6 == composeState2) {
                        objQ6 = new KeyHandlerLambda(pairExpanded, 8);
                        composerImpl6.n0(objQ6);
                    }
                    ua.k function13 = (ua.k) objQ6;
                    r1.r_2 modifierAddonCard = w1.d_2.v(r1.o_2.a, function13);
                    j0.e_2 defaultShape = n5.p_2.a;
                    n5.o_2 colors = n5.p_2.b(ColorTokens.getTextSecondary(composerImpl6), ColorTokens.getTextTertiary(composerImpl6), composerImpl6, 0, 58);
                    // The same radius is used for the focus border and the card shape so the
                    // border follows the card outline.
                    float cornerRadius = 20;
                    n5.n_2 border = n5.p_2.a(null, new n5.c_2(w.m_2.a(ColorTokens.getFocusRing(composerImpl6), 2), j0.f_2.b(cornerRadius)), composerImpl6, 5);
                    n5.u_2 shapeB = n5.p_2.e(j0.f_2.b(cornerRadius), 6);
                    n5.t_2 elevation = n5.p_2.d(1.02f, 5);
                    // Only show and subtitle are checked here; obj5 is captured when the callback
                    // is built.
                    boolean zF2 = composerImpl6.f(show) | composerImpl6.f(subtitle);
                    Object objQ7 = composerImpl6.Q();
                    if (zF2 || objQ7 == composeState2) {
                        objQ7 = new SelectionAction(subtitle, show, (d1.c1_2) obj5, 6);
                        composerImpl6.n0(objQ7);
                    }
                    n5.k1_2.c((ua.a_2) objQ7, modifierAddonCard, shapeB, colors, elevation, border, null, l1.f_2.d(-1242406724, new StatusLabelCard(pairExpanded, title), composerImpl6), composerImpl6, 805306368, 388);
                    composerImpl6.p(false);
                } else {
                    composerImpl6.W();
                }
                return unit;
            default:
                e0.c_2 items4 = (e0.c_2) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                d1.p_2 composer4 = (d1.p_2) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                ua.k function14 = (ua.k) obj6;
                if ((iIntValue8 & 6) == 0) {
                    iIntValue8 |= ((d1.v_2) composer4).f(items4) ? 4 : 2;
                }
                if ((iIntValue8 & 48) == 0) {
                    iIntValue8 |= ((d1.v_2) composer4).d(iIntValue7) ? 32 : 16;
                }
                d1.v_2 composerImpl8 = (d1.v_2) composer4;
                if (composerImpl8.T(iIntValue8 & 1, (iIntValue8 & 147) != 146)) {
                    ea.r_2 repositoryConfig = (ea.r_2) card.get(iIntValue7);
                    composerImpl8.c0(1597862382);
                    SubtitleMode subtitleMode = (SubtitleMode) repositoryConfig.g;
                    String optionTitle = (String) repositoryConfig.h;
                    String optionSubtitle = (String) repositoryConfig.i;
                    // An option is marked selected only when its mode is the same enum constant as
                    // ctx.
                    boolean z3 = subtitleMode == ((SubtitleMode) obj5);
                    // The ordinal stands in for the enum value, so a different mode rebuilds the
                    // callback.
                    boolean zF3 = composerImpl8.f(function14) | composerImpl8.d(subtitleMode.ordinal());
                    Object objQ8 = composerImpl8.Q();
                    if (zF3 || objQ8 == d1.o_2.a) {
                        objQ8 = new BoundCallback(function14, subtitleMode, 26);
                        composerImpl8.n0(objQ8);
                    }
                    ua.a_2 function03 = (ua.a_2) objQ8;
                    Object objQ9 = composerImpl8.Q();
                    // The no-op action has no inputs, so it is stored once and never rebuilt.
                    if (objQ9 == d1.o_2.a) {
                        objQ9 = NoOpAction.INSTANCE;
                        composerImpl8.n0(objQ9);
                    }
                    LayoutRenderer.renderOption(optionTitle, optionSubtitle, z3, function03, (ua.a_2) objQ9, false, composerImpl8, 24576, 32);
                    composerImpl8.p(false);
                } else {
                    composerImpl8.W();
                }
                return unit;
        }
    }

    /**
     * ctx comes before state here, unlike the field order; swapping them changes which cast each
     * branch applies.
     */
    public AddonContentLambda(List list, Object ctx, Object state, int kind) {
        this.kind = kind;
        this.addons = list;
        this.ctx = ctx;
        this.state = state;
    }
}
