package app.layout

import app.utils.AppUtils

/**
 * Two-argument function object for Int min. The fixed INSTANCE is shared by all callers.
 */
class IntMinOperator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), kotlin.jvm.functions.Function2<Int, Int, Any?> {

    /**
     * Returns the smaller argument. For example, (3, -1) gives -1; no overflow is possible.
     */
    override fun invoke(p1: Int, p2: Int): Int =
        Math.min(p1, p2)

    companion object {
        @JvmField
        val INSTANCE = IntMinOperator(2, AppUtils::class.java, "min", "min(II)I", 1)
    }
}
