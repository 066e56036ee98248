package app.dispatch2

import app.di.DiAccess
import app.home.Catalog as CatalogFocusKey
import app.home.HeroCarouselRow
import app.home.ModernCarouselItem
import app.home.PosterItem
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
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig

/**
 * Runs one of several fixed actions chosen by caseIndex. Each case casts firstArg and secondArg to
 * its own types, so a pair that does not match its index throws ClassCastException. Any index
 * above 28 falls into the last branch.
 */
class ThunkRunner(val firstArg: Any?, val secondArg: Any?, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            0 -> {
                val requestModifier = this.firstArg
                val content = this.secondArg as d1.z1_2
                val visibleItems = (requestModifier as a2.b_2).h
                // content runs only while the count read from h is zero.
                if ((visibleItems as l1.a_2).get() == 0) {
                    content.invoke()
                }
                Unit
            }
            1 -> {
                val unpackedIndex = this.firstArg as r.f0_2
                val content = this.secondArg as d1.c0_2
                val values = unpackedIndex.b
                val metadata = unpackedIndex.a
                // With fewer than two metadata words there is nothing to visit and content.A is
                // never called.
                val maxIndex = metadata.size - 2
                // Visit every occupied slot of the set's packed metadata groups.
                if (maxIndex >= 0) {
                    var index = 0
                    while (true) {
                        val packedGroup = metadata[index]
                        // Groups that fail this mask test hold no occupied slot, so their eight
                        // bytes are skipped without a per-byte check.
                        if ((packedGroup.inv() shl 7) and packedGroup and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val mapIndex = index - maxIndex
                            // The last group (index equal to maxIndex) scans 7 slots instead of 8,
                            // because the sign bit of mapIndex.inv() is set only when mapIndex is
                            // 0. Every earlier group has a negative mapIndex and scans all 8
                            // slots. After the 7-slot pass the loop breaks.
                            val bitCount = 8 - (mapIndex.inv() ushr 31)
                            var j = 0
                            var remainingPackedGroup = packedGroup
                            while (j < bitCount) {
                                // A byte below 128 marks an occupied slot. Its value sits at index
                                // * 8 + j. For example, group 2, byte 3 reads values[19].
                                if ((remainingPackedGroup and 255L).toInt() < 128) {
                                    val offset = (index shl 3) + j
                                    val resultOrNull = values[offset]
                                    content.A(resultOrNull)
                                }
                                remainingPackedGroup = remainingPackedGroup shr 8
                                j++
                            }
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (index == maxIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            2 -> {
                val jobs = this.firstArg as d1.k0_2
                val taskGraph = this.secondArg as f0.w_2
                val jobProgressBySlot = jobs.value as f0.j_2
                val updated = a3.a_2((taskGraph.d.f.value as ab.g_2), jobProgressBySlot)
                f0.k(taskGraph, jobProgressBySlot, updated)
            }
            3 -> {
                val progressEmitter = this.firstArg as o1.e_2
                val clearProgress = this.secondArg as o1.b_2
                g0.a1_2(progressEmitter, fa.y_2.g, clearProgress)
            }
            4 -> {
                val clearProgress = this.firstArg as String
                val buildValue = this.secondArg as d1.c1_2
                buildValue.setValue(clearProgress)
                Unit
            }
            5 -> {
                val finalProgessList = this.firstArg as List<*>
                val taskContext = this.secondArg as d1.k1_2
                // An index outside the list falls back to 0. An empty list, or a null entry, then
                // yields w1.y_2.b.
                val firstThrowable: Int = if (taskContext.g() >= 0 && taskContext.g() < finalProgessList.size) {
                    taskContext.g()
                } else {
                    0
                }
                (finalProgessList.getOrNull(firstThrowable) as w1.y_2?)
                    ?: w1.y_2.b
            }
            6 -> {
                val backStack = this.firstArg as e5.h0_2
                val route = this.secondArg as e5.k
                val routeArguments =
                    "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}"
                // When this call returns true, nothing else happens. Otherwise the arguments of
                // the current entry are read.
                if (e5.h0_2.r(
                        backStack,
                        routeArguments,
                        false
                    )
                ) {
                    Unit
                } else {
                    val videoId = route.a()
                    val playerPrefsAccess = videoId?.getString("videoId") ?: ""
                    val apiType = videoId?.getString("contentType") ?: ""
                    val isValidIsoLanguage = videoId?.getString("title") ?: ""
                    // videoId, contentType and title must all be non-blank. If any is missing or
                    // blank, backStack.q() runs instead of opening the stream.
                    if (!playerPrefsAccess.isBlank() && !apiType.isBlank() && !isValidIsoLanguage.isBlank()
                    ) {
                        // season and episode become null unless they parse as integers. The two
                        // return flags are false unless the text is exactly "true". genres and
                        // runtime are always passed as null.
                        backStack.o(
                            StreamRoute.streamRouteDefaults(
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
                                ), contentName = videoId?.getString("contentName"), runtime = null,
                                returnToDetailOnBack = videoId?.getString("returnToDetailOnBack")
                                    ?.toBooleanStrictOrNull()
                                    ?: false, returnToHomeOnBack = videoId?.getString("returnToHomeOnBack")
                                    ?.toBooleanStrictOrNull() ?: false
                            ),
                            NavRouteBuilder(7)
                        )
                        Unit
                    } else {
                        backStack.q()
                        Unit
                    }
                }
            }
            7 -> {
                val selectionBuilder = this.firstArg as m7.k
                val parentNode = this.secondArg as m7.i_2
                val parent = parentNode.a
                val parentTopLeft = (parentNode.b.value as x1.d_2).a
                val parentBounds = (parentNode.c.value as x1.d_2).a
                selectionBuilder.javaClass
                // 180 stands in for any dimension whose size is still unspecified.
                val packedRender = if (parentTopLeft == 9205357640488583168L) {
                    x0.e_2.a(180.0f, 180.0f)
                } else {
                    if (parentBounds == 9205357640488583168L) {
                        x0.e_2.a(
                            o3.o_2.c(
                                parent.J(
                                    x1.d_2.d(parentTopLeft)
                                )
                            ), 180.0f
                        )
                    } else {
                        val leftItemCount = x1.d_2.d(parentBounds)
                        val compactThreshold = x1.d_2.d(parentTopLeft)
                        val width = minOf(leftItemCount, compactThreshold)
                        // The smaller of the two first components becomes the first size. When
                        // parentBounds is not smaller, its second component is scaled by their
                        // ratio. For example, 400 by 300 against 200 gives 200 and 300 * 200 / 400
                        // = 150.
                        val heightOverCompactWidthScale = if (x1.d_2.d(parentBounds) < x1.d_2.d(
                                parentTopLeft
                            )
                        ) {
                            x1.d_2.b(parentBounds)
                        } else {
                            x1.d_2.b(parentBounds) * x1.d_2.d(parentTopLeft) / x1.d_2.d(
                                parentBounds
                            )
                        }
                        x0.e_2.a(
                            o3.o_2.c(parent.J(width)),
                            o3.o_2.c(parent.J(heightOverCompactWidthScale))
                        )
                    }
                }
                m7.l_2(packedRender)
            }
            8 -> {
                val httpResponse = this.firstArg
                val tgtChat = this.secondArg
                OkHttpEngineKt.a(
                    (httpResponse as ia.i_2),
                    (tgtChat as OutgoingContent)
                )
            }
            9 -> {
                val givenURLProtocol = this.firstArg as List<*>
                val base = this.secondArg as Url
                Url.g(givenURLProtocol, base)
            }
            10 -> {
                val chatId = this.firstArg as WebSocketExtensionFactory
                val invalidateCallback = this.secondArg as Function1<Any?, Any?>
                WebSocketExtensionsConfig.b(chatId, invalidateCallback)
            }
            11 -> {
                val events = this.firstArg as h3.y_2
                val entryState = this.secondArg as d1.c1_2
                // The state is written only when b or c differs. An equal value leaves it
                // untouched.
                if (!c3.n0_2.b(events.b, (entryState.value as h3.y_2).b) || events.c != (entryState.value as h3.y_2).c) {
                    entryState.setValue(events)
                }
                Unit
            }
            12 -> {
                val filterRoutes = this.firstArg as k0.x1_2?
                val current = this.secondArg as c3.g_2
                if (filterRoutes != null) {
                    val c = filterRoutes.c
                    // Each callback in c runs in list order on a wrapper around b. The wrapper's
                    // final b is stored back into filterRoutes.b.
                    val firstEntryRoute = if (c.isEmpty()) {
                        filterRoutes.b
                    } else {
                        val liveFilter = k0.e1_2(filterRoutes.b)
                        val size = c.size
                        var i = 0
                        while (i < size) {
                            (c.get(i) as Function1<Any?, Any?>).invoke(liveFilter)
                            i++
                        }
                        liveFilter.b
                    }
                    filterRoutes.b = firstEntryRoute
                    // A null result falls back to current. So does a null filterRoutes.
                    firstEntryRoute ?: current
                } else {
                    current
                }
            }
            13 -> {
                val trackerFactories = this.firstArg as ud.b0_2
                val gameSettings = this.secondArg
                ud.d0_2.C(
                    trackerFactories, null, null, RepeatSuspendLambda(
                        0,
                        null,
                        (gameSettings as w1.y_2)
                    ), 3
                )
            }
            14 -> {
                val onCompanyPress = this.firstArg as MetaCompany
                val onSettingsClick = this.secondArg as Function0<*>
                // Companies without a tmdbId ignore the press.
                if (onCompanyPress.tmdbId != null) {
                    onSettingsClick.invoke()
                }
                Unit
            }
            15 -> {
                val onRouteSelected = this.firstArg as Function0<*>
                val onOpenAlternatePlayer = this.secondArg as Function0<*>
                // Order matters: onRouteSelected always runs before onOpenAlternatePlayer.
                onRouteSelected.invoke()
                onOpenAlternatePlayer.invoke()
                Unit
            }
            16 -> {
                val onTabSelected = this.firstArg as Function1<Any?, Any?>
                val tab = this.secondArg as PeopleTabItem
                onTabSelected.invoke(tab.tab)
                Unit
            }
            17 -> {
                val libraryUiState = this.firstArg as LibrarySourceMode
                val onOpenSettings = this.secondArg as Function0<*>
                // Only the TRAKT source opens settings. Any other mode does nothing.
                if (libraryUiState == LibrarySourceMode.TRAKT) {
                    onOpenSettings()
                }
                Unit
            }
            18 -> {
                val toValue = this.firstArg as md.k
                val contentRating = this.secondArg as CharSequence
                toValue.a(contentRating)
            }
            19 -> {
                val onPosterClick = this.firstArg
                val item = this.secondArg
                val metaPreview = (item as PosterItem).meta
                (onPosterClick as Function3<Any?, Any?, Any?, Unit>).invoke(
                    metaPreview.id, metaPreview.apiType, item.addonBaseUrl
                )
                Unit
            }
            20 -> {
                val controller = this.firstArg
                val item = this.secondArg
                (controller as Function2<Any?, Any?, Any?>).invoke((item as PosterItem).meta, item.addonBaseUrl)
                Unit
            }
            21 -> {
                val onSectionActivated = this.firstArg as Function1<Any?, Any?>
                val onHorizontalNavigation = this.secondArg as PosterItem
                onSectionActivated.invoke(onHorizontalNavigation.meta)
                Unit
            }
            22 -> {
                val onOpenSyncedCatalog = this.firstArg as Function3<Any?, Any?, Any?, Unit>
                val catalogKey = this.secondArg as SeeAllKey
                onOpenSyncedCatalog.invoke(catalogKey.catalogId, catalogKey.addonId, catalogKey.type)
                Unit
            }
            23 -> {
                val metaPreview = this.firstArg as RowKeyIndex
                val state = this.secondArg as f0.w_2
                val flightLookupProgress = state.d.b.g()
                val cancelButtonWidth = metaPreview.keys
                if (!cancelButtonWidth.isEmpty()) {
                    val index =
                        kf.l_2.k(metaPreview.keys, flightLookupProgress)
                    // A miss resolves to the last key below the current position.
                    val routeGuards =
                        if (index < 0) {
                            -index - 2
                        } else {
                            index
                        }
                    // A miss encoded as -3 gives slot 1. A miss of -1 gives -1, so a position
                    // before the first key yields null rather than a row.
                    if (routeGuards >= 0) {
                        metaPreview.rowsByKey.get(cancelButtonWidth.get(routeGuards)) as SectionInfo?
                    } else {
                        null
                    }
                } else {
                    null
                }?.catalogName
            }
            24 -> {
                val pendingClickIntentRef = this.firstArg as d1.g3_2
                val homeSessionToken = this.secondArg as d1.g3_2
                val heroRow = pendingClickIntentRef.value as HeroCarouselRow?
                if (heroRow != null) {
                    val items = heroRow.items
                    // A page index outside the row falls back to the first item's key. An empty
                    // row gives null.
                    val pageOffset = (homeSessionToken.value as Number).toInt()
                    val itemAtPage = items.getOrNull(pageOffset) as ModernCarouselItem?
                    itemAtPage?.key
                        ?: (items.firstOrNull() as ModernCarouselItem?)?.key
                } else {
                    null
                }
            }
            25 -> {
                val pendingClickIntentRef = this.firstArg as d1.g3_2
                val videoRef = this.secondArg as d1.k1_2
                val heroRow = pendingClickIntentRef.value as HeroCarouselRow?
                if (heroRow != null) {
                    // The upper bound is held at zero or above, so an empty row still gives a
                    // valid range of 0 to 0.
                    bb.h0_2.F(
                        videoRef.g(),
                        0,
                        (heroRow.items.size - 1).coerceAtLeast(0)
                    )
                } else {
                    0
                }
            }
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
                val errorMessageState = this.secondArg as d1.c1_2
                // The flag is set for every account. The startup sync starts only for a full
                // account.
                errorMessageState.setValue(true)
                if (viewModel.authManager.authState.value is AuthState.FullAccount) {
                    viewModel.startupSyncService.startSync(true)
                }
                Unit
            }
            28 -> {
                val clearProgress = this.firstArg as n5.k0_2
                val lifecyclePlayback = this.secondArg
                // The flag is set before the Open value is sent.
                DiAccess.setBooleanState(
                    (lifecyclePlayback as d1.c1_2),
                    true
                )
                clearProgress.b(n5.l0_2.Open)
                Unit
            }
            else -> {
                val onSettingsClick = this.firstArg as Function0<*>
                val clearProgress = this.secondArg as n5.k0_2
                // The callback runs before the Closed value is sent.
                onSettingsClick.invoke()
                clearProgress.b(n5.l0_2.Closed)
                Unit
            }
        }
    }
}
