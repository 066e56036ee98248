/*
 * Writes a set into PrefsHolder preferences during a single edit. Variant 0 stores it under
 * streamAutoPlaySelectedAddons, and any other value stores it under streamAutoPlaySelectedPlugins.
 * create makes a fresh instance carrying the owner, set and variant with the receiver in L$0, and
 * invoke runs it at once.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class SetPushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final int variant;
    public final PrefsHolder $owner;
    public final Set $value;

    public SetPushCoroutine(PrefsHolder owner, Set value, Continuation cont, int variant) {
        super(2, cont);
        this.variant = variant;
        this.$owner = owner;
        this.$value = value;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object, Continuation continuation) {
        SetPushCoroutine setPushCoroutine = new SetPushCoroutine(this.$owner, this.$value, continuation, this.variant);
        setPushCoroutine.L$0 = object;
        return setPushCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$modify, Object continuation) {
        ((SetPushCoroutine)this.create((MutablePreferences)$this$modify, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        MutablePreferences $this$modify = (MutablePreferences)this.L$0;
        // A failed resume result is rethrown before the write.
        ResultKt.throwOnFailure(object);
        switch (this.variant) {
            case 0:
                // The set replaces whatever was stored. An empty set is written as an empty value
                // rather than removed, unlike the list writes in ListPushCoroutine.
                $this$modify.set(this.$owner.streamAutoPlaySelectedAddons, this.$value);
                break;
            // Every variant other than 0 writes the plugins key.
            default:
                $this$modify.set(this.$owner.streamAutoPlaySelectedPlugins, this.$value);
                break;
        }
        return Unit.INSTANCE;
    }
}
