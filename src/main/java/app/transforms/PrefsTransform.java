package app.transforms;

import app.di.MainUiPrefs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-flow combine() transforms merged into one class; kind picks the body. Kind 2 adds the
 * modern sidebar's blur preference to the main screen's preferences.
 */
public final class PrefsTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public Object first;
    public Object second;

    public PrefsTransform(int arity, int kind, Continuation $completion) {
        super(arity, $completion);
        this.kind = kind;
    }

    /**
     * A new instance per call keeps separate invocations from sharing their values.
     */
    @Nullable
    public final Object invoke(Object first, Object second, @Nullable Object continuation) {
        PrefsTransform x = new PrefsTransform(3, this.kind, (Continuation) continuation);
        x.first = first;
        x.second = second;
        return x.invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        switch (this.kind) {
            default:
                MainUiPrefs prefs = (MainUiPrefs) this.first;
                return prefs.copy(prefs.getTheme(), prefs.getFont(), prefs.getHasChosenLayout(), prefs.getSidebarCollapsed(), prefs.getModernSidebarEnabled(), (Boolean) this.second);
        }
    }
}
