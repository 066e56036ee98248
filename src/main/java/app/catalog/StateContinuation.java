/*
 * On resumption, invokeSuspend records the result, sets the top bit of stateBits without
 * disturbing the lower bits, and re-enters DiscoverViewModel.loadCatalogs with this object as its
 * continuation.
 */
package app.catalog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link DiscoverViewModel#loadCatalogs}. */
public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final DiscoverViewModel owner;

    public StateContinuation(DiscoverViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadCatalogs(this);
    }
}
