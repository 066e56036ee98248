/*
 * Builds the settings area: a root screen that lists the sections and shows the chosen one beside
 * the list, plus one page per section. Each section page reads its view model's state flow with
 * collectAsState. SettingsPage gives every section a Back handler, a heading and a lazy list, and
 * the section fills that list through toggle, item and items. Pressing a row hands the new value
 * back to the view model as an action or event. The Trakt window and source rows instead write
 * preferences directly through saveTraktSetting. Each page recomposes when its flow re-emits, so a
 * row's label only changes after the stored value comes back.
 */
package app.settings2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.plugin.PluginScreen
import app.settings3.TraktSettingsStore
import app.settings3.WatchProgressSource
import app.theme.AppColors
import com.skrcatelog.app.R
import app.ui.compose4.AddonManagerSection
import app.ui.compose4.CatalogOrderSection
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.launch

/**
 * A settings screen: its title and subtitle over a list of rows (TitledContent frames its content
 * and shows neither); Back runs [onBack].
 */
@Composable
internal fun SettingsPage(title: String, subtitle: String, onBack: () -> Unit, content: LazyListScope.() -> Unit) {
    // Back on this page runs onBack. Inside the root screen that callback is close, which clears
    // the open section.
    BackHandler(onBack = onBack)
    TitledContent(title, subtitle) {
        Column {
            Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
            // An empty subtitle drops the second line altogether, as the debug page does by
            // passing an empty string.
            if (subtitle.isNotEmpty()) Text(subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            // The section's row builder becomes the list content, with 8dp between rows.
            LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
        }
    }
}

/** A switch row, "On" or "Off" under its title, that sends the opposite of [checked] to [onChange]. */
internal fun LazyListScope.toggle(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The row is keyed by its title, and lazy-list keys must be unique. Two toggles with the same
    // title on one page would therefore collide. The new value comes from checked as captured at
    // composition: a row showing true sends false. The label flips only once the page's state
    // re-emits.
    item(key = title) { ToggleItem(title, if (checked) "On" else "Off", checked, { onChange(!checked) }) }
}

/**
 * The settings root: the sections on the left; Trakt ([onTrakt]), the account sign-in
 * ([onAccount]) and the profiles ([onProfiles]) open their own routes, the others open beside the
 * list, where Back closes them again.
 */
@Composable
internal fun SettingsRootScreen(onTrakt: () -> Unit, onAccount: () -> Unit, onProfiles: () -> Unit) {
    // Holds the key of the section shown beside the list. Null, or any key the when below does not
    // match, leaves the right pane empty. It is kept with remember only, so it resets when the
    // screen leaves composition.
    var section by remember { mutableStateOf<String?>(null) }
    // Every pane receives this as its onBack, so leaving a section returns to the bare list.
    val close = { section = null }
    Row(Modifier.fillMaxSize()) {
        // A fixed 360dp column of section buttons. Each button either sets section or calls one of
        // the route callbacks.
        LazyColumn(Modifier.width(360.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { TitledActionButton("Appearance", "Theme and font", onClick = { section = "appearance" }) }
            item { TitledActionButton("Layout", "Home, posters and detail page", onClick = { section = "layout" }) }
            item { TitledActionButton("TMDB", "Metadata enrichment", onClick = { section = "tmdb" }) }
            item { TitledActionButton("MDBList", "Ratings", onClick = { section = "mdblist" }) }
            item { TitledActionButton("AnimeSkip", "Skip anime intros", onClick = { section = "animeskip" }) }
            // Trakt, Account and Profiles go to the caller's navigation instead of setting
            // section, so they never appear in the right pane.
            item { TitledActionButton("Trakt", "Connect Trakt and sync watch progress", onClick = onTrakt) }
            item { TitledActionButton("Account", "Sign in with a code", onClick = onAccount) }
            item { TitledActionButton("Profiles", "Create, edit and delete profiles", onClick = onProfiles) }
            item { TitledActionButton("Debug", "Debug switches", onClick = { section = "debug" }) }
            item { TitledActionButton("Add-ons", "Install, order and remove add-ons", onClick = { section = "addons" }) }
            item { TitledActionButton("Plugins", "Plugin repositories and scrapers", onClick = { section = "plugins" }) }
            item { TitledActionButton("Playback", "Player, auto-play, audio and subtitles", onClick = { section = "playback" }) }
            item { TitledActionButton("Network", "Latency and download speed", onClick = { section = "network" }) }
        }
        // Takes whatever width the 360dp list leaves. Each branch below asks Hilt for its own view
        // model at its position in the composition.
        Box(Modifier.weight(1f).fillMaxHeight()) {
            // The add-on manager and catalog order swap with each other. The manager's trailing
            // callback opens catalog order, and catalog order's callback returns to the manager
            // rather than closing the pane.
            when (section) {
                "appearance" -> AppearanceSettingsScreen(hiltViewModel(), close)
                "layout" -> LayoutSettingsScreen(hiltViewModel(), close)
                "tmdb" -> TmdbSettingsScreen(hiltViewModel(), close)
                "mdblist" -> MdbListSettingsScreen(hiltViewModel(), close)
                "animeskip" -> AnimeSkipSettingsScreen(hiltViewModel(), close)
                "network" -> NetworkTestScreen(close)
                "debug" -> DebugSettingsScreen(hiltViewModel(), close)
                "addons" -> AddonManagerSection(close) { section = "catalog_order" }
                "catalog_order" -> CatalogOrderSection { section = "addons" }
                "plugins" -> PluginScreen(null, close, currentComposer, 0)
                "playback" -> PlaybackSettingsScreen(hiltViewModel(), close)
            }
        }
    }
}

/** TMDB settings: enrichment on or off, and what it supplies. */
@Composable
internal fun TmdbSettingsScreen(viewModel: SettingsViewModel, onBack: () -> Unit) {
    // Every switch below passes its new value, already negated by toggle, into the matching action
    // of the view model.
    val state by viewModel.state.collectAsState()
    // The language appears only in the subtitle; no row changes it.
    SettingsPage("TMDB", "Language: ${state.language}", onBack) {
        toggle("Enable TMDB", state.enabled) { viewModel.onAction(ToggleEnabledOption(it)) }
        toggle("Modern home", state.modernHomeEnabled) { viewModel.onAction(ToggleModernHomeEnabled(it)) }
        toggle("Enrich continue watching", state.enrichContinueWatching) { viewModel.onAction(ToggleEnrichContinueWatching(it)) }
        toggle("Artwork", state.useArtwork) { viewModel.onAction(ToggleArtwork(it)) }
        toggle("Basic info", state.useBasicInfo) { viewModel.onAction(ToggleBasicInfo(it)) }
        toggle("Details", state.useDetails) { viewModel.onAction(ToggleDetails(it)) }
        toggle("Credits", state.useCredits) { viewModel.onAction(ToggleCredits(it)) }
        toggle("Productions", state.useProductions) { viewModel.onAction(ToggleProductions(it)) }
        toggle("Networks", state.useNetworks) { viewModel.onAction(ToggleNetworks(it)) }
        toggle("Episodes", state.useEpisodes) { viewModel.onAction(ToggleEpisodes(it)) }
        toggle("More like this", state.useMoreLikeThis) { viewModel.onAction(ToggleMoreLikeThis(it)) }
        toggle("Collections", state.useCollections) { viewModel.onAction(ToggleCollections(it)) }
    }
}

/** MDBList settings: the API key, kept once MDBList knows it; ratings on or off and each rating source. */
@Composable
internal fun MdbListSettingsScreen(viewModel: MdbListSettingsViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on the stored key, so the field resets to the saved value whenever the view model
    // reports a different one. Edits made in between live only here.
    var input by remember(state.apiKey) { mutableStateOf(state.apiKey) }
    // Not keyed, so a refusal stays on screen until a later save reports success.
    var refused by remember { mutableStateOf(false) }
    // A refusal outranks the stored key: after a refused save the subtitle says refused even when
    // an older key is still set.
    SettingsPage("MDBList", if (refused) "API key refused" else if (state.apiKey.isBlank()) "No API key" else "API key set", onBack) {
        item(key = "input") {
            BasicTextField(input, { input = it }, textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary), singleLine = true)
        }
        // saveApiKey reports a Boolean, and negating it means false shows the refusal while true
        // clears it. The button stays enabled while a save runs.
        item(key = "save") { LabelButton("Save", true, { viewModel.saveApiKey(input) { refused = !it } }) }
        toggle("Enable ratings", state.enabled) { viewModel.onAction(ToggleEnabled(it)) }
        toggle("Trakt", state.showTrakt) { viewModel.onAction(ToggleTrakt(it)) }
        toggle("IMDb", state.showImdb) { viewModel.onAction(ToggleImdb(it)) }
        toggle("TMDB", state.showTmdb) { viewModel.onAction(ToggleTmdb(it)) }
        toggle("Letterboxd", state.showLetterboxd) { viewModel.onAction(ToggleLetterboxd(it)) }
        toggle("Tomatoes", state.showTomatoes) { viewModel.onAction(ToggleTomatoes(it)) }
        toggle("Audience", state.showAudience) { viewModel.onAction(ToggleAudience(it)) }
        toggle("Metacritic", state.showMetacritic) { viewModel.onAction(ToggleMetacritic(it)) }
    }
}

/**
 * Trakt: the connection state and account, "Connect" while disconnected (ReloadAction 1
 * asks for a device code), the code to enter at the verification URL while connecting, the cached
 * watch counts, and a sync; once connected, the options (comments, unaired next-up, the
 * continue-watching window, the watch-progress source) and "Disconnect", which asks once more.
 */
@Composable
internal fun TraktSettingsScreen(viewModel: TraktViewModel, onBack: () -> Unit) {
    // Rows are rebuilt on each emission, so they appear and vanish as the connection moves between
    // states.
    val state by viewModel.uiState.collectAsState()
    // Starts as null until the store emits. Null counts as not LOCAL, so the source row first
    // reads Trakt, and its press writes LOCAL.
    val source by viewModel.settingsStore.watchProgressSourceFlow.collectAsState(null)
    // Set while "Disconnect" waits for its confirmation; ResetFlagAction clears it.
    val confirming = remember { mutableStateOf(false) }
    // The account name wins. Without one, the subtitle falls back to the connection state's enum
    // name.
    SettingsPage("Trakt", state.accountName ?: state.connectionState.name, onBack) {
        // Connect exists only while disconnected. In any other state this screen offers no way to
        // request a device code.
        if (state.connectionState == TraktConnectionState.DISCONNECTED) {
            item(key = "connect") { LabelButton("Connect", true, { ReloadAction(viewModel, 1).invoke() }) }
        }
        // The code row follows userCode alone, not the connection state. The empty-string
        // fallbacks only satisfy the nullable types, since the check has already passed.
        if (state.userCode != null) {
            item(key = "code") { SectionHeader(state.userCode ?: "", state.verificationUrl ?: "") }
        }
        // Stats show only once they are cached, and the second argument is the inverse of
        // isSyncing. When both an error and a status message exist, the error is the one shown.
        state.cachedStats?.let { stats ->
            item(key = "stats") { SettingToggle.CachedStatsSection(stats, !state.isSyncing) }
        }
        (state.errorMessage ?: state.statusMessage)?.let { message ->
            item(key = "message") { Text(message, color = AppColors.textPrimary) }
        }
        // Sync is offered in every connection state and is disabled only while a sync runs.
        item(key = "sync") { LabelButton("Sync now", !state.isSyncing, { viewModel.launchSync(true) }) }
        // The options and the disconnect pair are built only in the CONNECTED state.
        if (state.connectionState == TraktConnectionState.CONNECTED) {
            // Each switch gives ResetFlagAction its own code per new value (1 or 2 here, 3 or 4
            // for unaired), together with the confirming holder.
            toggle("Show comments", state.showComments) { ResetFlagAction(viewModel, confirming, if (it) 1 else 2).invoke() }
            toggle("Show unaired next-up", state.showUnaired) { ResetFlagAction(viewModel, confirming, if (it) 3 else 4).invoke() }
            item(key = "days") {
                // The next window comes from this value's position in windows. For example, 30
                // sits at index 2, so the press stores 60. 0 sits at index 7, and (7 + 1) % 8 = 0,
                // so the press wraps to 7. A value not in the list, such as 45, gives indexOf −1,
                // which also leads to 7.
                val days = state.continueWatchingDays
                // Each press moves to the next window; 0 keeps every title.
                val next = windows[(windows.indexOf(days) + 1) % windows.size]
                ToggleItem("Continue watching window", if (days == 0) "No limit" else "$days days", true, {
                    // The cycled value is written straight to preferences under the cap key. The
                    // label updates once the state flow carries the new value back.
                    viewModel.saveTraktSetting { it[viewModel.settingsStore.continueWatchingDaysCapKey] = next }
                })
            }
            item(key = "source") {
                // Flips between the two sources. Any value that is not LOCAL, including the
                // initial null, leads to LOCAL.
                val next = if (source == WatchProgressSource.LOCAL) WatchProgressSource.TRAKT else WatchProgressSource.LOCAL
                ToggleItem("Watch progress source", if (source == WatchProgressSource.LOCAL) "This device" else "Trakt", true, {
                    // The source is stored as its enum name string.
                    viewModel.saveTraktSetting { it[viewModel.settingsStore.watchProgressSourceKey] = next.name }
                })
            }
            // A two-step disconnect. The first press only sets confirming, which swaps the
            // Disconnect row for the confirm row under a different key. The confirm row then
            // passes code 0 to ResetFlagAction.
            if (confirming.value) {
                item(key = "confirm") { LabelButton("Confirm disconnect", true, { ResetFlagAction(viewModel, confirming, 0).invoke() }) }
            } else {
                item(key = "disconnect") { LabelButton("Disconnect", true, { confirming.value = true }) }
            }
        }
    }
}

/** The continue-watching windows offered, in days (0: no limit). */
private val windows = listOf(7, 14, 30, 60, 90, 180, 365, 0)

/** Writes a Trakt option of the active profile, as the toggles' coroutines do. */
private fun TraktViewModel.saveTraktSetting(change: (MutablePreferences) -> Unit) {
    // Runs in viewModelScope, so the write is tied to the view model rather than to the
    // composition. DataStore applies change inside a single edit transaction.
    viewModelScope.launch { TraktSettingsStore.getTraktSettings(settingsStore).edit { change(it) } }
}

/** Layout settings: the home layout, home content, focused poster and detail page switches. */
@Composable
internal fun LayoutSettingsScreen(viewModel: HomeSettingsViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // The subtitle shows the selected layout's enum name.
    SettingsPage("Layout", state.layout.name, onBack) {
        // One row per HomeLayout entry, with no subtitle, marked when it equals the current
        // layout. These items have no key, so the list identifies them by position.
        items(HomeLayout.entries) { layout ->
            ToggleItem(layout.name, null, layout == state.layout, { viewModel.onEvent(SelectLayout(layout)) })
        }
        // Every switch sends its negated value through onEvent; the label follows once uiState
        // re-emits.
        toggle("Show hero", state.showHero) { viewModel.onEvent(SetHeroSectionEnabled(it)) }
        toggle("Show Discover in search", state.showDiscover) { viewModel.onEvent(SetSearchDiscoverEnabled(it)) }
        toggle("Catalog addon name", state.addonName) { viewModel.onEvent(SetCatalogAddonNameEnabled(it)) }
        toggle("Catalog type suffix", state.catalogType) { viewModel.onEvent(SetCatalogTypeSuffixEnabled(it)) }
        toggle("Hide unreleased", state.hideUnreleased) { viewModel.onEvent(SetHideUnreleasedContent(it)) }
        toggle("Poster labels", state.posterLabels) { viewModel.onEvent(SetPosterLabelsEnabled(it)) }
        toggle("Blur next-up in continue watching", state.blurCwNextUp) { viewModel.onEvent(SetBlurContinueWatchingNextUp(it)) }
        toggle("Modern sidebar", state.modernSidebar) { viewModel.onEvent(SetModernSidebar(it)) }
        toggle("Sidebar blur", state.modernSidebarBlur) { viewModel.onEvent(SetModernSidebarBlur(it)) }
        toggle("Collapse sidebar", state.collapseSidebar) { viewModel.onEvent(SetSidebarCollapsed(it)) }
        toggle("Expand focused poster", state.expandPoster) { viewModel.onEvent(SetFocusedPosterBackdropExpandEnabled(it)) }
        toggle("Autoplay trailer", state.autoplayTrailer) { viewModel.onEvent(SetFocusedPosterBackdropTrailerEnabled(it)) }
        toggle("Mute trailer", state.trailerMuted) { viewModel.onEvent(SetFocusedPosterBackdropTrailerMuted(it)) }
        toggle("Trailer button", state.trailerButton) { viewModel.onEvent(SetDetailPageTrailerButtonEnabled(it)) }
        toggle("Prefer external meta addon", state.preferExternalMeta) { viewModel.onEvent(SetPreferExternalMetaAddonDetail(it)) }
        toggle("Full release date", state.showFullReleaseDate) { viewModel.onEvent(SetShowFullReleaseDate(it)) }
        toggle("Blur unwatched episodes", state.blurUnwatched) { viewModel.onEvent(SetBlurUnwatchedEpisodes(it)) }
        // The card style rows come after all the switches and use the same state and view model.
        cardStyleSection(state, viewModel)
    }
}

/** Appearance: the colour theme and the app font. */
@Composable
internal fun AppearanceSettingsScreen(viewModel: ThemeSettingsViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    // The subtitle joins the display names of the selected theme and font.
    SettingsPage("Appearance", "${state.selectedTheme.displayName}, ${state.selectedFont.displayName}", onBack) {
        // Themes come first, then fonts. Each row is marked when it equals the current selection,
        // and its subtitle names the list it belongs to.
        items(state.availableThemes) { theme ->
            ToggleItem(theme.displayName, "Theme", theme == state.selectedTheme, { viewModel.onAction(SelectTheme(theme)) })
        }
        items(state.availableFonts) { font ->
            ToggleItem(font.displayName, "Font", font == state.selectedFont, { viewModel.onAction(SelectFont(font)) })
        }
        // The language rows are appended last, after both lists.
        languageSettings()
    }
}

/** AnimeSkip: the client id, saved (and checked) on "Save"; one that AnimeSkip refuses shows "Client id refused". */
@Composable
internal fun AnimeSkipSettingsScreen(viewModel: AnimeSkipSettingsViewModel, onBack: () -> Unit) {
    val clientId by viewModel.clientIdState.collectAsState()
    val verifying by viewModel.verifyingState.collectAsState()
    // Resets to the stored id whenever that changes, so unsaved edits are dropped when the view
    // model reports a new id.
    var input by remember(clientId) { mutableStateOf(clientId) }
    var refused by remember { mutableStateOf(false) }
    // Any message from the view model counts as a refusal, whatever its content. The collection
    // restarts only if the view model instance changes.
    LaunchedEffect(viewModel) { viewModel.messages.collect { refused = true } }
    SettingsPage("AnimeSkip", if (refused) "Client id refused" else if (clientId.isBlank()) "No client id" else "Client id set", onBack) {
        item(key = "input") {
            BasicTextField(input, { input = it }, textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary), singleLine = true)
        }
        // Save is disabled while verifying and clears the refusal first. Its callback is empty, so
        // a refusal can only arrive through messages.
        item(key = "save") { LabelButton("Save", !verifying, { refused = false; viewModel.saveValue(input) {} }) }
    }
}

/**
 * The network test: "Run test" measures the latency and then the download speed
 * ([runNetworkTest]); the results card shows each phase as it runs, and stays once the test has
 * run.
 */
@Composable
internal fun NetworkTestScreen(onBack: () -> Unit) {
    // All test state lives in this composition and goes to runNetworkTest as MutableState holders,
    // which the test writes as its phases advance. Leaving the screen discards the results.
    val latency = remember { mutableStateOf<Long?>(null) }
    val phase = remember { mutableStateOf(NetworkPhase.Idle) }
    val downloadSpeed = remember { mutableStateOf<Double?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // The scope is bound to this composition, so a running test is cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()
    // Only the two testing phases count as running; Idle and any other phase allow a new run.
    val running = phase.value == NetworkPhase.TestingLatency || phase.value == NetworkPhase.TestingDownload
    SettingsPage("Network", "Test the connection", onBack) {
        // The running check is repeated inside the click. A press that lands before recomposition
        // disables the button therefore still cannot start a second test.
        item(key = "run") { LabelButton("Run test", !running, { if (!running) scope.launch { runNetworkTest(latency, phase, downloadSpeed, error) } }) }
        item(key = "results") {
            // On first open the phase is Idle and latency is null, so nothing shows. A test that
            // ends back in Idle with a latency set stays visible through the second clause.
            AnimatedVisibility(phase.value != NetworkPhase.Idle || latency.value != null) {
                // The card receives the same state holders, so it redraws from whatever values the
                // test writes.
                NetworkTestSectionContent(latency, phase, downloadSpeed, error).invokeAnimated(this)
            }
        }
    }
}

/** Debug settings: the account tab and sync code switches, as stored, and the version. */
@Composable
internal fun DebugSettingsScreen(viewModel: DebugSettingsViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    // An empty subtitle, so SettingsPage draws only the title.
    SettingsPage("Debug", "", onBack) {
        // These rows only report the stored flags and have no click action, so the flags cannot be
        // changed from this page.
        item(key = "account") { SettingToggle.LabelRow("Account tab", if (state.accountTabEnabled) "On" else "Off", Modifier) }
        item(key = "sync") { SettingToggle.LabelRow("Sync code features", if (state.syncCodeFeaturesEnabled) "On" else "Off", Modifier) }
        // The version text is a fixed literal formatted into the about_version string resource.
        item(key = "version") { SettingToggle.LabelRow("About", stringResource(R.string.about_version, "0.5.4.1-beta"), Modifier) }
    }
}
