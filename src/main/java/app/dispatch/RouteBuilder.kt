/*
 * A single function object that runs one of several unrelated callbacks, chosen by the route id it
 * was built with. The two stored arguments and the invoke parameter are cast to the types that
 * route expects. Routes scale and store an offset, filter or reorder library snapshots, test watch
 * progress, release a pending request, set alpha and translation, register a lifecycle observer,
 * draw an overlay path, and build a combined slot value. The routes share no state except what is
 * passed in, and the stored arguments never change after construction.
 */
package app.dispatch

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

/**
 * argA and argB mean something different for each routeId, so a RouteBuilder is only valid when
 * both match the types its route casts them to.
 */
class RouteBuilder(
    @JvmField val argA: Any?,
    @JvmField val argB: Any?,
    @JvmField val routeId: Int
) : Function1<Any?, Any?> {

    // The first argument is not stored.
    constructor(ignored: Any?, argA: Any?, argB: Any?, routeId: Int) : this(argA, argB, routeId)

    /**
     * A mismatched argument or parameter fails with a ClassCastException at the cast. Any routeId
     * not listed here runs the else branch.
     */
    override fun invoke(param: Any?): Any? {
        return when (routeId) {
            1 -> {
                val factory = argA as MutableStateHolder
                val target = argB as MutableState
                val pos = param as Offset
                // The factor is read from the holder on every call, so a later change to the
                // factor applies to the next offset passed in.
                val k = (factory.getValue() as Number).toFloat()
                // x and y are packed as float bits into the high and low halves of the long
                val x = Float.fromBits((pos.packedValue shr 32).toInt()) * k
                // The mask keeps the low 32 bits, which hold y's float bits. For example, pos (2,
                // 3) with k = 1.5 gives (3, 4.5).
                val y = Float.fromBits((pos.packedValue and 4294967295L).toInt()) * k
                val targetX = Float.fromBits(((target.getValue() as Offset).packedValue shr 32).toInt())
                val targetY = Float.fromBits(((target.getValue() as Offset).packedValue and 4294967295L).toInt())
                // The write happens only when a coordinate differs, so passing the same scaled
                // offset again leaves target untouched.
                if (targetX != x || targetY != y) {
                    target.setValue(Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)))
                }
                Unit
            }
            10 -> {
                val receiver = argA as LibraryRepository
                val type = argB as String
                (param as LibrarySnapshot).let { s ->
                    val filteredTabs = s.tabs.filter { receiver.matchesKey(it, type) }
                    val otherKeys = filteredTabs.map { it.key }.toSet()
                    // Items are dropped under the same keys as the tabs, so the new snapshot has
                    // no items left without a tab.
                    receiver.buildSnapshot(s.tabs.filterNot { it.key in otherKeys }, s.itemsByKey.filterKeys { it !in otherKeys })
                }
            }
            // argA is the ordered list of keys to look up.
            11 -> callLibraryRepository(param as LibrarySnapshot, argA as List<String>, argB as LibraryRepository)
            12 -> {
                val channel = argA as SupabaseCaller
                val order = argB as String
                val source = param as WatchProgress
                (source.season != null && source.episode != null) && channel.baseContentId(source.contentId) == order
            }
            15 -> {
                val node = argA as RequestNode
                val waiter = argB as RequestWaiter
                // The calls use safe calls and the fields are then cleared, so a second call finds
                // nulls and does nothing.
                node.pending?.cancel()
                node.pending = null
                // The waiter's signal is completed after the pending job is cancelled, so anything
                // waiting on it resumes only once cancellation has been requested.
                waiter.signal?.complete(Unit)
                waiter.signal = null
                Unit
            }
            // Both values are read when the callback runs, so each call picks up the current
            // animation frame.
            20 -> Unit.also { (param as MetaDetail).let { scope ->
                scope.setAlpha(((argA as AnimatedValue).currentValue() as Number).toFloat())
                scope.setTranslationY(((argB as AnimatedValue).currentValue() as Number).toFloat())
            } }
            21 -> {
                val pool = argB as MutableState
                val state = argA as x_2
                // The observer is attached to the lifecycle right away. The DisposeCallback
                // returned holds the same state and observer, so the caller can tie them to
                // disposal.
                val observer = StateObserver(2, pool)
                state.lifecycle.a(observer)
                DisposeCallback(state, observer, 3)
            }
            26 -> {
                val dragger = argA as DragState
                val ornament = argB as ClipShape
                val hole = param as DrawContext
                // Content is drawn first, so the path is painted on top of it.
                hole.drawContent()
                // The outline appears while either hover or press is true.
                if ((dragger.hoverState.getValue() as Boolean) || (dragger.pressState.getValue() as Boolean)) {
                    SettingsEvent.drawPath(hole, ornament, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            else -> {
                val at = argA as EditState
                val state2 = (argB as ProfileRepositoryFlowHolder).provider
                val keys = param as ContentSlot
                val holder = at.source as MetaDetailHolder
                val left = holder.current()?.primary
                // Flag bit 1 adds secondary, bit 2 adds tertiary and bit 4 adds quaternary. The
                // primary is always included when it is present. For example, flags 5 with primary
                // P gives P.combine(secondary), then .combine(null) because tertiary is excluded,
                // then .combine(quaternary).
                var e0 = if ((state2.flags() and 1) != 0) holder.current()?.secondary else null
                if (left != null) {
                    e0 = left.combine(e0)
                }
                // The chain is carried forward only if an earlier value exists. Otherwise the next
                // optional value starts the chain on its own.
                var e1 = if ((state2.flags() and 2) != 0) holder.current()?.tertiary else null
                if (e0 != null) {
                    e1 = e0.combine(e1)
                }
                var last: ClearPinRequest? = null
                if ((state2.flags() and 4) != 0) {
                    last = holder.current()?.quaternary
                }
                // If every part is null or excluded, e2 is null and that null is passed on.
                val e2 = if (e1 != null) e1.combine(last) else last
                val w = a0_2(0)
                // The slot's current value is replaced with a fresh object from the factory on
                // every call.
                keys.current = keys.factory.create(DispatchLambda(w, at, e2, 6))
                Unit
            }
        }
    }

    /**
     * Moves the personal tabs named by keys to the end of the tab list, in key order. Items are
     * left as they are.
     */
    private fun callLibraryRepository(snapshot: LibrarySnapshot, keys: List<String>, repository: LibraryRepository) =
        snapshot.tabs.filter { it.type == LibraryListTab.Type.PERSONAL }.let { personalTabs ->
            val selected = keys.mapNotNull { key -> personalTabs.firstOrNull { repository.matchesKey(it, key) } }
            // A tab matched by more than one key is kept once, at the position of its first key.
            // Keys that match no personal tab are skipped.
            val unique = selected.distinctBy { it.key }
            // Only personal tabs are taken out, so a non-personal tab with the same key stays
            // where it was.
            val remaining = snapshot.tabs.filter { tab ->
                !(tab.type == LibraryListTab.Type.PERSONAL && unique.any { it.key == tab.key })
            }
            // Tabs with no matching key keep their original relative order ahead of the selected
            // ones.
            repository.buildSnapshot(remaining + unique, snapshot.itemsByKey)
        }
}
