/*
 * Holds the suspended state of KeyLookupSource.lookup. When the awaited call completes,
 * invokeSuspend records the outcome in result and calls lookup again with a null key and this
 * object, so lookup can continue.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyLookupContinuation extends ContinuationImpl {

    public String key;
    /**
     * Outcome of the awaited call, set just before lookup is re-entered so that lookup can read
     * it.
     */
    public Object result;
    public int resumeState;
    public final KeyLookupSource owner;

    public KeyLookupContinuation(KeyLookupSource owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells lookup() to resume its own state machine
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.lookup((String) null, this);
    }
}
