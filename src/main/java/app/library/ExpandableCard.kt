/*
 * Draws one card row from a title, a subtitle and two flags, choosing a layout from kind. Kinds 0
 * and 1 give a label-over-value block ending in an expand or collapse icon and differ only in icon
 * size; any other kind, including the 2 set by the secondary constructor, gives a selectable row
 * with a selected icon. Neither layout writes expandedState, so whoever passes it in owns and
 * toggles it.
 */
package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skrcatelog.app.R
import ui.icons.collapseIcon
import ui.icons.expandIcon
import ui.icons.selectedIcon
import app.theme.AppColors as ColorTokens

/**
 * expanded is a plain value while expandedState is read during composition, so a change to
 * expandedState.value recomposes the card even if expanded stays the same.
 */
internal class ExpandableCard(
    val title: String,
    val subtitle: String,
    val expanded: Boolean,
    val expandedState: MutableState<Boolean>,
    val kind: Int
) {
    /**
     * Same fields in a different order with kind fixed at 2, so cards built this way always take
     * the selectable branch.
     */
    constructor(
        expanded: Boolean,
        title: String,
        subtitle: String,
        expandedState: MutableState<Boolean>
    ) : this(title, subtitle, expanded, expandedState, 2)

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        when (kind) {
            0 -> ExpandableCardContent(
                title = title,
                subtitle = subtitle,
                expanded = expanded,
                expandedState = expandedState,
                iconModifier = Modifier
            )
            // Kind 1 sets the icon to 20 dp; kind 0 passes a bare Modifier, leaving the icon at
            // its default size.
            1 -> ExpandableCardContent(
                title = title,
                subtitle = subtitle,
                expanded = expanded,
                expandedState = expandedState,
                iconModifier = Modifier.size(20.dp)
            )
            else -> ExpandableCardSelectable(
                title = title,
                subtitle = subtitle,
                expanded = expanded,
                expandedState = expandedState
            )
        }
    }
}

@Composable
private fun ExpandableCardContent(
    title: String,
    subtitle: String,
    expanded: Boolean,
    expandedState: MutableState<Boolean>,
    iconModifier: Modifier
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            title,
            color = ColorTokens.textLabel,
            style = MaterialTheme.typography.labelSmall
        )
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight with fill = false lets a long subtitle shrink and ellipsize on one line so
            // the icon keeps its room, without stretching short text across the row.
            Text(
                subtitle,
                modifier = Modifier.weight(1f, fill = false),
                color = ColorTokens.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // The icon and its spoken label follow expanded: expanded true with title "Size" gives
            // the collapse icon described as "Collapse Size".
            val icon = if (expanded) collapseIcon else expandIcon
            val toggleText = if (expanded) "Collapse " else "Expand "
            // The tint follows expandedState instead, so the icon takes the focus-ring colour
            // whenever that state is true, whichever icon is shown.
            val tint = if (expandedState.value) ColorTokens.focusRing else ColorTokens.textSecondary
            Icon(
                icon,
                contentDescription = toggleText + title,
                modifier = iconModifier,
                tint = tint
            )
        }
    }
}

// Highlights the title while selected or focused and shows the selected icon when selected.
@Composable
private fun ExpandableCardSelectable(
    title: String,
    subtitle: String,
    expanded: Boolean,
    expandedState: MutableState<Boolean>
) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // The title takes the accent colour if either expanded or expandedState.value is true,
            // and stays primary only when both are false.
            Text(
                title,
                color = if (!expanded && !expandedState.value) ColorTokens.textPrimary else ColorTokens.accent,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                color = ColorTokens.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Only expanded controls the icon, so a true expandedState alone recolours the title but
        // adds no icon.
        if (expanded) {
            Icon(
                selectedIcon,
                contentDescription = stringResource(R.string.cd_selected),
                modifier = Modifier.height(20.dp),
                tint = ColorTokens.accent
            )
        }
    }
}
