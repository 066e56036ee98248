/*
 * Wraps one MutableState and a variant number, so that calling it makes a single fixed write and
 * returns Unit; nothing here reads the state.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets the state to {@link SettingsSection#HOME_LAYOUT} for variant 0, otherwise to null. */
public final class HomeLayoutSetter implements Function0 {
    public final int variant;
    public final MutableState state;

    public HomeLayoutSetter(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(LayoutSettingsSection.HOME_LAYOUT);
                return unit;
            // Every variant other than 0, including negative values, lands here and clears the
            // state.
            default:
                mutableState.setValue(null);
                return unit;
        }
    }
}
