package app.adapter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Position callback that keeps [state] at the laid-out size of the node it watches; kind 2 is the
 * box of ScreenContentLambda kind 6, which reports its size this way.
 */
@Suppress("UNCHECKED_CAST")
class Function1Adapter(private val state: MutableState<*>, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        (state as MutableState<IntSize>).value = coordinates.size
    }
}
