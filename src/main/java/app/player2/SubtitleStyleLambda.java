/*
 * Builds the composable bodies of the subtitle size control, with event choosing which one. Event
 * 0 wraps an event-1 instance in an untitled PreviewBox. Any other event draws a minus card, the
 * size as a percentage, and a plus card. The minus card carries focusRequester as a modifier,
 * which lets focus be moved to it. Both cards' handlers capture onChange and style and live in
 * remembered slots across recompositions.
 */
package app.player2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.settings3.SubtitleStyleSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubtitleStyleLambda implements Function2 {
    public final int event;
    public final Function1 onChange;
    public final SubtitleStyleSettings style;
    public final FocusRequester focusRequester;

    public SubtitleStyleLambda(Function1 function1, SubtitleStyleSettings subtitleStyleSettings,
            FocusRequester focusRequester, int n) {
        this.event = n;
        this.onChange = function1;
        this.style = subtitleStyleSettings;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int n = this.event;
        Composer composer = (Composer) obj;
        // obj2 holds the changed flags and must be a non-null Integer for the unboxing to succeed.
        int n2 = (Integer) obj2;
        switch (n) {
            case 0:
                // shouldExecute gets false when the low two bits of n2 equal 2. For example, n2 =
                // 2 skips the body with skipToGroupEnd, while n2 = 0 or 3 runs it.
                if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
                    // -651562145 is the fixed key of the remembered lambda. The inner instance
                    // keeps the same callback, style and focus requester but has event 1, so it
                    // draws the size controls.
                    SubtitleStyleKt.PreviewBox(null, ComposableLambdaKt.rememberComposableLambda(-651562145, true, new SubtitleStyleLambda(this.onChange, this.style, this.focusRequester, 1), composer, 0), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
                    ImageVector removeIcon = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    Function1 onChange = this.onChange;
                    boolean changed = composer.changed(onChange);
                    SubtitleStyleSettings style = this.style;
                    boolean changedAny = changed | composer.changed(style);
                    // A stored handler is rebuilt only if changed reports a change in onChange or
                    // style, or if the slot holds Composer.Empty. Otherwise the earlier
                    // SeekActionThunk is reused.
                    Object decrease = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changedAny || decrease == empty) {
                        // The minus handler is SeekActionThunk with code 6, and the plus handler
                        // below uses code 7. The code is what tells the two handlers apart.
                        decrease = new SeekActionThunk(onChange, style, 6);
                        composer.updateRememberedValue(decrease);
                    }
                    // Only the minus card is bound to focusRequester. The plus card gets null for
                    // its modifier and 4 as its last argument instead of 0.
                    SubtitleStyleKt.IconCard(removeIcon, (Function0) decrease, FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.focusRequester), composer, 0, 0);
                    // The size is shown with a percent sign appended. For example, a size of 120
                    // displays as 120%.
                    SubtitleStyleKt.SectionTitle(style.getSize() + "%", composer, 0);
                    ImageVector addIcon = AddKt.getAdd(Icons.Filled.INSTANCE);
                    // The plus card reads the next remembered slot after the minus card's, so the
                    // change check is repeated for that slot.
                    boolean changedAgain = composer.changed(onChange) | composer.changed(style);
                    Object increase = composer.rememberedValue();
                    if (changedAgain || increase == empty) {
                        increase = new SeekActionThunk(onChange, style, 7);
                        composer.updateRememberedValue(increase);
                    }
                    SubtitleStyleKt.IconCard(addIcon, (Function0) increase, null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
