/*
 * Renders one of two theme-picker pieces, chosen by kind. Kind 0 is a full-width button with a
 * focus requester. Kind 1 is a theme tile with a round colour swatch, the theme name and a colour
 * bar. Each public constructor fixes the kind and packs its arguments into the untyped fields
 * palette, theme and focusState. invoke then casts those fields back according to kind, so the
 * field names only describe the kind 1 contents.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.settings.SettingsDimens
import app.theme.AppColors as SysalinColors
import ui.theme.ThemeColorPalette
import com.sysalin.tv.domain.model.AppTheme
import com.skrcatelog.app.R

/**
 * For kind 0, palette holds onSelectedClick, theme holds onUnselectedClick and focusState holds
 * the FocusRequester. The casts in invoke depend on that pairing, which only the public
 * constructors guarantee.
 */
class ThemeSelectionContent private constructor(
    val kind: Int,
    val selected: Boolean,
    val palette: Any?,
    val theme: Any?,
    val focusState: Any?
) {
    /**
     * Builds the tile form (kind 1) for one theme and its palette.
     */
    constructor(
        palette: ThemeColorPalette,
        theme: AppTheme,
        isSelected: Boolean,
        focusState: MutableState<Boolean>
    ) : this(1, isSelected, palette, theme, focusState)

    /**
     * Builds the button form (kind 0). Both click handlers are stored, and selected decides which
     * one the button uses.
     */
    constructor(
        isSelected: Boolean,
        onSelectedClick: () -> Unit,
        onUnselectedClick: () -> Unit,
        focusRequester: FocusRequester
    ) : this(0, isSelected, onSelectedClick, onUnselectedClick, focusRequester)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any kind other than 0 takes the tile branch, though through the public constructors only
        // 1 reaches it.
        when (kind) {
            0 -> {
                val onSelectedClick = palette as () -> Unit
                val onUnselectedClick = theme as () -> Unit
                val focusRequester = focusState as FocusRequester
                // The selected flag picks both the click handler and the label. Selected uses
                // onSelectedClick with the vpn_reconnect text; unselected uses onUnselectedClick
                // with the action_ok text.
                Button(
                    onClick = if (!selected) onUnselectedClick else onSelectedClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    colors = ButtonDefaults.colors(
                        containerColor = SysalinColors.buttonContainer(),
                        contentColor = SysalinColors.TextPrimary
                    )
                ) {
                    Text(
                        text = stringResource(
                            if (selected) {
                                R.string.vpn_reconnect
                            } else {
                                R.string.action_ok
                            }
                        )
                    )
                }
            }

            else -> {
                // These casts throw if the fields hold other types, which happens only if the
                // private constructor is given a mismatched set.
                val palette = palette as ThemeColorPalette
                val theme = theme as AppTheme
                val focusState = focusState as MutableState<Boolean>
                // The swatch and the bar use Color(ULong), which reads palette.secondary as
                // Compose's packed colour value, not as an ARGB integer.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(17.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Colour swatch with a check mark when this theme is selected
                    Box(
                        modifier = Modifier
                            .size(55.dp)
                            .clip(CircleShape)
                            .background(Color(palette.secondary.toULong())),
                        contentAlignment = Alignment.Center
                    ) {
                        // The check mark is tinted with onSecondary so that it contrasts with the
                        // secondary swatch behind it.
                        if (selected) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = stringResource(R.string.cd_selected),
                                modifier = Modifier.size(28.dp),
                                tint = Color(palette.onSecondary.toULong())
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(11.dp))
                    // The name is dimmed to TextSecondary only when the tile is neither focused
                    // nor selected; either one brings it up to TextPrimary.
                    Text(
                        text = theme.displayName,
                        color = if (!focusState.value && !selected) {
                            SysalinColors.TextSecondary
                        } else {
                            SysalinColors.TextPrimary
                        },
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    // A 4dp full-width bar in the swatch colour, rounded with the settings small
                    // corner radius.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(RoundedCornerShape(SettingsDimens.CornerRadiusSmall))
                            .background(Color(palette.secondary.toULong()))
                    )
                }
            }
        }
    }
}
