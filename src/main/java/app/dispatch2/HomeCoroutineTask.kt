/*
 * Runs many unrelated suspend jobs behind one function type. An integer kind picks the branch in
 * invoke, and five untyped slots (target, extra, first, second, third) carry the values that the
 * branch casts back. Each public constructor decides which argument goes into which slot, so a
 * constructor and the kind it is given must match those casts. The jobs include Trakt list
 * creation, trailer resolution with a cache and a backend fallback, catalog paging, TMDB hero
 * enrichment, library toggling, focus moves, list saving, parental warnings, playback reporting
 * and collection loading. Branch 10 creates branch-12 tasks to enrich items in parallel, and
 * several branches publish their results through a view model's state flow instead of returning
 * them.
 */
package app.dispatch2

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.data.remote.api.TmdbCollectionPart
import com.sysalin.tv.data.remote.dto.trakt.TraktCreateOrUpdateListRequestDto
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TmdbSettings
import com.sysalin.tv.domain.model.TraktListPrivacy
import com.skrcatelog.app.R
import androidx.compose.runtime.MutableState
import app.sync.LibraryRepository2 as LibraryRepository
import app.sync.TraktProgressService as SupabaseCaller
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import app.home.HomeViewModel
import app.home.LambdaDispatch as ItemKeyMapper
import app.home.rebuildGridItems
import app.home.toLibraryEntryInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.library.ListEditMode as ListEditorMode
import app.library.LibraryDialogState as ListEditorState
import app.library.LibraryViewModel as TraktListsViewModel
import app.home.CatalogPageCollector
import app.player2.ParentalWarning
import app.player2.PlayerViewModel
import app.settings2.SettingsTab
import app.tmdb.TmdbMetadataService
import app.trailer.CachedTrailerPlaybackSource as CachedTrailer
import app.trailer.KotlinExtractionCoroutine
import app.trailer.TrailerService
import app.trailer.TrailerPlaybackSource as TrailerSource
import java.time.Instant
import java.util.Locale

/**
 * Suspend task whose work is chosen by [kind]; the other fields hold the values
 * captured for that kind.
 */
@Suppress("UNCHECKED_CAST")
class HomeCoroutineTask private constructor(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend (Any?) -> Any? {

    /**
     * Trailer task. The service goes into extra, the video id into first, and title and year into
     * second and third. Branch 3 passes title and year on to the backend fallback.
     */
    constructor(service: TrailerService, videoId: String, title: String?, year: String?) :
        this(3, null, service, videoId, title, year)

    /**
     * Generic form with no target and kind last. The argument order must follow the chosen
     * branch's casts: branch 10 builds branch-12 tasks as (viewModel, item, settings, 12), which
     * puts the view model in first, the item in second and the settings in third.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, null, null, first, second, third)

    /**
     * Adds a target slot but leaves extra null. It fits only branches that never read extra.
     */
    constructor(target: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, target, null, first, second, third)

    /**
     * Fills every slot. Branches 5, 9 and 15 read both target and extra, so they need this form.
     */
    constructor(target: Any?, extra: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, target, extra, first, second, third)

    /**
     * Branch 8 form: the items list goes into second and the results list into third.
     */
    constructor(items: List<*>, results: ArrayList<*>) :
        this(8, null, null, null, items, results)

    /**
     * Hero enrichment shuffles the slots: items go into extra, the view model into first, settings
     * into second and layout into third, as branch 10 casts them.
     */
    constructor(viewModel: HomeViewModel, items: List<MetaPreview>, settings: TmdbSettings, layout: HomeLayout) :
        this(10, null, items, viewModel, settings, layout)

    /**
     * Playback report. The view model becomes target, the extras map goes into extra, and the
     * three strings fill first to third in order.
     */
    constructor(
        viewModel: PlayerViewModel,
        firstValue: String,
        secondValue: String,
        thirdValue: String,
        extras: Map<String, String>
    ) : this(16, viewModel, extras, firstValue, secondValue, thirdValue)

    /**
     * Only branches 1, 2, 8 and the fallback branch read the receiver; the others ignore it. Any
     * kind without its own case, such as 4 or 7, runs the collection-parts branch.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            // Creates a Trakt user list for "me". The receiver string is the first argument, and
            // the privacy enum is sent as its apiValue. The call's response is returned as it is.
            1 -> (target as LibraryRepository).traktApi.createUserList(
                receiver as String,
                "me",
                TraktCreateOrUpdateListRequestDto(
                    first as String,
                    second as String?,
                    (third as TraktListPrivacy).apiValue
                )
            )

            // Passes the receiver and the three stored strings straight to getPlayback and returns
            // its result.
            2 -> (target as SupabaseCaller).api.getPlayback(
                receiver as String,
                first as String,
                second as String,
                third as String
            )

            // Sources are tried in order: cache, then in-app extraction, then the backend. The
            // first usable one is returned, and a fresh source from either of the last two steps
            // is written back under the same cache key.
            3 -> {
                val videoId = first as String
                val service = extra as TrailerService
                val clock = service.clock
                val cache = service.cache
                try {
                    // A null or blank key turns the cache off for this call, so there is no lookup
                    // here and no write below.
                    val cacheKey = service.cacheKeyFor(videoId)
                    if (cacheKey != null && !cacheKey.isBlank()) {
                        val cached = service.cachedSource(cacheKey)
                        if (cached != null) {
                            Log.d("TrailerService", "YouTube cache hit for key=" + TrailerService.maskKey(cacheKey))
                            return cached
                        }
                    }
                    Log.d("TrailerService", "Attempting in-app YouTube extraction for " + service.describe(videoId))
                    val extractor = service.extractor
                    // Extraction runs on the IO dispatcher. A null result counts as failure and
                    // leads to the backend path.
                    val extracted = withContext(Dispatchers.IO) { KotlinExtractionCoroutine(extractor, videoId).run() }
                    if (extracted != null) {
                        if (cacheKey != null && !cacheKey.isBlank()) {
                            // The cache entry is stamped with the current instant from the
                            // service's clock.
                            cache[cacheKey] = CachedTrailer(extracted, Instant.now(clock))
                        }
                        val label = service.describe(videoId)
                        val audioUrl = extracted.audioUrl
                        Log.d(
                            "TrailerService",
                            "Using in-app YouTube source for $label (audioPresent=${!(audioUrl == null || audioUrl.isBlank())})"
                        )
                        return extracted
                    }
                    Log.w(
                        "TrailerService",
                        "In-app extraction failed, falling back to backend resolver for " + service.describe(videoId)
                    )
                    // Title and year come from the second and third slots and may be null.
                    val response = service.trailerApi.getTrailer(videoId, second as String?, third as String?)
                    if (!response.isSuccessful) {
                        Log.w(
                            "TrailerService",
                            "Backend trailer fallback failed (" + response.code() + ") for " + service.describe(videoId)
                        )
                        return null
                    }
                    val body = response.body() ?: return null
                    val url = body.url
                    // Only absolute http or https URLs are accepted. For example, "//host/v" or ""
                    // returns null and caches nothing.
                    if (url == null || url.isBlank() || !url.startsWith("http://") && !url.startsWith("https://")) {
                        return null
                    }
                    if (cacheKey != null && !cacheKey.isBlank()) {
                        cache[cacheKey] = CachedTrailer(TrailerSource(url, null), Instant.now(clock))
                    }
                    Log.d("TrailerService", "Using backend fallback source for " + service.describe(videoId))
                    TrailerSource(url, null)
                } catch (e: Exception) {
                    Log.e("TrailerService", "Error getting trailer from YouTube: " + e.message, e)
                    null
                }
            }

            5 -> {
                // Runs a focus callback after a settle delay. It returns at once if the item is
                // not focused or target is set. After 140 ms it checks focus again and requires
                // the lifecycle to be at least RESUMED. If focus moves away after 80 ms, the
                // callback never fires.
                val isFocused = third as MutableState<Boolean>
                if (!isFocused.value || target != null) {
                    return Unit
                }
                delay(140L)
                if (isFocused.value &&
                    (extra as LifecycleOwner).lifecycle.currentState >= Lifecycle.State.RESUMED
                ) {
                    (first as (MetaPreview) -> Unit).invoke(second as MetaPreview)
                }
                Unit
            }

            8 -> {
                val iterator = (second as List<*>).iterator()
                if (!iterator.hasNext()) {
                    return receiver
                }
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }

            9 -> {
                // Loads the next page of a catalog row.
                val viewModel = target as HomeViewModel
                val row = extra as CatalogRow
                val addonId = second as String?
                val addon = viewModel.addonRepository.getInstalledAddons().first().firstOrNull { it.id == addonId } ?: return Unit
                val nextPage = row.currentPage + 1
                // For example, currentPage 1 and skipStep 100 give nextPage 2 and skip 200. The
                // page size passed along stays skipStep.
                val skip = row.skipStep * nextPage
                viewModel.catalogRepository.loadCatalog(
                    addon.baseUrl,
                    addon.id,
                    addon.displayName,
                    first as String,
                    row.catalogName,
                    row.apiType,
                    skip,
                    row.skipStep,
                    row.supportsSkip
                ).collect(CatalogPageCollector(row, viewModel, third as String))
                Unit
            }

            10 -> {
                // Enriches the hero items, reusing the previous result while the settings and items are unchanged.
                val layout = third as HomeLayout
                val settings = second as TmdbSettings
                val items = extra as List<MetaPreview>
                val viewModel = first as HomeViewModel
                val uiState = viewModel.mutableHomeState
                val itemsKey = items.joinToString("|", transform = ItemKeyMapper(8) as (MetaPreview) -> CharSequence)
                // The key holds the five settings values joined by colons, then a double colon and
                // the mapped item keys joined by "|". Settings true, en, true, false, true with
                // item keys a and b give "true:en:true:false:true::a|b".
                val key = "${settings.enabled}:${settings.language}:${settings.useArtwork}:" +
                    "${settings.useBasicInfo}:${settings.useDetails}::$itemsKey"
                // A matching key means the stored enrichment is still valid. The state is
                // refreshed from it without any TMDB calls.
                if (viewModel.heroEnrichmentKey == key) {
                    val cached = viewModel.enrichedHeroItems
                    uiState.update { state ->
                        val heroItems = if (state.heroItems == cached) state.heroItems else cached
                        var gridItems = state.gridItems
                        // Grid items are rebuilt from the hero list only in GRID layout. The
                        // rebuilt list replaces the old one only when it differs.
                        if (layout == HomeLayout.GRID) {
                            val rebuilt = viewModel.rebuildGridItems(gridItems, cached)
                            if (gridItems != rebuilt) {
                                gridItems = rebuilt
                            }
                        }
                        state.copy(heroItems = heroItems, gridItems = gridItems)
                    }
                    return Unit
                }
                val enriched = if (items.isNotEmpty()) {
                    // Each item is enriched by a branch-12 task in its own async child, and
                    // awaitAll keeps the input order. Branch 12 catches Exception and returns the
                    // original item, so one failed lookup does not cancel the others.
                    coroutineScope(
                        { items.map { item -> async { HomeCoroutineTask(viewModel, item, settings, 12).invoke(this) as MetaPreview } }.awaitAll() }
                    )
                } else {
                    items
                }
                // Key and result are stored only after every item finishes. A cancelled run leaves
                // the old key in place, so the work is done again next time.
                viewModel.heroEnrichmentKey = key
                viewModel.enrichedHeroItems = enriched
                uiState.update { state ->
                    val heroItems = if (state.heroItems == enriched) state.heroItems else enriched
                    var gridItems = state.gridItems
                    if (layout == HomeLayout.GRID) {
                        val rebuilt = viewModel.rebuildGridItems(gridItems, enriched)
                        if (gridItems != rebuilt) {
                            gridItems = rebuilt
                        }
                    }
                    state.copy(heroItems = heroItems, gridItems = gridItems)
                }
                Unit
            }

            11 -> {
                val item = first as MetaPreview
                val viewModel = target as HomeViewModel
                val source = second as String
                // A failed toggle is only logged. The pending id below is removed either way, so
                // the item never stays stuck as pending.
                runCatching {
                    viewModel.libraryRepository.toggleEntry(toLibraryEntryInput(item, source))
                }.exceptionOrNull()?.let { error ->
                    Log.w("HomeViewModel", "Failed to toggle poster library for ${item.id}: ${error.message}")
                }
                val pendingId = third as String
                viewModel.mutableHomeState.update { it.copy(pendingLibraryIds = it.pendingLibraryIds - pendingId) }
                Unit
            }

            12 -> {
                // Merges TMDB metadata into a hero item according to the enabled settings.
                val viewModel = first as HomeViewModel
                val idResolver = viewModel.tmdbService
                val settings = third as TmdbSettings
                val item = second as MetaPreview
                try {
                    // If no TMDB id is found, the item is returned unchanged.
                    val tmdbId = idResolver.resolveTmdbId(item.id, item.apiType) ?: return item
                    val numericId = tmdbId.toIntOrNull()
                    if (numericId != null) {
                        // Runs only when the TMDB id is numeric. Its result and any error are
                        // discarded, so this step cannot stop the enrichment.
                        runCatching { idResolver.resolveExternalId(numericId, item.apiType) }
                    }
                    val enrichment = viewModel.tmdbMetadataService.fetchEnrichment(
                        tmdbId,
                        item.type,
                        settings.language
                    ) ?: return item
                    var enriched = item
                    // The three flags apply in turn to the same copy. Each field keeps its current
                    // value when TMDB gives null, and genres are replaced only by a non-empty
                    // list.
                    if (settings.useArtwork) {
                        enriched = enriched.copy(
                            poster = enrichment.posterUrl ?: enriched.poster,
                            background = enrichment.backdropUrl ?: enriched.background,
                            logo = enrichment.logoUrl ?: enriched.logo
                        )
                    }
                    if (settings.useBasicInfo) {
                        enriched = enriched.copy(
                            name = enrichment.title ?: enriched.name,
                            description = enrichment.overview ?: enriched.description,
                            imdbRating = enrichment.rating?.toFloat() ?: enriched.imdbRating,
                            genres = if (enrichment.genres.isNotEmpty()) enrichment.genres else enriched.genres
                        )
                    }
                    if (settings.useDetails) {
                        // Runtime minutes become a plain number string, and countries are joined
                        // with a comma and a space, so ["US", "GB"] becomes "US, GB".
                        return enriched.copy(
                            releaseInfo = enrichment.releaseInfo ?: enriched.releaseInfo,
                            runtime = enrichment.runtimeMinutes?.toString() ?: enriched.runtime,
                            status = enrichment.status ?: enriched.status,
                            ageRating = enrichment.certification ?: enriched.ageRating,
                            language = enrichment.originalLanguage ?: enriched.language,
                            country = enrichment.countries?.joinToString(", ") ?: enriched.country
                        )
                    }
                    enriched
                } catch (e: Exception) {
                    Log.w("HomeViewModel", "Hero enrichment failed for ${item.id}: ${e.message}")
                    item
                }
            }

            13 -> {
                // Requests focus, retrying once after a short delay.
                val requester = (if ((first as List<*>).isNotEmpty()) second else third) as FocusRequester
                val attempt = runCatching { requester.requestFocus() }
                if (attempt.isSuccess) {
                    return Unit
                }
                // 16 ms is about one frame at 60 Hz. The second attempt's outcome is ignored.
                delay(16L)
                runCatching { requester.requestFocus() }
                Unit
            }

            14 -> {
                val viewModel = first as TraktListsViewModel
                val uiState = viewModel.uiState
                val libraryManager = viewModel.libraryRepository2
                // Clears any earlier error and marks saving before the repository call. Both
                // outcomes below reset isSaving.
                uiState.update { it.copy(errorMessage = null, isSaving = true) }
                val editor = second as ListEditorState
                val name = third as String
                runCatching {
                    when (editor.mode) {
                        ListEditorMode.CREATE -> {
                            // A description that is blank after trimming is sent as null, so "  "
                            // becomes null.
                            val description = editor.description.trim()
                            libraryManager.createList(
                                name,
                                if (description.isBlank()) null else description,
                                editor.privacy
                            )
                            viewModel.showMessage("List created")
                        }
                        ListEditorMode.EDIT -> {
                            // Editing needs a list key. Without one, the thrown error reaches
                            // onFailure and "Invalid list" is shown.
                            val listId = editor.listKey ?: throw IllegalStateException("Invalid list")
                            val description = editor.description.trim()
                            libraryManager.updateList(
                                listId,
                                name,
                                if (description.isBlank()) null else description,
                                editor.privacy
                            )
                            viewModel.showMessage("List updated")
                        }
                    }
                }.onSuccess {
                    // Only success closes the dialog. On failure the dialog state is left in place
                    // and an error message is shown.
                    uiState.update { it.copy(dialog = null, isSaving = false) }
                }.onFailure { error ->
                    uiState.update { it.copy(isSaving = false) }
                    viewModel.showError(error.message ?: "Failed to save list")
                }
                Unit
            }

            15 -> {
                // Loads the parental guide and publishes up to five warnings ordered by severity.
                val imdbId = third as String
                val episode = first as Int?
                val viewModel = second as PlayerViewModel
                val season = extra as Int?
                val guideRepository = viewModel.parentalGuideRepository
                // The per-episode guide is used only when the type is "series" or "tv" and both
                // season and episode are known. Otherwise the title-level guide is loaded.
                val response = if ((target as String?) in listOf<String?>("series", "tv") &&
                    season != null && episode != null
                ) {
                    guideRepository.getEpisodeGuide(imdbId, season, episode)
                } else {
                    guideRepository.getGuide(imdbId)
                }
                // If the response or guide is missing, the current warnings stay as they are.
                val guide = response?.parentalGuide ?: return Unit
                val context = viewModel.context
                val uiState = viewModel.uiState
                val labels = mapOf(
                    "nudity" to context.getString(R.string.parental_nudity),
                    "violence" to context.getString(R.string.parental_violence),
                    "profanity" to context.getString(R.string.parental_profanity),
                    "alcohol" to context.getString(R.string.parental_alcohol),
                    "frightening" to context.getString(R.string.parental_frightening)
                )
                val severityOrder = mapOf("severe" to 0, "moderate" to 1, "mild" to 2)
                // Categories rated "none" in any case are dropped. The rest are sorted severe,
                // moderate, mild, and unknown severities go last. The sort is stable, so equal
                // severities keep the category order. For example, nudity "Severe", violence
                // "Mild" and profanity "none" give nudity, then violence.
                val entries = listOfNotNull(
                    guide.nudity?.let { "nudity" to it },
                    guide.violence?.let { "violence" to it },
                    guide.profanity?.let { "profanity" to it },
                    guide.alcohol?.let { "alcohol" to it },
                    guide.frightening?.let { "frightening" to it }
                ).filter { it.second.lowercase(Locale.ROOT) != "none" }
                    .sortedBy { severityOrder[it.second.lowercase(Locale.ROOT)] ?: Int.MAX_VALUE }
                val warnings = entries.map { (category, severity) ->
                    val severityLabel = when (severity.lowercase(Locale.ROOT)) {
                        "severe" -> context.getString(R.string.parental_severity_severe)
                        "moderate" -> context.getString(R.string.parental_severity_moderate)
                        "mild" -> context.getString(R.string.parental_severity_mild)
                        else -> severity
                    }
                    ParentalWarning(labels[category] ?: category, severityLabel)
                }.take(5)
                // Resets visibility and dismissal so the new warnings can appear. The guide is
                // scheduled only if playback is running at this moment.
                uiState.update {
                    it.copy(
                        parentalWarnings = warnings,
                        parentalGuideVisible = false,
                        parentalGuideDismissed = false
                    )
                }
                if (uiState.value.isPlaying) {
                    viewModel.scheduleParentalGuide()
                }
                Unit
            }

            16 -> {
                val viewModel = target as PlayerViewModel
                // The addon name, stream URL and start position are read from the view model when
                // the task runs, not when it is built.
                viewModel.playbackReporter.report(
                    first as String,
                    second as String,
                    third as String,
                    extra as Map<String, String>,
                    viewModel.addonName,
                    viewModel.streamUrl,
                    viewModel.startPosition
                )
                Unit
            }

            19 -> {
                // Moves focus to the pending tab, falling back to directional focus.
                val pendingTab = third as MutableState<SettingsTab?>
                // If no tab is pending, nothing happens and no delay is spent.
                val tab = pendingTab.value ?: return Unit
                delay(120L)
                val requester = (first as Map<SettingsTab, FocusRequester>)[tab]
                val focused = if (requester != null) {
                    runCatching { requester.requestFocus() }.isSuccess
                } else {
                    false
                }
                // Moves focus right when the tab has no requester or requestFocus throws.
                if (!focused) {
                    (second as FocusManager).moveFocus(FocusDirection.Right)
                }
                // The pending tab is cleared whichever way focus moved, so each request is handled
                // once.
                pendingTab.value = null
                Unit
            }

            else -> {
                // Loads all collection parts in parallel and drops the missing ones.
                val scope = receiver as CoroutineScope
                val parts = target as List<TmdbCollectionPart>
                val service = first as TmdbMetadataService
                // The children start in the receiver's scope, not a new one. awaitAll keeps the
                // parts in order, and filterNotNull drops parts whose load returned null.
                parts.map { part ->
                    scope.async(
                        block = androidx.lifecycle.i0_2(part, service, second as String, third as String, null, 12)
                            as suspend CoroutineScope.() -> Any?
                    )
                }.awaitAll().filterNotNull()
            }
        }
    }
}
