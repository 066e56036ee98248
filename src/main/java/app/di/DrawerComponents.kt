package app.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.invokeComposable

/**
 * The sidebar pieces of SidebarKt.kt under the names the Java drawer code uses: its two locals,
 * its two item composables in compiled form, and the setters of the drawer's boolean states.
 */
object DrawerComponents {

    /** Whether the sidebar is expanded (SidebarKt's defaultSaverValue). */
    @JvmField
    val LocalDrawerExpanded: ProvidableCompositionLocal<Boolean> = defaultSaverValue

    /** The content's focus target (SidebarKt's defaultSaverValueB). */
    @JvmField
    val LocalFocusTarget: ProvidableCompositionLocal<FocusRequester> = defaultSaverValueB

    /** The modern sidebar's pill item, SidebarItem. */
    @JvmStatic
    fun drawerItem(
        title: String,
        iconRes: Int?,
        icon: ImageVector?,
        selected: Boolean,
        expanded: Boolean,
        modifier: Modifier,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        SidebarItem(title, iconRes, icon, selected, expanded, modifier) { onClick.invoke() }
    }

    /** The classic sidebar's item, SidebarSection. */
    @JvmStatic
    fun secondaryDrawerItem(
        title: String,
        iconRes: Int?,
        icon: ImageVector?,
        selected: Boolean,
        expanded: Boolean,
        modifier: Modifier,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        SidebarSection(title, iconRes, icon, selected, expanded, modifier) { onClick.invoke() }
    }

    @JvmStatic
    fun setFirstState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSecondState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setThirdState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
