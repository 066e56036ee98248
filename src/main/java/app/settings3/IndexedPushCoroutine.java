/*
 * Stores one int under one of four LayoutPreferenceStore keys, chosen by variant, inside a
 * preferences edit. create copies the owner, value and variant into a new instance with the
 * receiver in L$0, and invoke runs it immediately. Only variant 0 adjusts the value before storing
 * it.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;

public final class IndexedPushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * 0 is the preview row count, 1 the corner radius, 2 the height, and any other value the
     * width.
     */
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
        // A failed resume result is rethrown before the write.
        ResultKt.throwOnFailure(object);
        int n = this.$value;
        switch (this.variant) {
            case 0:
                // The start index is never stored as a negative value.
                $this$modify.set(this.$owner.previewRowCountKey, Integer.valueOf(Math.max(0, n)));
                break;
            case 1:
                // Radius, height and width are stored as given, negative values included.
                $this$modify.set(this.$owner.posterCornerRadiusKey, Integer.valueOf(n));
                break;
            case 2:
                $this$modify.set(this.$owner.posterHeightKey, Integer.valueOf(n));
                break;
            // Every variant outside 0 to 2 lands here, so an unexpected variant writes the width
            // key.
            default:
                $this$modify.set(this.$owner.posterWidthKey, Integer.valueOf(n));
                break;
        }
        return Unit.INSTANCE;
    }
}
