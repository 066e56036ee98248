/*
 * Builds a TV settings panel for subtitle appearance: three columns of fixed-size cards that hold
 * steppers, toggles, color swatches and a reset button. The shared color lists and card-size
 * constants are defined above the panel. The panel owns no style state: it reads every value from
 * the SubtitleStyleSettings passed in and turns each click into a PlayerEvent carrying the new
 * value, so the display changes only after the caller supplies updated settings. SettingRow frames
 * each card, PreviewBox lays out its controls in a row, and IconCard, ToggleButton, ColorSwatch
 * and SectionTitle are the controls. On first composition, focus goes to the font-size decrease
 * button.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.skrcatelog.app.R
import app.settings3.SubtitleStyleSettings
import app.theme.AppColors as ColorTokens

/**
 * Text color choices. Each is compared with settings.textColor through toArgb, so a swatch shows
 * as selected only when the stored Int matches one of these ARGB values exactly.
 */
val colorOptions = listOf(
    Color(0xFFFFFFFF),
    Color(0xFFD9D9D9),
    Color(0xFFFFD700),
    Color(0xFF00E5FF),
    Color(0xFFFF5C5C),
    Color(0xFF00FF88)
)

/**
 * Despite the name, these feed the outline color swatches and are matched against
 * settings.outlineColor in the same way.
 */
val backgroundColorOptions = listOf(
    Color(0xFF000000),
    Color(0xFFFFFFFF),
    Color(0xFF00E5FF),
    Color(0xFFFF5C5C)
)

/**
 * Card sizes in dp, kept as Float and converted with .dp at each use; all six cards share
 * cardWidth and cardHeight.
 */
val cardWidth = 220f
val cardHeight = 102f
/**
 * Used both as the horizontal gap between the three card columns and inside cardRowWidth.
 */
val cardPadding = 12f
/**
 * Width of the three-card row: 12*2 + 220*3 = 684. The panel title row uses this width so the
 * title lines up with the first card's left edge.
 */
val cardRowWidth = (cardPadding * 2) + (cardWidth * 3)

/**
 * Round 30dp clickable swatch filled with color. It shows a check when selected and draws a 2dp
 * ring, preferring the focus ring color over the selection ring, so a focused swatch never shows
 * the selection ring.
 */
@Composable
fun ColorSwatch(
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Brightness is the plain average of the three channels in 0..1. For example, channels 0.2,
    // 0.4 and 0.6 average 0.4, so the swatch counts as dark and gets a white check.
    val isBright = (color.red + color.green + color.blue) / 3f > 0.5f
    val modifier = Modifier.size(30.dp)
    // Tracked locally through onFocusChanged because the border is drawn by the outer modifier,
    // outside the Surface's own focus styling.
    var focused by remember { mutableStateOf(false) }
    val shape = CircleShape

    // Focus wins over selection; an unfocused, unselected swatch has no border.
    val focusModifier = when {
        focused -> modifier.border(2.dp, ColorTokens.focusRing, shape)
        selected -> modifier.border(2.dp, Color.White, shape)
        else -> modifier
    }

    // Dark check mark on bright swatches, light one on dark swatches
    val contentColor = if (isBright) Color.Black else Color.White

    // Focused and unfocused colors are the same, so focus is shown only by the border.
    Surface(
        onClick = onClick,
        modifier = focusModifier
            .onFocusChanged { focused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = color,
            contentColor = contentColor,
            focusedContainerColor = color,
            focusedContentColor = contentColor
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only the check icon depends on selected; the fill color stays the same either way.
            if (selected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Card frame with a title at the top-left and the content in an overlaid box. enabled does not
 * block input; it only chooses the content alignment, centered when true and top-start when false.
 * The 14dp top padding keeps the content below the title in both cases.
 */
@Composable
fun SettingRow(
    title: String,
    enabled: Boolean = true,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The title column and the content box are both children of this Box, so they overlap and only
    // the padding keeps them apart.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart)
        ) {
            Row(
                modifier = Modifier.padding(bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // fillMaxWidth plus centered alignment puts the controls in the middle of the card; with
        // enabled false they start at the left edge instead.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(if (enabled) Alignment.Center else Alignment.TopStart)
                .padding(top = 14.dp),
            contentAlignment = if (enabled) Alignment.Center else Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Lays content out in one horizontal row with 8dp gaps, under an optional caption.
 */
@Composable
fun PreviewBox(
    title: String? = null,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A null, empty or whitespace-only title shows no caption and adds no spacing; every
        // caller here passes none.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 6.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

/**
 * Fixed 760 by 292 dp panel, rounded only on its bottom corners. Each control sends an event built
 * from the current settings value, such as size - 1 or !bold, and applies no range limit itself,
 * so the shown values change only when new settings arrive.
 */
@Composable
fun SubtitleStyleSettings(
    settings: SubtitleStyleSettings,
    onEvent: (PlayerEvent) -> Unit,
    modifier: Modifier
) {
    // Attached only to the font-size decrease button.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once when the panel enters composition, not on each
    // settings change. The effect runs after the requester is attached to its button.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = modifier
            .width(760.dp)
            .height(292.dp)
            .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
            .background(Color(0xFF101010))
            .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 10.dp)
    ) {
        // Centers a row of the card-row width so the title starts where the first card column
        // starts.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Row(
                modifier = Modifier.width(cardRowWidth.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.subtitle_style_title),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        Spacer(modifier = Modifier.height(6.dp))

        // The 760dp width minus 32dp of padding leaves 728dp free. The 684dp of cards and gaps is
        // centered in it, leaving 22dp on each side.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(cardPadding.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // Each column stacks two 102dp cards with 8dp between them, 212dp in all.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SettingRow(
                    stringResource(R.string.subtitle_style_font_size),
                    modifier = Modifier.width(cardWidth.dp).height(cardHeight.dp)
                ) {
                    // Decrease button, current size, increase button; the size is shown as its Int
                    // value.
                    PreviewBox {
                        // The new size is computed from the settings read in this composition, so
                        // each press steps from whatever value the caller last supplied.
                        IconCard(
                            icon = Icons.Default.KeyboardArrowDown,
                            onClick = { onEvent(SubtitleFontSize(settings.size - 1)) },
                            modifier = Modifier.focusRequester(focusRequester)
                        )
                        SectionTitle(settings.size.toString())
                        IconCard(
                            icon = Icons.Default.KeyboardArrowUp,
                            onClick = { onEvent(SubtitleFontSize(settings.size + 1)) }
                        )
                    }
                }

                SettingRow(
                    stringResource(R.string.subtitle_style_bold),
                    modifier = Modifier.width(cardWidth.dp).height(cardHeight.dp)
                ) {
                    PreviewBox {
                        // Sends the opposite of the current bold flag.
                        ToggleButton(
                            selected = settings.bold,
                            onClick = { onEvent(SubtitleBold(!settings.bold)) }
                        )
                    }
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SettingRow(
                    stringResource(R.string.subtitle_style_text_color),
                    modifier = Modifier.width(cardWidth.dp).height(cardHeight.dp)
                ) {
                    PreviewBox {
                        // One swatch per text color option, selected where its ARGB Int equals
                        // settings.textColor.
                        colorOptions.forEach { color ->
                            ColorSwatch(
                                color = color,
                                selected = settings.textColor == color.toArgb(),
                                onClick = { onEvent(SubtitleTextColor(color.toArgb())) }
                            )
                        }
                    }
                }

                // enabled = false here only changes the alignment: the toggle and four swatches
                // start from the left edge under the title instead of being centered.
                SettingRow(
                    stringResource(R.string.subtitle_style_outline),
                    enabled = false,
                    modifier = Modifier.width(cardWidth.dp).height(cardHeight.dp)
                ) {
                    PreviewBox {
                        // Toggles the outline on or off; the outline swatches stay clickable in
                        // both states.
                        ToggleButton(
                            selected = settings.outlineEnabled,
                            onClick = { onEvent(SubtitleOutlineEnabled(!settings.outlineEnabled)) }
                        )
                        // The outline color is chosen from backgroundColorOptions.
                        backgroundColorOptions.forEach { color ->
                            ColorSwatch(
                                color = color,
                                selected = settings.outlineColor == color.toArgb(),
                                onClick = { onEvent(SubtitleOutlineColor(color.toArgb())) }
                            )
                        }
                    }
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SettingRow(
                    stringResource(R.string.subtitle_style_bottom_offset),
                    modifier = Modifier.width(cardWidth.dp).height(cardHeight.dp)
                ) {
                    PreviewBox {
                        // Same stepper as font size, but it sends SubtitleBottomPadding with
                        // verticalOffset one lower or higher.
                        IconCard(
                            icon = Icons.Default.KeyboardArrowDown,
                            onClick = { onEvent(SubtitleBottomPadding(settings.verticalOffset - 1)) }
                        )
                        SectionTitle(settings.verticalOffset.toString())
                        IconCard(
                            icon = Icons.Default.KeyboardArrowUp,
                            onClick = { onEvent(SubtitleBottomPadding(settings.verticalOffset + 1)) }
                        )
                    }
                }

                SettingRow(
                    stringResource(R.string.subtitle_style_defaults),
                    modifier = Modifier.width(cardWidth.dp).height(cardHeight.dp)
                ) {
                    PreviewBox {
                        // Sends SubtitleResetDefaults, an event with no values; this panel changes
                        // nothing itself.
                        IconCard(
                            icon = Icons.Default.Refresh,
                            onClick = { onEvent(SubtitleResetDefaults) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * 32dp rounded clickable square showing one centered icon, with a brighter background when
 * focused. The caller's modifier is applied before size, so callers can attach focus handling.
 */
@Composable
fun IconCard(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.White.copy(alpha = 0.16f),
            contentColor = Color.White,
            focusedContainerColor = Color.White.copy(alpha = 0.28f),
            focusedContentColor = Color.White
        )
    ) {
        // align works because the Surface's content runs in a box scope; no content description is
        // given.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Card showing a check when selected and a close icon otherwise. Selection also lightens the
 * unfocused background, while the focused background is the same in both states.
 */
@Composable
fun ToggleButton(
    selected: Boolean,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        shape = CardDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = CardDefaults.colors(
            containerColor = if (selected) Color.White.copy(alpha = 0.18f) else Color.White.copy(alpha = 0.08f),
            focusedContainerColor = Color.White.copy(alpha = 0.28f)
        )
    ) {
        Icon(
            imageVector = if (selected) Icons.Default.Check else Icons.Default.Close,
            contentDescription = null
        )
    }
}

/**
 * Pill-shaped label that shows a stepper's current value between its arrows.
 */
@Composable
fun SectionTitle(title: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.12f))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
