/*
 * Draws one grouped settings panel. It is a rounded card on the elevated background colour, and it
 * stacks the caller's content in a column inside it.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A settings card: a rounded panel holding [content] in a column. */
@Composable
internal fun SettingsGroupCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The background is applied before the padding, so the 20dp inset sits inside the rounded
    // panel and the content never touches its edge.
    Column(
        modifier.background(AppColors.backgroundElevated, RoundedCornerShape(16.dp)).padding(20.dp),
        content = content,
    )
}
