package app.ui.content;

import com.skrcatelog.app.R;

import ui.theme.ColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.tv.material3.TextKt;
import androidx.tv.material3.Typography;
import androidx.tv.material3.TypographyKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.LinearGradient;

/**
 * Two-argument callback whose behaviour depends on variant. Variant 0 forwards size and content to
 * SizedFill. Variant 1 builds the speed panel: a rounded box holding a padded column with a title
 * and the option list.
 */
public final class SpeedSettingLambda implements Function2 {
    public final int variant;
    public final float size;
    public final Object content;

    /**
     * The flags argument is not stored, and variant 0 always passes the fixed value 7 to J.
     */
    public SpeedSettingLambda(float size, LinearGradient content, int flags) {
        this.variant =  0;
        this.size =  size;
        this.content = content;
    }

    /**
     * Variant 1. Here size is the current speed that is handed to SpeedOptionsContent together
     * with onClick.
     */
    public SpeedSettingLambda(float size, Function1 onClick) {
        this.variant =  1;
        this.size = size;
        this.content = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LinearGradient fill = (LinearGradient) this.content;
                Composer slotComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentComposables.SizedFill(this.size, fill, slotComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Function1 onClick = (Function1) this.content;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // Only the low two bits of changed are tested, and (changed & 3) != 2 is false
                // only when they are exactly binary 10. When the call returns false, the whole
                // panel is skipped through W().
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    r1.o_2 companion = Modifier.Companion;
                    Modifier widthModifier = c0.u1_2.q(companion, 300);
                    float spacing = 16;
                    // Rounded container with the theme background
                    Modifier container = w.m_2.g(v1.g_2.b(widthModifier, j0.f_2.b(spacing)), ColorTokens.surface(composerImpl), y1.b0_2.b);
                    p2.r0_2 boxMeasurePolicy = c0.o_2.d(r1.c_2.g, false);
                    // The hash is read before the node is opened and is written later through
                    // setCompositeKeyHash.
                    int hash = Long.hashCode(composerImpl.T);
                    d1.s1_2 state = composerImpl.l();
                    Modifier modifier = r1.a_2.c(composerImpl, container);
                    r2.h_2.d.getClass();
                    r2.f_2 constructor = r2.g_2.b;
                    // S picks between k(constructor) and q0(). The property writes that follow run
                    // in either case.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    r2.e_2 setMeasurePolicy = r2.g_2.f;
                    // Properties go in a fixed order: measure policy, local state, key hash,
                    // applier, modifier. The column below repeats this order, with v1.n_2.i
                    // covering the hash and applier steps.
                    d1.w_2.G(composerImpl, boxMeasurePolicy, setMeasurePolicy);
                    r2.e_2 setLocalMap = r2.g_2.e;
                    d1.w_2.G(composerImpl, state, setLocalMap);
                    r2.e_2 setCompositeKeyHash = r2.g_2.g;
                    Integer value = Integer.valueOf(hash);
                    d1.w_2.x(composerImpl, value, setCompositeKeyHash);
                    r2.d_2 applier = r2.g_2.h;
                    d1.w_2.C(composerImpl, applier);
                    r2.e_2 setModifier = r2.g_2.d;
                    d1.w_2.G(composerImpl, modifier, setModifier);
                    // Padded column holding the title and the speed list
                    Modifier modifier2 = c0.b_2.x(companion, 24);
                    c0.y_2 columnMeasurePolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composerImpl, 0);
                    int hash2 = Long.hashCode(composerImpl.T);
                    d1.s1_2 layoutState2 = composerImpl.l();
                    Modifier composed = r1.a_2.c(composerImpl, modifier2);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    d1.w_2.G(composerImpl, columnMeasurePolicy, setMeasurePolicy);
                    d1.w_2.G(composerImpl, layoutState2, setLocalMap);
                    v1.n_2.i(hash2, composerImpl, setCompositeKeyHash, composerImpl, applier);
                    d1.w_2.G(composerImpl, composed, setModifier);
                    String text = x0.g_2.i(composerImpl, R.string.player_speed_title);
                    TextStyle style = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).f;
                    long textColor = ColorTokens.textColor;
                    TextKt.Text(
                            text,
                            c0.b_2.B(companion, 0.0F, 0.0F, 0.0F, spacing, 7),
                            textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65528
                    );
                    c0.f_2 arrangement = c0.h_2.h(8);
                    c0.k1_2 contentPadding = c0.b_2.f(0.0F, 4, 0.0F, 0.0F, 13);
                    float speed = this.size;
                    // The non-short-circuit | compares both speed and onClick on every pass.
                    // SpeedOptionsContent is rebuilt and stored only when one of them changed or
                    // nothing is stored yet.
                    boolean inputsChanged = composerImpl.changed(speed) | composerImpl.changed(onClick);
                    Object optionsContent = composerImpl.rememberedValue();
                    if (inputsChanged || optionsContent == Composer.Companion.getEmpty()) {
                        optionsContent = new SpeedOptionsContent(speed, onClick);
                        composerImpl.updateRememberedValue(optionsContent);
                    }
                    q5.a_2.d(null, null, contentPadding, arrangement, null, null, false, null, (Function1) optionsContent, composerImpl, 24960, 491);
                    // These two p(true) calls match the two g0() calls above one-to-one, with the
                    // column first and then the box.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
        }
        return Unit.INSTANCE;
    }
}
