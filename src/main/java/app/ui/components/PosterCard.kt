package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.content.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A library title's poster (LibraryPickerContentLambda variant 1): the catalog grid's
 * [app.components.PosterCard] with its labels when [showLabel], a watched mark when [isWatched];
 * [onFocused] runs when it takes the focus.
 */
@Composable
fun PosterCard(
    item: MetaPreview,
    onClick: () -> Unit,
    style: PosterCardStyle,
    showLabel: Boolean,
    isWatched: Boolean,
    focusRequester: FocusRequester?,
    onFocused: () -> Unit,
) {
    Box {
        app.components.PosterCard(item, style, Modifier, onClick, focusRequester, showLabel) { onFocused() }
        if (isWatched) Text("✓", modifier = Modifier.align(Alignment.TopEnd).padding(8.dp), color = MaterialTheme.colorScheme.primary)
    }
}
