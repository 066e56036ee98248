/*
 * Holds all arguments of one TrailerPlayer.playTrailer call so the call can be repeated later with
 * a fresh composer. invoke casts the composer, ignores the changed value it receives, forwards
 * every stored field in constructor order, and returns f0_2.a.
 */
package app.ui.content;

import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import r1.r_2;
import motion.o0_2;
import motion.p0_2;
import ua.a_2;
import ua.n_2;
import ua.o_2;

public final class ButtonLambda implements n_2 {
    public final o0_2 colors;
    public final int changedFlags;
    public final int changedFlagsTwo;
    public final String contentDescription;
    public final int defaultFlags;
    public final boolean enabled;
    public final n_2 content;
    public final boolean checked;
    public final o_2 interactionSource;
    public final p0_2 textStyle;
    public final long timeoutMillis;
    public final r_2 modifier;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final int maxLines;
    public final boolean selected;
    public final String title;
    public final float weight;

    /**
     * Keep this parameter order in step with playTrailer's. Values are stored without checks, so
     * nulls reach playTrailer exactly as given.
     */
    public ButtonLambda(String title, String contentDescription, boolean enabled, a_2 onClick, a_2 onLongClick, boolean selected, int maxLines, long timeoutMillis, n_2 content, o_2 interactionSource, boolean checked, float weight, r_2 modifier, o0_2 colors, p0_2 textStyle, int changedFlags, int changedFlagsTwo, int defaultFlags) {
        this.title = title;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.maxLines = maxLines;
        this.timeoutMillis = timeoutMillis;
        this.content = content;
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.weight = weight;
        this.modifier = modifier;
        this.colors = colors;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        p_2 composer2 = (p_2) composer;
        ((Integer) changed).intValue();
        // changedFlags gets its lowest bit forced on before w_2.J; for example, 6 becomes 7.
        // changedFlagsTwo goes to w_2.J as stored, and defaultFlags is passed unchanged. composer2
        // sits between textStyle and the flags.
        TrailerPlayer.playTrailer(title, contentDescription, enabled, onClick, onLongClick, selected, maxLines, timeoutMillis, content, interactionSource, checked, weight, modifier, colors, textStyle, composer2, w_2.J(changedFlags | 1), w_2.J(changedFlagsTwo), defaultFlags);
        return f0_2.a;
    }
}
