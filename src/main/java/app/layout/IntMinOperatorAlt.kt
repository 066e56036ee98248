/*
 * Behaves exactly like IntMinOperator: a shared two-argument function returning the smaller Int,
 * with metadata naming min on AppUtils.
 */
package app.layout

import app.utils.AppUtils

class IntMinOperatorAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), kotlin.jvm.functions.Function2<Int, Int, Any?> {

    override fun invoke(p1: Int, p2: Int): Int =
        Math.min(p1, p2)

    companion object {
        @JvmField
        val INSTANCE = IntMinOperatorAlt(2, AppUtils::class.java, "min", "min(II)I", 1)
    }
}
