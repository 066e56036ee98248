/*
 * Restarts one of five composables with arguments captured at construction: the mode picks
 * ItemInfo, ProfileEntry, SyncDialog, ValuePairEditor or, for any other value, OptionListDialog.
 * Four Object slots hold the reference arguments and two ints hold the integer ones. Each case
 * casts the slots to the types its target expects, so the slot contents must match the mode. Three
 * constructors fix the mode, and the general one takes it as its last argument.
 */
package app.ui.content;

import app.codec.TextStyle;
import app.items.ListItemState;
import app.prefs.ThemePalette;
import app.profiles.ProfileComponents;
import app.settings2.LayoutRenderer;
import app.style.Modifier2;
import app.ui.SyncComponents;
import app.ui.SyncStatus;
import app.dispatch2.Composer;
import r1.Modifier;
import ea.Unit;
import ua.Function0;
import ua.Function1;
import ua.Function2;
import ua.Function4;
import wf.ProfileData;

import java.util.List;

// Function2: recomposition restart lambda; the mode selects the composable that is called again with the captured arguments
public final class DispatchAction implements Function2 {
    /**
     * Selects the target in invoke; the typed constructors set 2, 4 or 5, the general constructor
     * accepts any value, and unlisted values fall to the OptionListDialog branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Despite their names, the two ints are pass-through values whose role depends on the mode: in
     * modes 0 and 3, width is ORed with 1, passed through d1.w_2.J and placed after the composer,
     * and height is passed last unchanged.
     */
    public final int width;
    public final int height;

    /**
     * Mode 5 layout: first holds the String, second the List, third the Function1 and fourth the
     * Function0; width is passed right after the String, and height is ORed with 1 and passed
     * through d1.w_2.J.
     */
    public DispatchAction(String str, int i, List list, Function1 function1, Function0 function0, int i2) {
        this.mode = 5;
        this.first = str;
        this.width = i;
        this.second = list;
        this.third = function1;
        this.fourth = function0;
        this.height = i2;
    }

    /**
     * Mode 4 keeps both ints as the first two ValuePairEditor arguments and the four callbacks in
     * slot order.
     */
    public DispatchAction(int i, int i2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i3) {
        this.mode = 4;
        this.width = i;
        this.height = i2;
        this.first = function1;
        this.second = function12;
        this.third = function0;
        this.fourth = function02;
    }

    /**
     * Mode 2 stores the ProfileData in second and the String in first; invoke puts them back in
     * ProfileEntry's order, passes width after the String, and ORs height with 1 before d1.w_2.J.
     */
    public DispatchAction(ProfileData profileData, String str, int i, ThemePalette themePalette, Modifier2 modifier2, int i2) {
        this.mode = 2;
        this.second = profileData;
        this.first = str;
        this.width = i;
        this.third = themePalette;
        this.fourth = modifier2;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                ListItemState listItemState = (ListItemState) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                number.intValue();
                // ItemInfo receives the four slots in their stored order.
                CatalogRowComponents.ItemInfo(str, str2, listItemState, modifier, composer, d1.w_2.J(this.width | 1), this.height);
                break;
            case 2:
                ProfileData profileData2 = (ProfileData) this.second;
                String str4 = (String) this.first;
                ThemePalette themePalette = (ThemePalette) this.third;
                Modifier2 modifier22 = (Modifier2) this.fourth;
                Composer composer3 = (Composer) obj;
                Number number3 = (Number) obj2;
                number3.intValue();
                int iUpdateChangedFlags2 = d1.w_2.J(this.height | 1);
                ProfileComponents.ProfileEntry(profileData2, str4, this.width, themePalette, modifier22, composer3, iUpdateChangedFlags2);
                break;
            case 3:
                ua.Function0 function0 = (ua.Function0) this.first;
                SyncStatus syncStatus = (SyncStatus) this.second;
                ua.Function0 function02 = (ua.Function0) this.third;
                app.ui.ContinueWatchingSync continueWatchingSync = (app.ui.ContinueWatchingSync) this.fourth;
                Composer composer4 = (Composer) obj;
                Number number4 = (Number) obj2;
                number4.intValue();
                SyncComponents.SyncDialog(function0, syncStatus, function02, continueWatchingSync, composer4, d1.w_2.J(this.width | 1), this.height);
                break;
            case 4:
                Function1 function1 = (Function1) this.first;
                Function1 function12 = (Function1) this.second;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                Composer composer5 = (Composer) obj;
                Number number5 = (Number) obj2;
                number5.intValue();
                int iUpdateChangedFlags3 = d1.w_2.J(196609);
                LayoutRenderer.ValuePairEditor(this.width, this.height, function1, function12, function03, function04, composer5, iUpdateChangedFlags3);
                break;
            default:
                String str5 = (String) this.first;
                List list = (List) this.second;
                Function1 function13 = (Function1) this.third;
                Function0 function05 = (Function0) this.fourth;
                Composer composer6 = (Composer) obj;
                Number number6 = (Number) obj2;
                number6.intValue();
                int iUpdateChangedFlags4 = d1.w_2.J(this.height | 1);
                LayoutRenderer.OptionListDialog(str5, this.width, list, function13, function05, composer6, iUpdateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor for modes without a typed one, such as 0 and 3; the caller must place
     * each argument in the slot that the chosen branch casts, or invoke throws ClassCastException.
     */
    public DispatchAction(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.mode = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.width = i;
        this.height = i2;
    }
}
