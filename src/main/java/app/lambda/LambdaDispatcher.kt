/*
 * Routes many two-argument callbacks through one Function2 class. caseId picks the branch of
 * invoke, captured carries the single value that branch closes over, and first and second are the
 * call's own arguments. Most branches call a composable again with the captured value and the
 * composer passed as first. Case 17 writes a new focus state to a view model. Case 18 is the main
 * activity's root composable: it collects profile, auth, preference and expiry flows, remembers
 * values derived from them and hands the results to the themed main screen content.
 */
package app.lambda

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import app.di.MainScreenContent
import app.di.MainUiPrefs
import app.home.CombineTransform
import app.home.HomeScreenFocusState
import app.home.HomeViewModel
import app.person.PersonScreens
import app.player2.PlayerUiState
import app.player2.PlayerUtils
import app.player2.StreamInfoData
import app.plugin.PluginScreensKt
import app.ratings.RatingsScreens
import app.settings2.LayoutRenderer
import app.settings2.NetworkType
import app.sync3.CombinedFlowCollector
import app.transforms.PrefsTransform
import app.ui.content.PreviewSections
import ui.theme.SysalinTheme
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LocalScraperResult
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PersonDetail
import com.sysalin.tv.domain.model.UserProfile
import com.taldenor.sysalin.DataStoreBridge
import com.taldenor.sysalin.NyllActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.compose.LoweredCalls
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import io.ktor.http.URLBuilder

/**
 * caseId is fixed at construction, so an instance always takes the same branch. captured must have
 * the type that branch casts to, or invoke throws ClassCastException at the cast.
 */
@OptIn(InternalComposeApi::class)
class LambdaDispatcher(val caseId: Int, val captured: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Takes captured first and caseId last, reorders them for the primary constructor and drops
     * the middle Int.
     */
    constructor(captured: Any?, ignored: Int, caseId: Int) : this(caseId, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        // Branches that only evaluate Unit read none of captured, first or second.
        0 -> run {
            Unit // Compose's vertical Alignment offset, merged here by R8; the library's own copy runs
        }
        1 -> run {
            Unit // Compose's Alignment offset, merged here by R8; the library's own copy runs
        }
        2 -> run {
            Unit // androidx.core's RectF merge, merged here by R8; the library's own copy runs
        }
        3 -> run {
            // Forwards the captured activity together with the composer and the changed mask,
            // without altering either.
            NyllActivity.composeContent(
                captured as NyllActivity,
                first as Composer,
                second as Int
            )
        }
        4 -> run {
            Unit // the Compose runtime's read observer, merged here by R8; the library's own copy runs
        }
        5 -> run {
            Unit // the Recomposer's apply observer, merged here by R8; the library's own copy runs
        }
        6 -> run {
            Unit // snapshotFlow's apply observer, merged here by R8; the library's own copy runs
        }
        7 -> run {
            val preview = captured as MetaPreview
            val composer = first as Composer

            // second is not read. updateChangedFlags(1) builds a changed mask from 1, and in
            // Compose's convention a set low bit makes the callee run its body instead of skipping
            // it.
            PreviewSections.PreviewSection(preview, composer, LoweredCalls.updateChangedFlags(1))
            Unit
        }
        8 -> run {
            Unit // ktor's OkHttp header copy, merged here by R8; the library's own copy runs
        }
        9 -> run {
            Unit // ktor's URL parser, merged here by R8; the library's own copy runs
        }
        10 -> run {
            Unit // a foundation text field part, merged here by R8; the library's own copy runs
        }
        11 -> run {
            Unit // a foundation text selection update, merged here by R8; the library's own copy runs
        }
        12 -> run {
            Unit // a foundation text field part, merged here by R8; the library's own copy runs
        }
        13 -> run {
            val person = captured as PersonDetail
            val composer = first as Composer

            // Same restart shape as case 7, here with a PersonDetail as the captured value.
            PersonScreens.PersonDetailContent(person, composer, LoweredCalls.updateChangedFlags(1))
            Unit
        }
        14 -> run {
            val ratings = captured as MDBListRatings
            val composer = first as Composer

            // Same shape again, with MDBListRatings as the captured value.
            RatingsScreens.MdbListRatingsContent(ratings, composer, LoweredCalls.updateChangedFlags(1))
            Unit
        }
        15 -> run {
            Unit // material3's range selection (start, end), merged here by R8; the library's own copy runs
        }
        16 -> run {
            Unit // the stdlib's rangesDelimitedBy, merged here by R8; the library's own copy runs
        }
        17 -> run {
            val viewModel = captured as HomeViewModel
            // first is the poster index and second the restore counter. Both are cast straight to
            // Int, so a null or a different type throws.
            val posterIndex = first as Int
            val restoreCounter = second as Int
            val focusState = viewModel.focusState
            val newState = HomeScreenFocusState(posterIndex, restoreCounter, 48)

            // Replaces the whole state object instead of editing fields of the old one.
            focusState.value = newState
            Unit
        }
        18 -> run {
            val activity = captured as MainActivity
            val composer = first as Composer
            val changed = second as Int
            val empty = Composer.Empty

            // The body runs unless the low two bits of changed equal 2 (Compose's "unchanged"
            // report) and skipping is allowed; a set low bit forces it to run. Every
            // rememberedValue and changed call below reads the next slot in order. Adding,
            // removing, reordering or conditionally skipping one of them misaligns the cached
            // values on the next recomposition.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // Created once on first composition and handed to MainScreenContent, so the
                    // same state object survives later recompositions.
                    remembered = mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val toggleState = remembered as MutableState<Boolean>

                // The casts below require activeProfileId's value to be a Number and the value of
                // profiles to be a List of UserProfile.
                val activeProfileId = LoweredCalls.collectAsState(activity.profileManager.activeProfileId, EmptyCoroutineContext, composer, 0, 0)
                val profiles = LoweredCalls.collectAsState(activity.profileManager.profiles, EmptyCoroutineContext, composer, 0, 0)

                val selectedProfileId = (activeProfileId.value as Number).toInt()
                val profileList = profiles.value as List<*>
                // Uses or rather than ||, so both changed calls always run and keep their slots
                // aligned even when the first one already reports a change.
                val profileChanged = composer.changed(selectedProfileId) or composer.changed(profileList)
                var rememberedProfile = composer.rememberedValue()
                if (profileChanged || rememberedProfile === empty) {
                    // Picks the first profile whose id matches the active id, or null when none
                    // matches or the list is empty. For example, active id 2 with profile ids [1,
                    // 2] yields the second entry.
                    rememberedProfile = (profiles.value as List<*>).firstOrNull {
                        (it as UserProfile).id == (activeProfileId.value as Number).toInt()
                    } as UserProfile?
                    composer.updateRememberedValue(rememberedProfile)
                }
                val profile = rememberedProfile as UserProfile?

                var rememberedFlags = composer.rememberedValue()
                if (rememberedFlags === empty) {
                    rememberedFlags = mutableStateOf(emptyMap<Int, Boolean>())
                    composer.updateRememberedValue(rememberedFlags)
                }
                val profileFlags = rememberedFlags as MutableState<Map<Int, Boolean>>

                val authState = LoweredCalls.collectAsState(activity.authManager.authState, EmptyCoroutineContext, composer, 0, 0)
                val currentAuthState = authState.value as AuthState
                val currentProfiles = profiles.value as List<*>
                // The key is the State object returned by collectAsState and the activity
                // instance, not the auth value itself. The effect block is therefore rebuilt only
                // when one of those objects changes.
                val authChanged = composer.changed(authState) or composer.changedInstance(activity)
                var authEffect = composer.rememberedValue()
                if (authChanged || authEffect === empty) {
                    authEffect = androidx.lifecycle.j0_2(activity, authState, profileFlags, null, 26)
                    composer.updateRememberedValue(authEffect)
                }
                // Keyed on the current auth value and the current profile list, so the effect is
                // cancelled and relaunched whenever either one changes, using whichever block is
                // remembered at that point.
                LoweredCalls.LaunchedEffect(currentAuthState, currentProfiles, authEffect as Function2<Any?, Any?, Any?>, composer, 0)

                val flagProfileId = (activeProfileId.value as Number).toInt()
                val flags = profileFlags.value
                val flagChanged = composer.changed(flagProfileId) or composer.changed(flags)
                var rememberedFlag = composer.rememberedValue()
                // A missing map entry gives null, and == true turns that into false. While the map
                // is still empty, the flag is false for every profile.
                if (flagChanged || rememberedFlag === empty) {
                    rememberedFlag =
                        profileFlags.value[(activeProfileId.value as Number).toInt()] == true
                    composer.updateRememberedValue(rememberedFlag)
                }
                val profileFlag = rememberedFlag as Boolean

                var rememberedAvatars = composer.rememberedValue()
                if (rememberedAvatars === empty) {
                    rememberedAvatars = mutableStateOf(emptyList<Any?>())
                    composer.updateRememberedValue(rememberedAvatars)
                }
                // avatars starts as an empty list and stays empty until something writes to this
                // state.
                val avatars = rememberedAvatars as MutableState<List<*>>
                val activityChanged = composer.changedInstance(activity)
                var avatarEffect = composer.rememberedValue()
                if (activityChanged || avatarEffect === empty) {
                    avatarEffect = androidx.lifecycle.g0_2(12, null, activity, avatars)
                    composer.updateRememberedValue(avatarEffect)
                }
                // Keyed on Unit, so this effect launches once when the group enters composition
                // and recomposition does not restart it.
                LoweredCalls.LaunchedEffect(Unit, avatarEffect as Function2<Any?, Any?, Any?>, composer, 0)

                val avatarList = avatars.value
                val profileSwitched = composer.changed(profile)
                val avatarChanged = composer.changed(avatarList) or profileSwitched
                var rememberedAvatarUrl = composer.rememberedValue()
                // Recomputed when the avatar list or the profile changes. A null profile, or a
                // profile with a null avatarId, gives a null URL without calling the repository.
                if (avatarChanged || rememberedAvatarUrl === empty) {
                    val avatarImageUrl: String?
                    if (profile != null) {
                        val avatarId = profile.avatarId
                        if (avatarId != null) {
                            avatarImageUrl = activity.avatarRepository.getAvatarImageUrl(
                                avatarId,
                                avatars.value as List<Nothing>
                            )
                        } else {
                            avatarImageUrl = null
                        }
                    } else {
                        avatarImageUrl = null
                    }
                    composer.updateRememberedValue(avatarImageUrl)
                    rememberedAvatarUrl = avatarImageUrl
                }
                val avatarUrl = rememberedAvatarUrl as String?

                val themeDataStore = activity.themeDataStore
                val layoutPreferenceDataStore = activity.layoutPreferenceDataStore
                val storesChanged = composer.changed(themeDataStore) or composer.changed(layoutPreferenceDataStore)
                var rememberedPrefsFlow = composer.rememberedValue()
                // Rebuilt only when either data store instance changes. Recomposition then reuses
                // the same flow object, so collectAsState does not restart its collection.
                if (storesChanged || rememberedPrefsFlow === empty) {
                    val themeStore = activity.themeDataStore
                    // combine emits nothing until each of its five sources has emitted once. Until
                    // a combined value reaches uiPrefs, it holds the initial
                    // MainUiPrefs(hasChosenLayout = null).
                    val combinedPrefs = combine(
                        *arrayOf(
                            themeStore.themeFlow,
                            themeStore.fontFlow,
                            activity.layoutPreferenceDataStore.hasChosenLayout,
                            activity.layoutPreferenceDataStore.sidebarCollapsedByDefault,
                            activity.layoutPreferenceDataStore.modernSidebarEnabled
                        ),
                        transform = CombineTransform(1, null)
                    )
                    val prefsFlow = CombinedFlowCollector(
                        combinedPrefs,
                        activity.layoutPreferenceDataStore.modernSidebarBlurEnabled,
                        PrefsTransform(3, 2, null)
                    )
                    composer.updateRememberedValue(prefsFlow)
                    rememberedPrefsFlow = prefsFlow
                }
                val uiPrefs = LoweredCalls.collectAsState(
                    rememberedPrefsFlow as Flow<MainUiPrefs>,
                    MainUiPrefs(hasChosenLayout = null),
                    null,
                    composer,
                    0,
                    2
                )

                var rememberedExpiryFlow = composer.rememberedValue()
                if (rememberedExpiryFlow === empty) {
                    // Fetched once for the life of this group. With the 0L initial value, the
                    // label below stays null until the flow emits a positive timestamp.
                    rememberedExpiryFlow = DataStoreBridge.getUserExpiryFlow()
                    composer.updateRememberedValue(rememberedExpiryFlow)
                }
                val userExpiry = LoweredCalls.collectAsState(rememberedExpiryFlow as Flow<Long>, 0L, null, composer, 48, 2)
                val expiryChanged = composer.changed((userExpiry.value as Number).toLong())
                var rememberedExpiryLabel = composer.rememberedValue()
                // The label is recomputed only when the expiry value changes. The remaining time
                // is measured at that moment and is not refreshed as the clock advances.
                if (expiryChanged || rememberedExpiryLabel === empty) {
                    // expiry is a unix timestamp in seconds, 0 means none
                    val expiry = (userExpiry.value as Number).toLong()
                    val label: String?
                    if (expiry <= 0L) {
                        label = null
                    } else {
                        // Current time is converted from milliseconds to seconds so it can be
                        // subtracted from expiry.
                        val remaining = expiry - System.currentTimeMillis() / 1000L
                        if (remaining <= 0L) {
                            label = "Expired"
                        } else if (remaining < 86400L) {
                            label = "Expires today"
                        } else {
                            // Integer division truncates. 200000 seconds ahead gives days = 2 and
                            // "Expires in 2 days"; 90000 seconds gives "Expires in 1 day"; 3600
                            // seconds gives "Expires today"; an expiry already past gives
                            // "Expired".
                            val days = remaining / 86400L
                            label = "Expires in " + days + " day" + (if (days == 1L) "" else "s")
                        }
                    }
                    composer.updateRememberedValue(label)
                    rememberedExpiryLabel = label
                }
                // The theme and font are read from uiPrefs. Every value derived above is captured
                // by MainScreenContent, which becomes the remembered content lambda passed to the
                // theme.
                val expiryLabel = rememberedExpiryLabel as String?

                SysalinTheme.SysalinTheme(
                    (uiPrefs.value as MainUiPrefs).theme,
                    (uiPrefs.value as MainUiPrefs).font,
                    LoweredCalls.rememberComposableLambda(
                        1386572189, true,
                        MainScreenContent(
                            profileFlag,
                            activity,
                            profile,
                            expiryLabel,
                            avatarUrl,
                            toggleState,
                            profiles,
                            uiPrefs,
                            0
                        ),
                        composer, 0
                    ),
                    composer,
                    384
                )
            } else {
                // When skipping, the composer keeps this group's previous output, and none of the
                // flows, effects or remembered values above are read or updated.
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> run {
            Unit // a material3 string getter, merged here by R8; the library's own copy runs
        }
        20 -> run {
            Unit // foundation's text context menu item, merged here by R8; the library's own copy runs
        }
        21 -> run {
            Unit // foundation's text context menu item, merged here by R8; the library's own copy runs
        }
        22 -> run {
            Unit // SnapshotStateObserver's apply observer, merged here by R8; the library's own copy runs
        }
        23 -> run {
            // Same restart shape as case 7. Cases 24 to 27 differ only in the captured type and
            // the composable they call.
            val streamInfo = captured as StreamInfoData
            val composer = first as Composer

            PlayerUtils.StreamInfoItem(
                streamInfo,
                composer,
                LoweredCalls.updateChangedFlags(1)
            )
            Unit
        }
        24 -> run {
            val playerState = captured as PlayerUiState
            val composer = first as Composer

            PlayerUtils.PlayerStateItem(
                playerState,
                composer,
                LoweredCalls.updateChangedFlags(1)
            )
            Unit
        }
        25 -> run {
            val result = captured as LocalScraperResult
            val composer = first as Composer

            PluginScreensKt.ScraperResultItem(
                result,
                composer,
                LoweredCalls.updateChangedFlags(1)
            )
            Unit
        }
        26 -> run {
            val icon = captured as androidx.compose.ui.focus.FocusRequester
            val composer = first as Composer

            LayoutRenderer.LayoutIcon(
                icon,
                composer,
                LoweredCalls.updateChangedFlags(1)
            )
            Unit
        }
        27 -> run {
            // The captured value must be a NetworkType, or the cast throws before NetworkTypeItem
            // is reached.
            val networkType = captured as NetworkType
            val composer = first as Composer

            LayoutRenderer.NetworkTypeItem(
                networkType,
                composer,
                LoweredCalls.updateChangedFlags(1)
            )
            Unit
        }
        28 -> run {
            Unit // a library content restart, merged here by R8; the library's own copy runs
        }
        else -> run {
            // Any caseId not listed above, including negative values, lands in this branch and
            // yields Unit.
            Unit // a pointer-drag position update, merged here by R8; the library's own copy runs
        }
    }
}
