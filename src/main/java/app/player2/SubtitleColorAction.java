package app.player2;

import app.compose.LoweredCalls;
import app.settings3.SubtitleStyleSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler of one outline-color swatch: sends onChange a SubtitleOutlineColor with the
 * swatch's color as ARGB.
 */
public final class SubtitleColorAction implements Function0 {
    public final SubtitleStyleSettings style;
    public final Function1 onChange;
    public final long color;

    public SubtitleColorAction(SubtitleStyleSettings style, Function1 onChange, long color) {
        this.style = style;
        this.onChange = onChange;
        this.color = color;
    }

    @Override
    public final Object invoke() {
        this.onChange.invoke(new SubtitleOutlineColor(LoweredCalls.toArgb(this.color)));
        return Unit.INSTANCE;
    }
}
