/*
 * Is a suspend lambda that edits a list stored in MutablePreferences for HistoryNode. Mode 0
 * removes the entries matching SeasonPredicate(index, 5) from the list under listKey. It then
 * resets the selection under indexKey to 1 if the selection equalled the removed index. Any other
 * mode just stores index as the selection. invoke runs the copy made by create at once with Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.sync.SeasonPredicate;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class ListSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object collector;

    /**
     * 0 removes and any other value selects; create turns every non-zero mode into 1.
     */
    public final int mode;
    public final HistoryNode owner;
    public final int index;

    public ListSyncLambda(HistoryNode owner, int index, Continuation completion, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        super(2, completion);
    }

    public final Continuation create(Object input, Continuation completion) {
        switch (mode) {
            case 0: {
                ListSyncLambda lambda = new ListSyncLambda(this.owner, this.index, (Continuation) completion, 0);
                lambda.collector = input;
                return (Continuation) lambda;
            }
            default: {
                ListSyncLambda lambda = new ListSyncLambda(this.owner, this.index, (Continuation) completion, 1);
                lambda.collector = input;
                return (Continuation) lambda;
            }
        }
    }

    public final Object invoke(Object input, Object completion) {
        switch (mode) {
            case 0: {
                return ((ListSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((ListSyncLambda) this.create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The string under listKey is split through HistoryNode and copied into a mutable
                // list so that removeAll can change it. The list is then joined back.
                List items = CollectionsKt.toMutableList(HistoryNode.splitItems(owner, (String) prefs.get(owner.listKey)));
                // removeAll drops every matching entry, not just the first; nothing is removed
                // when no entry matches.
                CollectionsKt.removeAll(items, new SeasonPredicate(this.index, 5));
                prefs.set(owner.listKey, HistoryNode.joinItems(owner, items));
                Preferences.Key indexKey = owner.indexKey;
                Integer current = (Integer) prefs.get(indexKey);
                // An absent selection counts as 1. Removing index 1 with no stored selection
                // writes 1, and removing 2 while 3 is selected leaves 3.
                int selected = current != null ? current : 1;
                int removed = this.index;
                // the removed entry was the selected one: fall back to the first
                if (selected == removed) {
                    prefs.set(indexKey, Integer.valueOf(1));
                }

                return Unit.INSTANCE;
            }
            default: {
                MutablePreferences prefs = (MutablePreferences) this.collector;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Stored as given, with no check against the length of the list.
                prefs.set(owner.indexKey, Integer.valueOf(this.index));
                return Unit.INSTANCE;
            }
        }
    }
}
