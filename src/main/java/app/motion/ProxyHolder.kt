/*
 * Wraps one delegate object and implements many interfaces by casting that delegate to whatever
 * type each method needs, so a method only works when the constructor stored a matching delegate.
 * The constructors choose [type] and build or store the delegate, and h() reads [type] again to
 * pick how it creates instances. f, j and writeLong all append to the same ne.a_2 delegate, and
 * only f adds quotes and escapes.
 */
package app.motion

import android.graphics.Region
import android.widget.EditText
import android.widget.TextView
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import app.motion.p_2
import app.motion.q_2
import app.motion.y1_2
import app.motion.z

// The behaviour of each member depends on [type]; [delegate] holds the wrapped object.
open class ProxyHolder : q_2, y1_2, u6.o_2, wc.e_2, we.m_2, s3.b0_2, xg.k, we.n_2, zc.m_2 {

    @JvmField
    val type: Int

    @JvmField
    var delegate: Any?

    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * The flag is not stored; the delegate starts as null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
        this.delegate = null
    }

    constructor(type: Int) {
        this.type = type
        // Type 20 gets an empty Region; any other type gets a concurrent map with initial capacity
        // 16, which findValue reads as a map of maps.
        this.delegate = if (type == 20) Region() else ConcurrentHashMap<Any, Any>(16)
    }

    constructor(view: TextView) {
        this.type = 4
        this.delegate = u4.g_2(view)
    }

    constructor(text: EditText) {
        this.type = 3
        this.delegate = k0.a2_2(text)
    }

    constructor(stream: InputStream) {
        this.type = 13
        this.delegate = we.j_2(stream, md.a_2.b)
    }

    constructor(f: Float, f1: Float, p: p_2?) {
        this.type = 1
        this.delegate = a5.d_2(15, if (p != null) je.m_2(f, f1, p) else je.m_2(f, f1))
    }

    override fun a(): Boolean {
        return false
    }

    override fun b(o: Any?): Any? {
        // A null result becomes an empty Optional rather than null.
        val request = o as af.r0_2
        return Optional.ofNullable((this.delegate as xg.k).b(request))
    }

    override fun c(p: p_2, p1: p_2, p3: p_2): Long {
        return (this.delegate as a5.d_2).c(p, p1, p3)
    }

    override fun d(c: Char) = ne.p_2.n(this.delegate as ne.a_2, c)

    override fun e(classId: jc.b_2): wc.d_2? {
        // Returns the first non-null data from fragments of class xc.c_2, skips other fragment
        // kinds, and returns null if none match.
        for (fragment in kb.x_2.i(this.delegate as kb.i0_2, classId.a) as ArrayList<kb.f0_2>) {
            if (fragment is xc.c_2) {
                val data = fragment.o.e(classId)
                if (data != null) {
                    return data
                }
            }
        }
        return null
    }

    override fun f(text: String) {
        val h = this.delegate as ne.a_2
        ne.p_2.n(h, '"')

        // i marks the start of the run not yet written, and i1 scans ahead; with "ab" and no table
        // entry for either char, the loop writes nothing and the final call copies both chars at
        // once.
        var i = 0
        var i1 = 0
        while (i1 < text.length) {
            val charAt = text[i1]
            val a = we.j0_2.a
            if (charAt.code >= a.size || a[charAt.code] == null) {
                i1++
            } else {
                // Flushes the pending run before the replacement and restarts it after the
                // replaced char; a replaced char at index 1 writes text[0,1), then the
                // replacement, and sets i to 2.
                ne.p_2.o(h, text, i, i1)
                val s = a[charAt.code]!!
                ne.p_2.o(h, s, 0, s.length)
                i = i1 + 1
                i1++
            }
        }

        ne.p_2.o(h, text, i, text.length)
        ne.p_2.n(h, '"')
    }

    override fun g(density: o3.k, packedA: Long, direction: o3.m_2, packedB: Long): Long {
        val f = this.delegate as () -> Any?

        // The offset packs x in the high and y in the low 32 bits.
        val packed = (f.invoke() as o3.j_2).a
        val offsetX = (packed shr 32).toInt() + density.a
        val offsetY = packed.toInt() + density.b

        val packedX = x.b_2.a(direction == o3.m_2.Ltr, offsetX, (packedB shr 32).toInt(), (packedA shr 32).toInt())
        val packedY = x.b_2.a(true, offsetY, packedB.toInt(), packedA.toInt())
        // The mask stops a negative packedY from sign-extending over the high half; without it,
        // packedY = -1 would set all 64 bits.
        return (packedX.toLong() shl 32) or (packedY.toLong() and 0xFFFFFFFFL)
    }

    override fun get(i: Int): z {
        return this.delegate as z
    }

    override fun h(): Any? {
        when (this.type) {
            5 -> {
                val h = this.delegate as Class<*>
                // Type 5 holds a Class; every other type is cast to a Constructor and called with
                // no arguments.
                try {
                    return u6.t_2.a.a(h)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of " + h +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
            else -> {
                val h = this.delegate as Constructor<*>
                try {
                    return h.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + x6.c_2.b(h) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // Passes on the exception thrown inside the constructor as the cause, not the
                    // reflective wrapper.
                    throw RuntimeException("Failed to invoke constructor '" + x6.c_2.b(h) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
        }
    }

    override fun i(l: Long, p: p_2, p1: p_2, p3: p_2): p_2 {
        return (this.delegate as a5.d_2).i(l, p, p1, p3)
    }

    override fun j(text: String) {
        val h = this.delegate as ne.a_2
        ne.p_2.o(h, text, 0, text.length)
    }

    override fun k(l: Long, p: p_2, p1: p_2, p3: p_2): p_2 {
        return (this.delegate as a5.d_2).k(l, p, p1, p3)
    }

    fun acquireCached(): v5.e_2? {
        val h = this.delegate as cf.d_2
        val store = h.d as v5.d_2
        // h.c(true) and the lookup share the store's monitor, so other code synchronized on the
        // store cannot run between them.
        val entry = synchronized(store) {
            h.c(true)
            store.e((h.b as v5.a_2).a)
        }
        return if (entry != null) v5.e_2(entry) else null
    }

    override fun lock() {
        (this.delegate as ReentrantLock).lock()
    }

    fun findValue(descriptor: se.g_2, key: we.v_2?): Any? {
        // Returns null when the descriptor has no inner map; otherwise returns the inner value for
        // key, which may itself be null.
        val map = (this.delegate as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return if (map == null) null else map[key]
    }

    override fun s(p: p_2, p1: p_2, p3: p_2): p_2 {
        return (this.delegate as a5.d_2).s(p, p1, p3)
    }

    /**
     * ReentrantLock throws IllegalMonitorStateException unless the calling thread holds the lock.
     */
    override fun unlock() {
        (this.delegate as ReentrantLock).unlock()
    }

    /**
     * Writes the decimal digits through j, unquoted, unlike f.
     */
    override fun writeLong(l: Long) = j(l.toString())

    override fun z(cs: CharArray, i: Int, i1: Int): Int {
        return (this.delegate as we.j_2).a(cs, i, i1)
    }
}
