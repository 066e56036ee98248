package app.di

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.theme.AppColors

/**
 * The line at the bottom of the open classic drawer (the licence expiry label), centred;
 * [highlighted] draws it in the primary text colour instead of the muted one.
 */
@Composable
fun DrawerFooter(text: String, modifier: Modifier = Modifier, highlighted: Boolean = false) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 12.dp),
        color = if (highlighted) AppColors.textPrimary else AppColors.textMuted,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}
