/*
 * Produces and refreshes a FocusPropertiesNode carrying a scope wrapper. Two elements are equal
 * when their wrappers are equal.
 */
package app.platform

import app.node.NodeElement
import app.node.core.ChildInfo

/**
 * Element that creates a [FocusPropertiesNode] holding the given scope.
 */
internal class FocusPropertiesElement(
    private val scope: FunctionDelegateWrapper
) : NodeElement() {
    override fun create() = FocusPropertiesNode().also { it.scope = scope }
    override fun update(node: ChildInfo) { (node as FocusPropertiesNode).scope = scope }
    /**
     * Hashes the wrapped function, which agrees with equals because the wrapper compares the
     * functions it wraps.
     */
    override fun hashCode(): Int = scope.function.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusPropertiesElement) return false
        return scope == other.scope
    }

    override fun toString(): String = "FocusPropertiesElement(scope=$scope)"
}
