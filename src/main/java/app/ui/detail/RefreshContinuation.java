/*
 * Resume frame for ContentViewModel.j. It records the resumed result, marks its label and calls j
 * again with itself, so the suspended call continues from its saved state.
 */
package app.ui.detail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public final ContentViewModel repository;
    public Object result;

    public RefreshContinuation(ContentViewModel contentViewModel, ContinuationImpl continuationVar) {
        super(continuationVar);
        this.repository = contentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells j that this frame is resuming rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return ContentViewModel.j(this.repository, null, null, this);
    }
}
