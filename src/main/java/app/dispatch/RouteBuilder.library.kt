// Library kinds of RouteBuilder (ktor's auth header parameters, websocket and socket reader
// callbacks, supabase client and auth request builders, quickjs-kt's worker close, foundation's
// clip outline draw, offset modifiers' placement, lazy grid line and item measure, flow layout
// placement, the Compose runtime's read observer and Recomposer close, the saveable registry and
// its disposal, foundation's lazy saveable state holder's key tracking, compose-ui text's font
// list typeface resolution and typeface request cache): the real libraries are built; these lines
// stay out of the build (build/excluded-sources.txt, first section) and are kept in a comment so
// that the whole-tree compile skips them.
package app.dispatch

/*
import android.os.Build
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.n1_2
import app.motion.AnimatedValue
import app.cache.DrawScope
import app.codec.ClearPinRequest
import app.codec.EditState
import app.codec.MetaDetailHolder
import app.collection.KeySet
import app.collection.KeyedStore
import app.content.DrawContext
import app.coroutines.AwaitAllHelper
import app.coroutines.CoroutineStart
import app.coroutines.ServerWorker
import app.dispatch2.CompositionScope
import app.dispatch2.MutableState
import app.dispatch2.MutableStateHolder
import app.dispatch2.RecomposerEffect
import app.dispatch2.RecomposerState
import app.draw.SettingsEvent
import app.effect.DisposeCallback
import app.font.AsyncFontLoad
import app.font.AsyncTypefaceResult
import app.font.FontCacheEntry
import app.font.FontCacheKey
import app.font.FontListFamily
import app.font.FontResolver
import app.font.GenericFamily
import app.font.Item
import app.font.PullSyncState
import app.font.SettingsReloader
import app.font.TextFieldState
import app.font.TextRange
import app.font.TypefaceOutcome
import app.font.TypefaceResult
import app.font.VariationApplier
import app.fontcache.FontCache
import app.geometry.Offset
import app.graphics.BrushDefaults
import app.graphics.ClipShape
import app.graphics.MetaDetail
import app.graphics.ShapeProvider
import app.grid.AppComponent
import app.grid.Chain
import app.grid.MetaRepository
import app.grid.ResetHomeLayoutEvent
import app.lambda.AuthStateHolder
import app.lambda.HomeSettingsState
import app.lambda.MetaFetchRequest
import app.layout.DispatchLambda
import app.layout.LayoutSupplier
import app.lifecycle.StateObserver
import app.locks.Lock
import app.placement.HeroLayoutConfig
import app.placement.MeasureResult
import app.registry.CatalogOption
import app.saveable.ValidationRule
import app.resources.FontResources
import app.state.StateSaver
import app.sync.BackgroundTaskContinuation
import app.sync.LibraryRepository
import app.sync.LibrarySnapshot
import app.sync.TraktProgressService as SupabaseCaller
import app.sync2.RequestNode
import app.sync2.RequestWaiter
import app.sync2.SyncRecord
import app.text.ContentSlot
import app.text.DragState
import app.text.FlowUtils
import app.text.InlineLayout
import app.callbacks3.ProfileRepositoryFlowHolder
import app.typeface.FontSynthesizer
import app.density.Constraints
import app.density.DensityOffset
import com.dokar.quickjs.QuickJs
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.WatchProgress
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.auth.AuthenticatedSupabaseApi
import io.github.jan.supabase.plugins.SupabasePluginProvider
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.network.sockets.CIOReaderKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.c0_2

class RouteBuilder(
    @JvmField val argA: Any?,
    @JvmField val argB: Any?,
    @JvmField val routeId: Int
) : Function1<Any?, Any?> {

    // The first argument is not stored.
    constructor(ignored: Any?, argA: Any?, argB: Any?, routeId: Int) : this(argA, argB, routeId)

    /**
     * The type of param also depends on routeId. Any routeId outside 0 to 28 takes the last
     * branch.
     */
    override fun invoke(param: Any?): Any? {
        return when (routeId) {
            0 -> HttpAuthHeader.Parameterized.a(
                argA as HttpAuthHeader.Parameterized,
                argB as HeaderValueEncoding,
                param as HeaderValueParam
            )
            2 -> {
                val clip = argA as ShapeProvider
                val density = argB as LayoutSupplier
                val scope = param as DrawScope
                val nativePath = clip.createOutline(
                    scope.cacheParams.size(),
                    scope.cacheParams.getLayoutDirection(),
                    scope
                )
                // The outline is built once per cache pass from the current size and layout
                // direction, and route 3 reuses it on every draw.
                scope.onDraw(RouteBuilder(nativePath, density, 3))
            }
            3 -> {
                val nativePath = argA as BrushDefaults
                val density = argB as LayoutSupplier
                val scope = param as SettingsEvent
                BrushDefaults.drawOutline(scope, nativePath, density.get())
                Unit
            }
            4 -> {
                val layer = argA as MetaFetchRequest
                val shape = argB as HeroLayoutConfig
                val scope2 = param as MeasureResult
                // rtlAware selects the relative placement. Both paths round the dp offsets to
                // whole pixels through the scope.
                if (layer.rtlAware) {
                    MeasureResult.placeRelative(scope2, shape, scope2.roundToPx(layer.offsetX), scope2.roundToPx(layer.offsetY))
                } else {
                    scope2.place(shape, scope2.roundToPx(layer.offsetX), scope2.roundToPx(layer.offsetY), 0.0f)
                }
                Unit
            }
            5 -> {
                val clip2 = argA as HomeSettingsState
                val density2 = argB as HeroLayoutConfig
                val scope3 = param as MeasureResult
                // The provider returns a packed pair with x in the high 32 bits and y in the low
                // 32, e.g. x 3 and y 5 pack to (3 shl 32) or 5.
                val outline = (clip2.offsetProvider.invoke(scope3) as DensityOffset).packedValue
                if (clip2.rtlAware) {
                    MeasureResult.placeRelativeWithLayer(scope3, density2, (outline shr 32).toInt(), (outline and 4294967295L).toInt())
                } else {
                    MeasureResult.placeWithLayer(scope3, density2, (outline shr 32).toInt(), (outline and 4294967295L).toInt(), null, 12)
                }
                Unit
            }
            6 -> {
                val layer2 = argA as AuthStateHolder
                val shape2 = argB as HeroLayoutConfig
                val scope4 = param as MeasureResult
                if (layer2.rtlAware) {
                    MeasureResult.placeRelative(scope4, shape2, scope4.roundToPx(layer2.offsetX), scope4.roundToPx(layer2.offsetY))
                } else {
                    scope4.place(shape2, scope4.roundToPx(layer2.offsetX), scope4.roundToPx(layer2.offsetY), 0.0f)
                }
                Unit
            }
            7 -> QuickJs.b(argA as QuickJs, argB as ServerWorker, param as Throwable?)
            8 -> {
                val comp = argA as CompositionScope
                val owner = argB as KeySet?
                comp.recordRead(param)
                owner?.add(param)
                Unit
            }
            9 -> {
                val composer = argA as RecomposerEffect
                val filtered = argB as Throwable?
                val exchangeResult = param as Throwable?
                synchronized(composer.stateLock) {
                    var finalCloseCause2 = filtered
                    if (finalCloseCause2 != null) {
                        if (exchangeResult != null) {
                            val suppressed = if (exchangeResult is CancellationException) null else exchangeResult
                            if (suppressed != null) {
                                finalCloseCause2.addSuppressed(suppressed)
                            }
                        }
                    } else {
                        finalCloseCause2 = null
                    }
                    composer.closeCause = finalCloseCause2
                    composer.state.updateState(null, RecomposerState.ShutDown)
                }
                Unit
            }
            13 -> callSpacer(param as Int, argA as Chain, argB as ResetHomeLayoutEvent)
            14 -> {
                val loop = argB as MetaRepository
                val rawX = param as Int
                val event = argA as ResetHomeLayoutEvent
                // Measures a single item at offset 0 using its own span.
                val span = event.chain.spanOf(rawX)
                loop.measureItem(rawX, 0, span, event.childConstraints(0, span), loop.spacing)
            }
            16 -> {
                val pool = argA as SyncRecord
                val atomic = argB
                pool.activeKeys.track(atomic)
                DisposeCallback(pool, atomic, 2)
            }
            17 -> callSyncRecord(param as Map<*, *>, argA as ValidationRule, argB as CatalogOption)
            18 -> {
                // Picks a font from the family, caches the loaded typeface and falls back to the platform resolver.
                val l = argA as SettingsReloader
                val cache = argB as TextFieldState
                val index = param as Function1<*, *>
                val adapter = l.adapter
                val loaderContext = l.loaderContext
                val fallback = l.fallbackTypeface
                val family = cache.family
                var async: Any? = null
                if (family is FontListFamily) {
                    var fonts: List<*> = family.fonts
                    val weight = cache.weight
                    val style = cache.style
                    // An exact weight match is tried first. The nearest-weight search below runs
                    // only when none exists.
                    var matches: List<*> = fonts.filter { (it as Item).weight == weight && style == 0 }
                    if (matches.isEmpty()) {
                        val sameStyle = fonts.filter { style == 0 }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        val target = weight.value
                        // Below the lower threshold the nearest lighter weight is preferred, then
                        // the nearest heavier.
                        if (weight.compareTo(TextRange.LOWER_THRESHOLD) < 0) {
                            val (below, above) = closestWeights(fonts, target) { true }
                            val best = below ?: above
                            matches = fonts.filter { (it as Item).weight == best }
                        } else {
                            val upper = TextRange.UPPER_THRESHOLD
                            // Above the upper threshold the nearest heavier weight is preferred,
                            // then the nearest lighter.
                            if (weight.compareTo(upper) > 0) {
                                val (below, above) = closestWeights(fonts, target) { true }
                                val best = above ?: below
                                matches = fonts.filter { (it as Item).weight == best }
                            } else {
                                // Between the thresholds only weights up to the upper threshold
                                // are searched first. Heavier ones are tried only if that finds
                                // nothing.
                                val (below, above) = closestWeights(fonts, target) { it.value <= upper.value }
                                val best = above ?: below
                                matches = fonts.filter { (it as Item).weight == best }
                                if (matches.isEmpty()) {
                                    val minimum = TextRange.UPPER_THRESHOLD
                                    val (fallbackBelow, fallbackAbove) = closestWeights(fonts, target) {
                                        minimum == null || it.value >= minimum.value
                                    }
                                    val fallbackBest = fallbackAbove ?: fallbackBelow
                                    matches = fonts.filter { (it as Item).weight == fallbackBest }
                                }
                            }
                        }
                    }
                    val fontCache = adapter.cache
                    val outcome: Pair<List<*>?, Any?>
                    if (matches.size > 0) {
                        val font = matches[0] as Item
                        // The result cache is checked before the permanent cache. The permanent
                        // cache holds null entries for fonts that loaded as null, so such a font
                        // is not loaded again and goes straight to the fallback.
                        val cached = synchronized(fontCache.cacheLock as Lock) {
                            val key = FontCacheKey(font)
                            ((fontCache.resultCache as n1_2).g(key) as FontCacheEntry?)
                                ?: ((fontCache.permanentCache as KeyedStore).get(key) as FontCacheEntry?)
                        }
                        val loaded: Any?
                        if (cached != null) {
                            loaded = cached.typeface
                        } else {
                            // The load runs outside the lock, so concurrent calls for the same
                            // font may each load it, and the last store wins.
                            loaded = try {
                                val context = loaderContext.context
                                if (font is Item) {
                                    // A null from loadFont throws here and is caught below, so the
                                    // fallback typeface is what gets cached under this font's key.
                                    var typeface = FontResources.loadFont(font.resId, context)!!
                                    // Variation settings are applied only on API 26 and above.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        typeface = VariationApplier.apply(typeface, font.variationSettings, context)
                                    }
                                    typeface
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                fallback.invoke(cache)
                            }
                            val key = FontCacheKey(font)
                            synchronized(fontCache.cacheLock as Lock) {
                                if (loaded == null) {
                                    (fontCache.permanentCache as KeyedStore).put(key, FontCacheEntry(null))
                                } else {
                                    (fontCache.resultCache as n1_2).k(key, FontCacheEntry(loaded))
                                }
                            }
                        }
                        val typeface = loaded ?: fallback.invoke(cache)
                        outcome = Pair(null, FontSynthesizer.synthesize(cache.synthesis, typeface, font, cache.weight, cache.style))
                    } else {
                        outcome = Pair(null, fallback.invoke(cache))
                    }
                    val pending = outcome.first
                    val initial = outcome.second
                    // With no pending load the result is ready at once, which the true flag marks.
                    if (pending == null) {
                        async = TypefaceResult(initial, true)
                    } else {
                        val load = AsyncFontLoad(pending, initial, cache, adapter.cache, index, loaderContext)
                        AwaitAllHelper.launch(adapter.scope, null, CoroutineStart.UNDISPATCHED, BackgroundTaskContinuation(4, null, load), 1)
                        async = AsyncTypefaceResult(load)
                    }
                }
                // Reached only for families that are not a font list. A null or PullSyncState
                // family resolves to the platform default, and a GenericFamily resolves by its
                // generic name. Any other family leaves resolved null and throws.
                if (async == null) {
                    val resolver = l.platform.resolver as FontResolver
                    val requested = cache.family
                    val style = cache.style
                    val weight = cache.weight
                    val resolved: TypefaceResult?
                    if (requested != null && requested !is PullSyncState) {
                        resolved = if (requested !is GenericFamily) {
                            null
                        } else {
                            TypefaceResult(resolver.resolveGeneric(requested, weight, style), true)
                        }
                    } else {
                        resolved = TypefaceResult(resolver.resolveDefault(style, weight), true)
                    }
                    async = resolved ?: throw IllegalStateException("Could not load font")
                }
                async
            }
            19 -> {
                val fontCache = argA as FontCache
                val key = argB as TextFieldState
                val newEntry = param as TypefaceOutcome
                synchronized(fontCache.lock as Lock) {
                    // Non-cacheable outcomes remove the key, so an older entry cannot outlive a
                    // newer uncacheable result.
                    if (newEntry.isCacheable()) {
                        (fontCache.entries as n1_2).k(key, newEntry)
                    } else {
                        (fontCache.entries as n1_2).l(key)
                    }
                }
                Unit
            }
            22 -> SupabaseClientBuilder.b(argA as SupabasePluginProvider<*, *>, argB, param as SupabaseClient)
            23 -> AuthenticatedSupabaseApi.a(argA as AuthenticatedSupabaseApi, argB as Function1<*, *>, param as HttpRequestBuilder)
            24 -> BuildersKt.m(argA as Int?, argB as Function1<*, *>, param as HttpRequestBuilder)
            25 -> CIOReaderKt.a(argA as c0_2, argB as ReadableByteChannel, param as ByteBuffer)
            27 -> callDisplayRow(argA as List<*>, argB as InlineLayout, param as MeasureResult)
            28 -> DisposeCallback(argA as MutableState, argB as StateSaver, 4)
        }
    }

    /**
     * Places each measured box at its offset. A null list places nothing, and a box with no offset
     * goes at packed offset 0.
     */
    private fun callDisplayRow(container: List<*>, scope: InlineLayout, parent: MeasureResult) {
        FlowUtils.placeablesWithOffsets(container, scope.result)?.let {
            for (row in it) {
                val (box, offset) = row as Pair<*, *>
                MeasureResult.placeAt(
                    parent,
                    box as HeroLayoutConfig,
                    if (offset != null) ((offset as Function0<*>).invoke() as DensityOffset).packedValue else 0L
                )
            }
        }
    }

    private fun callSyncRecord(procedures: Map<*, *>, validator: ValidationRule, options: CatalogOption): SyncRecord {
        return SyncRecord(validator, procedures, options)
    }

    /**
     * Builds constraints for each item of one line. Offsets accumulate from the spans, so spans
     * [2, 1, 3] start at 0, 2 and 3. Item indices run consecutively from the line's first index.
     */
    private fun callSpacer(lineIndex: Int, chain: Chain, event: ResetHomeLayoutEvent): List<Pair<Int, Constraints>> {
        val line = chain.lineOf(lineIndex)
        var itemIndex = line.firstIndex
        val spans = line.spans
        val result = ArrayList<Pair<Int, Constraints>>(spans.size)
        var offset = 0
        for (position in 0 until spans.size) {
            val span = (spans[position] as AppComponent).packedSpan.toInt()
            result.add(Pair(itemIndex, Constraints(event.childConstraints(offset, span))))
            itemIndex++
            offset += span
        }
        return result
    }

    // Closest weights below and above the target among the accepted fonts; an exact match fills both.
    private fun closestWeights(fonts: List<*>, target: Int, accept: (TextRange) -> Boolean): Pair<TextRange?, TextRange?> {
        var below: TextRange? = null
        var above: TextRange? = null
        for (position in 0 until fonts.size) {
            val candidate = (fonts[position] as Item).weight
            if (!accept(candidate)) {
                continue
            }
            val value = candidate.value
            if (value < target) {
                if (below == null || value > below.value) {
                    below = candidate
                }
            } else if (value <= target) {
                below = candidate
                above = candidate
                break
            } else if (above == null || value < above.value) {
                above = candidate
            }
        }
        return Pair(below, above)
    }
}
*/
