package app.platform

import kotlin.jvm.internal.FunctionAdapter

/** Wraps a scope function; equality and hash code follow the wrapped function. */
internal class FunctionDelegateWrapper(val function: (SemanticsOwner) -> Unit) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal when the other wrapper holds an equal function, so two wrappers built from one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionDelegateWrapper) {
            val functionDelegate = other.getFunctionDelegate()
            return function == functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
