/*
 * Gives compiled-style callers Column's measure policy for an arrangement and horizontal
 * alignment, forwarding the composer and changed flags unchanged to
 * LoweredCalls.columnMeasurePolicy.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.LoweredCalls;

/** Column's measure policy in the compiled form the decompiled lambdas call. */
public final class ColumnLayout {
    /**
     * The private constructor means only the static method is used.
     */
    private ColumnLayout() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return LoweredCalls.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
