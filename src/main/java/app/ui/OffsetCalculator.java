/*
 * Turns an integer distance into a signed, scaled offset, with the sign depending on whether the
 * NavHostScope has a previous entry.
 */
package app.ui;

import motion.NavHostScope;

import kotlin.jvm.functions.Function1;

public final class OffsetCalculator implements Function1 {
    public final NavHostScope source;
    public final int mode;

    public OffsetCalculator(NavHostScope source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        int intValue = ((Integer) value).intValue();
        // Mode 0 with 1200 gives -120 when there is no previous entry and 100 when there is one.
        // Other modes give 100 without a previous entry and -100 with one. Division truncates
        // toward zero.
        switch (mode) {
            case 0:
                if (this.source.getPrevious() == null) {
                    return Integer.valueOf((-intValue) / 10);
                }
                return Integer.valueOf(intValue / 12);
            default:
                if (this.source.getPrevious() != null) {
                    intValue = -intValue;
                }
                return Integer.valueOf(intValue / 12);
        }
    }
}
