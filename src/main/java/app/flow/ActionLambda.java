package app.flow;

import app.dispatch2.p_2;
import app.dispatch2.w_2;

import ea.f0_2;

import app.settings2.LayoutRenderer;
import app.settings2.ReaderSettingsHolder;

import ua.a_2;
import ua.n_2;

/**
 * kind 0 shows layoutSelectionScreen and every other kind shows settingsScreen. Both get the same
 * holder and action and a fixed w_2.J(1), so no caller-supplied number reaches either screen.
 */
public final class ActionLambda implements n_2 {
    public final int kind;
    public final ReaderSettingsHolder holder;
    public final a_2 action;

    public ActionLambda(ReaderSettingsHolder readerSettingsHolder, a_2 function0, int i, int i2) {
        this.kind = i2;
        this.holder = readerSettingsHolder;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                HomeScreens.layoutSelectionScreen(this.holder, this.action, (p_2) obj, w_2.J(1));
                return f0_2.a;
            default:
                ((Number) obj2).intValue();
                LayoutRenderer.settingsScreen(this.holder, this.action, (p_2) obj, w_2.J(1));
                return f0_2.a;
        }
    }
}
