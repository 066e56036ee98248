/*
 * Holds home screen scroll and focus positions plus catalog row scroll values, each defaulting to
 * zero, empty or false.
 */
package app.home

import kotlin.collections.emptyMap

data class HomeScreenFocusState(
    val verticalScrollIndex: Int = 0,
    val verticalScrollOffset: Int = 0,
    @JvmField val focusedRowIndex: Int = 0,
    @JvmField val focusedItemIndex: Int = 0,
    val catalogRowScrollStates: Map<Int, Int> = emptyMap(),
    @JvmField val hasSavedFocus: Boolean = false,
)
