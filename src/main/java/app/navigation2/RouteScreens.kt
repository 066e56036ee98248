package app.navigation2

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.catalog.BrowseScreen
import app.catalog.DiscoverPlaceholders
import app.catalog.DiscoverViewModel
import app.catalog.SearchScreen
import app.home.ContinueWatchingMerger
import app.home.HomeScreen
import app.home.HomeViewModel
import app.compose.invokeComposable
import app.settings2.AnimeSkipSettingsScreen
import app.settings2.AppearanceSettingsScreen
import app.settings2.HomeSettingsViewModel
import app.settings2.LayoutRenderer
import app.settings2.LayoutSettingsScreen
import app.settings2.MdbListSettingsScreen
import app.settings2.MdbListSettingsViewModel
import app.settings2.SettingToggle
import app.settings2.SettingsRootScreen
import app.settings2.SettingsViewModel
import app.settings2.ThemeSettingsViewModel
import app.settings2.TmdbSettingsScreen
import app.settings2.TraktSettingsScreen
import app.settings2.TraktViewModel

/*
 * Screen roots the routes call on the companions of the screens' holder classes, in compiled form
 * (composer and change flags written out). A null view model is the route's one.
 */

/**
 * The home route ([HomeScreen]): [onOpenStream] opens a poster's details, the three item callbacks
 * a continue-watching entry (ItemNavLambda kinds 0 to 2), [onSeeAll] a catalog's grid.
 */
internal fun ContinueWatchingMerger.Companion.ContinueWatchingScreen(
    viewModel: HomeViewModel?,
    onOpenStream: (String, String, String?) -> Unit,
    onOpenDetails: (Any?) -> Unit,
    onOpenDetailsWithGroup: (Any?) -> Unit,
    onOpenStreamsForItem: (Any?) -> Unit,
    onSeeAll: (String, String, String?) -> Unit,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    HomeScreen(viewModel ?: hiltViewModel(), onOpenStream, onOpenDetails, onOpenDetailsWithGroup, onOpenStreamsForItem, onSeeAll)
}

/** The search route ([SearchScreen]): results open details, rows their catalog, the button Discover. */
@Suppress("UNCHECKED_CAST")
internal fun DiscoverPlaceholders.Companion.DiscoverScreen(
    viewModel: DiscoverViewModel?,
    onOpenDetail: (String, Int, String) -> Unit,
    onSeeAll: (String, Int, String) -> Unit,
    onOpenDiscover: () -> Unit,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    // Both callbacks are NavActionFunction3 instances, which take three strings.
    SearchScreen(
        viewModel ?: hiltViewModel(),
        onOpenDetail as (String, String, String) -> Unit,
        onSeeAll as (String, String, String) -> Unit,
        onOpenDiscover,
    )
}

/** The discover route ([BrowseScreen]). */
internal fun DiscoverPlaceholders.Companion.BrowseScreen(
    viewModel: DiscoverViewModel?,
    onOpenDetail: (String, String, String?) -> Unit,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { BrowseScreen(viewModel ?: hiltViewModel(), onOpenDetail) }

/** The settings route's root ([SettingsRootScreen]); [showNav] is the sidebar's visibility. */
internal fun SettingToggle.Companion.screen(
    showNav: Boolean,
    onTrakt: () -> Any?,
    onAccount: () -> Any?,
    onProfiles: () -> Any?,
    modifier: Nothing?,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { SettingsRootScreen({ onTrakt() }, { onAccount() }, { onProfiles() }) }

/** TMDB settings ([TmdbSettingsScreen]). */
internal fun SettingToggle.Companion.ToggleScreen(viewModel: SettingsViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { TmdbSettingsScreen(viewModel ?: hiltViewModel(), onBack) }

/** MDBList settings ([MdbListSettingsScreen]). */
internal fun SettingToggle.Companion.ListScreen(viewModel: MdbListSettingsViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { MdbListSettingsScreen(viewModel ?: hiltViewModel(), onBack) }

/** The "trakt" route ([TraktSettingsScreen]). */
internal fun SettingToggle.Companion.InfoScreen(viewModel: TraktViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { TraktSettingsScreen(viewModel ?: hiltViewModel(), onBack) }

/** Layout settings ([LayoutSettingsScreen]). */
internal fun LayoutRenderer.Companion.LayoutScreen(viewModel: HomeSettingsViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { LayoutSettingsScreen(viewModel ?: hiltViewModel(), onBack) }

/** AnimeSkip settings ([AnimeSkipSettingsScreen]). */
internal fun LayoutRenderer.Companion.RendererScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { AnimeSkipSettingsScreen(hiltViewModel(), onBack) }

/** Appearance settings ([AppearanceSettingsScreen]). */
internal fun LayoutRenderer.Companion.PreviewScreen(viewModel: ThemeSettingsViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { AppearanceSettingsScreen(viewModel ?: hiltViewModel(), onBack) }
