/*
 * Holds the suspended state of ProfileManager.selectProfile; when resumed it stores the result,
 * sets the top bit of label, and calls selectProfile again with 0 and itself.
 */
package app.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl
{
    public int flags;
    public Object result;
    public int label;
    public final ProfileManager owner;

    public SaveContinuation(ProfileManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.selectProfile(0, this);
    }
}
