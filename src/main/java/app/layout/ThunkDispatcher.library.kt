// Library kinds of ThunkDispatcher (kotlin's array and iterable iterators, foundation's toggleable
// click, lazy-list first visible item, scroll and selection-handle positions, savedstate's lifecycle
// observer and Compose saveable registry, Compose density offset and snapshot observer pass,
// ktor okhttp/cio/file-channel callbacks, the text toolbar's remote action, a placeable's measure
// result, kotlinx.serialization's polymorphic descriptor): the real libraries are built; these lines
// stay out of the build (build/excluded-sources.txt, first section) and are kept in a comment so
// that the whole-tree compile skips them.
package app.layout

/*
import android.app.RemoteAction
import app.actions.RemoteActionHelper
import app.builders.ListItemDefaults
import app.bundle.BundleUtils
import app.callbacks3.ScrollOffsetState
import app.callbacks3.Scrollable
import app.collections.ListExtensions
import app.core.FileChannelArgs
import app.density.Density
import app.density.DensityOffset
import app.descriptors.ContextDescriptor
import app.descriptors.PolymorphicKind
import app.task.SerialDescriptor
import app.geometry.Offset
import app.lazygrid.LazyItemInfo
import app.lazygrid.ProgressStepRunner
import app.node.LayoutNode
import app.placement.EmptyPlaceable
import app.placement.PlaceableHost
import app.reflect.SerialElement
import app.resource.EmptyMeasure
import app.saveable.DelegateHolder
import app.saveable.SavedStateHolder
import app.savedstate.LifecycleObserverAdapter
import app.savedstate.SavedStateOwner
import app.selection.SelectionHandle
import app.snapshot.LifecycleOwnerHolder
import app.snapshot.SnapshotRecord
import app.task.PolymorphicSerializer
import app.toggle.ToggleState
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.FileChannelsKt
import java.io.File
import java.util.ArrayList

class ThunkDispatcher(
    val kind: Int,
    val payload: Any?,
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        1 -> kotlin.jvm.internal.q_2.j(payload as Array<*>)
        2 -> (payload as Iterable<*>).iterator()
        // Passes the opposite of the current checked state; this branch does not write checked
        // itself.
        4 -> { val t = payload as ToggleState; t.onToggle.invoke(!t.checked); Unit }
        5 -> { val o = payload as SavedStateOwner; o.lifecycle.a(LifecycleObserverAdapter(o, 0)); Unit }
        // Index of the first visible item, or 0 when nothing is visible, paired with the total
        // item count.
        6 -> { val r = payload as ProgressStepRunner; val first = ListExtensions.elementOrNull(r.layoutInfo().visibleItems as List<*>) as LazyItemInfo?; Pair(first?.index ?: 0, r.layoutInfo().totalItemCount) }
        7 -> OkHttpEngineKt.c(payload as OutgoingContent)
        8 -> CIOHeaders.c(payload as CIOHeaders)
        9 -> FileChannelsKt.a(payload as File)
        10 -> FileChannelsKt.b(payload as FileChannelArgs)
        12 -> (payload as Scrollable).currentState()
        13 -> { val n = payload as LayoutNode; ScrollOffsetState(n, 0f) }
        14 -> DensityOffset((payload as Density).packedValue())
        // A position equal to this packed constant, or one that Offset.isInvalid rejects, yields
        // null instead of being converted.
        16 -> { val h = payload as SelectionHandle; val v = h.position.value as Offset; if (v.packedValue == 9205357640488583168L || Offset.isInvalid(v.packedValue)) null else h.converter.convert(v.packedValue) }
        // Throws IllegalArgumentException when the value is still null. Nothing is saved in that
        // case.
        19 -> { val h = payload as DelegateHolder; h.saver.save(h, h.value ?: throw IllegalArgumentException("Value should be initialized")) }
        20 -> { val dh = payload as SavedStateHolder
            // Null when there is no callback, or when the callback wrote nothing, so an empty
            // bundle is never returned.
            dh.stateCallback?.let { reg -> val bundle = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>()); reg.saveTo(bundle); if (!bundle.isEmpty) bundle else null } }
        23 -> { RemoteActionHelper.handle(payload as RemoteAction); Unit }
        24 -> { val h = payload as LifecycleOwnerHolder
            var done2 = false
            do {
                // The done flag makes a nested call during the pass skip the work instead of
                // re-entering it. The finally block clears done even if a block throws.
                synchronized(h.lock) {
                    if (!h.done) {
                        h.done = true
                        try {
                            val set = h.list
                            val arr = set.content
                            val sz = set.size
                            var j = 0
                            while (j < sz) {
                                val svs = arr[j] as SnapshotRecord
                                val ks = svs.keySet
                                val cb = svs.block
                                val ja = ks.keys
                                val meta = ks.metadata
                                val last = meta.size - 2
                                // Walks the occupied slots of the set, one metadata byte per slot
                                if (last >= 0) {
                                    var x = 0
                                    outer@ while (true) {
                                        // Each metadata long covers a group of 8 slots, one byte
                                        // per slot.
                                        var l = meta[x]
                                        val notNull = l.inv() shl 7 and l and -9187201950435737472L
                                        if (notNull != -9187201950435737472L) {
                                            // Gives 8 slots for every group except the last one (x
                                            // == last), which gets 7.
                                            val n = 8 - (x - last).inv().ushr(31)
                                            for (i in 0 until n) {
                                                // A byte below 128 marks an occupied slot, whose key
                                                // is passed to block.
                                                if ((l and 255L) < 128L) {
                                                    // Slot i of group x holds key index x*8+i. For
                                                    // example, x=2 and i=3 gives 19.
                                                    cb.invoke(ja[(x shl 3) + i])
                                                }
                                                l = l shr 8
                                            }
                                            // A short group can only be the last one, so the walk
                                            // ends there.
                                            if (n != 8) break@outer
                                        }
                                        if (x == last) break@outer
                                        x++
                                    }
                                }
                                // Runs after every key of this record has been visited.
                                ks.clearRemovedKeys()
                                j++
                            }
                        } finally { h.done = false }
                    }
                }
                // Repeats the whole pass while work is still pending, so work added during a pass
                // is not lost.
                done2 = h.hasPendingWork()
            } while (done2)
            Unit }
        26 -> { val p = payload as PlaceableHost; if (p.isAttached) EmptyPlaceable.resolve(p) else EmptyMeasure.DEFAULT }
        27 -> { val p = payload as PolymorphicSerializer
            val desc = ListItemDefaults.buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf<SerialDescriptor>(), io.ktor.http.cio.b_2(17, p))
            ContextDescriptor(desc, p.baseClass) }
        28 -> { val arr = payload as ArrayList<*>; (arr[0] as SerialElement).resolve() }
    }
}
*/
