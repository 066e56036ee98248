package app.ui.content;

import app.dispatch2.p_2;
import app.dispatch2.w_2;
import ea.f0_2;
import l1.e_2;
import ua.a_2;
import ua.n_2;

/**
 * Holds the arguments of one contentCard call so the call can be made again later with the same
 * values.
 */
public final class IconLambda implements n_2 {
    public final e_2 colors;
    public final int changedFlags;
    public final String contentDescription;
    public final int defaultFlags;
    public final boolean enabled;
    public final a_2 onClick;
    public final float size;
    public final String text;

    public IconLambda(a_2 onClick, String text, String contentDescription, float size, boolean enabled, e_2 colors, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.text = text;
        this.contentDescription = contentDescription;
        this.size = size;
        this.enabled = enabled;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        p_2 composer2 = (p_2) composer;
        ((Integer) changed).intValue();
        // The values are forwarded in the captured order. Only changedFlags is changed: its low
        // bit is set before w_2.J. defaultFlags is passed raw, and changed is ignored.
        ContentComposables.contentCard(onClick, text, contentDescription, size, enabled, colors, composer2, w_2.J(changedFlags | 1), defaultFlags);
        return f0_2.a;
    }
}
