/*
 * Answers bring-into-view requests with an empty area and does no scrolling work.
 */
package app.ui.detail;

import androidx.compose.foundation.relocation.BringIntoViewResponder;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Ignores the incoming bounds and always returns the fixed Rect.Zero.
 */
public final class EmptyFlowHandler implements BringIntoViewResponder {

    @Override
    public final Rect calculateRectForParent(Rect bounds) {
        return Rect.Companion.getZero();
    }

    /**
     * Returns Unit straight away without calling node, so nothing is scrolled and the call
     * completes without suspending.
     */
    @Override
    public final Object bringChildIntoView(Function0 node, Continuation owner) {
        return Unit.INSTANCE;
    }
}
