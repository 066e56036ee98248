/*
 * Renders the voice-search microphone icon in one of two ways. Variant 0, from the two-argument
 * constructor, delegates to ContentComposables.VoiceSearchIcon. Variant 1 draws the icon itself:
 * it builds a vector named Filled.Mic on first use and keeps it in l6.l_2.g so that later calls
 * reuse it. The active flag chooses ColorTokens.accent over ColorTokens.textColor.
 */
package app.ui.content;

import ui.theme.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MicIconLambda implements Function2 {
    public final int variant;
    public final boolean active;

    /**
     * The single-argument form selects variant 1, the branch that draws the icon directly; the
     * two-argument form selects variant 0.
     */
    public MicIconLambda(boolean active) {
        this.variant = 1;
        this.active = active;
    }

    public MicIconLambda(boolean active, int flags) {
        this.variant = 0;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).getClass();
                // Variant 0 ignores the incoming int beyond the cast and passes the result of
                // d1.w_2.J(1) instead.
                ContentComposables.VoiceSearchIcon(this.active, composer, d1.w_2.J(1));
                return Unit.INSTANCE;
            default:
                d1.p_2 iconComposer = (d1.p_2) obj;
                // The low two bits of changed feed composer2.T; when it returns false, the branch
                // calls composer2.W() and draws nothing.
                int changed = (Integer) obj2;
                d1.v_2 composer2 = (d1.v_2) iconComposer;
                if (composer2.T(changed & 1, (changed & 3) != 2)) {
                    e2.f_2 icon = l6.l_2.g;
                    // This is null only before the first build; after that, every variant 1
                    // instance shares the cached icon.
                    if (icon == null) {
                        // Builds the filled microphone icon once and caches it
                        e2.e_2 imageVectorBuilder = new e2.e_2("Filled.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = e2.h0_2.a;
                        y1.r0_2 solidColor = new y1.r0_2(y1.u_2.b);
                        af.x_2 vectorBuilder = new af.x_2(1, (byte) 0);
                        vectorBuilder.t(12.0F, 14.0F);
                        vectorBuilder.n(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
                        vectorBuilder.r(15.0F, 5.0F);
                        vectorBuilder.n(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                        vectorBuilder.u(9.0F, 3.34F, 9.0F, 5.0F);
                        vectorBuilder.y(6.0F);
                        vectorBuilder.n(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        vectorBuilder.l();
                        vectorBuilder.t(17.3F, 11.0F);
                        vectorBuilder.n(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
                        vectorBuilder.u(6.7F, 14.0F, 6.7F, 11.0F);
                        vectorBuilder.r(5.0F, 11.0F);
                        vectorBuilder.n(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                        vectorBuilder.r(11.0F, 21.0F);
                        vectorBuilder.q(2.0F);
                        vectorBuilder.y(-3.28F);
                        vectorBuilder.n(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
                        vectorBuilder.q(-1.7F);
                        vectorBuilder.l();
                        e2.e_2.a(imageVectorBuilder, vectorBuilder.b, 0, solidColor);
                        icon = imageVectorBuilder.b();
                        l6.l_2.g = icon;
                    }
                    // The color argument switches on active, using accent while active and
                    // textColor otherwise; the string passed is always "Voice search".
                    a1.r0_2.b(icon, "Voice search", null, this.active ? ColorTokens.accent : ColorTokens.textColor, composer2, 48, 4);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
