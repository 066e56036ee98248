/*
 * Holds two untyped arguments and a case number, and on invoke casts the arguments to the types
 * that case expects and runs one small UI action. The actions set Compose state, pick a focus
 * requester, navigate to or back from the stream screen, launch a coroutine, forward a selected
 * item to a callback, find the catalog name at a grid position, choose a hero carousel key or
 * page, or open and close a drawer. Nothing changes between calls except what the actions write
 * into the state objects they are given. The caller must pair each case number with arguments of
 * the matching types, or a cast fails with ClassCastException.
 */
package app.dispatch2

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import app.home.GridItem.PosterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di.DiAccess
import app.home.Catalog as CatalogFocusKey
import app.home.HeroCarouselRow
import app.home.ModernCarouselItem
import app.home.RowKeyIndex
import app.home.SectionInfo
import app.home.SeeAllKey
import app.navigation2.NavRouteBuilder
import app.navigation2.StreamRoute
import app.ui.compose4.RepeatSuspendLambda
import app.ui.detail.PeopleTabItem
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaCompany

/**
 * caseIndex chooses the branch of invoke. Most branches return Unit. Cases 5, 23, 24 and 25 return
 * a computed value, and case 13 returns the Job from launch. Any number not listed runs the else
 * branch.
 */
class ThunkRunner(val firstArg: Any?, val secondArg: Any?, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            // Case 4 writes the string from firstArg into the MutableState in secondArg.
            4 -> {
                val clearProgress = this.firstArg as String
                val buildValue = this.secondArg as MutableState<Any?>
                buildValue.value = clearProgress
                Unit
            }
            5 -> {
                val finalProgessList = this.firstArg as List<*>
                val taskContext = this.secondArg as MutableIntState
                // An index outside the list falls back to 0. An empty list, or a null entry, then
                // yields FocusRequester.Default.
                val firstThrowable: Int = if (taskContext.intValue >= 0 && taskContext.intValue < finalProgessList.size) {
                    taskContext.intValue
                } else {
                    // Example: intValue 3 on a two-element list uses index 0. A non-null entry
                    // that is not a FocusRequester fails the cast.
                    0
                }
                (finalProgessList.getOrNull(firstThrowable) as FocusRequester?)
                    ?: FocusRequester.Default
            }
            6 -> {
                val backStack = this.firstArg as NavController
                val route = this.secondArg as NavBackStackEntry
                // This is the stream destination's route pattern. popBackStack with inclusive
                // false pops down to an existing stream entry and keeps it. It returns true only
                // if such an entry is on the back stack.
                val routeArguments =
                    "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}"
                // If a stream screen is already on the stack, returning to it is all this case
                // does.
                if (backStack.popBackStack(
                        routeArguments,
                        false
                    )
                ) {
                    Unit
                } else {
                    // Otherwise a new stream route is built from the entry's arguments. A null
                    // bundle turns every required string into "", which leads to the plain pop
                    // below.
                    val videoId = route.arguments
                    val playerPrefsAccess = videoId?.getString("videoId") ?: ""
                    val apiType = videoId?.getString("contentType") ?: ""
                    val isValidIsoLanguage = videoId?.getString("title") ?: ""
                    // videoId, contentType and title must all be non-blank. If any is missing or
                    // blank, backStack.popBackStack() runs instead of opening the stream.
                    if (!playerPrefsAccess.isBlank() && !apiType.isBlank() && !isValidIsoLanguage.isBlank()
                    ) {
                        // Season and episode become null when they are not integers. Genres and
                        // runtime are always null and manualSelection is always true. The two
                        // return flags accept only the exact text "true" or "false", and anything
                        // else becomes false. The episode name is read from the "episodeTitle"
                        // key.
                        backStack.navigate(
                            StreamRoute.streamRoute(
                                playerPrefsAccess, apiType, isValidIsoLanguage, videoId?.getString(
                                    "poster"
                                ), videoId?.getString(
                                    "backdrop"
                                ), videoId?.getString("logo"), season = videoId?.getString("season")
                                    ?.toIntOrNull(), episode = videoId?.getString("episode")
                                    ?.toIntOrNull(), episodeName = videoId?.getString(
                                    "episodeTitle"
                                ), genres = null, year = videoId?.getString("year"), contentId = videoId?.getString(
                                    "contentId"
                                ), contentName = videoId?.getString("contentName"), runtime = null, manualSelection = true,
                                returnToDetailOnBack = videoId?.getString("returnToDetailOnBack")
                                    ?.toBooleanStrictOrNull()
                                    ?: false, returnToHomeOnBack = videoId?.getString("returnToHomeOnBack")
                                    ?.toBooleanStrictOrNull() ?: false
                            ),
                            NavRouteBuilder(7) as NavOptionsBuilder.() -> Unit
                        )
                        Unit
                    } else {
                        // This pops only the current entry, so the user goes back one screen.
                        backStack.popBackStack()
                        Unit
                    }
                }
            }
            // Case 13 launches RepeatSuspendLambda in the given scope with the FocusRequester from
            // secondArg. The returned Job is the result of invoke.
            13 -> {
                val trackerFactories = this.firstArg as CoroutineScope
                val gameSettings = this.secondArg
                trackerFactories.launch(
                    block = RepeatSuspendLambda(
                        0,
                        null,
                        (gameSettings as FocusRequester)
                    )
                )
            }
            14 -> {
                // The callback runs only for a company with a non-null tmdbId.
                val onCompanyPress = this.firstArg as MetaCompany
                val onSettingsClick = this.secondArg as Function0<*>
                if (onCompanyPress.tmdbId != null) {
                    onSettingsClick.invoke()
                }
                Unit
            }
            // Case 15 calls both callbacks, always in this order.
            15 -> {
                val onRouteSelected = this.firstArg as Function0<*>
                val onOpenAlternatePlayer = this.secondArg as Function0<*>
                onRouteSelected.invoke()
                onOpenAlternatePlayer.invoke()
                Unit
            }
            // The callback receives the item's tab field, not the PeopleTabItem itself.
            16 -> {
                val onTabSelected = this.firstArg as Function1<Any?, Any?>
                val tab = this.secondArg as PeopleTabItem
                onTabSelected.invoke(tab.tab)
                Unit
            }
            17 -> {
                val libraryUiState = this.firstArg as LibrarySourceMode
                val onOpenSettings = this.secondArg as Function0<*>
                // The settings callback fires only in TRAKT mode. Every other source mode does
                // nothing.
                if (libraryUiState == LibrarySourceMode.TRAKT) {
                    onOpenSettings()
                }
                Unit
            }
            // Case 19 calls the three-argument callback with the poster's id, apiType and
            // addonBaseUrl, in that order.
            19 -> {
                val onPosterClick = this.firstArg
                val item = this.secondArg
                val metaPreview = (item as PosterItem).metaPreview
                (onPosterClick as Function3<Any?, Any?, Any?, Unit>).invoke(
                    metaPreview.id, metaPreview.apiType, item.addonBaseUrl
                )
                Unit
            }
            // Unlike case 19, this passes the whole metaPreview together with the addon URL.
            20 -> {
                val controller = this.firstArg
                val item = this.secondArg
                (controller as Function2<Any?, Any?, Any?>).invoke((item as PosterItem).metaPreview, item.addonBaseUrl)
                Unit
            }
            // Case 21 passes only the poster's metaPreview.
            21 -> {
                val onSectionActivated = this.firstArg as Function1<Any?, Any?>
                val onHorizontalNavigation = this.secondArg as PosterItem
                onSectionActivated.invoke(onHorizontalNavigation.metaPreview)
                Unit
            }
            // The argument order is catalogId, addonId, type, and the receiving callback must
            // expect that order.
            22 -> {
                val onOpenSyncedCatalog = this.firstArg as Function3<Any?, Any?, Any?, Unit>
                val catalogKey = this.secondArg as SeeAllKey
                onOpenSyncedCatalog.invoke(catalogKey.catalogId, catalogKey.addonId, catalogKey.type)
                Unit
            }
            // Case 23 finds the section that holds the grid's first visible item and returns its
            // catalogName, or null. binarySearch needs keys sorted in ascending order.
            23 -> {
                val metaPreview = this.firstArg as RowKeyIndex
                val state = this.secondArg as LazyGridState
                val flightLookupProgress = state.firstVisibleItemIndex
                val cancelButtonWidth = metaPreview.keys
                // Empty keys give null without searching.
                if (!cancelButtonWidth.isEmpty()) {
                    val index =
                        (metaPreview.keys as List<Int>).binarySearch(flightLookupProgress)
                    // A miss resolves to the last key below the current position.
                    val routeGuards =
                        if (index < 0) {
                            -index - 2
                        } else {
                            // Example: keys [0, 10, 25] and first visible index 14. binarySearch
                            // returns -3, and -(-3) - 2 = 1 selects key 10. An exact hit uses its
                            // own index.
                            index
                        }
                    // A position before the first key gives -1. Example: keys [5] and index 0 give
                    // insertion point 0, encoded as -1, which becomes -1, so the result is null.
                    if (routeGuards >= 0) {
                        metaPreview.entriesByKey.get(cancelButtonWidth.get(routeGuards)) as SectionInfo?
                    } else {
                        null
                    }
                } else {
                    null
                }?.catalogName
            }
            // Case 24 returns the key of the hero item at the current page. A page past the end
            // falls back to the first item's key. No row or an empty list gives null.
            24 -> {
                val pendingClickIntentRef = this.firstArg as State<*>
                val homeSessionToken = this.secondArg as State<*>
                val heroRow = pendingClickIntentRef.value as HeroCarouselRow?
                if (heroRow != null) {
                    val items = heroRow.items
                    // The page value may be any Number, and toInt truncates it.
                    val pageOffset = (homeSessionToken.value as Number).toInt()
                    val itemAtPage = items.getOrNull(pageOffset) as ModernCarouselItem?
                    itemAtPage?.key
                        ?: (items.firstOrNull() as ModernCarouselItem?)?.key
                } else {
                    null
                }
            }
            // Case 25 clamps the stored page into the row's index range. Example: with 3 items, 7
            // becomes 2 and -1 becomes 0. With no items the upper bound is forced to 0, so
            // coerceIn never gets an inverted range.
            25 -> {
                val pendingClickIntentRef = this.firstArg as State<*>
                val videoRef = this.secondArg as MutableIntState
                val heroRow = pendingClickIntentRef.value as HeroCarouselRow?
                if (heroRow != null) {
                    videoRef.intValue.coerceIn(
                        0,
                        (heroRow.items.size - 1).coerceAtLeast(0)
                    )
                } else {
                    0
                }
            }
            // Case 26 opens the detail for the focus key's item, passing itemId, itemType and
            // addonBaseUrl.
            26 -> {
                val onOpenSyncedDetail = this.firstArg as Function3<Any?, Any?, Any?, Unit>
                val pendingFocusIntentState = this.secondArg
                onOpenSyncedDetail.invoke(
                    (pendingFocusIntentState as CatalogFocusKey).itemId,
                    pendingFocusIntentState.itemType,
                    pendingFocusIntentState.addonBaseUrl
                )
                Unit
            }
            27 -> {
                val viewModel = this.firstArg as MainActivity
                val errorMessageState = this.secondArg as MutableState<Any?>
                // The flag is set to true before the account check, so it is set even when no sync
                // starts.
                errorMessageState.value = true
                // The startup sync starts only when the current auth state is a FullAccount.
                if (viewModel.authManager.authState.value is AuthState.FullAccount) {
                    viewModel.startupSyncService.startSync(true)
                }
                Unit
            }
            // Case 28 sets the boolean state to true through DiAccess, then opens the drawer.
            28 -> {
                val clearProgress = this.firstArg as DrawerState
                val lifecyclePlayback = this.secondArg
                DiAccess.setBooleanState(
                    (lifecyclePlayback as MutableState<Boolean>),
                    true
                )
                clearProgress.setValue(DrawerValue.Open)
                Unit
            }
            else -> {
                // The else branch calls the callback first and then closes the drawer.
                val onSettingsClick = this.firstArg as Function0<*>
                val clearProgress = this.secondArg as DrawerState
                onSettingsClick.invoke()
                clearProgress.setValue(DrawerValue.Closed)
                Unit
            }
        }
    }
}
