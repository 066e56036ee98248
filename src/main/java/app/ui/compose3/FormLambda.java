/*
 * Captures the fourteen arguments of one bb.h0_2.g call, including two separate words of changed
 * bits, and replays that call with the Composer passed to invoke. The fields are final, so
 * repeated invocations pass identical values.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormLambda implements Function2 {
    public final String text;
    public final wf.a_2 context;
    public final wf.a_2 scope;
    public final int minLines;
    public final int maxLines;
    public final int flags;
    public final h7.d_2 colors;
    public final m7.g_2 shapes;
    public final m7.f_2 typography;
    public final ua.k onClick;
    public final ua.k onLongClick;
    public final l1.e_2 style;
    /**
     * First changed word; invoke sets bit 1 in it before conversion.
     */
    public final int changedFlags;
    /**
     * Second changed word; it is passed to d1.w_2.J unmodified, so bit 1 is not forced here.
     */
    public final int changedFlags2;

    public FormLambda(String text,
                      wf.a_2 context,
                      wf.a_2 scope,
                      int minLines,
                      int maxLines,
                      int flags,
                      h7.d_2 colors,
                      m7.g_2 shapes,
                      m7.f_2 typography,
                      ua.k onClick,
                      ua.k onLongClick,
                      l1.e_2 style,
                      int changedFlags,
                      int changedFlags2) {
        this.text = text;
        this.context = context;
        this.scope = scope;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
        this.colors = colors;
        this.shapes = shapes;
        this.typography = typography;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer workingComposer = (Composer) composer;

        // Only the first word gets the OR with 1: for stored values 4 and 4, the values passed to
        // d1.w_2.J are 5 and 4.
        int newChanged = d1.w_2.J(this.changedFlags | 1);
        int newChanged2 = d1.w_2.J(this.changedFlags2);
        // The arguments go out in field-declaration order, followed by the composer and then both
        // converted words, so any change to the field order has to be matched in this call.
        bb.h0_2.g(
                this.text,
                this.context,
                this.scope,
                this.minLines,
                this.maxLines,
                this.flags,
                this.colors,
                this.shapes,
                this.typography,
                this.onClick,
                this.onLongClick,
                this.style,
                workingComposer,
                newChanged,
                newChanged2
        );
        return Unit.INSTANCE;
    }
}
