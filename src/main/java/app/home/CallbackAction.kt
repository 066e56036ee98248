/*
 * Packs one of several UI callbacks into a single no-argument function object, and the mode field
 * decides which one runs. Three secondary constructors fill the five generic slots in a fixed
 * arrangement for modes 0, 1 and 2. invoke casts each slot back to the type its branch expects, so
 * a slot's meaning depends entirely on mode. Mode 0 either calls addMetaToLibrary or, in Trakt
 * mode, queues a pending library entry. Mode 1 handles a drawer item, mode 2 clears profile
 * selection state and records a found or not-found result, mode 3 passes an edited profile copy to
 * a callback, and any other mode stores a locale tag. Every branch returns Unit.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.di.DrawerItem
import app.navigation2.ItemNavLambda
import app.profile.UserProfileFound
import app.profile.UserProfileNotFound
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import kotlinx.coroutines.launch

/**
 * Slots are positional: a caller using the primary constructor must put each value where that
 * mode's branch casts it, or invoke throws ClassCastException.
 */
class CallbackAction(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val stateHolder: MutableState<Any?>,
    @JvmField val quaternary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val mode: Int
) : Function0<Any?> {
    /**
     * Mode 0 arrangement: uiState goes to stateHolder, quickAddInProgressItemId to quaternary and
     * the task to tertiary, matching the casts in branch 0.
     */
    constructor(
        viewModel: HomeViewModel,
        displayMeta: MetaPreview,
        item: PinResetDelayTask,
        uiState: MutableState<Any?>,
        quickAddInProgressItemId: MutableState<Any?>
    ) : this(viewModel, displayMeta, uiState, quickAddInProgressItemId, item, 0)

    /**
     * Mode 1 arrangement: openSubscription becomes stateHolder, the connection callback becomes
     * quaternary and the drawer item becomes tertiary.
     */
    constructor(
        navigator: e5.h0_2,
        currentRoute: String,
        drawerItem: DrawerItem,
        onConnectionStateChange: n5.k0_2,
        openSubscription: MutableState<Any?>
    ) : this(navigator, currentRoute, openSubscription, onConnectionStateChange, drawerItem, 1)

    /**
     * Mode 2 arrangement: avatarRevisionCache sits in secondary and visibleProfileIds in
     * stateHolder, so invoke clears visibleProfileIds through stateHolder.
     */
    constructor(
        profile: UserProfile,
        visibleProfileIds: MutableState<Any?>,
        profileForPinFlow: MutableState<Any?>,
        avatarRevisionCache: State<Any?>,
        profileAvatarRevision: MutableState<Any?>
    ) : this(profile, avatarRevisionCache, visibleProfileIds, profileForPinFlow, profileAvatarRevision, 2)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val viewModel = primary as HomeViewModel
                val displayMeta = secondary as MetaPreview
                val fromModal = (tertiary as PinResetDelayTask).sourceId
                val quickAddInProgressItemId = quaternary as MutableState<Any?>
                // The decision starts from the uiState snapshot held in stateHolder, which may be
                // older than the view model's live state checked below.
                val source = (stateHolder.value as HomeUiState).librarySourceMode
                val libraryModeTrakt = LibrarySourceMode.TRAKT
                // Only Trakt mode can take the pending-entry path; every other source mode goes
                // straight to addMetaToLibrary.
                if (source == libraryModeTrakt) {
                    val mutableHomeState = viewModel.mutableHomeState
                    // Re-checks the live state: if it has left Trakt mode since the snapshot was
                    // taken, the direct add is used instead.
                    if ((mutableHomeState.value as HomeUiState).librarySourceMode != libraryModeTrakt) {
                        addMetaToLibrary(viewModel, displayMeta, fromModal)
                    } else {
                        // The entry is built once, so the same addInput instance is both kept as
                        // pendingLibraryEntry and handed to the launched coroutine.
                        val addInput = toLibraryEntryInput(displayMeta, fromModal)
                        viewModel.pendingLibraryEntry = addInput
                        var current: Any?
                        var preCurrentState: HomeUiState
                        // Retry until the state update is applied on an unchanged state
                        do {
                            // Each pass rereads the current value and rebuilds the copy from it,
                            // so fields another writer changed in the meantime are kept instead of
                            // being overwritten by a stale copy.
                            current = mutableHomeState.value
                            preCurrentState = current as HomeUiState
                        } while (!mutableHomeState.compareAndSet(
                                preCurrentState,
                                HomeUiState.copyWithDefaults(
                                    preCurrentState,
                                    null,
                                    null,
                                    false,
                                    null,
                                    0,
                                    null,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    null,
                                    false,
                                    false,
                                    false,
                                    false,
                                    0,
                                    false,
                                    false,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    true,
                                    displayMeta.name,
                                    mergeSelection(preCurrentState.librarySelection, fa.y_2.g),
                                    true,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    null,
                                    1073741823,
                                    248
                                )
                            )
                        )
                        // The coroutine runs in viewModelScope, so it is cancelled with the view
                        // model, and it starts only after the state update above has succeeded.
                        viewModel.viewModelScope.launch(
                            block = androidx.lifecycle.g0_2(viewModel, addInput, displayMeta, null, 9)
                        )
                    }
                } else {
                    addMetaToLibrary(viewModel, displayMeta, fromModal)
                }
                // Cleared on every path of mode 0, whichever add route was taken.
                quickAddInProgressItemId.value = null
            }

            1 -> {
                val navigator = primary as e5.h0_2
                val currentRoute = secondary as String
                val drawerItem = tertiary as DrawerItem
                val onConnectionStateChange = quaternary as n5.k0_2
                val route = drawerItem.route
                // Selecting the drawer item for the route already shown skips navigator.o, but the
                // two steps below still run.
                if (currentRoute != route) {
                    navigator.o(route, ItemNavLambda(navigator, 3))
                }
                onConnectionStateChange.b(n5.l0_2.Closed)
                // openSubscription is set to true whether or not the route changed.
                stateHolder.value = true
            }

            2 -> {
                val profile = primary as UserProfile
                val profileForPinFlow = quaternary as MutableState<Any?>
                val avatarRevisionCache = secondary as State<Any?>
                val profileAvatarRevision = tertiary as MutableState<Any?>
                // Both selection states are cleared before the outcome is written.
                stateHolder.value = null
                profileForPinFlow.value = null
                // A profile id missing from the map reads as null, which is not true, so it yields
                // UserProfileNotFound; only an exact Boolean true gives UserProfileFound.
                profileAvatarRevision.value =
                    if ((avatarRevisionCache.value as Map<*, *>)[profile.id] == true) UserProfileFound(profile) else UserProfileNotFound(profile, null)
            }

            3 -> {
                val onProfileSwitch = primary as Function1<Any?, Any?>
                val profile = secondary as UserProfile
                val isPlaying = quaternary as MutableState<Any?>
                val profileMeta = tertiary as MutableState<Any?>
                // Keeps the first, fourth and fifth components of the profile and replaces the
                // second, third and sixth with the current strings in stateHolder, quaternary and
                // tertiary, any of which may be null.
                onProfileSwitch.invoke(
                    profile.copy(
                        profile.component1(),
                        stateHolder.value as String?,
                        isPlaying.value as String?,
                        profile.component4(),
                        profile.component5(),
                        profileMeta.value as String?
                    )
                )
            }

            else -> {
                // Reached for every mode outside 0 to 3; the tag goes to the private app_locale
                // preferences with null stored as an empty string, and apply() writes it
                // asynchronously.
                val context = primary as Context
                val item = secondary as String?
                val isCollapsed = quaternary as MutableState<Any?>
                val isExpanded = tertiary as MutableState<Any?>
                val groupKey = stateHolder
                // The previous tag must be read before stateHolder is overwritten, because the
                // comparison below needs it.
                val previousLocaleTag = groupKey.value as String?
                context.getSharedPreferences("app_locale", 0).edit()
                    .putString("locale_tag", item ?: "").apply()
                groupKey.value = item
                isCollapsed.value = false
                // quaternary is always reset to false, but tertiary becomes true only when the tag
                // actually changed; picking the current tag again, or null after null, leaves it
                // untouched.
                if (previousLocaleTag != item) {
                    isExpanded.value = true
                }
                return Unit
            }
        }
        return Unit
    }
}
