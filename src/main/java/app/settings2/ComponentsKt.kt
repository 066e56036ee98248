/*
 * Builds the shared Compose for TV pieces of a settings screen: pill-shaped focusable rows, a
 * section header, rounded card and panel containers, and a drawn on/off switch. Each clickable row
 * wraps a TV Surface. Its onFocusChanged handler stores focus in remembered state and calls
 * onFocused only when focus is gained, then the row hands its inner layout to a separate content
 * composable. Disabled rows are shown through lower alpha or a changed background, and the row
 * stays focusable. The dp constants at the top are reused as corner radii and minimum heights
 * across these pieces.
 */
package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.stream.IconPainterFactory
import app.theme.AppColors as ColorTokens

/**
 * Corner radius of the IconContainer panel.
 */
val Spacing = 28.dp

/**
 * Corner radius far larger than any row. Compose clamps rounded corners to half the shorter side,
 * so a 62dp-tall row gets 31dp corners, a full pill shape.
 */
val MaxSize = 999.dp

/**
 * Corner radius of the Container card.
 */
val SmallPadding = 18.dp

/**
 * Minimum height of ItemWithIcon rows.
 */
val LargeSize = 56.dp

@Composable
fun TitledActionButton(
    title: String,
    subtitle: String?,
    secondary: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {},
    enabled: Boolean = true,
    icon: ImageVector = IconPainterFactory.defaultIcon()
) {
    // Disabled rows use 40% opacity. The same factor dims the focus ring and is passed on to
    // ButtonContent.
    val alpha = if (enabled) 1f else 0.4f
    val focused = remember { mutableStateOf(false) }

    // The click is dropped when disabled, but the Surface still takes focus, so D-pad navigation
    // can still land on and pass over it. A focusedScale of 1f stops the row from growing on
    // focus, which leaves the border as the only focus cue.
    Surface(
        onClick = { if (enabled) onClick() },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 62.dp)
            .onFocusChanged {
                // This runs on every focus change, so focused goes back to false when focus
                // leaves. onFocused fires only when focus is gained.
                focused.value = it.isFocused
                if (it.isFocused) onFocused()
            },
        colors = ClickableSurfaceDefaults.colors(
            containerColor = ColorTokens.backgroundElevated,
            focusedContainerColor = ColorTokens.backgroundElevated
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, ColorTokens.focusRing.copy(alpha = alpha)),
                shape = RoundedCornerShape(MaxSize)
            )
        ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(MaxSize)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        ButtonContent(
            title = title,
            subtitle = subtitle,
            secondary = secondary,
            icon = icon,
            alpha = alpha
        )
    }
}

@Composable
fun LabelButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {}
) {
    val focused = remember { mutableStateOf(false) }

    // Here onClick is called whatever enabled is. The enabled flag only picks the tint and the
    // border.
    Surface(
        onClick = onClick,
        modifier = modifier.onFocusChanged {
            focused.value = it.isFocused
            if (it.isFocused) onFocused()
        },
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (enabled) ColorTokens.focusRing.copy(alpha = 0.2f) else ColorTokens.backgroundElevated,
            focusedContainerColor = if (enabled) ColorTokens.focusRing.copy(alpha = 0.2f) else ColorTokens.backgroundElevated
        ),
        border = ClickableSurfaceDefaults.border(
            border = if (enabled) {
                // An enabled label shows the same 1dp ring and tint whether it is focused or not.
                // A disabled label has no ring until it is focused.
                Border(
                    border = BorderStroke(1.dp, ColorTokens.focusRing),
                    shape = RoundedCornerShape(MaxSize)
                )
            } else {
                Border.None
            },
            focusedBorder = Border(
                border = BorderStroke(1.dp, ColorTokens.focusRing),
                shape = RoundedCornerShape(MaxSize)
            )
        ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(MaxSize)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        // The enabled flag is passed on as selected. The remembered focus flag lets LabelContent
        // restyle itself when focus moves.
        LabelContent(
            label = label,
            selected = enabled,
            focused = focused.value
        )
    }
}

@Composable
fun SectionHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // The title sits above the subtitle, 6dp apart and aligned to the start.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = ColorTokens.textSecondary,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = subtitle,
            color = ColorTokens.textTertiary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun Container(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The order of steps matters here. Clipping before background keeps the fill inside the 18dp
    // corners, and padding comes last so content sits 14dp inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(SmallPadding))
            .background(ColorTokens.backgroundCard)
            .border(1.dp, ColorTokens.background, RoundedCornerShape(SmallPadding))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun ItemWithIcon(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    onFocused: () -> Unit = {},
    icon: ImageVector? = null,
    path: Int? = null
) {
    // The requester is attached first so callers can move focus to this row. When it is null, the
    // modifier is passed through unchanged.
    val m = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier
    val focused = remember { mutableStateOf(false) }

    // On focus the fill changes to the card colour and the border grows from 1dp to 2dp. A
    // disabled row shows no border until it is focused.
    Surface(
        onClick = onClick,
        modifier = m
            .fillMaxWidth()
            .heightIn(min = LargeSize)
            .onFocusChanged {
                focused.value = it.isFocused
                if (it.isFocused) onFocused()
            },
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (enabled) ColorTokens.focusRing.copy(alpha = 0.2f) else ColorTokens.backgroundElevated,
            focusedContainerColor = ColorTokens.backgroundCard
        ),
        border = ClickableSurfaceDefaults.border(
            border = if (enabled) {
                Border(
                    border = BorderStroke(1.dp, ColorTokens.focusRing),
                    shape = RoundedCornerShape(MaxSize)
                )
            } else {
                Border.None
            },
            focusedBorder = Border(
                border = BorderStroke(2.dp, ColorTokens.focusRing),
                shape = RoundedCornerShape(MaxSize)
            )
        ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(MaxSize)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        // The live focus flag is passed along with enabled so the content can restyle itself.
        StyledCardContent(
            path = path,
            icon = icon,
            title = title,
            focused = focused.value,
            enabled = enabled
        )
    }
}

@Composable
fun TitledContent(
    title: String,
    subtitle: String,
    content: @Composable BoxScope.() -> Unit
) {
    // The full-size IconContainer holding content is inset by 32dp on each side and 24dp at top
    // and bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        IconContainer(Modifier.fillMaxSize()) {
            content()
        }
    }
}

@Composable
fun DimmedIcon(
    checked: Boolean,
    enabled: Boolean
) {
    // A disabled switch fades to 35%. In a checked, disabled switch the track alpha multiplies to
    // 0.35 × 0.35 ≈ 0.12.
    val alpha = if (enabled) 1f else 0.35f
    val trackColor = if (checked) {
        ColorTokens.secondary.copy(alpha = 0.35f * alpha)
    } else {
        ColorTokens.background.copy(alpha = alpha)
    }

    // The 46×24dp track minus 2dp padding leaves a 42×20dp area. The 20dp thumb fills that height
    // and moves 22dp between start (unchecked) and end (checked) through contentAlignment.
    Box(
        modifier = Modifier
            .width(46.dp)
            .height(24.dp)
            .clip(RoundedCornerShape(MaxSize))
            .background(trackColor)
            .padding(2.dp),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = alpha))
        )
    }
}

@Composable
fun ToggleItem(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {},
    enabled: Boolean = true
) {
    // A disabled toggle is dimmed to 40%, like TitledActionButton, and the same alpha fades its
    // focus ring.
    val alpha = if (enabled) 1f else 0.4f
    val focused = remember { mutableStateOf(false) }
    // The height is fixed at 62dp rather than a minimum, so the row cannot grow to fit long text.
    val m = modifier.fillMaxWidth().height(62.dp)

    Surface(
        onClick = { if (enabled) onToggle() },
        modifier = m.onFocusChanged {
            focused.value = it.isFocused
            if (it.isFocused) onFocused()
        },
        colors = ClickableSurfaceDefaults.colors(
            containerColor = ColorTokens.backgroundElevated,
            focusedContainerColor = ColorTokens.backgroundElevated
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, ColorTokens.focusRing.copy(alpha = alpha)),
                shape = RoundedCornerShape(MaxSize)
            )
        ),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(MaxSize)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        // The checked, enabled and alpha values go down so the row content can show the switch
        // state and the dimming.
        SettingsRowContent(
            checked = checked,
            enabled = enabled,
            alpha = alpha,
            title = title,
            subtitle = subtitle
        )
    }
}

@Composable
fun IconContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // This uses the same clip, background and border order as Container, with 28dp corners, 20dp
    // inner padding and the content centred.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing))
            .background(ColorTokens.backgroundPanel)
            .border(1.dp, ColorTokens.background, RoundedCornerShape(Spacing))
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
