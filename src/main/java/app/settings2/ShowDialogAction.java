/*
 * A no-argument callback that, unless profileLocked is true, launches a SuspendTask in a stored
 * CoroutineScope, passing it a Context and five MutableState holders captured at construction.
 * When locked, invoke does nothing. Either way it returns Unit.
 */
package app.settings2;

import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.dispatch2.SuspendTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogAction implements Function0 {
    public final boolean profileLocked;
    /**
     * The CoroutineScope that the task is launched in.
     */
    public final CoroutineScope typeSetting;
    /**
     * The Context handed to SuspendTask as its first argument; the five states follow in field
     * order.
     */
    public final Context scope;
    public final MutableState layoutState;
    public final MutableState vm;
    public final MutableState viewModel;
    public final MutableState uiState;
    public final MutableState valueLabel;

    public ShowDialogAction(boolean z, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.profileLocked = z;
        this.typeSetting = coroutineScope;
        this.scope = context;
        this.layoutState = mutableState;
        this.vm = mutableState2;
        this.viewModel = mutableState3;
        this.uiState = mutableState4;
        this.valueLabel = mutableState5;
    }

    @Override
    public final Object invoke() {
        boolean z = this.profileLocked;
        Unit unit = Unit.INSTANCE;
        if (!z) {
            // launch returns at once, so invoking this again before a task finishes can start more
            // than one task.
            BuildersKt.launch$default(this.typeSetting, null, null, new SuspendTask(this.scope, this.layoutState, this.vm, this.viewModel, this.uiState, this.valueLabel, null), 3, null);
        }
        return unit;
    }
}
