package app.platform

import app.node.NodeElement
import app.node.core.ChildInfo

/**
 * Element that hands out the focus target node held by [owner].
 */
internal class FocusTargetElement(private val owner: SessionHandle) : NodeElement() {
    /**
     * Hands back the owner's node rather than building one, so update copies nothing.
     */
    override fun create() = owner.targetNode

    override fun update(node: ChildInfo) {}

    // Equal only to the very same instance.
    override fun equals(other: Any?) = other === this

    override fun hashCode() = owner.targetNode.hashCode()
}
