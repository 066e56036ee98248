package app.settings3;

import ea.Unit;
import ia.Continuation;
import ja.CoroutineSingletons;
import ka.SuspendLambda;
import kf.ResultKt;
import app.support.MutablePreferences;
import ua.Function2;
import v1.RowLayout;

/**
 * Writes one int under one of four keys chosen by variant, and variant 3 or higher falls to
 * fourthIntKey. Only the start index is clamped, so the other three are stored unchanged,
 * negatives included.
 */
public final class IndexedPushCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final int variant;
    public final LayoutPreferenceStore $owner;
    public final int $value;

    public IndexedPushCoroutine(LayoutPreferenceStore owner, int value, Continuation cont, int variant) {
        super(2, cont);
        this.variant = variant;
        this.$owner = owner;
        this.$value = value;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object, Continuation continuation) {
        IndexedPushCoroutine indexedPushCoroutine = new IndexedPushCoroutine(this.$owner, this.$value, continuation, this.variant);
        indexedPushCoroutine.L$0 = object;
        return indexedPushCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$modify, Object continuation) {
        ((IndexedPushCoroutine)this.create((MutablePreferences)$this$modify, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        MutablePreferences $this$modify = (MutablePreferences)this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        int n = this.$value;
        switch (this.variant) {
            case 0:
                // The start index is never stored as a negative value.
                RowLayout.putInt(Math.max(0, n), $this$modify, this.$owner.startIndexKey);
                break;
            case 1:
                RowLayout.putInt(n, $this$modify, this.$owner.secondIntKey);
                break;
            case 2:
                RowLayout.putInt(n, $this$modify, this.$owner.thirdIntKey);
                break;
            default:
                RowLayout.putInt(n, $this$modify, this.$owner.fourthIntKey);
                break;
        }
        return Unit.INSTANCE;
    }
}
