/*
 * Holds a boolean in mutable state seeded from the initial value and returns itself as parent
 * data, which IntrinsicMeasurePolicy reads to find flagged children.
 */
package motion;

import app.dispatch2.MutableState2;
import app.dispatch2.StateFactory;
import layout.HomeSettingsState;

public final class BooleanStateHolder implements HomeSettingsState {
    public final MutableState2 state;

    public BooleanStateHolder(boolean initial) {
        this.state = StateFactory.mutableOf(initial);
    }

    @Override
    public final Object provideData() {
        return this;
    }
}
