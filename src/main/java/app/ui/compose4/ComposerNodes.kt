package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

// The Composer members an inlined layout node calls, under the names ComposeLambdaDispatcher
// gives them.

/** Composer.compositeKeyHashCode. */
@OptIn(InternalComposeApi::class)
internal val Composer.keyHash: Long get() = compositeKeyHashCode

/** Composer.currentCompositionLocalMap. */
internal fun Composer.localValues(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.inserting. */
internal val Composer.isInserting: Boolean get() = inserting

/** Composer.useNode(). */
internal fun Composer.reuseNode() = useNode()

/** Composer.end(isNode): endNode() for a node's group, else the end of a replace group. */
internal fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}
