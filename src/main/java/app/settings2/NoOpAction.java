/*
 * Shared singleton, reached through INSTANCE, for places that need a Function0 with no effect;
 * invoke just returns Unit.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Action that does nothing. */
public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
