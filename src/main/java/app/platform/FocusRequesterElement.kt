/*
 * Creates FocusRequesterNode instances bound to a requester and moves an existing node to a new
 * requester. Equality and hash follow the requester alone.
 */
package app.platform

import app.node.NodeElement
import app.node.core.ChildInfo

/**
 * Element that registers a [FocusRequesterNode] with the given requester.
 */
internal class FocusRequesterElement(
    private val focusRequester: ConnectionGuard
) : NodeElement() {
    override fun create() = FocusRequesterNode().also { node ->
        node.focusRequester = focusRequester
    }

    override fun update(node: ChildInfo) {
        node as FocusRequesterNode
        // The node leaves the old requester's set before it is reassigned. Without this step the
        // old requester would keep a reference to a node it no longer owns; the node then joins
        // the new requester's set.
        node.focusRequester.requesterNodes.remove(node)
        node.focusRequester = focusRequester
        node.focusRequester.requesterNodes.add(node)
    }

    override fun hashCode() = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        return focusRequester == other.focusRequester
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}
