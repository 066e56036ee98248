package app.playback2

import app.density.MeasureScope
import app.playback.Offset
import app.render.Modifier

// Closes the modifier's resource; the offset and the scope are not used.
val SessionCloser: (Modifier, Offset, MeasureScope) -> Unit =
    { modifier, _, _ ->
        modifier.resource.close()
    }
