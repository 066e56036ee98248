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
import app.ratings.LongRangeState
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
import app.dispatch2.f2_2
import app.dispatch2.j2_2
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt

/**
 * One Function2 serves many call sites: caseId picks the branch and captured holds the single
 * value that branch closes over. The cases share no state, so each can be changed on its own.
 */
@OptIn(InternalComposeApi::class)
class LambdaDispatcher(val caseId: Int, val captured: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Same as the primary constructor with the arguments reordered; the middle Int is dropped.
     */
    constructor(captured: Any?, ignored: Int, caseId: Int) : this(caseId, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> run {
            val alignment = captured as r1.i_2
            val size = first as o3.l_2
            // x stays 0, y is aligned within the height packed into the low 32 bits
            val offset = (0L shl 32) or
                (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)

            o3.j_2(offset)
        }
        1 -> run {
            val alignment = captured as r1.j_2
            val size = first as o3.l_2
            val layoutDirection = second as o3.m_2

            val offset = alignment.a(0L, size.a, layoutDirection)

            o3.j_2(offset)
        }
        2 -> run {
            val mode = captured as androidx.core.app.m_2
            val firstRect = y1.b0_2.D(first as RectF)
            val secondRect = y1.b0_2.D(second as RectF)

            when (mode.g) {
                26 -> firstRect.g(secondRect)
                else -> {
                    secondRect.a(firstRect.b())
                }
            }
        }
        3 -> run {
            NyllActivity.composeContent(
                captured as NyllActivity,
                first as d1.p_2,
                second as Int
            )
        }
        4 -> run {
            val tracker = captured as l1.k

            // These type checks are not exclusive, so a value that matches several of them gets
            // each treatment in turn.
            if (second is d1.k) {
                // The set is created on first use and stored back, so later calls add to the same
                // instance.
                var scatterSet = tracker.h
                if (scatterSet == null) {
                    scatterSet = r.f0_2()
                    tracker.h = scatterSet
                }
                scatterSet.j(second)

                tracker.f.b(second)
            }

            if (second is j2_2) {
                tracker.e(second)
            }

            if (second is d1.y1_2) {
                second.d()
            }
            Unit
        }
        5 -> run {
            val recomposer = captured as f2_2
            val set = first as Set<*>
            var continuation: Any? = null

            synchronized(recomposer.c) {
                // Changes are recorded only when the state is Idle or later in the enum order.
                // Below that they are dropped and nothing is resumed.
                val value = recomposer.u.getValue() as d1.a2_2
                if (value.compareTo(d1.a2_2.Idle) >= 0) {
                    val changes = recomposer.h
                    if (set is f1.g_2) {
                        val scatterSet = set.g
                        val elements = scatterSet.b
                        val metadata = scatterSet.a
                        // Metadata holds one long per group of eight slots, plus one more. A
                        // single-long array gives -1, so an empty set scans nothing.
                        val lastGroup = metadata.size - 2

                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                val fullMask = -9187201950435737472L

                                // skip groups without any occupied slot
                                if (((slots.inv() shl 7) and slots and fullMask) != fullMask) {
                                    // This is 8 for every group before the last and 7 for the
                                    // last. With lastGroup = 2, group 0 gives inv(-2) = 1 and 1
                                    // ushr 31 = 0, so 8. Group 2 gives inv(0) = -1 and -1 ushr 31
                                    // = 1, so 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)

                                    for (slot in 0 until slotCount) {
                                        // A low byte under 128 marks an occupied slot. Its element
                                        // sits at group * 8 + slot.
                                        if ((slots and 0xffL) < 128L) {
                                            val element = elements[(group shl 3) + slot]

                                            // Elements of type p1.y_2 count only when e(1) holds;
                                            // any other element always counts.
                                            if (element !is p1.y_2 || element.e(1)) {
                                                changes.a(element)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    // A short group is the last one, so the walk ends here.
                                    if (slotCount != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }

                    } else {
                        for (element in set) {
                            if (element is p1.y_2 && !element.e(1)) {
                                continue
                            }
                            changes.a(element)
                        }
                    }

                    // The continuation is only taken while the lock is held.
                    continuation = recomposer.y()
                }
            }

            // Resuming happens outside the lock, so code that runs on resume never holds
            // recomposer.c.
            val pending = continuation
            if (pending != null) {
                (pending as ud.l_2).resumeWith(Result.success(Unit))
            }
            Unit
        }
        6 -> run {
            val channel: wd.a0_2 = captured as wd.j_2
            val set = first as Set<*>

            // Same slot walk as case 5, but the test is e(4). The first qualifying element sends
            // the whole set once and the walk stops.
            if (set is f1.g_2) {
                val scatterSet = set.g
                val elements = scatterSet.b
                val metadata = scatterSet.a
                val lastGroup = metadata.size - 2

                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        val fullMask = -9187201950435737472L

                        // skip groups without any occupied slot
                        if (((slots.inv() shl 7) and slots and fullMask) != fullMask) {
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)

                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val element = elements[(group shl 3) + slot]

                                    if (element !is p1.y_2 || element.e(4)) {
                                        // trySend does not suspend, so this callback never blocks
                                        // its caller.
                                        channel.trySend(set)
                                        return@run Unit
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (group == lastGroup) break
                        group++
                    }
                }
                return@run Unit
            }

            // Fallback for plain sets, with the same rule: send once, on the first element that
            // qualifies.
            for (element in set) {
                if (element is p1.y_2 && !element.e(4)) {
                    continue
                }
                channel.trySend(set)
                return@run Unit
            }
            Unit
        }
        7 -> run {
            val preview = captured as MetaPreview
            val composer = first as d1.p_2

            PreviewSections.PreviewSection(preview, composer, d1.w_2.J(1))
            Unit
        }
        8 -> run {
            OkHttpEngineKt.b(captured as af.i0_2, first as String, second as String)
        }
        9 -> run {
            URLParserKt.a(captured as URLBuilder, first as String, second as List<String>)
        }
        10 -> run {
            val state = captured as v0.q0_2
            val composer = first as d1.p_2

            k0.u_2.k(state, composer, d1.w_2.J(1))
            Unit
        }
        11 -> run {
            val selection = captured as k0.h1_2
            val offset = second as x1.a_2

            selection.e(offset.a)
            Unit
        }
        12 -> run {
            val content = captured as k0.x1_2
            val composer = first as d1.p_2

            content.a(composer, d1.w_2.J(1))
            Unit
        }
        13 -> run {
            val person = captured as PersonDetail
            val composer = first as d1.p_2

            PersonScreens.PersonDetailContent(person, composer, d1.w_2.J(1))
            Unit
        }
        14 -> run {
            val ratings = captured as MDBListRatings
            val composer = first as d1.p_2

            RatingsScreens.MdbListRatingsContent(ratings, composer, d1.w_2.J(1))
            Unit
        }
        15 -> run {
            val range = captured as LongRangeState
            val start = first as Long
            val end = second as Long
            // Start and end are written one after the other, so a reader between the two calls
            // sees the new start with the old end.
            range.startState.h(start)
            range.endState.h(end)
            Unit
        }
        16 -> run {
            val delimiters = captured as CharArray
            val charSequence = first as CharSequence
            val startIndex = second as Int
            val index = md.m_2.M0(charSequence, delimiters, startIndex, false)

            // Each delimiter is a single Char, so a match is always 1 long. A negative index means
            // no delimiter at or after startIndex.
            if (index >= 0) Pair(index, 1) else null
        }
        17 -> run {
            val viewModel = captured as HomeViewModel
            val posterIndex = first as Int
            val restoreCounter = second as Int
            val focusState = viewModel.focusState
            val newState = HomeScreenFocusState(posterIndex, restoreCounter, 48)

            focusState.k(null, newState)
            Unit
        }
        18 -> run {
            val activity = captured as MainActivity
            val composer = first as Composer
            val changed = second as Int
            val empty = Composer.Empty

            // When this returns false the body is skipped and W() is called instead.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Each Q() reads the next remembered value in sequence, and empty means nothing is
                // stored yet. Reordering these blocks would give each read another block's value.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                val toggleState = remembered as MutableState<Boolean>

                val activeProfileId = LoweredCalls.collectAsState(activity.profileManager.activeProfileId, EmptyCoroutineContext, composer, 0, 0)
                val profiles = LoweredCalls.collectAsState(activity.profileManager.profiles, EmptyCoroutineContext, composer, 0, 0)

                val selectedProfileId = (activeProfileId.value as Number).toInt()
                val profileList = profiles.value as List<*>
                // `or` rather than `||` makes every comparison call run on each pass, which the
                // same pattern below relies on too.
                val profileChanged = composer.changed(selectedProfileId) or composer.changed(profileList)
                var rememberedProfile = composer.rememberedValue()
                if (profileChanged || rememberedProfile === empty) {
                    // firstOrNull gives null when no profile has the active id. The avatar URL is
                    // then null as well.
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
                val authChanged = composer.changed(authState) or composer.changedInstance(activity)
                var authEffect = composer.rememberedValue()
                if (authChanged || authEffect === empty) {
                    authEffect = androidx.lifecycle.j0_2(activity, authState, profileFlags, null, 26)
                    composer.updateRememberedValue(authEffect)
                }
                LoweredCalls.LaunchedEffect(currentAuthState, currentProfiles, authEffect as Function2<Any?, Any?, Any?>, composer, 0)

                val flagProfileId = (activeProfileId.value as Number).toInt()
                val flags = profileFlags.value
                val flagChanged = composer.changed(flagProfileId) or composer.changed(flags)
                var rememberedFlag = composer.rememberedValue()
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
                val avatars = rememberedAvatars as MutableState<List<*>>
                val activityChanged = composer.changedInstance(activity)
                var avatarEffect = composer.rememberedValue()
                if (activityChanged || avatarEffect === empty) {
                    avatarEffect = androidx.lifecycle.g0_2(12, null, activity, avatars)
                    composer.updateRememberedValue(avatarEffect)
                }
                LoweredCalls.LaunchedEffect(Unit, avatarEffect as Function2<Any?, Any?, Any?>, composer, 0)

                val avatarList = avatars.value
                val profileSwitched = composer.changed(profile)
                val avatarChanged = composer.changed(avatarList) or profileSwitched
                var rememberedAvatarUrl = composer.rememberedValue()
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
                if (storesChanged || rememberedPrefsFlow === empty) {
                    val themeStore = activity.themeDataStore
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
                    rememberedExpiryFlow = DataStoreBridge.getUserExpiryFlow()
                    composer.updateRememberedValue(rememberedExpiryFlow)
                }
                val userExpiry = LoweredCalls.collectAsState(rememberedExpiryFlow as Flow<Long>, 0L, null, composer, 48, 2)
                val expiryChanged = composer.changed((userExpiry.value as Number).toLong())
                var rememberedExpiryLabel = composer.rememberedValue()
                // The label is recomputed only when the expiry value changes or on the first pass.
                // With an unchanged value, the earlier label stays even as the clock moves on.
                if (expiryChanged || rememberedExpiryLabel === empty) {
                    // expiry is a unix timestamp in seconds, 0 means none
                    val expiry = (userExpiry.value as Number).toLong()
                    val label: String?
                    if (expiry <= 0L) {
                        label = null
                    } else {
                        val remaining = expiry - System.currentTimeMillis() / 1000L
                        if (remaining <= 0L) {
                            label = "Expired"
                        } else if (remaining < 86400L) {
                            label = "Expires today"
                        } else {
                            // Days are rounded down. 90000 s gives "Expires in 1 day", 172799 s
                            // still gives 1, and 200000 s gives "Expires in 2 days".
                            val days = remaining / 86400L
                            label = "Expires in " + days + " day" + (if (days == 1L) "" else "s")
                        }
                    }
                    composer.updateRememberedValue(label)
                    rememberedExpiryLabel = label
                }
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
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> run {
            val strings = captured as n0.d_2
            val composer = first as d1.v_2

            // The c0 call and p(false) bracket this read and must stay paired.
            composer.c0(666084174)
            val text = strings.b
            composer.p(false)
            text
        }
        20 -> run {
            val classification = captured as TextClassification
            val composer = first as d1.p_2

            p0.r_2.a(
                classification,
                composer
            )
        }
        21 -> run {
            val action = captured as RemoteAction
            val composer = first as d1.p_2

            p0.r_2.c(
                action,
                composer
            )
        }
        22 -> run {
            val observer = captured as p1.t_2
            val changedSet = first as Set<*>
            val pendingChanges = observer.b

            while (true) {
                // Pending changes are null, one Set, or a List of batches. Any other value is
                // treated as an error.
                val current = pendingChanges.get()
                val newChanges: Collection<*> =
                    when (current) {
                        // With nothing pending, the incoming set is stored as is.
                        null -> changedSet
                        is Set<*> ->
                            { kf.l_2.a0(arrayOf(current, changedSet)) }
                        is List<*> ->
                            { fa.q_2.e1(current as Collection<*>, kf.l_2.Z(changedSet)) }
                        else ->
                            { d1.x_2.b("Unexpected notification"); throw c6.e_2() }
                    }

                // retry the swap while nobody else replaced the pending changes
                do {
                    // compareAndSet compares by identity against the value read above.
                    if (pendingChanges.compareAndSet(current, newChanges)) {
                        // Scheduling through observer.a happens only after a successful swap, and
                        // only when c() allows it.
                        if (observer.c()) {
                            observer.a.invoke(a1.p1_2(24, observer))
                        }
                        // When another writer replaced the value first, the outer loop rebuilds
                        // from the latest value, so neither batch is lost.
                        return@run Unit
                    }
                } while (pendingChanges.get() === current)
            }
        }
        23 -> run {
            val streamInfo = captured as StreamInfoData
            val composer = first as d1.p_2

            PlayerUtils.StreamInfoItem(
                streamInfo,
                composer,
                d1.w_2.J(1)
            )
            Unit
        }
        24 -> run {
            val playerState = captured as PlayerUiState
            val composer = first as d1.p_2

            PlayerUtils.PlayerStateItem(
                playerState,
                composer,
                d1.w_2.J(1)
            )
            Unit
        }
        25 -> run {
            val result = captured as LocalScraperResult
            val composer = first as d1.p_2

            PluginScreensKt.ScraperResultItem(
                result,
                composer,
                d1.w_2.J(1)
            )
            Unit
        }
        26 -> run {
            val icon = captured as w1.y_2
            val composer = first as d1.p_2

            LayoutRenderer.LayoutIcon(
                icon,
                composer,
                d1.w_2.J(1)
            )
            Unit
        }
        27 -> run {
            val networkType = captured as NetworkType
            val composer = first as d1.p_2

            LayoutRenderer.NetworkTypeItem(
                networkType,
                composer,
                d1.w_2.J(1)
            )
            Unit
        }
        28 -> run {
            val content = captured as u.f0_2
            val composer = first as d1.p_2

            content.a(
                composer,
                d1.w_2.J(1)
            )
            Unit
        }
        else -> run {
            // Every caseId not listed above, including negative ones, ends up here and must carry
            // a d0_2 as captured.
            val positionRef = captured as kotlin.jvm.internal.d0_2
            val change = first as l2.w_2
            val offset = second as x1.a_2

            // change.a() runs before the position is stored.
            change.a()
            positionRef.g = offset.a
            Unit
        }
    }
}
