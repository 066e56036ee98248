/*
 * Replays a single ng.b_2.c call with its captured key, modifier, text style, alpha and style
 * whenever it is invoked with a Composer.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final long key;
    public final Modifier modifier;
    public final y1.p0_2 textStyle;
    public final float alpha;
    public final l1.e_2 style;

    public ContentLambda(long key, Modifier modifier, y1.p0_2 textStyle, float alpha, l1.e_2 style, int changed) {
        this.key = key;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer workingComposer = (Composer) composer;
        // The bits handed on are the fixed constant 196657 run through d1.w_2.J, not any value
        // passed to the constructor or to invoke.
        int newChanged = d1.w_2.J(196657);
        ng.b_2.c(this.key, this.modifier, this.textStyle, this.alpha, this.style, workingComposer, newChanged);
        return Unit.INSTANCE;
    }
}
