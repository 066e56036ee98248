/*
 * Zero-argument callback that writes into a Compose MutableState each time it runs, with the
 * selector given at construction choosing what is written. Selectors 0, 1, 2 and 4 set
 * SettingsCategory.GENERAL and 5 sets STREAM_SELECTION. Selector 3 flips the current Boolean.
 * Selectors 6, 7, 10 and 12 to 15 set TRUE. Selectors 8, 9, 11, 16 to 24 and every other value set
 * FALSE.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsStateAction implements Function0 {

    // Selects which value is written to the state.
    public final int i;

    public final MutableState state;

    /**
     * Neither argument is checked, and the raw MutableState accepts any value. Each selector must
     * therefore be paired with a state that holds the type that selector writes.
     */
    public SettingsStateAction(MutableState state, int i) {
        this.i = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                this.state.setValue(SettingsCategory.GENERAL);
                break;
            case 1:
                this.state.setValue(SettingsCategory.GENERAL);
                break;
            case 2:
                this.state.setValue(SettingsCategory.GENERAL);
                break;
            case 3:
                MutableState mutableState = this.state;
                // Reads and then writes, so the state must already hold a non-null Boolean. Null
                // or a SettingsCategory throws before anything is written. Example: true becomes
                // false, and a second call makes it true again.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 4:
                this.state.setValue(SettingsCategory.GENERAL);
                break;
            case 5:
                this.state.setValue(SettingsCategory.STREAM_SELECTION);
                break;
            case 6:
                this.state.setValue(Boolean.TRUE);
                break;
            case 7:
                this.state.setValue(Boolean.TRUE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.TRUE);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue(Boolean.TRUE);
                break;
            case 15:
                this.state.setValue(Boolean.TRUE);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            // Selectors above 24, and negative ones, land here and write FALSE, the same as 16 to
            // 24.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
