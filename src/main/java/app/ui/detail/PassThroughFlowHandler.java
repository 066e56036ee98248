/*
 * Answers bring-into-view requests by passing the requested area through and doing no scrolling
 * work.
 */
package app.ui.detail;

import androidx.compose.foundation.relocation.BringIntoViewResponder;
import androidx.compose.ui.geometry.Rect;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * calculateRectForParent returns the given bounds unchanged, and bringChildIntoView only returns
 * Unit.INSTANCE.
 */
public final class PassThroughFlowHandler implements BringIntoViewResponder {

    @Override
    public final Rect calculateRectForParent(Rect bounds) {
        // Returns the same Rect instance, so the parent receives exactly the child's requested
        // bounds.
        return bounds;
    }

    @Override
    public final Object bringChildIntoView(Function0 node, Continuation owner) {
        return Unit.INSTANCE;
    }
}
