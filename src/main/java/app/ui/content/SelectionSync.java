/*
 * Coroutine bodies that bring a selection state back in line with a list of valid values, and they
 * never suspend. Variant 0 resets a string selection to "all" when the list lacks it. Variant 1
 * replaces a PeopleTab that is missing from a non-empty list. Variant 2 stores whether the list is
 * non-null. Variant 3 keeps a SettingsTab only when some section has it as its category and
 * otherwise picks a fallback. create builds a new instance of the same variant with the given
 * continuation, and invoke chains create and invokeSuspend, so every launch runs on its own
 * instance.
 */
package app.ui.content;

import java.util.Iterator;
import java.util.List;

import app.ui.detail.PeopleTab;

import app.settings2.SettingsTab;
import app.settings2.SettingsSectionSpec;

import app.dispatch2.MutableState;

import ia.Continuation;
import ja.CoroutineSingletons;
import ka.SuspendLambda;
import kf.d_2;
import ea.Unit;
import fa.q_2;
import ua.Function2;
import ud.CoroutineScope;

public final class SelectionSync extends SuspendLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List $keys;
    public final /* synthetic */ MutableState $selected$delegate;

    /**
     * The arity 2 covers the CoroutineScope and Continuation that invoke receives.
     */
    public /* synthetic */ SelectionSync(int i, MutableState mutableState, Continuation continuation, List list) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$keys = list;
        this.$selected$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$r8$classId;
        List list = this.$keys;
        MutableState mutableState = this.$selected$delegate;
        switch (i) {
            case 0:
                return new SelectionSync(0, mutableState, continuation, list);
            case 1:
                return new SelectionSync(1, mutableState, continuation, list);
            case 2:
                return new SelectionSync(2, mutableState, continuation, list);
            default:
                return new SelectionSync(3, mutableState, continuation, list);
        }
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((SelectionSync) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SelectionSync) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SelectionSync) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SelectionSync) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$selected$delegate;
        List list = this.$keys;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                d_2.J(obj);
                List list2 = FilterOptions.DEFAULT_KEYS;
                // A null selection is reset too, unless the list itself holds null.
                if (!list.contains((String) mutableState.getValue())) {
                    mutableState.setValue("all");
                }
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // An empty list leaves the selection untouched, so it may still hold a tab that is
                // no longer offered; otherwise the value from q_2.M0(list) replaces a missing tab.
                if (!list.isEmpty() && !list.contains((PeopleTab) mutableState.getValue())) {
                    mutableState.setValue((PeopleTab) q_2.M0(list));
                }
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // True for any non-null list, even an empty one.
                mutableState.setValue(list != null);
                break;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                d_2.J(obj);
                // A null or empty list skips the search and goes straight to the fallback below.
                if (list != null && !list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (((SettingsSectionSpec) it.next()).category == ((SettingsTab) mutableState.getValue())) {
                            // When a section's category matches, the method returns early with no
                            // write, so the current tab is kept.
                            return unit;
                        }
                    }
                }
                // current tab is not among the sections: fall back to the first one
                SettingsSectionSpec settingsSectionSpec = list != null ? (SettingsSectionSpec) q_2.O0(list) : null;
                // When q_2.O0 gives null or the list is null, SettingsTab.APPEARANCE is used.
                mutableState.setValue(settingsSectionSpec != null ? settingsSectionSpec.category : SettingsTab.APPEARANCE);
                break;
        }
        return unit;
    }
}
