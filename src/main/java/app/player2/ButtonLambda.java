/*
 * Captures every argument of one PlayerComponentsKt.ButtonItem call so Compose can re-run that
 * call later as a two-argument function of a Composer and a changed-flags Integer. The constructor
 * stores the values as given, and invoke passes them on in the same order. ButtonItem therefore
 * sees the values held when this object was built. The trailing $dirty constructor argument is not
 * stored.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final String label;
    public final Function0 onTap;
    public final Function0 onLongTap;
    public final float weight;
    public final ConnectionGuard focus;
    public final ConnectionGuard hover;
    public final ConnectionGuard pressed;
    public final String contentDescription;
    public final String tag;
    public final Function1 onValueChange;
    public ButtonLambda(String label, Function0 onTap, Function0 onLongTap, float weight, ConnectionGuard focus, ConnectionGuard hover, ConnectionGuard pressed, String contentDescription, String tag, Function1 onValueChange, int $dirty) {
        this.label = label;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.weight = weight;
        this.focus = focus;
        this.hover = hover;
        this.pressed = pressed;
        this.contentDescription = contentDescription;
        this.tag = tag;
        this.onValueChange = onValueChange;
    }
@Override
public final Object invoke(Object $composer, Object changed) {
        // The first argument is cast without a check, so anything but a Composer fails with
        // ClassCastException. The flags given to ButtonItem come from a fixed constant run through
        // updateChangedFlags; the incoming changed Integer is only unboxed.
        Composer $composer2 = (Composer) $composer;
        ((Integer) changed).intValue(); int changed2 = RecomposeScopeImplKt.updateChangedFlags(113246209); PlayerComponentsKt.ButtonItem(label, onTap, onLongTap, weight, focus, hover, pressed, contentDescription, tag, onValueChange, $composer2, changed2);
        return Unit.INSTANCE;
}
}
