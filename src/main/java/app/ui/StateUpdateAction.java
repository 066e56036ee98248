/*
 * Zero-argument action whose mode picks one fixed write to a single MutableState. The write either
 * clears it to null, sets it to true or false, flips a boolean, or selects a
 * LayoutSettingsSection. Modes 8 and 10 delegate to DiscoverPlaceholders.setBoolean instead. Every
 * call returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.catalog.DiscoverPlaceholders;

import app.settings2.LayoutSettingsSection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    /**
     * The state's value type must suit the mode: clearing modes need a nullable state, toggle
     * modes a Boolean, and section modes a LayoutSettingsSection.
     */
    public final MutableState state;
    public final int mode;

    public StateUpdateAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Modes 0, 1, 3 and 5 clear to null; modes 2, 7, 9 and 11 set true; modes 4, 6, 12 and 13
        // set false.
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                break;
            case 1:
                this.state.setValue(null);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.TRUE);
                break;
            case 8:
                // Modes 8 and 10 pass true through DiscoverPlaceholders.setBoolean instead of
                // writing the state directly.
                DiscoverPlaceholders.setBoolean(this.state, true);
                break;
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                DiscoverPlaceholders.setBoolean(this.state, true);
                break;
            case 11:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                MutableState state3 = this.state;
                // The toggles in modes 14, 16, 18, 20 and 22 read the current value first. A null
                // value throws NullPointerException, and a value that is not a Boolean throws
                // ClassCastException.
                state3.setValue(!((Boolean) state3.getValue()).booleanValue());
                break;
            case 15:
                // Odd modes 15 to 23 choose a section: 15 home layout, 17 detail page, 19 poster
                // card style, 21 home content, 23 focused poster.
                this.state.setValue(LayoutSettingsSection.HOME_LAYOUT);
                break;
            case 16:
                MutableState state4 = this.state;
                state4.setValue(!((Boolean) state4.getValue()).booleanValue());
                break;
            case 17:
                this.state.setValue(LayoutSettingsSection.DETAIL_PAGE);
                break;
            case 18:
                MutableState state5 = this.state;
                state5.setValue(!((Boolean) state5.getValue()).booleanValue());
                break;
            case 19:
                this.state.setValue(LayoutSettingsSection.POSTER_CARD_STYLE);
                break;
            case 20:
                MutableState state6 = this.state;
                state6.setValue(!((Boolean) state6.getValue()).booleanValue());
                break;
            case 21:
                this.state.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 22:
                MutableState state7 = this.state;
                state7.setValue(!((Boolean) state7.getValue()).booleanValue());
                break;
            case 23:
                this.state.setValue(LayoutSettingsSection.FOCUSED_POSTER);
                break;
            case 24:
                // Mode 24 also selects poster card style. Modes 25 to 28, any mode above 28 and
                // any negative mode all select HOME_CONTENT, so an unknown mode lands on that
                // section rather than failing.
                this.state.setValue(LayoutSettingsSection.POSTER_CARD_STYLE);
                break;
            case 25:
                this.state.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 26:
                this.state.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 27:
                this.state.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            case 28:
                this.state.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
            default:
                this.state.setValue(LayoutSettingsSection.HOME_CONTENT);
                break;
        }
        return unit;
    }
}
