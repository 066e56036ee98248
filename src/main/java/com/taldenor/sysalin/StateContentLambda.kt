package com.taldenor.sysalin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors

/**
 * Content of the player picker's two chips (ScreenContentLambda kind 13): kind 19 the app's own
 * player, kind 20 an external player app, drawn in the focused text colour while [focused] holds
 * true.
 */
class StateContentLambda(private val focused: MutableState<*>, private val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Text(
            text = if (kind == 19) "Internal player" else "External player",
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = if (focused.value == true) AppColors.TextFocused else AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
