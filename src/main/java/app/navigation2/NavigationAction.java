/*
 * Zero-argument navigation callback whose behaviour is fixed by an action id given at
 * construction. invoke either navigates the NavController to a named route or pops its back stack,
 * then returns Unit. Ids 0 to 3, 9, 12 and 13 navigate. Every other id, including any outside 0 to
 * 21, pops the back stack.
 */
package app.navigation2;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationAction implements Function0 {
    /**
     * Chooses the switch case in invoke; ids 0 to 21 have their own cases, and any other value
     * falls to the default.
     */
    public final int actionId;
    public final NavController navigator;

    public NavigationAction(NavController navigator, int actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Local holders that each navigate case fills before its call.
        NavController appNavigator;
        String str;
        switch (this.actionId) {
            case 0:
                appNavigator = this.navigator;
                str = "discover";
                // Each route string must match a destination registered in the controller's graph,
                // or navigate throws IllegalArgumentException.
                appNavigator.navigate(str);
                break;
            case 1:
                appNavigator = this.navigator;
                str = "trakt";
                appNavigator.navigate(str);
                break;
            case 2:
                appNavigator = this.navigator;
                str = "auth_qr_sign_in";
                // Ids 2 and 9 lead to the same QR sign-in route.
                appNavigator.navigate(str);
                break;
            case 3:
                appNavigator = this.navigator;
                str = "manage_profiles";
                appNavigator.navigate(str);
                break;
            case 4:
                // popBackStack returns false when nothing can be popped; that result is ignored,
                // and invoke still returns Unit.
                this.navigator.popBackStack();
                break;
            case 5:
                this.navigator.popBackStack();
                break;
            case 6:
                this.navigator.popBackStack();
                break;
            case 7:
                this.navigator.popBackStack();
                break;
            case 8:
                this.navigator.popBackStack();
                break;
            case 9:
                appNavigator = this.navigator;
                str = "auth_qr_sign_in";
                appNavigator.navigate(str);
                break;
            case 10:
                this.navigator.popBackStack();
                break;
            case 11:
                this.navigator.popBackStack();
                break;
            case 12:
                // Navigates home with the options builder from NavArgumentConfigurer(8) applied to
                // this call.
                this.navigator.navigate("home", new NavArgumentConfigurer(8));
                break;
            case 13:
                appNavigator = this.navigator;
                str = "catalog_order";
                appNavigator.navigate(str);
                break;
            case 14:
                this.navigator.popBackStack();
                break;
            case 15:
                this.navigator.popBackStack();
                break;
            case 16:
                this.navigator.popBackStack();
                break;
            case 17:
                this.navigator.popBackStack();
                break;
            case 18:
                this.navigator.popBackStack();
                break;
            case 19:
                this.navigator.popBackStack();
                break;
            case 20:
                this.navigator.popBackStack();
                break;
            case 21:
                this.navigator.popBackStack();
                break;
            default:
                // Unknown ids also pop the back stack instead of failing.
                this.navigator.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
