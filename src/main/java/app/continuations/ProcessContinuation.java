/*
 * Holds the suspended state of ProfileManager.process; when resumed it stores the result, sets the
 * top bit of label, and calls process again with null and false arguments and itself.
 */
package app.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final ProfileManager owner;

    public ProcessContinuation(ProfileManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.process(null, null, false, false, null, this);
    }
}
