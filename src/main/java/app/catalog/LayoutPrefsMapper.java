/*
 * Builds a LayoutPrefs from five separate values, as a six-argument suspend lambda whose last
 * argument is the Continuation. invoke casts the values, copies them into a fresh instance's
 * fields and runs invokeSuspend on that instance at once. invokeSuspend reads the fields back and
 * constructs the result without suspending.
 */
package app.catalog;

import kotlin.jvm.functions.Function6;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import java.io.Serializable;

public final class LayoutPrefsMapper extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public int widthDp;
    public boolean labelsEnabled;
    public boolean addonNameEnabled;
    public int heightDp;
    public int cornerRadiusDp;

    public LayoutPrefsMapper(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object serializable) {
        // Arguments arrive as width, labels, addonName, height, cornerRadius. The ints are read
        // through Number.intValue, so a Long input is truncated, and a wrong type throws
        // ClassCastException.
        int width = ((Number) obj).intValue();
        boolean labels = ((Boolean) obj2).booleanValue();
        boolean addonName = ((Boolean) obj3).booleanValue();
        int height = ((Number) obj4).intValue();
        int cornerRadius = ((Number) obj5).intValue();
        // A new instance per call leaves the receiver's own fields untouched, so one mapper can
        // serve repeated calls.
        LayoutPrefsMapper layoutPrefsMapper = new LayoutPrefsMapper((Continuation) serializable);
        layoutPrefsMapper.widthDp = width;
        layoutPrefsMapper.labelsEnabled = labels;
        layoutPrefsMapper.addonNameEnabled = addonName;
        layoutPrefsMapper.heightDp = height;
        layoutPrefsMapper.cornerRadiusDp = cornerRadius;
        return layoutPrefsMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int width = this.widthDp;
        boolean labels = this.labelsEnabled;
        boolean addonName = this.addonNameEnabled;
        int height = this.heightDp;
        int cornerRadius = this.cornerRadiusDp;
        ResultKt.throwOnFailure(obj);
        return new LayoutPrefs(width, height, cornerRadius, labels, addonName);
    }
}
