/*
 * Renders a settings card for an integer value. The top row holds the icon, the heading with an
 * optional subtitle, and the title text at the right. Below it sits a stepper row: a decrease
 * button, a progress track and an increase button. Every colour is faded by alpha, and the icon is
 * highlighted only when both state.value and active are true. Each button's click is a StepAction
 * built from the current value, minValue, one bound, onValueChange and a code of 0 or 1. Focus
 * changes go through FocusChangeAction into a per-button flag that StepButtonContent also
 * receives.
 */
package app.settings2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.handlers.FocusChangeAction
import app.theme.AppColors

/**
 * Holds every input for one card: value is the current number, lowerBound and upperBound set the
 * track's range, and minValue plus the matching bound go to each StepAction.
 */
internal class SettingsCardContent(
    private val active: Boolean,
    private val alpha: Float,
    private val icon: ImageVector,
    private val title: String,
    private val state: MutableState<Boolean>,
    private val heading: String,
    private val subtitle: String?,
    private val onClick: () -> Unit,
    private val value: Int,
    private val minValue: Int,
    private val lowerBound: Int,
    private val onValueChange: (Int) -> Unit,
    private val upperBound: Int,
) {
    /**
     * Lays the card out inside the caller's column: the header row, a 10 dp gap, then the stepper
     * row.
     */
    @Composable
    operator fun invoke(card: ColumnScope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description. Its tint is Primary only while
                    // state.value and active are both true, and TextSecondary otherwise.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = if (state.value && active) {
                            AppColors.Primary
                        } else {
                            AppColors.TextSecondary
                        }.copy(alpha = alpha),
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Weight 1 gives the heading column all the width left after the icon and
                    // title. Long text then ellipsizes on one line instead of pushing the title
                    // off the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = heading,
                            color = AppColors.TextPrimary.copy(alpha = alpha),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // The gap and second line appear only for a non-null subtitle, so the
                        // header stays one line when there is none.
                        if (subtitle != null) {
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = subtitle,
                                color = AppColors.TextSecondary.copy(alpha = alpha),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // The title sits at the row's end in Primary, with no line limit or ellipsis.
                    Text(
                        text = title,
                        color = AppColors.Primary.copy(alpha = alpha),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Decrease button
                    val decreaseFocused = remember { mutableStateOf(false) }
                    // The handler is remembered on active, value, minValue, lowerBound and
                    // onValueChange. A new StepAction is built whenever one of them changes, so a
                    // press never runs with an old value. This button uses code 0 and the increase
                    // button uses code 1.
                    Surface(
                        onClick = remember(active, value, minValue, lowerBound, onValueChange) {
                            StepAction(active, value, minValue, lowerBound, onValueChange, 0)
                        },
                        modifier = Modifier.onFocusChanged(
                            remember(onClick) { FocusChangeAction(onClick, decreaseFocused, 10) }
                        ),
                        shape = ClickableSurfaceDefaults.shape(shape = CircleShape),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = AppColors.cardBackground(),
                            focusedContainerColor = AppColors.cardBackground(),
                        ),
                        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f),
                        border = ClickableSurfaceDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, AppColors.focusBorder()),
                                shape = CircleShape,
                            ),
                        ),
                    ) {
                        // Draws the button face from alpha and decreaseFocused. That is the same
                        // state object handed to FocusChangeAction (code 10), whose handler is
                        // rebuilt only when onClick changes.
                        StepButtonContent(alpha, decreaseFocused, 0)(this)
                    }

                    // Track with the filled part for the current value within the range
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(AppColors.trackBackground(), RectangleShape),
                    ) {
                        // The filled width is (value - lowerBound) / (upperBound - lowerBound),
                        // clamped to 0..1. With bounds 0 and 200 and a value of 50 it fills 0.25
                        // of the track. A value below or above the bounds pins the track empty or
                        // full.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(
                                    ((value - lowerBound).toFloat() / (upperBound - lowerBound)).coerceIn(0f, 1f)
                                )
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(AppColors.Primary.copy(alpha = alpha), RectangleShape),
                        )
                    }

                    // Increase button
                    val increaseFocused = remember { mutableStateOf(false) }
                    // Mirrors the decrease button, but keys and builds its StepAction with
                    // upperBound instead of lowerBound and code 1. Its focus handler gets
                    // increaseFocused and code 11.
                    Surface(
                        onClick = remember(active, value, minValue, upperBound, onValueChange) {
                            StepAction(active, value, minValue, upperBound, onValueChange, 1)
                        },
                        modifier = Modifier.onFocusChanged(
                            remember(onClick) { FocusChangeAction(onClick, increaseFocused, 11) }
                        ),
                        shape = ClickableSurfaceDefaults.shape(shape = CircleShape),
                        colors = ClickableSurfaceDefaults.colors(
                            containerColor = AppColors.cardBackground(),
                            focusedContainerColor = AppColors.cardBackground(),
                        ),
                        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f),
                        border = ClickableSurfaceDefaults.border(
                            focusedBorder = Border(
                                border = BorderStroke(2.dp, AppColors.focusBorder()),
                                shape = CircleShape,
                            ),
                        ),
                    ) {
                        // Same face as the decrease button, told apart by code 1 and its own focus
                        // flag.
                        StepButtonContent(alpha, increaseFocused, 1)(this)
                    }
                }
            }
    }
}
