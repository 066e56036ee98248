package app.di

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.invokeComposable

/**
 * The main screen's frame: a sidebar beside the nav host. ContentLambda calls these in their
 * compiled form; the modern layout is SidebarDrawer (collapsible panel with a pill), the classic
 * one SidebarContent (rail that opens into a drawer). Both host the nav graph at [startRoute]
 * and show the sidebar only on the top-level routes, with the licence's [expiryLabel] and, when
 * there are several profiles, the current profile (its avatar as [avatarColorHex] and [avatarUrl]
 * draw it, its name), which switches profile. The modern sidebar takes them as label (the expiry
 * label), caption, footer, extra and showCaption; the classic one, whose drawer
 * NavigationDrawerContent draws, as footer (the expiry label), label and caption (the avatar),
 * extra (the name) and useModalDrawer (several profiles).
 */
object MainScaffold {

    @JvmStatic
    fun ModernSidebarLayout(
        navController: NavHostController,
        startRoute: String,
        currentRoute: String?,
        topLevelRoutes: Set<*>,
        navItems: List<NavItem>,
        selectedRoute: String?,
        activeItem: NavItem,
        sidebarCollapsed: Boolean,
        blurEnabled: Boolean,
        expandable: Boolean,
        expiryLabel: String,
        profileName: String,
        avatarColorHex: String,
        avatarUrl: String?,
        hasMultipleProfiles: Boolean,
        onSwitchProfile: Function0<*>,
        onExit: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        SidebarDrawer(
            navController, startRoute, currentRoute ?: "", topLevelRoutes as Set<String>, navItems,
            selectedRoute ?: "", activeItem, sidebarCollapsed, blurEnabled, expandable, expiryLabel,
            profileName, avatarColorHex, avatarUrl ?: "", hasMultipleProfiles,
            { onSwitchProfile.invoke() }, { onExit.invoke() }
        )
    }

    @JvmStatic
    fun ClassicSidebarLayout(
        navController: NavHostController,
        startRoute: String,
        currentRoute: String?,
        topLevelRoutes: Set<*>,
        navItems: List<NavItem>,
        selectedRoute: String?,
        sidebarCollapsed: Boolean,
        expiryLabel: String,
        profileName: String,
        avatarColorHex: String,
        avatarUrl: String?,
        hasMultipleProfiles: Boolean,
        onSwitchProfile: Function0<*>,
        onExit: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        SidebarContent(
            navController, startRoute, currentRoute ?: "", topLevelRoutes as Set<String>, navItems,
            selectedRoute ?: "", sidebarCollapsed, label = avatarColorHex, caption = avatarUrl ?: "",
            footer = expiryLabel, extra = profileName, useModalDrawer = hasMultipleProfiles,
            onDismiss = { onSwitchProfile.invoke() }, onSettings = { onExit.invoke() }
        )
    }
}
