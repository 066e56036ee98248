/*
 * Builds a subtitle-style event from a SubtitleStyleSettings and sends it to onEvent when invoked
 * with no arguments. kind picks the change: shrink or grow the font size by 10, lower or raise the
 * vertical offset by 5, or flip bold or outline. The new value is computed at invoke time from
 * what position's getters return then. Each invocation therefore steps from that reading, not from
 * the last value sent.
 */
package app.player2;

import app.settings3.SubtitleStyleSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekActionThunk implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final SubtitleStyleSettings position;
    public SeekActionThunk(Function1 onEvent, SubtitleStyleSettings position, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.position = position;
    }
@Override
public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0: size 40 gives SubtitleFontSize(30). No lower bound is applied here.
                Integer size = Integer.valueOf(position.getSize() - 10);
                this.onEvent.invoke(new SubtitleFontSize(size.intValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: size 40 gives SubtitleFontSize(50).
                Integer size = Integer.valueOf(position.getSize() + 10);
                this.onEvent.invoke(new SubtitleFontSize(size.intValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: offset 20 gives SubtitleBottomPadding(15); kind 3 adds 5 instead, giving
                // 25.
                Integer offset = Integer.valueOf(position.getVerticalOffset() - 5);
                this.onEvent.invoke(new SubtitleBottomPadding(offset.intValue()));
                return Unit.INSTANCE;
            }
            case 3: {
                Integer offset = Integer.valueOf(position.getVerticalOffset() + 5);
                this.onEvent.invoke(new SubtitleBottomPadding(offset.intValue()));
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4 and 5 send the negation of the current bold or outline flag. If position
                // still reports the same value, a second invocation sends the same result again
                // rather than flipping back.
                Boolean bold = Boolean.valueOf(!position.getBold());
                this.onEvent.invoke(new SubtitleBold(bold.booleanValue()));
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean outline = Boolean.valueOf(!position.getOutlineEnabled());
                this.onEvent.invoke(new SubtitleOutlineEnabled(outline.booleanValue()));
                return Unit.INSTANCE;
            }
            // Kinds 6 to 10 repeat the actions of kinds 0 to 4 exactly.
            case 6: {
                Integer size = Integer.valueOf(position.getSize() - 10);
                this.onEvent.invoke(new SubtitleFontSize(size.intValue()));
                return Unit.INSTANCE;
            }
            case 7: {
                Integer size = Integer.valueOf(position.getSize() + 10);
                this.onEvent.invoke(new SubtitleFontSize(size.intValue()));
                return Unit.INSTANCE;
            }
            case 8: {
                Integer offset = Integer.valueOf(position.getVerticalOffset() - 5);
                this.onEvent.invoke(new SubtitleBottomPadding(offset.intValue()));
                return Unit.INSTANCE;
            }
            case 9: {
                Integer offset = Integer.valueOf(position.getVerticalOffset() + 5);
                this.onEvent.invoke(new SubtitleBottomPadding(offset.intValue()));
                return Unit.INSTANCE;
            }
            case 10: {
                Boolean bold = Boolean.valueOf(!position.getBold());
                this.onEvent.invoke(new SubtitleBold(bold.booleanValue()));
                return Unit.INSTANCE;
            }
            // Any kind not listed above, meaning 11 or anything outside 0 to 10, toggles outline
            // like kind 5.
            default: {
                Boolean outline = Boolean.valueOf(!position.getOutlineEnabled());
                this.onEvent.invoke(new SubtitleOutlineEnabled(outline.booleanValue()));
                return Unit.INSTANCE;
            }
        }
}
}
