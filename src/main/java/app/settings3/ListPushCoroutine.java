/*
 * Writes a list of strings to LayoutPreferenceStore keys inside one preferences edit, picking the
 * keys by variant. A non-empty list is stored through the owner's encodeList. An empty list
 * removes the keys, so a later read sees them as absent rather than as an encoded empty list.
 * create builds a new instance carrying the list, owner and variant with the receiver in L$0, and
 * invoke runs it at once.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ListPushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * 0 selects the type order key, 1 the types key together with the legacy type key, and any
     * other value the hidden types key.
     */
    public final int variant;
    public final List $value;
    public final LayoutPreferenceStore $owner;

    public ListPushCoroutine(List value, LayoutPreferenceStore owner, Continuation cont, int variant) {
        super(2, cont);
        this.variant = variant;
        this.$value = value;
        this.$owner = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object, Continuation continuation) {
        ListPushCoroutine listPushCoroutine = new ListPushCoroutine(this.$value, this.$owner, continuation, this.variant);
        listPushCoroutine.L$0 = object;
        return listPushCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$modify, Object continuation) {
        ((ListPushCoroutine)this.create((MutablePreferences)$this$modify, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        MutablePreferences $this$modify = (MutablePreferences)this.L$0;
        // A failed resume result is rethrown before anything is changed.
        ResultKt.throwOnFailure(object);
        // Each variant writes the list to its own set of preference keys; an empty list clears them.
        switch (this.variant) {
            case 0:
                if (this.$value.isEmpty()) {
                    $this$modify.remove(this.$owner.typeOrderKey);
                } else {
                    $this$modify.set(this.$owner.typeOrderKey, this.$owner.encodeList(this.$value));
                }
                break;
            case 1:
                if (this.$value.isEmpty()) {
                    $this$modify.remove(this.$owner.typesKey);
                    // Both keys are cleared together, so the legacy key cannot keep a type the
                    // cleared list no longer holds.
                    $this$modify.remove(this.$owner.legacyTypeKey);
                } else {
                    $this$modify.set(this.$owner.typesKey, this.$owner.encodeList(this.$value));
                    // The legacy key holds only the first element: ["a", "b"] stores "a". first
                    // cannot throw here because the list was checked as non-empty, but the cast
                    // needs a String element.
                    $this$modify.set(this.$owner.legacyTypeKey, (String) kotlin.collections.CollectionsKt.first(this.$value));
                }
                break;
            // Any variant other than 0 or 1 writes the hidden types key.
            default:
                if (this.$value.isEmpty()) {
                    $this$modify.remove(this.$owner.hiddenTypesKey);
                } else {
                    $this$modify.set(this.$owner.hiddenTypesKey, this.$owner.encodeList(this.$value));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
