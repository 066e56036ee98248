/*
 * Holds the suspended state of AddonsViewModel.loadPage and re-enters that function when resumed.
 */
package app.ui.compose4;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public List addons;
    public final AddonsViewModel owner;
    public Object result;
    public int stateLabel;

    public PageLoadContinuation(AddonsViewModel addonsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addonsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so loadPage restores its saved state from this
        // object rather than from its null arguments.
        this.stateLabel |= Integer.MIN_VALUE;
        return AddonsViewModel.loadPage(this.owner, null, null, this);
    }
}
