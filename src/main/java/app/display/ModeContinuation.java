/*
 * Keeps the state of AppComponent.switchDisplayMode across a suspension: an Activity, an enabled
 * switch, a brightness, two Display.Mode values, a count and a timestamp. invokeSuspend records
 * the result, sets the top bit of stateBits and re-enters switchDisplayMode with itself as
 * continuation, passing null, 0.0f, null, null and false for the other arguments.
 */
package app.display;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.app.Activity;
import android.view.Display;


/** Suspension state of {@link AppComponent#switchDisplayMode}. */
public final class ModeContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public Activity activity;
    public boolean enabled;
    public float brightness;
    public Display.Mode currentMode;
    public Display.Mode preferredMode;
    public int count;
    public long timestamp;
    public final AppComponent owner;

    public ModeContinuation(AppComponent owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.switchDisplayMode(null, 0.0f, null, null, false, this);
    }
}
