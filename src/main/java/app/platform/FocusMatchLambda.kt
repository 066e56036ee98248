package app.platform

import kotlin.jvm.internal.Ref

/** Requests focus on a node and stores the outcome in [result]. */
internal class FocusMatchLambda(
    private val result: Ref.ObjectRef<Boolean?>,
    private val direction: Int
) : (Pointer) -> Boolean? {
    /**
     * The ref receives the result, even null, so the caller can read it afterwards.
     */
    override fun invoke(node: Pointer): Boolean? {
        val requested = node.requestFocus(direction)
        result.element = requested
        return requested
    }
}
