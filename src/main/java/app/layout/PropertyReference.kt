/*
 * Implements a zero-argument bound property reference whose get, invoke and getter all go through
 * the receiver. Reflection data is built from this reference via Reflection.property0.
 */
package app.layout

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

/**
 * Bound property reference; [kind] 1 reads the receiver's simple class name, every other kind reads a [State] value.
 */
class StateValueReference(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0(receiver, owner, name, signature, flags) {

    override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    /**
     * Any kind other than 1 needs the receiver to be a State, or the cast throws
     * ClassCastException.
     */
    override fun get(): Any? = when (kind) {
        1 -> receiver!!.javaClass.simpleName
        else -> (receiver as State<*>).value
    }

    override fun invoke(): Any? = get()

    @Suppress("UNCHECKED_CAST")
    override val getter: KProperty0.Getter<Any?>
        get() = (reflected as KProperty0<Any?>).getter
}
