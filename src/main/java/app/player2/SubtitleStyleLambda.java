package app.player2;

import app.settings3.SubtitleStyleSettings;
import ea.Unit;
import ua.Function0;
import ua.Function1;
import ua.Function2;

/**
 * event picks the body. 0 wraps a PreviewBox around a new instance with event 1. Any other value
 * draws the size stepper: decrease icon, size title, increase icon.
 */
public final class SubtitleStyleLambda implements Function2 {
    public final int event;
    public final Function1 onChange;
    public final SubtitleStyleSettings style;
    public final w1.y_2 focusRequester;

    public SubtitleStyleLambda(Function1 function1, SubtitleStyleSettings subtitleStyleSettings,
            w1.y_2 focusRequester, int n) {
        this.event = n;
        this.onChange = function1;
        this.style = subtitleStyleSettings;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int n = this.event;
        d1.v_2 composer = (d1.v_2) obj;
        int n2 = (Integer) obj2;
        switch (n) {
            case 0:
                if (composer.T(n2 & 1, (n2 & 3) != 2)) {
                    // The nested instance carries the same onChange, style and focusRequester, so
                    // the inner row acts on the same settings.
                    SubtitleStyleKt.PreviewBox(null, l1.f_2.d(-651562145, new SubtitleStyleLambda(this.onChange, this.style, this.focusRequester, 1), composer), composer, 48, 1);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                if (composer.T(n2 & 1, (n2 & 3) != 2)) {
                    e2.f_2 removeIcon = x0.d_2.b();
                    Function1 onChange = this.onChange;
                    boolean changed = composer.f(onChange);
                    SubtitleStyleSettings style = this.style;
                    boolean changedAny = changed | composer.f(style);
                    // A stored handler is rebuilt only if f reports a change in onChange or style,
                    // or if the slot holds d1.o_2.a. Otherwise the earlier SeekActionThunk is
                    // reused.
                    Object decrease = composer.Q();
                    d1.h_2 empty = d1.o_2.a;
                    if (changedAny || decrease == empty) {
                        decrease = new SeekActionThunk(onChange, style, 6);
                        composer.n0(decrease);
                    }
                    // Only the decrease card receives focusRequester.
                    SubtitleStyleKt.IconCard(removeIcon, (Function0) decrease, w1.d_2.k(r1.o_2.a, this.focusRequester), composer, 0, 0);
                    // Shows the size with a percent sign; for example, size 100 gives "100%".
                    SubtitleStyleKt.SectionTitle(style.size + "%", composer, 0);
                    e2.f_2 addIcon = l6.m_2.F();
                    boolean changedAgain = composer.f(onChange) | composer.f(style);
                    Object increase = composer.Q();
                    if (changedAgain || increase == empty) {
                        increase = new SeekActionThunk(onChange, style, 7);
                        composer.n0(increase);
                    }
                    SubtitleStyleKt.IconCard(addIcon, (Function0) increase, null, composer, 0, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
        }
    }
}
