/*
 * Renders one row of a lazy list of privacy choices: it uses the row index to pick the option from
 * privacyOptions and draws a button for it. The button's container color depends on whether the
 * option equals selected.privacy. The button is disabled while isSaving is true, and a click calls
 * onSelect through a callback remembered for that option.
 */
package app.library;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.tv.material3.ButtonDefaults;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.layout.MultiContentLambda;

import callbacks.CallbackLambda;

import com.sysalin.tv.domain.model.TraktListPrivacy;

import helpers.HashCombiner;

import java.util.List;

import androidx.tv.material3.ButtonKt;

import support.Failures;

import ui.theme.ColorTokens;

public final class PrivacyOptionsContent implements Function4 {
    public final List privacyOptions;
    public final LibraryDialogState selected;
    public final Function1 onSelect;
    public final boolean isSaving;

    public PrivacyOptionsContent(List privacyOptions, LibraryDialogState selected, Function1 onSelect, boolean isSaving) {
        this.privacyOptions = privacyOptions;
        this.selected = selected;
        this.onSelect = onSelect;
        this.isSaving = isSaving;
    }

    @Override
    public final Object invoke(Object rowScope, Object rowIndex, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) rowScope;
        int option = ((Number) rowIndex).intValue();
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        int rowIndex2;
        // Only when the caller left the scope bits empty (changedFlags & 6 == 0) does this ask the
        // composer whether itemScope changed, adding 4 if it did and 2 if not; the index gets the
        // same treatment below with 32 or 16.
        if ((changedFlags & 6) == 0) {
            rowIndex2 = (((Composer) composer2).changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            rowIndex2 = changedFlags;
        }

        if ((changedFlags & 0x30) == 0) {
            int unchangedFlag = ((Composer) composer2).changed(option) ? 32 : 16;
            rowIndex2 |= unchangedFlag;
        }

        // Worked example: incoming flags of 128 with both inputs unchanged give 128 | 2 | 16 =
        // 146, and 146 & 0x93 = 146, so the row may be skipped. Incoming 0 gives 18, which is not
        // 146, so the row is composed.
        boolean shouldCompose = (rowIndex2 & 0x93) != 146;
        Composer composer3 = (Composer) composer2;
        if (composer3.shouldExecute(shouldCompose, rowIndex2 & 1)) {
            // option must be a valid index into privacyOptions, and the element at that index is
            // cast to TraktListPrivacy.
            TraktListPrivacy rowScope2 = (TraktListPrivacy) privacyOptions.get(option);
            composer3.startReplaceGroup(566380923);
            boolean selectedPrivacy = rowScope2 == selected.privacy;
            Function1 onSelect = this.onSelect;
            // Both changed calls run because | does not short-circuit, which keeps slot reads in
            // the same order on every pass. The click callback is rebuilt only when onSelect or
            // the option's ordinal differs from the last pass.
            boolean changed2 = composer3.changed(onSelect) | composer3.changed(rowScope2.ordinal());
            Object changed3 = composer3.rememberedValue();
            if (changed2 || changed3 == Composer.Companion.getEmpty()) {
                changed3 = new CallbackLambda(onSelect, rowScope2, 20);
                composer3.updateRememberedValue(changed3);
            }

            // The container color is read from one of two sources depending on selectedPrivacy,
            // and the content color is always the primary text color.
            RoundedCornerShape defaultShape = ButtonDefaults.INSTANCE.getContainerShape();
            ButtonKt.Button(
                    (Function0) changed3,
                    null, null,
                    !isSaving, null, null,
                    null,
                    ButtonDefaults.INSTANCE.colors(
                            selectedPrivacy
                                    ? HashCombiner.readColor(composer3, -258815743, composer3, false)
                                    : Failures.readColor(composer3, -258814688, composer3, false),
                            ColorTokens.textPrimary,
                            0L,
                            0L,
                            0L, 0L, 0L,
                            0L,
                            composer3,
                            0, 252
                    ),
                    null, null,
                    null, null,
                    ComposableLambdaKt.rememberComposableLambda(-2083195838, true, new MultiContentLambda(2, rowScope2), composer3, 0),
                    composer3,
                    0,
                    384,
                    3958
            );
            composer3.endReplaceGroup();
        } else {
            composer3.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
