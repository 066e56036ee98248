/*
 * Edits the string set stored under the owner's dismissedNextUpKey inside a MutablePreferences
 * edit, with the preferences passed to invoke as the receiver. invoke builds a fresh instance
 * through create, which copies the owner, key and variant and places the receiver in L$0, and then
 * runs invokeSuspend at once. Variant 0 adds the key to the set. Any other variant drops every
 * entry that begins with the key. A set that has never been stored is treated as empty in both
 * cases.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class AddToSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Picks the edit: 0 adds the key, and any other value removes entries by prefix.
     */
    public final int variant;
    public final TraktSettingsStore $owner;
    public final String $showKey;

    public AddToSetCoroutine(TraktSettingsStore owner, String showKey, Continuation cont, int variant) {
        super(2, cont);
        this.variant = variant;
        this.$owner = owner;
        this.$showKey = showKey;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object, Continuation continuation) {
        AddToSetCoroutine addToSetCoroutine = new AddToSetCoroutine(this.$owner, this.$showKey, continuation, this.variant);
        // L$0 carries the MutablePreferences receiver into invokeSuspend.
        addToSetCoroutine.L$0 = object;
        return addToSetCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$modify, Object continuation) {
        ((AddToSetCoroutine)this.create((MutablePreferences)$this$modify, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        Set empty = EmptySet.INSTANCE;
        MutablePreferences $this$modify = (MutablePreferences)this.L$0;
        // Rethrows a failed resume result before any preference is read or written.
        ResultKt.throwOnFailure(object);
        switch (this.variant) {
            case 0: {
                Set set = (Set)$this$modify.get(this.$owner.dismissedNextUpKey);
                Set set2 = set != null ? set : empty;
                // plus returns a new set, so adding a key that is already present writes back an
                // equal set.
                $this$modify.set(this.$owner.dismissedNextUpKey, SetsKt.plus(set2, this.$showKey));
                break;
            }
            default: {
                Preferences.Key key = this.$owner.dismissedNextUpKey;
                Set set = (Set)$this$modify.get(key);
                Set current = set != null ? set : empty;
                ArrayList kept = new ArrayList<>();
                for (Object entry : (Iterable)current) {
                    // The prefix match is case-sensitive (ignoreCase is false): with key "ab",
                    // entries "ab" and "abc" are dropped and "b" is kept.
                    if (!kotlin.text.StringsKt.startsWith((String)entry, this.$showKey, false)) {
                        kept.add(entry);
                    }
                }
                // Only write back when something was actually removed.
                if (kept.size() != current.size()) {
                    // With a stored set of {"ab", "abc", "b"} and key "ab", kept has 1 entry
                    // against 3, so {"b"} is written; with no match the sizes are equal and the
                    // key is left untouched.
                    $this$modify.set(key, kotlin.collections.CollectionsKt.toSet(kept));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
