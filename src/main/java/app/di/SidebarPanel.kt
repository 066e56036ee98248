/*
 * Draws the expanded sidebar as one vertically scrolling column. The column holds a row per drawer
 * item, then an optional profile row, then an optional expiry footer. The caller drives everything
 * through parameters: the animation values set alpha and scale, and selectedRoute marks one row.
 * Focus changes and clicks flow back through onItemFocused, onItemSelected and onSwitchProfile.
 * Each row keeps only its own focused flag, which picks its colours. Focus requesters come from
 * the caller's map keyed by route, so the caller can move focus to a chosen item.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.sidebar.SidebarScrollState
import app.theme.AccentColor
import app.theme.ContentColor
import app.theme.FocusedBackgroundColor
import app.theme.FocusedContentColor
import app.theme.OnAccentColor
import app.theme.SidebarBorderColor
import app.theme.SidebarGradientEnd
import coil.compose.rememberAsyncImagePainter

/**
 * The open panel of the modern sidebar: the items, then, when several profiles exist, the
 * current profile's avatar and name, which switches profile, and the licence's [expiryLabel] when
 * there is one. Items can take focus only while the
 * panel is expanded and not collapsing; each reports its index when focused and its route when
 * chosen. With [blur] the panel is translucent, so the blurred content shows through. The panel
 * fades in with [expandProgress]; its labels follow [contentAlpha] and the items [itemScale].
 */
@Composable
fun SidebarPanel(
    items: List<DrawerItem>,
    selectedRoute: String,
    active: Boolean,
    contentAlpha: Float,
    itemScale: Float,
    expandProgress: Float,
    expanded: Boolean,
    collapsing: Boolean,
    blur: Boolean,
    scrollState: SidebarScrollState,
    shape: Shape,
    focusRequesters: Map<String, FocusRequester>,
    onItemFocused: (Int) -> Unit,
    onItemSelected: (String) -> Unit,
    expiryLabel: String,
    profileName: String,
    avatarColorHex: String,
    avatarUrl: String,
    showProfile: Boolean,
    onSwitchProfile: () -> Unit,
) {
    // Computed once and read by both the item rows and the profile row, so none of them can take
    // focus while the panel is inactive, closed or collapsing, even though they are still drawn
    // during the fade.
    val canFocus = active && expanded && !collapsing
    // The alpha layer covers the whole column, so labels that also apply contentAlpha are
    // multiplied: expandProgress 0.5 with contentAlpha 0.5 draws them at 0.25. Clip comes before
    // background and border so both follow the shape. Padding comes after verticalScroll, so the
    // 12 dp inset scrolls with the content instead of framing it.
    Column(
        Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = expandProgress }
            .clip(shape)
            .background(if (blur) SidebarGradientEnd.copy(alpha = 0.72f) else SidebarGradientEnd, shape)
            .border(1.dp, SidebarBorderColor, shape)
            .verticalScroll(scrollState.scrollState)
            .padding(vertical = 12.dp, horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The remembered focused flag is tied to the call position inside this loop, not to the
        // route. If items are inserted or reordered while composed, a flag stays with its slot.
        items.forEachIndexed { index, item ->
            var focused by remember { mutableStateOf(false) }
            val selected = item.route == selectedRoute
            // Focus outranks selection: a selected row shows the focused colours while focused and
            // returns to the accent colours when focus leaves.
            val background = when {
                focused -> FocusedBackgroundColor
                selected -> AccentColor
                else -> Color.Transparent
            }
            // Uses the same precedence as the background, so the icon and label always contrast
            // with whichever fill is shown.
            val content = when {
                focused -> FocusedContentColor
                selected -> OnAccentColor
                else -> ContentColor
            }
            // getValue throws NoSuchElementException when the map lacks an item's route, so
            // focusRequesters must hold an entry for every route in items. The scale layer changes
            // only drawing, about the row's centre. Each row still measures 48 dp high with 6 dp
            // spacing, whatever itemScale is.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .graphicsLayer {
                        scaleX = itemScale
                        scaleY = itemScale
                    }
                    .focusRequester(focusRequesters.getValue(item.route))
                    .focusProperties { this.canFocus = canFocus }
                    .onFocusChanged {
                        // Updated on both gain and loss so the colours revert. onItemFocused fires
                        // only on gain, passing the row's position in items.
                        focused = it.isFocused
                        if (it.isFocused) onItemFocused(index)
                    }
                    .background(background, RoundedCornerShape(24.dp))
                    .clickable { onItemSelected(item.route) }
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon gets the same content colour as the label, but only the label fades
                // with contentAlpha; the icon follows just the panel's alpha.
                BadgeContent(item.iconRes, item.icon, Modifier.size(22.dp), content)
                Text(
                    item.label,
                    Modifier.graphicsLayer { alpha = contentAlpha },
                    color = content,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The profile row has no focus requester and never calls onItemFocused. It cannot be
        // targeted through the requester map, and focusing it leaves the last reported item index
        // unchanged.
        if (showProfile && profileName.isNotEmpty()) {
            var focused by remember { mutableStateOf(false) }
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .focusProperties { this.canFocus = canFocus }
                    .onFocusChanged { focused = it.isFocused }
                    .background(if (focused) FocusedBackgroundColor else Color.Transparent, RoundedCornerShape(26.dp))
                    .clickable(onClick = onSwitchProfile)
                    .padding(horizontal = 9.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The colour fill sits under the image and is all that shows when avatarUrl is
                // empty. Any image is clipped by the same circle.
                Box(Modifier.size(34.dp).clip(CircleShape).background(avatarColor(avatarColorHex))) {
                    if (avatarUrl.isNotEmpty()) {
                        androidx.compose.foundation.Image(
                            rememberAsyncImagePainter(avatarUrl),
                            contentDescription = null,
                            modifier = Modifier.size(34.dp),
                        )
                    }
                }
                Text(
                    profileName,
                    Modifier.graphicsLayer { alpha = contentAlpha },
                    color = if (focused) FocusedContentColor else ContentColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // An empty label hides the footer entirely; otherwise it fades with contentAlpha like the
        // other labels.
        if (expiryLabel.isNotEmpty()) {
            DrawerFooter(expiryLabel, Modifier.fillMaxWidth().graphicsLayer { alpha = contentAlpha })
        }
    }
}

/** The profile's avatar colour; the default blue when the text does not parse. */
private fun avatarColor(hex: String): Color =
    try {
        // parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names. An unknown name or bad
        // digits throw IllegalArgumentException.
        Color(android.graphics.Color.parseColor(hex))
    } catch (_: IllegalArgumentException) {
        Color(0xFF1E88E5)
    } catch (_: IndexOutOfBoundsException) {
        // An empty string makes parseColor read past its end and throw
        // StringIndexOutOfBoundsException, a subclass caught here, so an empty hex also yields the
        // default.
        Color(0xFF1E88E5)
    }
