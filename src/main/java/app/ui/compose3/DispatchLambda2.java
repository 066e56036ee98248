/*
 * Holds up to six values and an int mask so that one two-argument callback can later draw a player
 * overlay, a selection panel or a multi-select section. The kind field picks the callee and how
 * each slot is cast. The first argument of invoke is cast to d1.p_2 and passed on, and each branch
 * returns f0_2.a.
 */
package app.ui.compose3;

import app.codec.o0_2;

import app.dispatch2.w_2;

import ea.f0_2;

import java.util.List;
import java.util.Set;

import app.player2.PlayerUiState;

import app.platform.y_2;

import ng.b_2;

import app.player2.PlayerUtils;

import app.settings2.LayoutRenderer;

import j9.h_2;

import r1.r_2;

import l1.e_2;

import ua.k;
import ua.n_2;

public final class DispatchLambda2 implements n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    /**
     * Fixes kind to 3. The String goes in first and the two leading lists in second and third,
     * matching how case 3 reads them, and the last int becomes flags.
     */
    public DispatchLambda2(List list, List list2, String str, k function1, List list3, List list4, int i, int i2) {
        this.kind = 3;
        this.second = list;
        this.third = list2;
        this.first = str;
        this.fourth = function1;
        this.fifth = list3;
        this.sixth = list4;
        this.flags = i2;
    }

    /**
     * In this constructor the first int is flags and the second is kind, the opposite of the roles
     * they take in the other constructor.
     */
    public DispatchLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                PlayerUiState playerUiState = (PlayerUiState) this.first;
                y_2 connectionGuard = (y_2) this.second;
                ua.a_2 function0 = (ua.a_2) this.third;
                ua.a_2 function02 = (ua.a_2) this.fourth;
                k function1 = (k) this.fifth;
                k function12 = (k) this.sixth;
                ((Number) obj2).intValue();
                // flags is ORed with 1 before it goes through w_2.J; for example 6 becomes 7.
                PlayerUtils.playerOverlay(playerUiState, connectionGuard, function0, function02, function1, function12, (d1.p_2) obj, w_2.J(this.flags | 1));
                return f0_2.a;
            case 3:
                List list = (List) this.second;
                List list2 = (List) this.third;
                String str2 = (String) this.first;
                k function13 = (k) this.fourth;
                List list3 = (List) this.fifth;
                List list4 = (List) this.sixth;
                ((Number) obj2).intValue();
                // Unlike the other branches, flags reaches selectionPanel unchanged as a separate
                // argument, and the mask argument is built from the constant 1.
                PlayerUtils.selectionPanel(list, list2, str2, function13, list3, list4, (d1.p_2) obj, w_2.J(1), this.flags);
                return f0_2.a;
            default:
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                List list5 = (List) this.third;
                Set set = (Set) this.fourth;
                k function14 = (k) this.fifth;
                ua.a_2 function03 = (ua.a_2) this.sixth;
                ((Number) obj2).intValue();
                LayoutRenderer.multiSelectSection(str3, str4, list5, set, function14, function03, (d1.p_2) obj, w_2.J(this.flags | 1));
                return f0_2.a;
        }
    }
}
