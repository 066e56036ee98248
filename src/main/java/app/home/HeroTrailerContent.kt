/*
 * Builds the home screen's hero area inside a Compose scope. It works out which item and detail
 * the hero shows, decides whether a trailer should play, and emits the media, a details overlay
 * and the rows below. Each derived value is cached in the composer's slot table and recomputed
 * only when its keys change, so the changed and rememberedValue calls must run in a fixed order on
 * every pass. Trailer readiness lives in a state object that is recreated for each URL. While a
 * switch is in progress, the last built TrailerContentState is held and shown instead of the new
 * one. The row area receives nearly all constructor values plus the sizes computed here.
 */
package app.home

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.MetaPreview
import app.sync.j6_2
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Composable content for a scope of type c0.v_2, which Compose invokes with a composer and a
 * changed-bit mask. Its constructor holds the inputs, states and callbacks that the hero and the
 * row area read during composition.
 */
@OptIn(InternalComposeApi::class)
class HeroTrailerContent(
    val config: HeroLayoutConfig,
    val focusedMetaId: String?,
    val trailerEnabled: Boolean,
    val playbackTarget: FocusedPosterTrailerPlaybackTarget,
    val isPaused: Boolean,
    val isCompact: Boolean,
    val trailerSwitchState: State<Any?>,
    val isAlternateLayout: Boolean,
    val isTrailerVisibleState: y.c_2,
    val content: List<*>,
    val onPlayClick: State<Any?>,
    val onStopClick: State<Any?>,
    val onFocusChanged: MutableState<Any?>,
    val onLongPress: MutableState<Any?>,
    val isOverlay: MutableState<Any?>,
    val trailerCache: Map<*, *>,
    val progressAstate: Map<*, *>,
    val selectionState: ListLayoutContext,
    val trailerPlayer: MutableState<Any?>,
    val trailerEndTime: AtomicLong,
    val isPlaying: w1.k,
    val extra: e0.z,
    val repeatCount: ToggleHandlerFactory,
    val trailerStartTime: AtomicLong,
    val trailerScheduleTime: AtomicLong,
    isMediaLoaded: LinkedHashMap<*, *>,
    val countVariable: AtomicInteger,
    val state: CacheEntry,
    val heroState: Boolean,
    val modifier: Float,
    val paddingModifier: Float,
    val applyTrailer: Float,
    val isTrailerEnabled: Float,
    val paddingBottom: Float,
    val concurrentTrailerScheduler: Float,
    val trailerPreviewEnabled: Function1<*, *>,
    val trailerPreviewMinDelay: Function1<*, *>,
    val isInTrailerTransition: Function2<*, *, *>,
    val trailerStopCooldown: Function1<*, *>,
    val trailerEventHandler: Function1<*, *>,
    val trailerCacheLock: Function3<*, *, *, *>,
    val cacheLock: Function3<*, *, *, *>,
    val isTrailerVisible: MutableState<Any?>,
    val isViewAttached: d1.k1_2,
    val loadScheduledCallbacks: MutableState<Any?>,
    val internalTrailerStartPosition: MutableState<Any?>,
    val trailerFrameCount: d1.k1_2,
    val PerformanceOptimizations: d1.k1_2,
) : Function3<c0.v_2, Composer, Int, Unit> {

    // Keeps the LinkedHashMap passed to the constructor under a read-only Map type; in this code
    // it is only forwarded to the row content.
    val isMediaLoaded: Map<*, *> = isMediaLoaded

    // Runs one composition pass. It either re-evaluates every cached value and emits the hero,
    // overlay and rows, or skips the whole group when Compose reports nothing to redo.
    override fun invoke(scope: c0.v_2, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller left the scope bits (mask 6) unset, the composer compares the scope
        // itself and records 4 when it changed or 2 when it did not.
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as Composer).changed(scope)) 4 else 2
        }
        // The body may be skipped only when the bits under 0x13 equal exactly 18. A changed scope
        // sets 4, which this mask drops, so the result can never be 18 and the body runs.
        val parametersChanged = (flags and 0x13) != 18
        val skipFlag = flags and 1
        val composerImpl = composer as Composer
        // When shouldExecute returns false, the else branch calls skipToGroupEnd and the previous
        // output is kept.
        if (composerImpl.shouldExecute(parametersChanged, skipFlag)) {
            val config = this.config
            // Every cached value below follows one pattern: compare its keys with changed(), read
            // the next slot, and recompute when a key changed or the slot still holds
            // Composer.Empty on first composition. Both changed() and rememberedValue() use slots
            // by position, so adding, removing or reordering one shifts every later slot.
            val spacingChanged = composerImpl.changed(config.rowSpacing)
            var spacing = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (spacingChanged || spacing === empty) {
                spacing = o3.f_2(config.rowSpacing)
                composerImpl.updateRememberedValue(spacing)
            }
            // The spacing value is unwrapped from the remembered holder; it is used only by the
            // row content.
            val rowSpacing = (spacing as o3.f_2).g
            val headerTopPadding = 52f

            // Item of the current section that the row index points at
            val section = onPlayClick.value as SectionState?
            val rowIndex = (onStopClick.value as Number).toInt()
            // The item is recomputed when either the section or the row index changes. An index
            // past the end yields null through getOrNull instead of throwing.
            val sectionChanged = composerImpl.changed(section) or composerImpl.changed(rowIndex)
            var item = composerImpl.rememberedValue()
            if (sectionChanged || item === empty) {
                val currentSection = onPlayClick.value as SectionState?
                item = if (currentSection != null) {
                    currentSection.items.getOrNull((onStopClick.value as Number).toInt()) as MetaItem?
                } else {
                    null
                }
                composerImpl.updateRememberedValue(item)
            }
            val focusedItem = item as MetaItem?
            val meta: MetaPreview? = focusedItem?.meta
            val focusedId = meta?.id
            // Example: focusedMetaId "a" and an item meta id "a" give true. A null focusedMetaId
            // never matches, even when the item has no id.
            val isFocusedMeta = focusedMetaId != null && focusedMetaId == focusedId
            // When the focused item is the one already tracked, or there is no item, the detail
            // comes from the state in onFocusChanged; otherwise the item's own detail is used.
            val heroDetail = if (isFocusedMeta || focusedItem == null) {
                onFocusChanged.value as MetaDetail?
            } else {
                focusedItem.detail
            }

            // First non-blank trailer URL among the section's items
            val sectionTitle = (onPlayClick.value as SectionState?)?.title
            // The fallback is keyed on the section title and the item count, not on the item list
            // itself.
            val itemCount = (onPlayClick.value as SectionState?)?.items?.size
            val titleChanged = composerImpl.changed(sectionTitle)
            val countChanged = composerImpl.changed(itemCount) or titleChanged
            var fallback = composerImpl.rememberedValue()
            if (countChanged || fallback === empty) {
                // Scans items in order and stops at the first trailer URL that is neither null nor
                // blank. An empty or absent section gives null.
                fallback = (onPlayClick.value as SectionState?)?.items?.firstNotNullOfOrNull { entry ->
                    (entry as MetaItem).detail.trailerUrl.takeIf { !it.isNullOrBlank() }
                }
                composerImpl.updateRememberedValue(fallback)
            }
            val fallbackTrailerUrl = fallback as String?

            val storedDetail = onFocusChanged.value as MetaDetail?
            val detailChanged = composerImpl.changed(heroDetail) or composerImpl.changed(fallbackTrailerUrl)
            // A change to the stored detail, the chosen hero detail or the fallback URL rebuilds
            // the image value.
            val anyDetailChanged = composerImpl.changed(storedDetail) or detailChanged
            var image = composerImpl.rememberedValue()
            if (anyDetailChanged || image === empty) {
                // Candidates are passed in this order. The section fallback is offered only while
                // onFocusChanged holds no detail, so any stored detail suppresses it.
                image = firstNonBlank(
                    heroDetail?.trailerUrl,
                    heroDetail?.description,
                    heroDetail?.genre,
                    if (onFocusChanged.value as MetaDetail? != null) null else fallbackTrailerUrl,
                )
                composerImpl.updateRememberedValue(image)
            }
            val resolvedImageUrl = image as String?

            // Selection only counts while its key matches the overlay key
            val selection = onLongPress.value as FocusedCatalogSelection?
            val overlayKey = isOverlay.value as String?
            val selectionChanged = composerImpl.changed(selection) or composerImpl.changed(overlayKey)
            var matchedSelection = composerImpl.rememberedValue()
            if (selectionChanged || matchedSelection === empty) {
                val current = onLongPress.value as FocusedCatalogSelection?
                matchedSelection = if (current != null && current.focusKey == isOverlay.value as String?) {
                    current
                } else {
                    null
                }
                composerImpl.updateRememberedValue(matchedSelection)
            }
            val currentSelection = matchedSelection as FocusedCatalogSelection?
            val urlSelectionChanged = composerImpl.changed(currentSelection)
            var urlState = composerImpl.rememberedValue()
            if (urlSelectionChanged || urlState === empty) {
                // Both the URL state and the title state are keyed only on the matched selection.
                // A new selection object replaces them, while the same object keeps them.
                urlState = d1.w_2.t(b3_2(currentSelection, trailerCache, 0))
                composerImpl.updateRememberedValue(urlState)
            }
            val trailerUrl = urlState as State<Any?>
            val titleSelectionChanged = composerImpl.changed(currentSelection)
            var titleState = composerImpl.rememberedValue()
            if (titleSelectionChanged || titleState === empty) {
                titleState = d1.w_2.t(b3_2(currentSelection, this.progressAstate, 1))
                composerImpl.updateRememberedValue(titleState)
            }
            val trailerTitle = titleState as State<Any?>
            val trailerUrlValue = trailerUrl.value as String?
            val trailerTitleValue = trailerTitle.value as String?
            val currentTrailerUrl = trailerUrl.value as String?

            var switchState = this.trailerSwitchState
            // The switch flag is read here as a key; the play computation reads it again from the
            // state.
            val isSwitching = switchState.value as Boolean
            val enabled = this.trailerEnabled
            val enabledChanged = composerImpl.changed(enabled)
            val target = playbackTarget
            // The target is compared by ordinal, so only a move to another enum constant counts as
            // a change.
            val targetChanged = enabledChanged or composerImpl.changed(target.ordinal)
            val inputsChanged = composerImpl.changed(currentTrailerUrl) or targetChanged or composerImpl.changed(isSwitching)
            val paused = isPaused
            val playChanged = inputsChanged or composerImpl.changed(paused)
            var play = composerImpl.rememberedValue()
            if (playChanged || play === empty) {
                // All five conditions must hold: enabled, not paused, no switch in progress,
                // target HERO_MEDIA and a non-blank URL. For example, a URL of "  " keeps this
                // false even when everything else is set.
                play = enabled && !paused && !(switchState.value as Boolean) &&
                    target == FocusedPosterTrailerPlaybackTarget.HERO_MEDIA &&
                    !(trailerUrl.value as String?).isNullOrBlank()
                composerImpl.updateRememberedValue(play)
            }
            val shouldPlayBoxed = play as Boolean
            val shouldPlayTrailer: Boolean = shouldPlayBoxed

            // Ready flag is reset whenever the trailer URL changes
            val urlChanged = composerImpl.changed(trailerUrl.value as String?)
            var ready = composerImpl.rememberedValue()
            // A new state starting at false is created whenever the URL changes. Each new trailer
            // must therefore report readiness again before anything reading trailerReady sees it
            // as ready.
            if (urlChanged || ready === empty) {
                ready = d1.w_2.z(false)
                composerImpl.updateRememberedValue(ready)
            }
            val trailerReady = ready as MutableState<Any?>
            val readyInputsChanged = composerImpl.changed(shouldPlayTrailer) or composerImpl.changed(trailerReady)
            var readyEffect = composerImpl.rememberedValue()
            if (readyInputsChanged || readyEffect === empty) {
                // The block is rebuilt when the play decision or the ready-state instance changes,
                // and is then passed to d1.w_2.f together with shouldPlayBoxed.
                readyEffect = g8.d0_2(shouldPlayTrailer, trailerReady, null, 2)
                composerImpl.updateRememberedValue(readyEffect)
            }
            @Suppress("UNCHECKED_CAST")
            d1.w_2.f(composerImpl, shouldPlayBoxed, readyEffect as Function2<Any?, Any?, Any?>)

            val compact = this.isCompact
            // Back handling is enabled only in compact mode while a trailer plays and has reported
            // ready.
            val backEnabled = compact && shouldPlayTrailer && (trailerReady.value as Boolean)
            var onBack = composerImpl.rememberedValue()
            // Remembered once with no keys, because it captures only the two state holders, which
            // are fixed for this instance.
            if (onBack === empty) {
                onBack = g8.z(onLongPress, isOverlay, 1)
                composerImpl.updateRememberedValue(onBack)
            }
            a.a_2.a(backEnabled, onBack as Function0<*>, composerImpl, 48, 0)

            val isReady = trailerReady.value as Boolean
            val urlForState = trailerUrl.value as String?
            val titleForState = trailerTitle.value as String?
            val muted = config.trailerMuted
            // Nine keys. A change in any of them rebuilds the TrailerContentState, including muted
            // and compact, which are copied into it.
            val stateChanged = composerImpl.changed(resolvedImageUrl) or composerImpl.changed(heroDetail) or
                composerImpl.changed(isFocusedMeta) or composerImpl.changed(shouldPlayTrailer) or composerImpl.changed(isReady) or
                composerImpl.changed(urlForState) or composerImpl.changed(titleForState) or composerImpl.changed(muted) or
                composerImpl.changed(compact)
            var builtState = composerImpl.rememberedValue()
            if (stateChanged || builtState === empty) {
                builtState = TrailerContentState(
                    resolvedImageUrl,
                    if (isFocusedMeta) null else heroDetail,
                    isFocusedMeta,
                    shouldPlayTrailer,
                    trailerReady.value as Boolean,
                    trailerUrl.value as String?,
                    trailerTitle.value as String?,
                    config.trailerMuted,
                    compact,
                )
                composerImpl.updateRememberedValue(builtState)
            }
            var trailerState = builtState as TrailerContentState

            // Keeps the last state shown before a switch started
            var held = composerImpl.rememberedValue()
            // Created once from the first built state and never re-keyed; it is handed to the hold
            // block built below.
            if (held === empty) {
                held = d1.w_2.z(trailerState)
                composerImpl.updateRememberedValue(held)
            }
            val heldState: State<Any?> = held as MutableState<Any?>
            val switching = switchState.value as Boolean
            val holdChanged = composerImpl.changed(switchState) or composerImpl.changed(trailerState)
            var holdEffect = composerImpl.rememberedValue()
            if (holdChanged || holdEffect === empty) {
                holdEffect = d9.d_2(trailerState, switchState, heldState, null, 9)
                composerImpl.updateRememberedValue(holdEffect)
            }
            @Suppress("UNCHECKED_CAST")
            d1.w_2.h(trailerState, switching, holdEffect as Function2<Any?, Any?, Any?>, composerImpl)
            // While a switch is in progress, the held state replaces the freshly built one. Every
            // read below, including the image and the overlay, then shows the pre-switch content.
            if (switchState.value as Boolean) {
                trailerState = heldState.value as TrailerContentState
            }

            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The image URL of whichever state is shown, held or fresh, drives both the image
            // block and the prefetch.
            val imageData = trailerState.imageUrl
            val imageStateChanged = composerImpl.changed(trailerState)
            var imageEffect = composerImpl.rememberedValue()
            if (imageStateChanged || imageEffect === empty) {
                imageEffect = j6_2(3, null, trailerState)
                composerImpl.updateRememberedValue(imageEffect)
            }
            @Suppress("UNCHECKED_CAST")
            d1.w_2.f(composerImpl, imageData, imageEffect as Function2<Any?, Any?, Any?>)

            // Prefetch the hero image at screen size
            if (!compact && imageData != null && !imageData.isBlank()) {
                // The two branches use distinct replace-group keys, so the slots each one holds
                // stay separate when the condition flips between passes.
                composerImpl.startReplaceGroup(1416338658)
                val configuration = composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration
                val screenDensity = composerImpl.consume(s2.l1_2.h) as o3.c_2
                val widthChanged = composerImpl.changed(configuration) or composerImpl.changed(screenDensity)
                val cachedWidth = composerImpl.rememberedValue()
                val screenWidthPx = (
                    if (widthChanged || cachedWidth === empty) {
                        eb.v_2.g(screenDensity, configuration.screenWidthDp, composerImpl)
                    } else {
                        cachedWidth
                    }
                    ) as Number
                // Pixel sizes come from the screen's dp width and height together with the current
                // density, and are truncated to Int.
                val widthPx = screenWidthPx.toInt()
                val heightChanged = composerImpl.changed(configuration) or composerImpl.changed(screenDensity)
                val cachedHeight = composerImpl.rememberedValue()
                val screenHeightPx = (
                    if (heightChanged || cachedHeight === empty) {
                        eb.v_2.g(screenDensity, configuration.screenHeightDp, composerImpl)
                    } else {
                        cachedHeight
                    }
                    ) as Number
                val heightPx = screenHeightPx.toInt()
                val requestChanged = composerImpl.changed(context) or composerImpl.changed(imageData) or
                    composerImpl.changed(widthPx) or composerImpl.changed(heightPx)
                var request = composerImpl.rememberedValue()
                // The request is rebuilt when the context, the image URL or either size changes.
                // The builder receives the URL and the size before it is built.
                if (requestChanged || request === empty) {
                    val builder = d6.h_2(context)
                    builder.c = imageData
                    builder.f(widthPx, heightPx)
                    request = builder.a()
                    composerImpl.updateRememberedValue(request)
                }
                val imageRequest = request as d6.i_2
                // changedInstance compares by identity, so a rebuilt request recreates the
                // prefetch block even when its contents are equal.
                val prefetchChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(imageRequest)
                var prefetch = composerImpl.rememberedValue()
                if (prefetchChanged || prefetch === empty) {
                    prefetch = androidx.lifecycle.r_2(6, null, context, imageRequest)
                    composerImpl.updateRememberedValue(prefetch)
                }
                @Suppress("UNCHECKED_CAST")
                d1.w_2.f(composerImpl, imageRequest, prefetch as Function2<Any?, Any?, Any?>)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1417007514)
                composerImpl.endReplaceGroup()
            }

            val startPadding = 0f
            val gapPadding = 16f
            val lineSpacing = 14f
            val alternate = isAlternateLayout
            // Example: with scope.b() at 540, the hero takes 0.52 × 540 = 280.8 in the default
            // layout and 0.49 × 540 = 264.6 in the alternate one.
            val heroFraction = if (alternate) 0.49f else 0.52f
            val heroHeight = scope.b() * heroFraction
            val density = composerImpl.consume(s2.l1_2.h) as o3.c_2
            val fontSize = (composerImpl.consume(n5.k2_2.a) as n5.j2_2).h.b.c
            // Falls back to 24 when the font size cannot be converted
            val lineHeight = runCatching { o3.f_2(density.w(fontSize)) }.getOrDefault(o3.f_2(24f)).g
            // Rows start below the hero plus one line height and 14 of spacing. With 540, 280.8
            // and 24 this gives 540 − 280.8 + 24 + 14 = 297.2, and any result above scope.b() is
            // clamped to it.
            var rowsTop = o3.f_2(scope.b() - heroHeight + lineHeight + lineSpacing)
            val maxTop = o3.f_2(scope.b())
            if (rowsTop.compareTo(maxTop) > 0) {
                rowsTop = maxTop
            }

            val densityChanged = composerImpl.changed(density)
            val scrollSpec = isTrailerVisibleState
            val specChanged = densityChanged or composerImpl.changed(scrollSpec)
            var spec = composerImpl.rememberedValue()
            if (specChanged || spec === empty) {
                // The spec pairs the scroll spec with an offset taken from HeroScrollOffset, and
                // is rebuilt when the density or the scroll spec changes.
                val offsetPx = density.d0(HeroScrollOffset)
                val newSpec = HeroScrollSpec(scrollSpec, offsetPx)
                composerImpl.updateRememberedValue(newSpec)
                spec = newSpec
            }
            val bringIntoViewSpec = spec as HeroScrollSpec
            val backgroundColor = w8.b_2.a(composerImpl)
            val focusManager = composerImpl.consume(o7.a0_2.b) as w1.y_2
            val items = this.content
            val itemsChanged = composerImpl.changed(items)
            var rows = composerImpl.rememberedValue()
            val layoutContext = this.selectionState
            val playerState = this.trailerPlayer
            if (itemsChanged || rows === empty) {
                // The rows state is rebuilt only when the content list changes; the layout context
                // and player state are captured at that moment.
                rows = d1.w_2.t(d1.q_2(items, layoutContext, playerState, 9))
                composerImpl.updateRememberedValue(rows)
            }
            val visibleRows = rows as State<Any?>

            val widthKeyChanged = composerImpl.changed(scope.c()) or composerImpl.changed(density) or composerImpl.changed(compact)
            var mediaWidth = composerImpl.rememberedValue()
            if (widthKeyChanged || mediaWidth === empty) {
                // Compact media spans the full scope.c(); otherwise it takes 72% of it, for
                // example 0.72 × 1000 = 720, before density.m0 is applied.
                mediaWidth = if (compact) density.m0(scope.c()) else density.m0(scope.c() * 0.72f)
                composerImpl.updateRememberedValue(mediaWidth)
            }
            val mediaWidthPx = (mediaWidth as Number).toInt()
            val maxHeight = scope.b()
            val heroTop = rowsTop.g
            val heightKeyChanged = composerImpl.changed(heroTop) or composerImpl.changed(maxHeight) or
                composerImpl.changed(density) or composerImpl.changed(compact)
            var mediaHeight = composerImpl.rememberedValue()
            if (heightKeyChanged || mediaHeight === empty) {
                // Compact media height uses scope.b(); otherwise it uses the rows' top value, the
                // same one that bounds where the rows begin.
                mediaHeight = if (compact) density.m0(scope.b()) else density.m0(heroTop)
                composerImpl.updateRememberedValue(mediaHeight)
            }
            val mediaHeightPx = (mediaHeight as Number).toInt()
            val boxHeight = scope.b()
            val topChanged = composerImpl.changed(heroTop)
            val modifierChanged = composerImpl.changed(boxHeight) or topChanged or composerImpl.changed(compact)
            var media = composerImpl.rememberedValue()
            val baseModifier = r1.o_2.a
            val boxScope = c0.t_2.a
            if (modifierChanged || media === empty) {
                // The compact modifier uses width fraction 1.0 and height scope.b(). The
                // non-compact one uses fraction 0.72, the value 56 and height heroTop. It is
                // cached on the box height, the top and compact.
                val mediaModifier: r1.r_2 = if (compact) {
                    c0.u1_2.g(c0.u1_2.e(boxScope.a(baseModifier, r1.c_2.g), 1.0f), scope.b())
                } else {
                    c0.u1_2.g(
                        c0.u1_2.e(c0.b_2.v(boxScope.a(baseModifier, r1.c_2.i), 56f, 0.0f, 2), 0.72f),
                        heroTop,
                    )
                }
                media = mediaModifier
                composerImpl.updateRememberedValue(media)
            }
            val mediaModifier = media as r1.r_2
            var onTrailerEnd = composerImpl.rememberedValue()
            if (onTrailerEnd === empty) {
                // Remembered once, because it captures only isOverlay.
                onTrailerEnd = e0.k(isOverlay, 17)
                composerImpl.updateRememberedValue(onTrailerEnd)
            }
            val readyChanged = composerImpl.changed(trailerReady)
            var onTrailerReady = composerImpl.rememberedValue()
            // Keyed on the ready-state instance. A new instance is made for each URL, so
            // rebuilding here keeps the callback pointed at the current state rather than one from
            // an earlier trailer.
            if (readyChanged || onTrailerReady === empty) {
                onTrailerReady = e0.k(trailerReady, 18)
                composerImpl.updateRememberedValue(onTrailerReady)
            }
            HeroTrailerMedia(
                trailerState,
                backgroundColor,
                mediaModifier,
                mediaWidthPx,
                mediaHeightPx,
                onTrailerEnd as Function0<*>,
                onTrailerReady as Function0<*>,
                composerImpl,
                196608,
            )

            // The target value is 0 only in compact mode while a ready trailer plays, and 1
            // otherwise. It is labelled "trailerContentFade".
            val contentAlpha = u.e_2.b(
                if (compact && shouldPlayTrailer && (trailerReady.value as Boolean)) 0.0f else 1.0f,
                u.d_2.o(480, 6, null),
                "trailerContentFade",
                composerImpl,
                3120,
                20,
            )
            val detail = trailerState.detail
            val isFocusedItem = trailerState.isFocusedItem
            val showDetails = !alternate
            // Unlike the fade target, the fourth argument reads the shown state, so during a
            // switch it reflects the held values. The last padding value adds heroHeight and the
            // 16 gap to startPadding: 0 + 280.8 + 16 = 296.8 in the example above. The width
            // fraction is 0.42.
            HeroDetailsOverlay(
                detail,
                isFocusedItem,
                showDetails,
                trailerState.isCompact && trailerState.shouldPlayTrailer && trailerState.isTrailerReady,
                c0.u1_2.e(
                    c0.b_2.B(
                        boxScope.a(baseModifier, r1.c_2.m),
                        headerTopPadding,
                        0.0f,
                        48f,
                        startPadding + heroHeight + gapPadding,
                        2,
                    ),
                    0.42f,
                ),
                composerImpl,
                0,
            )
            // The row area is composed through a lambda keyed 255335176, alongside a value built
            // from bringIntoViewSpec. The lambda captures the scope, the hero height, the fade
            // value, the rows state and nearly every constructor value, so those arguments must
            // stay in the order c3_2 expects.
            d1.w_2.a(
                y.e_2.a.a(bringIntoViewSpec),
                l1.f_2.d(
                    255335176,
                    c3_2(
                        scope, heroHeight, startPadding, contentAlpha, focusManager, visibleRows,
                        trailerEndTime, isPlaying, extra, items, repeatCount, trailerStartTime,
                        trailerScheduleTime, isMediaLoaded, countVariable, switchState, scrollSpec, state,
                        alternate, config, rowSpacing, heroState, enabled, target, trailerUrlValue,
                        trailerTitleValue, modifier, paddingModifier, applyTrailer, isTrailerEnabled,
                        paddingBottom, concurrentTrailerScheduler, trailerPreviewEnabled,
                        trailerPreviewMinDelay, isInTrailerTransition, trailerStopCooldown,
                        trailerEventHandler, trailerCacheLock, cacheLock, lineSpacing, layoutContext,
                        isTrailerVisible, playerState, isViewAttached, onLongPress, loadScheduledCallbacks,
                        internalTrailerStartPosition, trailerFrameCount, isOverlay, PerformanceOptimizations,
                    ),
                    composerImpl,
                ),
                composerImpl,
                56,
            )
        } else {
            // Nothing relevant changed for this group, so the composer keeps what the previous
            // pass emitted.
            composerImpl.skipToGroupEnd()
        }
    }
}
