/*
 * Color callback that starts a TimedDelayJob on the captured coroutine scope for a
 * PluginSettingsViewModel. Each call unboxes the Color to its packed long value and launches a new
 * job. Modes 0 and 1 pass their own number to the job, and any other mode passes 2.
 */
package app.settings2;

import androidx.compose.ui.graphics.Color;
import app.compose.LoweredCalls;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchActionLambda implements Function1 {
    public final int mode;
    public final CoroutineScope scope;
    public final PluginSettingsViewModel source;

    public LaunchActionLambda(CoroutineScope scope, PluginSettingsViewModel pluginSettingsViewModel, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.source = pluginSettingsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                // A value that is not a Color fails the cast with ClassCastException before
                // anything is launched.
                long color = LoweredCalls.Color_unbox((Color) value);
                TimedDelayJob job = new TimedDelayJob(this.source, color, null, 0);
                // A null context and start with mask 3 take launch's defaults. Nothing here
                // cancels a job from an earlier call.
                BuildersKt.launch$default(this.scope, null, null, job, 3, null);
                return Unit.INSTANCE;
            }
            case 1: {
                long color = LoweredCalls.Color_unbox((Color) value);
                TimedDelayJob job = new TimedDelayJob(this.source, color, null, 1);
                BuildersKt.launch$default(this.scope, null, null, job, 3, null);
                return Unit.INSTANCE;
            }
            default: {
                long color = LoweredCalls.Color_unbox((Color) value);
                TimedDelayJob job = new TimedDelayJob(this.source, color, null, 2);
                BuildersKt.launch$default(this.scope, null, null, job, 3, null);
                return Unit.INSTANCE;
            }
        }
    }
}
