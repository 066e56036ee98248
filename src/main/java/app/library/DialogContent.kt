/*
 * Packages a click callback and a disabled flag into an object whose invoke draws a full-width
 * button labelled with the platform OK string, enabled only while the flag is false.
 */
package app.library

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppColors as ColorTokens

internal class DialogContent {
    val kind: Int
    val onClick: () -> Unit
    val disabled: Boolean

    /**
     * Both constructors store the same two values and differ only in parameter order; this one
     * records kind 1 and the other kind 0, and invoke reads neither kind nor its scope argument.
     */
    constructor(onClick: () -> Unit, disabled: Boolean) {
        kind = 1
        this.onClick = onClick
        this.disabled = disabled
    }

    constructor(disabled: Boolean, onClick: () -> Unit) {
        kind = 0
        this.disabled = disabled
        this.onClick = onClick
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        DialogSurface(onClick = onClick, enabled = !disabled)
    }
}

@Composable
private fun DialogSurface(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // A fixed container colour is paired with the theme's primary text colour for the label.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFF4A2323),
            contentColor = ColorTokens.textPrimary
        )
    ) {
        Text(stringResource(android.R.string.ok))
    }
}
