/*
 * Bundles many unrelated helpers behind one pair of untyped slots, primary and secondary, whose
 * runtime types are set by whichever constructor ran and recorded in kind. Each method casts the
 * slots to the types one particular constructor stored, so calling it on a holder built for
 * another kind fails with a ClassCastException. Some methods also replace a slot (ensureCapacity
 * swaps in a larger IntArray, applyEdits stores the new editing state, animateTo stores a fresh
 * state and job), and later calls read those replaced values. The helpers include an int position
 * map with a list of ranges, per-view-holder info records, a size-bounded bitmap store that
 * overflows into a second store, string and qualified-name tables, whitespace-skipping text
 * boundary searches, and a thread-safe string id counter.
 */
package app.dispatch3

import ad.c1_2
import ad.d1_2
import ad.e0_2
import ad.j0_2
import ad.l0_2
import ad.x0_2
import ad.z
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.l1_2
import androidx.recyclerview.widget.m0_2
import androidx.recyclerview.widget.n1_2
import androidx.recyclerview.widget.o0_2
import androidx.recyclerview.widget.o1_2
import androidx.recyclerview.widget.p1_2
import androidx.recyclerview.widget.q0_2
import app.codec.f0_2
import app.dispatch2.b1_2
import app.dispatch2.t2
import e1.k0_2
import f4.h0_2
import f4.h1_2
import f4.r0_2
import app.sync2.p0_2
import j.u_2
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kb.g1_2
import kb.s0_2
import m.c0_2
import p2.v1_2
import r.a0_2
import r.n0_2
import app.motion.z1_2
import ud.b0_2
import ud.d0_2
import ud.u1_2

/**
 * Holder of two slots whose meaning depends on [kind]; each constructor sets up one kind.
 */
class DispatchHolder : b6.i_2, wc.e_2, d1.i_2, d9.b_2, k0_2, e3.d_2, v1_2, gc.f_2 {
    /**
     * Fixed at construction; it picks the slot layout the methods expect, and toString uses it
     * only to format kind 23.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type depends on kind. ensureCapacity, applyEdits and animateTo overwrite it, so
     * a reference read before those calls can be stale afterwards.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Paired with primary; its type also depends on kind. clearAll sets it to null and animateTo
     * replaces it.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * flag is ignored and both slots stay null. The IntArray methods accept a null primary:
     * removeRange and moveRange return early, and ensureCapacity allocates the first array.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Slots are stored exactly as given. The caller must pass values of the types that the methods
     * for this kind cast to, for example a CharSequence and an e3.e_2 for f, g, i and j.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 27: getString reads primary.h by index, and readQualifiedName walks secondary.h. d and
     * l are built on readQualifiedName.
     */
    constructor(strings: ec.n0_2, qualifiedNames: ec.m0_2) {
        this.kind = 27
        primary = strings
        secondary = qualifiedNames
    }

    /**
     * Kind 2: options is not used. getDefaultType later reads primary through .value, and
     * resolveTypeParameter invokes secondary.
     */
    constructor(options: yb.e_2) {
        this.kind = 2
        val storage = zc.k("Type parameter upper bound erasure results")
        primary = bb.h0_2.Z(ad.e_2(2, this))
        secondary = storage.b(ad.f_2(2, this))
    }

    /**
     * Kind 16: owner is not used. primary is read under its own lock by applyDisabledCache.
     * secondary is chosen by SDK level: below 26, or when i6.a_2.a is set, it gets i6.i_2(false);
     * exactly 26 or 27 gets i6.j_2(); 28 and above gets i6.i_2(true). For example, SDK 27 with the
     * flag clear yields i6.j_2().
     */
    constructor(owner: s5.i_2, connectivity: i6.k) {
        this.kind = 16
        primary = connectivity
        val sdk = Build.VERSION.SDK_INT
        secondary = if (sdk < 26 || i6.a_2.a) {
            i6.i_2(false)
        } else if (sdk != 26 && sdk != 27) {
            i6.i_2(true)
        } else {
            i6.j_2()
        }
    }

    /**
     * Kind 15: secondary starts at 0 so that the compareAndSet(0, 1) in cancel succeeds exactly
     * once.
     */
    constructor(onCancel: d1.q_2) {
        this.kind = 15
        primary = onCancel
        secondary = l1.a_2(0)
    }

    /**
     * Kind 0: getInputMethodManager reads secondary through .value and casts the result to
     * InputMethodManager.
     */
    constructor(view: View) {
        this.kind = 0
        primary = view
        secondary = bb.h0_2.Y(ea.j_2.NONE, se.h_2(1, this))
    }

    /**
     * Kind 9: secondary is the bounded store, built from maxSize and this holder. G sends entries
     * too large for that store to primary instead.
     */
    constructor(maxSize: Int, fallbackCache: b6.j_2) {
        this.kind = 9
        primary = fallbackCache
        secondary = b6.f_2(maxSize, this)
    }

    /**
     * Kinds 4, 7, 14, 25 and 26 get dedicated slot pairs. Every other kind gets the string-to-id
     * map and counter used by getStringId. Kind 25 leaves primary null, and animateTo treats a
     * null primary as having no previous job to cancel.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            7 -> {
                primary = n0_2(0)
                secondary = r.p_2(null)
            }
            14 -> {
                primary = r.e0_2()
                secondary = r.e0_2()
            }
            25 -> {
                val converter = u.d_2.j
                val initial = 0.0f
                // animateTo reads this state's h.value as the current value, so the first call
                // starts from 0.0f.
                secondary = u.k(converter, initial, converter.a.invoke(initial) as u.p_2, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
            26 -> {
                primary = ib.d_2(1)
                secondary = n1_2(16)
            }
            else -> {
                // The counter starts at 0, so getStringId hands out ids 0, 1, 2 and so on in the
                // order strings are first seen.
                primary = ConcurrentHashMap<String, Int>()
                secondary = AtomicInteger(0)
            }
        }
    }

    /**
     * Kind 11: extra is not stored.
     */
    constructor(first: j6.z1_2, entries: HashMap<*, *>, extra: HashMap<*, *>) {
        this.kind = 11
        primary = first
        secondary = entries
    }

    /**
     * Kind 6: secondary is a single o1_2 that checkView and viewOf overwrite (fields a through e)
     * before every test. Its mask a starts at 0.
     */
    constructor(layoutHelper: o0_2) {
        this.kind = 6
        primary = layoutHelper
        val boundFlags = o1_2()
        boundFlags.a = 0
        secondary = boundFlags
    }

    /**
     * Kind 24: primary gives each slot id its content type in c and k, and secondary holds the
     * per-content-type counts that k rebuilds.
     */
    constructor(itemProvider: g0.y_2) {
        this.kind = 24
        primary = itemProvider
        secondary = r.z()
    }

    constructor(first: wd.j_2, second: wd.d_2) {
        this.kind = 18
        primary = first
        secondary = second
    }

    /**
     * Kind 23: toString prints primary as lower and secondary as upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 23
        primary = h1_2.g(bounds)
        secondary = h1_2.f(bounds)
    }

    /**
     * Kind 10: the argument order is swapped. className goes to primary, where addMethodDescriptor
     * uses it as the key prefix, and container goes to secondary.
     */
    constructor(container: bc.q_2, className: String) {
        this.kind = 10
        secondary = container
        primary = className
    }

    /**
     * Kind 29: also swapped. The callback wrapper goes to primary and the delegate to secondary,
     * matching the casts in finishActionMode and prepareActionMode.
     */
    constructor(activityDelegate: u_2, callbackWrapper: a5.d_2) {
        this.kind = 29
        secondary = activityDelegate
        primary = callbackWrapper
    }

    /**
     * Kind 6 only. Loads the shared o1_2 with the parent edges from d() and c() and the child
     * edges from b(view) and a(view), sets its mask to a fixed constant, and returns the result of
     * its a() test.
     */
    fun checkView(view: View): Boolean {
        val manager = secondary as o1_2
        val layoutManager = primary as o0_2
        manager.b = layoutManager.d()
        manager.c = layoutManager.c()
        manager.d = layoutManager.b(view)
        manager.e = layoutManager.a(view)
        val snapPreference: Int = 24579
        manager.a = snapPreference

        return manager.a()
    }

    /**
     * Opens a gap of itemCount slots at fromIndex. For example, with [5,6,7,-1,…] of size 10,
     * fromIndex 1 and itemCount 2, the result is [5,-1,-1,6,7,…]. Any range whose g is at or after
     * fromIndex moves up by itemCount.
     */
    fun removeRange(fromIndex: Int, itemCount: Int) {
        // Returns with nothing to shift when no array exists yet or when fromIndex lies past its
        // end.
        val array = primary as IntArray? ?: return
        if (fromIndex >= array.size) return

        val toIndex = fromIndex + itemCount
        // The array may need to grow to cover toIndex. It is then read again, because
        // ensureCapacity can replace primary with a new array.
        ensureCapacity(toIndex)

        val current = primary as IntArray
        System.arraycopy(current, fromIndex, current, toIndex, current.size - fromIndex - itemCount)
        Arrays.fill(primary as IntArray, fromIndex, toIndex, -1)

        val ranges = secondary as ArrayList<*>? ?: return
        // Only g is changed here, so no list element is removed during the walk.
        for (i in ranges.size - 1 downTo 0) {
            val range = (secondary as ArrayList<*>)[i] as l1_2
            val adapterIndex = range.g
            if (adapterIndex >= fromIndex) {
                range.g += itemCount
            }
        }
    }

    /**
     * Drops toIndex slots starting at fromIndex. For example, with [5,6,7,8,…] of size 10,
     * fromIndex 1 and toIndex 2, the result is [5,8,…] and the last two slots become -1. Ranges
     * with g in [1,3) are removed, and a range with g 5 becomes 3.
     */
    fun moveRange(fromIndex: Int, toIndex: Int) {
        val array = primary as IntArray? ?: return
        if (fromIndex >= array.size) return

        val end = fromIndex + toIndex
        ensureCapacity(end)

        val current = primary as IntArray
        System.arraycopy(current, end, current, fromIndex, current.size - fromIndex - toIndex)
        val endClear = primary as IntArray
        // The copy leaves stale values in the last toIndex slots, and this fill resets them to -1.
        Arrays.fill(endClear, endClear.size - toIndex, endClear.size, -1)

        val ranges = secondary as ArrayList<*>? ?: return
        // The walk goes backwards so that removeAt(i) does not shift entries that have not been
        // visited yet.
        for (i in ranges.size - 1 downTo 0) {
            val range = (secondary as ArrayList<*>)[i] as l1_2
            val adapterIndex = range.g
            if (adapterIndex < fromIndex) continue
            if (adapterIndex < end) {
                (secondary as ArrayList<*>).removeAt(i)
            } else {
                range.g -= toIndex
            }
        }
    }

    /**
     * Kind 29. Passes the destroy to the wrapped ActionMode.Callback with the wrapped mode, then
     * updates the delegate's state: it removes the pending v callback if u is set, cancels any
     * previous w, and stores the new r0_2 in w so a later call can cancel it. It finishes by
     * clearing s and calling y().
     */
    fun finishActionMode(actionMode: g1_2) {
        val wrapper = primary as a5.d_2
        (wrapper.h as ActionMode.Callback).onDestroyActionMode(wrapper.y(actionMode))

        val toolbar = secondary as u_2
        if (toolbar.u != null) {
            toolbar.l.decorView.removeCallbacks(toolbar.v)
        }

        if (toolbar.t != null) {
            toolbar.w?.b()

            val show = r0_2.a(toolbar.t)
            show.a(0.0f)

            toolbar.w = show
            show.d(j.l_2(2, this))
        }

        toolbar.s = null
        val parent = toolbar.z
        h0_2.c(parent)

        toolbar.y()
    }

    /**
     * Kind 29. Caches the wrapped menu in wrapper.k_2 keyed by the raw Menu, so repeated prepares
     * of the same menu reuse one c0_2. A menu that is not yet cached must be an m.m_2.
     */
    fun prepareActionMode(actionMode: g1_2, menu: Menu): Boolean {
        val holder = secondary as u_2
        val view = holder.z
        h0_2.c(view)
        val wrapper = primary as a5.d_2
        val callback = wrapper.h as ActionMode.Callback
        val menuWrapper = wrapper.y(actionMode)
        val cache = wrapper.k_2 as n0_2
        var result = cache.get(menu) as Menu?
        if (result == null) {
            val context = wrapper.i as Context
            result = c0_2(context, menu as m.m_2)

            cache.put(menu, result)
        }

        return callback.onPrepareActionMode(menuWrapper, result)
    }

    /**
     * A b of 0 posts the typeface a to the callback; any other b posts that value as the failure
     * reason. Both paths go through the executor, so the callback never runs on the caller's
     * stack.
     */
    fun onTypefaceResult(result: b4.g_2) {
        val executor = secondary as b4.m_2
        val callback = primary as z1_2

        if (result.b == 0) {
            val typeface = result.a
            executor.execute(com.google.common.util.concurrent.k0_2(callback, typeface, 5))
        } else {
            val reason = result.b
            executor.execute(b4.a_2(callback, reason))
        }
    }

    /**
     * Kind 9. The size limit b is read while holding the lock of the store's g. An entry that fits
     * is stored in the bounded store. An oversized entry first evicts any existing entry for the
     * key, so a() cannot return an older bitmap, and then goes to primary. For example, a size of
     * 6 against a limit of 4 goes to primary.
     */
    override fun G(key: b6.b_2, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = androidx.core.app.c0_2.f(bitmap)

        val cache: n1_2 = secondary as b6.f_2
        val maxSize = synchronized(cache.g as ib.d_2) { cache.b }

        if (size <= maxSize) {
            (secondary as b6.f_2).k(key, b6.e_2(bitmap, extras, size))
        } else {
            (secondary as b6.f_2).l(key)
            (primary as b6.j_2).g(key, bitmap, extras, size)
        }
    }

    /**
     * Kind 16. The config becomes ARGB_8888 when transformations h are present and the config is
     * not in i6.e_2.a, or when c0_2.l(config) holds and either m is false or secondary's a rejects
     * the size.
     */
    fun transformRequest(request: d6.i_2, size: e6.g_2): d6.m_2 {
        var config: Bitmap.Config = request.e

        if (request.h.isNotEmpty() && !fa.m_2.R(i6.e_2.a, config) ||
            androidx.core.app.c0_2.l(config) &&
            (androidx.core.app.c0_2.l(config) && !request.m || !(secondary as i6.g_2).a(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }

        // The request's own scale y is kept only when both dimensions differ from e6.b_2.a;
        // otherwise FIT is used.
        val scale = if (!size.a.equals(e6.b_2.a) && !size.b.equals(e6.b_2.a)) request.y else e6.f_2.FIT

        val allowHardwareIfPossible: Boolean = request.n
        // Hardware is allowed only if the request permits it, has no transformations and does not
        // use ALPHA_8.
        val allowHardware = allowHardwareIfPossible && request.h.isEmpty() && config != Bitmap.Config.ALPHA_8

        return d6.m_2(
            request.a,
            config,
            null,
            size,
            scale,
            i6.d_2.a(request),
            allowHardware,
            request.o,
            null,
            request.j,
            request.k,
            request.z,
            request.p,
            request.q,
            request.r
        )
    }

    /**
     * Kind 7. flag 4 selects b and flag 8 selects c, and the bit is cleared as it is read. Returns
     * null when there is no record or the bit is not set.
     */
    fun popViewInfo(viewHolder: androidx.recyclerview.widget.g1_2, flag: Int): m0_2? {
        val map = primary as n0_2
        val index = map.c(viewHolder)
        var result: m0_2? = null

        if (index >= 0) {
            val info = map.h(index) as p1_2?
            if (info != null && info.a and flag != 0) {
                info.a = info.a and flag.inv()

                result = when (flag) {
                    4 -> info.b
                    8 -> info.c
                    else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                }

                // Once neither bit 4 nor bit 8 remains (mask 12), the record is dropped from the
                // map, reset and returned to the p1_2.d pool. For example, a = 12 popped with 4
                // leaves 8 and keeps the record; popping 8 then removes it.
                if (info.a and 12 == 0) {
                    map.f(index)
                    info.a = 0
                    info.b = null
                    info.c = null
                    p1_2.d.t(info)
                }
            }
        }
        return result
    }

    /**
     * Clears only bit 1. A view holder with no record is ignored.
     */
    fun clearFlagsFor(viewHolder: androidx.recyclerview.widget.g1_2) {
        val info = (primary as n0_2).get(viewHolder) as p1_2? ?: return

        info.a = info.a and 1.inv()
    }

    /**
     * Scans secondary from the end and replaces the first identical entry with the r.q_2.a marker,
     * setting g when the slot changes. It then removes the primary record, resets it and returns
     * it to the pool.
     */
    fun removeViewHolder(viewHolder: androidx.recyclerview.widget.g1_2) {
        val set = secondary as r.p_2

        var i = set.g() - 1
        loop@ while (i >= 0) {
            if (viewHolder === set.h(i)) {
                val array = set.i
                if (array[i] !== r.q_2.a) {
                    array[i] = r.q_2.a
                    set.g = true
                }
                break@loop
            }

            i -= 1
        }
        val removed = (primary as n0_2).remove(viewHolder) as p1_2? ?: return

        removed.a = 0
        removed.b = null
        removed.c = null
        p1_2.d.t(removed)
    }

    /**
     * Kind with a Messenger in primary. arg1 is always 1, and RemoteException from send propagates
     * to the caller.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        val obtain = Message.obtain()
        obtain.what = what
        obtain.arg1 = 1
        obtain.data = bundle
        obtain.replyTo = replyTo

        (primary as Messenger).send(obtain)
    }

    /**
     * For a kb.e_2 head, each type-constructor parameter takes the bound's argument at the same
     * index. It falls back to j0_2(parameter) when that argument is missing, the parameter is in
     * typeAttr.e, or the substitutor has no entry for it. Flexible r_2 bounds rebuild lower and
     * upper separately and then recombine them. The result is substituted with OUT_VARIANCE.
     */
    fun collectUpperBounds(substitutor: x0_2, bounds: List<*>, typeAttr: yb.a_2): ga.i_2 {
        val freeze = ga.i_2()

        // Only the first bound of the list is taken into account.
        val iterator = bounds.iterator()
        if (iterator.hasNext()) {
            val bound = iterator.next() as z
            val boundHead = bound.u0().j()

            when (boundHead) {
                is kb.e_2 -> {
                    val removedParameters = typeAttr.e
                    val boundType = bound.x0()

                    val resultType: c1_2 = when (boundType) {
                        is ad.r_2 -> {
                            var lowerBound = boundType.h

                            if (!lowerBound.u0().parameters.isEmpty() && lowerBound.u0().j() != null) {
                                lowerBound = ad.c_2.q(
                                    lowerBound,
                                    lowerBound.u0().parameters.map { typeParameter ->
                                        var argument = fa.q_2.P0(typeParameter.index, bound.s0()) as ad.s0_2?
                                        if (argument == null ||
                                            removedParameters != null && typeParameter in removedParameters ||
                                            substitutor.f().d(argument.b()) == null
                                        ) {
                                            argument = j0_2(typeParameter)
                                        }
                                        argument
                                    },
                                    null,
                                    2
                                )
                            }

                            var upperBound = boundType.i
                            if (!upperBound.u0().parameters.isEmpty() && upperBound.u0().j() != null) {
                                upperBound = ad.c_2.q(
                                    upperBound,
                                    upperBound.u0().parameters.map { typeParameter ->
                                        var argument = fa.q_2.P0(typeParameter.index, bound.s0()) as ad.s0_2?
                                        if (argument == null ||
                                            removedParameters != null && typeParameter in removedParameters ||
                                            substitutor.f().d(argument.b()) == null
                                        ) {
                                            argument = j0_2(typeParameter)
                                        }
                                        argument
                                    },
                                    null,
                                    2
                                )
                            }

                            ad.c_2.e(lowerBound, upperBound)
                        }
                        is e0_2 -> {
                            var argument = boundType
                            if (!argument.u0().parameters.isEmpty() && argument.u0().j() != null) {
                                argument = ad.c_2.q(
                                    argument,
                                    argument.u0().parameters.map { typeParameter ->
                                        var arg = fa.q_2.P0(typeParameter.index, bound.s0()) as ad.s0_2?
                                        if (arg == null ||
                                            removedParameters != null && typeParameter in removedParameters ||
                                            substitutor.f().d(arg.b()) == null
                                        ) {
                                            arg = j0_2(typeParameter)
                                        }
                                        arg
                                    },
                                    null,
                                    2
                                )
                            }
                            argument
                        }
                        else -> throw c6.e_2()
                    }

                    freeze.add(substitutor.g(ad.c_2.h(resultType, boundType), d1_2.OUT_VARIANCE))
                }
                is s0_2 -> {
                    // An s0_2 head already listed in typeAttr.e yields the default type instead of
                    // recursing, which stops recursion through bounds that refer back to it.
                    // Otherwise its own upperBounds are collected.
                    val removedParameters = typeAttr.e
                    if (removedParameters != null && boundHead in removedParameters) {
                        freeze.add(this.getDefaultType(typeAttr))
                    } else {
                        freeze.addAll(this.collectUpperBounds(substitutor, boundHead.upperBounds, typeAttr))
                    }
                }
            }
        }

        // backing.b() runs before the count o is checked. An empty result returns the shared
        // ga.i_2.h instance rather than the freshly built set.
        val backing = freeze.g
        backing.b()
        return if (backing.o > 0) freeze else ga.i_2.h
    }

    /**
     * Kind 27. Follows parent links i from index until -1, using each entry's j as a string-table
     * index. addFirst keeps the outermost part first: entries Inner→Outer→pkg yield classes
     * [Outer, Inner] and packages [pkg].
     */
    fun readQualifiedName(index: Int): ea.r_2 {
        val packageName = LinkedList<String>()
        val className = LinkedList<String>()
        var isLocalName = false

        var currentIndex = index
        while (currentIndex != -1) {
            val name = (secondary as ec.m0_2).h[currentIndex] as ec.l0_2
            val string = (primary as ec.n0_2).h[name.j] as String

            // Kind ordinals: 0 is a class part, 1 a package part, 2 a local class part.
            when (name.k!!.ordinal) {
                0 -> className.addFirst(string)
                1 -> packageName.addFirst(string)
                2 -> {
                    className.addFirst(string)
                    isLocalName = true
                }
                else -> throw c6.e_2()
            }
            currentIndex = name.i
        }

        return ea.r_2(packageName, className, isLocalName)
    }

    /**
     * Kind 16. Returns the same request object unless a field changes. The config drops to
     * ARGB_8888 when c0_2.l holds and secondary's b() is false. The policy becomes DISABLED when
     * o.g is set and the monitor's k, read under its lock after a(), is false.
     */
    fun applyDisabledCache(request: d6.m_2): d6.m_2 {
        var bitmapConfig = request.b
        var requestCacheKey = request.o

        var isRequestRequired = false

        if (androidx.core.app.c0_2.l(bitmapConfig) && !(secondary as i6.g_2).b()) {
            bitmapConfig = Bitmap.Config.ARGB_8888
            isRequestRequired = true
        }

        if (request.o.g) {
            val monitor = primary as i6.k
            val isOnline = synchronized(monitor) {
                monitor.a()
                monitor.k
            }
            if (!isOnline) {
                requestCacheKey = d6.b_2.DISABLED
                isRequestRequired = true
            }
        }

        return if (isRequestRequired) {
            d6.m_2(
                request.a,
                bitmapConfig,
                request.c,
                request.d,
                request.e,
                request.f,
                request.g,
                request.h,
                request.i,
                request.j,
                request.k,
                request.l,
                request.m,
                request.n,
                requestCacheKey
            )
        } else {
            request
        }
    }

    fun animateTo(
        targetValue: Float,
        decayAnimationSpec: o3.c_2,
        sequentialAnimation: b0_2,
    ) {
        // Nothing happens unless targetValue exceeds the threshold that the spec's d0 returns for
        // p0_2.a. The snapshot switch is undone in finally even if a step throws.
        if (targetValue > decayAnimationSpec.d0(p0_2.a)) {
            val snapshot = p1.p_2.e()
            val previousScope = snapshot?.e()
            val previousSnapshot = p1.p_2.h(snapshot)

            try {
                // The current value is read before the state is replaced, so the new state
                // continues from it.
                val currentValue = ((secondary as u.k).h.value as Number).toFloat()

                val previousAnimation = primary as u1_2?
                previousAnimation?.c(null)

                val delegate = secondary as u.k
                // When the old state's l is set, the new state is derived from it with offset
                // current − target; otherwise a fresh state starts at −targetValue.
                secondary = if (delegate.l) {
                    u.d_2.i(delegate, currentValue - targetValue)
                } else {
                    u.k(u.d_2.j, -targetValue, null, 60)
                }

                primary = d0_2.C(sequentialAnimation, null, null, d8.o0_2(3, null, this), 3)
            } finally {
                p1.p_2.k(snapshot, previousSnapshot, previousScope)
            }
        }
    }

    /**
     * Kind 14. Returns quietly when secondary has no entry for parameter or the entry is empty.
     * Any entry with b > 0 throws: a NullPointerException when its first element is null,
     * otherwise a ClassCastException.
     */
    fun checkMultiValue(parameter: b1_2) {
        val value = (secondary as r.e0_2).g(parameter)
        if (value == null) {
            return
        }

        val multi = value as a0_2

        if (multi.b > 0) {
            if (multi.a[0] == null) {
                throw NullPointerException(
                    "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                )
            }
            throw ClassCastException()
        }
    }

    fun createClassName(outerName: jc.e_2, postfix: String): a5.d_2 {
        val className = outerName.b() + postfix
        val packageFqName = cc.p_2(className)

        return a5.d_2(this, packageFqName)
    }

    /**
     * Kind 9. Copies a and b of the stored entry into a new b6.c_2, or returns null when the key
     * is absent.
     */
    override fun a(key: b6.b_2): b6.c_2? {
        val entry = (secondary as b6.f_2).g(key) as b6.e_2?

        return if (entry != null) b6.c_2(entry.a, entry.b) else null
    }

    /**
     * Level 40 and above calls o(-1). Levels 10 to 19 trim to half of c, read under the lock on g;
     * for example, c = 100 gives o(50). Levels below 10 and from 20 to 39 change nothing.
     */
    override fun b(level: Int) {
        if (level >= 40) {
            (secondary as b6.f_2).o(-1)
        } else if (level in 10..19) {
            val delegate: n1_2 = secondary as b6.f_2
            val maxSize = synchronized(delegate.g as ib.d_2) { delegate.c }

            delegate.o(maxSize / 2)
        }
    }

    /**
     * Kind 24. Two slot ids match when primary maps them to equal content types; the comparison
     * uses ==, that is equals.
     */
    override fun c(first: Any?, second: Any?): Boolean {
        val scope = primary as g0.y_2

        return scope.b(first) == scope.b(second)
    }

    /**
     * compareAndSet(0, 1) moves the value off 0 once. The callback runs only on that first call,
     * and the value starts at 0.
     */
    override fun cancel() {
        if ((secondary as l1.a_2).compareAndSet(0, 1)) {
            (primary as d1.q_2).invoke()
        }
    }

    /**
     * Class parts are passed with separator "." and package parts with "/". When there are no
     * package parts, the class part is returned alone, with no leading slash.
     */
    override fun d(index: Int): String {
        val name = readQualifiedName(index)
        val packageName = name.g as List<*>
        val className = name.h as List<*>

        val classPart = fa.q_2.U0(className, ".", null, null, null, 62)
        if (packageName.isEmpty()) return classPart

        val packagesPart = fa.q_2.U0(packageName, "/", null, null, null, 62)

        return "$packagesPart/$classPart"
    }

    /**
     * Returns null when kf.d_2.q finds nothing for classId; otherwise secondary builds the result
     * from the found class.
     */
    override fun e(classId: jc.b_2): wc.d_2? {
        val classFinder = primary as pb.b_2
        val resolver = secondary as cc.e_2

        val kotlinClass = kf.d_2.q(classFinder, classId, gc.e_2.g) ?: return null
        qb.d_2.a(kotlinClass.a).equals(classId)

        return resolver.g(kotlinClass)
    }

    override fun f(caretOffset: Int): Int {
        var index = caretOffset

        while (true) {
            index = (secondary as e3.e_2).I(index)

            if (index == -1 || index == (primary as CharSequence).length) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index])) return index
        }
    }

    /**
     * Steps with T and tests the character before index. It stops with -1 at index 0, where there
     * is no preceding character.
     */
    override fun g(caretOffset: Int): Int {
        var index = caretOffset

        while (true) {
            index = (secondary as e3.e_2).T(index)

            if (index == -1 || index == 0) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index - 1])) return index
        }
    }

    override fun getString(index: Int): String {
        return (primary as ec.n0_2).h[index] as String
    }

    override fun h(index: Int?): List<*> {
        val threshold = (primary as k0_2).h(null)

        val interval = secondary as t2
        val to: Int = interval.v

        if (to < 0) return threshold

        return fa.q_2.e1(l7.c_2.o(interval, index, to, interval.E(interval.b, to)), threshold)
    }

    /**
     * Steps with T and tests the character at index. Only -1 ends the search without a result.
     */
    override fun i(caretOffset: Int): Int {
        var index = caretOffset

        while (true) {
            index = (secondary as e3.e_2).T(index)

            if (index == -1) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index])) return index
        }
    }

    override fun j(caretOffset: Int): Int {
        var index = caretOffset

        while (true) {
            index = (secondary as e3.e_2).I(index)

            if (index == -1) return -1
            if (!Character.isWhitespace((primary as CharSequence)[index - 1])) return index
        }
    }

    override fun k(slotIds: p2.u1_2) {
        val counts = secondary as r.z
        counts.a()

        val set = slotIds.h as r.b0_2
        val elements = set.b
        val links = set.c
        var index = set.e
        // Walks the set in insertion order and keeps at most seven slots per content type.
        while (index != Int.MAX_VALUE) {
            // The next index is packed into bits 31 to 61 of the link word. It is read before any
            // remove, and a value of 0x7fffffff, which equals Int.MAX_VALUE, ends the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (primary as g0.y_2).b(slotId)
            val keyIndex = counts.d(contentType)
            val count = if (keyIndex >= 0) counts.c[keyIndex] else 0
            // For example, an eighth slot of one content type finds a count of 7 and is removed
            // from slotIds.
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                counts.g(count + 1, contentType)
            }
            index = next
        }
    }

    /**
     * Returns the local-name flag that readQualifiedName sets when any part has ordinal 2.
     */
    override fun l(index: Int): Boolean {
        return readQualifiedName(index).i as Boolean
    }

    /**
     * Kind 7. Creates a pooled record from p1_2.a() when none exists, then sets c and bit 8, which
     * popViewInfo(…, 8) later returns and clears.
     */
    fun setPostInfo(viewHolder: androidx.recyclerview.widget.g1_2, post: m0_2?) {
        var info = (primary as n0_2).get(viewHolder) as p1_2?

        if (info == null) {
            info = p1_2.a()
            (primary as n0_2).put(viewHolder, info)
        }

        info.c = post
        info.a = info.a or 8
    }

    fun applyEdits(editCommands: List<*>): h3.y_2 {
        var lastCommand: h3.g_2? = null

        // Commands run in list order against the same buffer. lastCommand tracks the one that was
        // running when an exception occurred.
        try {
            for (i in editCommands.indices) {
                lastCommand = editCommands[i] as h3.g_2
                lastCommand.a(this.secondary as h3.h_2)
            }
        } catch (ex: Exception) {
            // The rethrown message records the buffer length, composition and selection, and lists
            // every command, with lastCommand passed to the formatter. The original exception is
            // kept as the cause.
            val buffer = secondary as h3.h_2
            val builder = StringBuilder()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" +
                    buffer.a.z() +
                    ", composition=" +
                    buffer.c() +
                    ", selection=" +
                    c3.n0_2.h(f0_2.b(buffer.b, buffer.c)) +
                    "):"
            )
            builder.append('\n')
            fa.q_2.T0(editCommands, builder, "\n", null, null, a1.t2(lastCommand, this, 19), 60)
            throw RuntimeException(builder.toString(), ex)
        }

        val buffer = this.secondary as h3.h_2
        val text = c3.g_2(buffer.a.toString())
        val selection = f0_2.b(buffer.b, buffer.c)
        // Keeps the selection reversed when the previous state's selection was reversed.
        val newSelection = if (!c3.n0_2.g((this.primary as h3.y_2).b)) {
            selection
        } else {
            f0_2.b(c3.n0_2.e(selection), c3.n0_2.f(selection))
        }
        // The new state is stored in primary, so the next batch compares against it when deciding
        // on a reversed selection.
        val state = h3.y_2(text, newSelection, buffer.c())
        this.primary = state

        return state
    }

    /**
     * Keeps the current array size but sets every slot to -1, and drops the whole range list.
     */
    fun clearAll() {
        val array = primary as IntArray?
        if (array != null) {
            Arrays.fill(array, -1)
        }

        this.secondary = null
    }

    /** Grows the array so that [index] is valid; new slots are filled with -1. */
    fun ensureCapacity(index: Int) {
        // The first allocation is max(index, 10) + 1 long, so index 3 gives 11 slots. Growth then
        // doubles: size 11 with index 30 grows to 22 and then 44. Old values are copied and the
        // new tail becomes -1.
        val array = primary as IntArray?

        if (array == null) {
            primary = IntArray(Math.max(index, 10) + 1).also { Arrays.fill(it, -1) }
            return
        }

        if (index >= array.size) {
            var newSize: Int = array.size

            while (newSize <= index) {
                newSize *= 2
            }

            this.primary = IntArray(newSize).also { System.arraycopy(array, 0, it, 0, array.size) }
            Arrays.fill(this.primary as IntArray, array.size, newSize, -1)
        }
    }

    /**
     * Kind 6. Visits children from start toward end, excluding end, stepping +1 or −1. A match on
     * preferredFlags is returned at once. Otherwise the last child that matches acceptableFlags is
     * returned, or null. A zero mask skips its test.
     */
    fun viewOf(start: Int, end: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        var snappedView: View? = null

        val layoutHelper = primary as o0_2
        val parentStart = layoutHelper.d()
        val parentEnd = layoutHelper.c()

        val next = if (end > start) 1 else -1
        var i = start

        while (i != end) {
            val view = (layoutHelper.b as q0_2).u(i)

            val childStart = layoutHelper.b(view)
            val childEnd = layoutHelper.a(view)
            (secondary as o1_2).b = parentStart
            (secondary as o1_2).c = parentEnd
            (secondary as o1_2).d = childStart
            (secondary as o1_2).e = childEnd

            if (preferredFlags != 0) {
                (secondary as o1_2).a = preferredFlags
                if ((secondary as o1_2).a()) return view
            }

            if (acceptableFlags != 0) {
                (secondary as o1_2).a = acceptableFlags
                if ((secondary as o1_2).a()) snappedView = view
            }

            i += next
        }

        return snappedView
    }

    /**
     * Kind 10. block fills the builder first. The key is primary + "." + owner + "(" + parameter
     * types + ")" + return type, and a return type longer than one character is passed through
     * mc.i_2.k with ';' and "L". The stored value pairs the return and parameter qualifiers with
     * the builder's a.
     */
    fun addMethodDescriptor(owner: String, signature: String, block: ua.k) {
        val descriptorContainer = (secondary as bc.q_2).a
        val descriptorBuilder = bc.p_2(this, owner, signature)
        block.invoke(descriptorBuilder)

        val internalName = primary as String
        val name = owner
        val parameters = descriptorBuilder.b
        val parameterTypes = parameters.map { (it as ea.l_2).g as String }
        val returnType = descriptorBuilder.c.g as String
        val jvmDescriptor = StringBuilder()
            .append(name)
            .append('(')
            .append(fa.q_2.U0(parameterTypes, "", null, null, cc.q_2.g, 30))
            .append(')')
            .append(if (returnType.length > 1) mc.i_2.k(';', "L", returnType) else returnType)
            .toString()
        val key = "$internalName.$jvmDescriptor"

        val returnQualifiers = descriptorBuilder.c.h as bc.t_2
        val parameterQualifiers = parameters.map { (it as ea.l_2).h as bc.t_2 }
        val descriptor = bc.n_2(returnQualifiers, parameterQualifiers, descriptorBuilder.a)

        descriptorContainer.put(key, descriptor)
    }

    override fun toString(): String {
        return when (kind) {
            23 -> "Bounds{lower=${primary as x3.b_2} upper=${secondary as x3.b_2}}"
            else -> super.toString()
        }
    }

    /**
     * attr.f, when present, takes precedence. Otherwise the value read from primary is used.
     */
    fun getDefaultType(attr: yb.a_2): c1_2 {
        return attr.f?.let { kf.l_2.j0(it) } ?: (primary as ea.q_2).value as cd.i_2
    }

    fun resolveTypeParameter(typeParameter: s0_2, typeAttr: yb.a_2): z {
        return (secondary as zc.e_2).invoke(ad.r0_2(typeParameter, typeAttr)) as z
    }

    /**
     * The fast path reads without locking. The slow path re-checks inside the lock, so two threads
     * racing on the same new string receive the same id. For example, "a" gets 0, "b" gets 1, and
     * "a" again returns 0.
     */
    fun getStringId(string: String): Int {
        val ids = primary as ConcurrentHashMap<String, Int>
        val id = ids[string]
        if (id != null) return id

        synchronized(ids) {
            return ids[string]
                ?: (secondary as AtomicInteger).getAndIncrement()
                    .also { newId -> ids.putIfAbsent(string, newId) }
        }
    }

    fun getInputMethodManager(): InputMethodManager {
        return (secondary as ea.i_2).value as InputMethodManager
    }

    /**
     * Clears only primary; secondary's SparseIntArray keeps its entries.
     */
    fun clearSparse() {
        (primary as SparseIntArray).clear()
    }

    companion object {
        @JvmStatic
        fun createAttributes(list: List<*>): l0_2 {
            // An empty list returns the shared l0_2.i instead of a new instance.
            if (list.isEmpty()) {
                return l0_2.i
            }
            return l0_2(list)
        }

        @JvmStatic
        fun errorResult(request: d6.i_2, throwable: Throwable): d6.e_2 {
            return d6.e_2(null, request, throwable)
        }

        /**
         * Counts whole rows before position, with each item taking one span. For example, position
         * 5 with spanCount 2 leaves spanInRow 1 after two full rows, so the result is 2. With
         * spanCount 1, position 3 gives 3.
         */
        @JvmStatic
        fun spanGroupIndex(position: Int, spanCount: Int): Int {
            var spanInRow = 0
            var group = 0
            for (index in 0 until position) {
                spanInRow++
                if (spanInRow == spanCount) {
                    group++
                    spanInRow = 0
                } else if (spanInRow > spanCount) {
                    group++
                    spanInRow = 1
                }
            }
            return if (spanInRow + 1 > spanCount) group + 1 else group
        }
    }
}
