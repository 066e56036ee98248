/*
 * Keeps the full argument set of LayoutRenderer.SettingsContent and draws that content again
 * whenever it is invoked. The set is a requester, the player and trailer settings objects,
 * seventeen click callbacks and twenty-three change callbacks. invoke casts its first argument to
 * the composer type, ignores the value of the Int, and forwards every stored callback in numeric
 * order. The constructor's parameter order, the field order and the order of SettingsContent's
 * parameters must therefore stay aligned.
 */
package app.settings2;

import app.settings3.PlayerSettings;
import app.settings3.TrailerSettings2;

public final class ScreenSectionLambda implements ua.n_2 {

    /**
     * Passed to SettingsContent as its first argument.
     */
    public final w1.y_2 requester;

    /**
     * Settings object from app.settings3, passed second; trailerSettings follows it as the third
     * argument.
     */
    public final PlayerSettings playerSettings;

    public final TrailerSettings2 trailerSettings;

    /**
     * First of seventeen click callbacks, onClick1 to onClick17, which reach SettingsContent in
     * numeric order right after trailerSettings.
     */
    public final ua.a_2 onClick1;

    public final ua.a_2 onClick2;

    public final ua.a_2 onClick3;

    public final ua.a_2 onClick4;

    public final ua.a_2 onClick5;

    public final ua.a_2 onClick6;

    public final ua.a_2 onClick7;

    public final ua.a_2 onClick8;

    public final ua.a_2 onClick9;

    public final ua.a_2 onClick10;

    public final ua.a_2 onClick11;

    public final ua.a_2 onClick12;

    public final ua.a_2 onClick13;

    public final ua.a_2 onClick14;

    public final ua.a_2 onClick15;

    public final ua.a_2 onClick16;

    public final ua.a_2 onClick17;

    /**
     * First of twenty-three change callbacks, onChange1 to onChange23, which follow onClick17 in
     * numeric order and come before the composer.
     */
    public final ua.k onChange1;

    public final ua.k onChange2;

    public final ua.k onChange3;

    public final ua.k onChange4;

    public final ua.k onChange5;

    public final ua.k onChange6;

    public final ua.k onChange7;

    public final ua.k onChange8;

    public final ua.k onChange9;

    public final ua.k onChange10;

    public final ua.k onChange11;

    public final ua.k onChange12;

    public final ua.k onChange13;

    public final ua.k onChange14;

    public final ua.k onChange15;

    public final ua.k onChange16;

    public final ua.k onChange17;

    public final ua.k onChange18;

    public final ua.k onChange19;

    public final ua.k onChange20;

    public final ua.k onChange21;

    public final ua.k onChange22;

    public final ua.k onChange23;

    /**
     * Only assigns fields, with no null checks, so SettingsContent later receives the exact
     * callback objects given here.
     */
    public ScreenSectionLambda(w1.y_2 requester, PlayerSettings playerSettings, TrailerSettings2 trailerSettings, ua.a_2 onClick1, ua.a_2 onClick2, ua.a_2 onClick3, ua.a_2 onClick4, ua.a_2 onClick5, ua.a_2 onClick6, ua.a_2 onClick7, ua.a_2 onClick8, ua.a_2 onClick9, ua.a_2 onClick10, ua.a_2 onClick11, ua.a_2 onClick12, ua.a_2 onClick13, ua.a_2 onClick14, ua.a_2 onClick15, ua.a_2 onClick16, ua.a_2 onClick17, ua.k onChange1, ua.k onChange2, ua.k onChange3, ua.k onChange4, ua.k onChange5, ua.k onChange6, ua.k onChange7, ua.k onChange8, ua.k onChange9, ua.k onChange10, ua.k onChange11, ua.k onChange12, ua.k onChange13, ua.k onChange14, ua.k onChange15, ua.k onChange16, ua.k onChange17, ua.k onChange18, ua.k onChange19, ua.k onChange20, ua.k onChange21, ua.k onChange22, ua.k onChange23, int changed) {
        this.requester = requester;
        this.playerSettings = playerSettings;
        this.trailerSettings = trailerSettings;
        this.onClick1 = onClick1;
        this.onClick2 = onClick2;
        this.onClick3 = onClick3;
        this.onClick4 = onClick4;
        this.onClick5 = onClick5;
        this.onClick6 = onClick6;
        this.onClick7 = onClick7;
        this.onClick8 = onClick8;
        this.onClick9 = onClick9;
        this.onClick10 = onClick10;
        this.onClick11 = onClick11;
        this.onClick12 = onClick12;
        this.onClick13 = onClick13;
        this.onClick14 = onClick14;
        this.onClick15 = onClick15;
        this.onClick16 = onClick16;
        this.onClick17 = onClick17;
        this.onChange1 = onChange1;
        this.onChange2 = onChange2;
        this.onChange3 = onChange3;
        this.onChange4 = onChange4;
        this.onChange5 = onChange5;
        this.onChange6 = onChange6;
        this.onChange7 = onChange7;
        this.onChange8 = onChange8;
        this.onChange9 = onChange9;
        this.onChange10 = onChange10;
        this.onChange11 = onChange11;
        this.onChange12 = onChange12;
        this.onChange13 = onChange13;
        this.onChange14 = onChange14;
        this.onChange15 = onChange15;
        this.onChange16 = onChange16;
        this.onChange17 = onChange17;
        this.onChange18 = onChange18;
        this.onChange19 = onChange19;
        this.onChange20 = onChange20;
        this.onChange21 = onChange21;
        this.onChange22 = onChange22;
        this.onChange23 = onChange23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of any other type throws ClassCastException here, before anything is drawn.
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = d1.w_2.J(920349697);
        // Every field is passed by position, and all click callbacks share one type and all change
        // callbacks share another. Swapping two of them here or in the constructor would still
        // compile but would give SettingsContent the wrong callback.
        LayoutRenderer.SettingsContent(this.requester, this.playerSettings, this.trailerSettings, this.onClick1, this.onClick2, this.onClick3, this.onClick4, this.onClick5, this.onClick6, this.onClick7, this.onClick8, this.onClick9, this.onClick10, this.onClick11, this.onClick12, this.onClick13, this.onClick14, this.onClick15, this.onClick16, this.onClick17, this.onChange1, this.onChange2, this.onChange3, this.onChange4, this.onChange5, this.onChange6, this.onChange7, this.onChange8, this.onChange9, this.onChange10, this.onChange11, this.onChange12, this.onChange13, this.onChange14, this.onChange15, this.onChange16, this.onChange17, this.onChange18, this.onChange19, this.onChange20, this.onChange21, this.onChange22, this.onChange23, composer, changedFlags);
        return ea.f0_2.a;
    }
}
