/*
 * Draws the contents of a TV navigation drawer: a profile row or logo, a centered column of
 * navigation entries and an optional footer, all sized by whether the drawer is open. Nothing is
 * drawn unless useModalDrawer is true. A key preview on the outer column sets expandedState when
 * Right is pressed while drawerState is Open, without consuming the key. Each entry is bound to a
 * FocusRequester from itemIcons by its route, and it calls the navigator only when that route is
 * not already the current one.
 */
package app.di

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.NavigationDrawerScope
import androidx.tv.material3.Text
import androidx.navigation.NavHostController as AppNavigator
import app.di.SidebarSection as DrawerNavigationItem
import app.profile.ProfileAvatar
import app.theme.AppColors as ColorTokens
import com.skrcatelog.app.R

/**
 * All inputs are fixed at construction, so a new instance is needed to change them. Only
 * expandedState is written, and only drawerState is read live.
 */
class NavigationDrawerContent(
    private val useModalDrawer: Boolean,
    private val openWidth: Float,
    private val closedWidth: Float,
    private val drawerState: DrawerState,
    private val expandedState: MutableState<Boolean>,
    private val hasTitle: Boolean,
    private val title: String,
    private val footer: String?,
    private val onDismiss: () -> Unit,
    private val label: String,
    private val caption: String,
    private val items: List<DrawerItem>,
    private val selectedId: String,
    private val itemIcons: Map<String, FocusRequester>,
    private val preferences: AppNavigator,
    private val selectedItemId: String,
) {
    /**
     * drawerValue decides the width and the layout. drawerState is consulted only inside the key
     * handler, so the two can disagree during a transition.
     */
    @Composable
    operator fun invoke(
        drawer: NavigationDrawerScope,
        drawerValue: DrawerValue,
    ) {
        // When useModalDrawer is false, the call composes nothing.
        if (useModalDrawer) {
            // The floats are used directly as dp. For example, openWidth 220 and closedWidth 80
            // give a 220dp column when open and an 80dp column otherwise.
            val widthFraction =
                if (drawerValue == DrawerValue.Open) {
                    openWidth
                } else {
                    closedWidth
                }
            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .width(widthFraction.dp)
                        .background(ColorTokens.background, RectangleShape)
                        .padding(12.dp)
                        .semantics { isTraversalGroup = true }
                        .onPreviewKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown &&
                                event.key == Key.DirectionRight &&
                                drawerState.currentValue == DrawerValue.Open
                            ) {
                                // The flag is only ever set to true here and is never reset in
                                // this class.
                                expandedState.value = true
                            }
                            false
                        },
            ) {
                val expanded = drawerValue == DrawerValue.Open
                // The same width is applied to the profile row and to every navigation entry, so
                // they line up: 156dp open, 48dp closed.
                val titleWidth = if (expanded) 156.dp else 48.dp
                // The header block appears only when the drawer is open, so a closed drawer begins
                // directly with the weighted spacer.
                if (expanded) {
                    Spacer(modifier = Modifier.height(30.dp))
                    // The profile row needs both hasTitle and a non-empty title. Otherwise the
                    // logo image is shown instead.
                    if (hasTitle && title.length > 0) {
                        // Tracks whether the profile row has focus. It is remembered inside this
                        // branch, so it starts over as false each time the branch re-enters
                        // composition.
                        val selectedFlag = remember { mutableStateOf(false) }
                        val shape = RoundedCornerShape(32.dp)
                        val avatarStart = 18.dp
                        val avatarSize = 34.dp
                        // gap after the avatar so the name starts 60dp into the row
                        val avatarGap = (60.dp - avatarStart - avatarSize).coerceAtLeast(0.dp)
                        val accent =
                            if (selectedFlag.value) {
                                ColorTokens.rating
                            } else {
                                Color.Transparent
                            }
                        // Animates between the accent colour and transparent as focus enters or
                        // leaves the row.
                        val profileBackground by animateColorAsState(
                            targetValue = accent,
                            label = "legacyProfileItemBg",
                        )
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // onFocusChanged comes before clickable so it observes the focus
                            // target that clickable adds. Selecting the row calls onDismiss.
                            Row(
                                modifier =
                                    Modifier
                                        .width(titleWidth)
                                        .height(52.dp)
                                        .background(profileBackground, shape)
                                        .onFocusChanged { selectedFlag.value = it.isFocused }
                                        .clickable { onDismiss() },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Spacer(modifier = Modifier.width(avatarStart))
                                ProfileAvatar(title, label, null, avatarSize, caption)
                                Spacer(modifier = Modifier.width(avatarGap))
                                // The name is brightened while the row is focused and is cut to
                                // one ellipsized line within the row width.
                                Text(
                                    text = title,
                                    color =
                                        if (selectedFlag.value) {
                                            ColorTokens.text
                                        } else {
                                            ColorTokens.textMuted
                                        },
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1,
                                )
                            }
                        }
                    } else {
                        // Used when no usable title exists, filling the row at a fixed 42dp
                        // height.
                        Image(
                            painter = painterResource(R.drawable.app_logo_wordmark),
                            contentDescription = "ExampleTV",
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(42.dp),
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // This weight is matched by the one after the entries, so the entries stay
                // vertically centered in the remaining space.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Highlighting compares each route with selectedId, while the navigation guard
                    // below uses selectedItemId.
                    items.forEach { item ->
                        val isSelected = selectedId == item.route
                        // getValue throws NoSuchElementException for a route missing from
                        // itemIcons, so every item's route must be a key there.
                        DrawerNavigationItem(
                            item.label,
                            item.iconRes,
                            item.icon,
                            isSelected,
                            expanded,
                            Modifier
                                .focusRequester(itemIcons.getValue(item.route))
                                .width(titleWidth),
                            {
                                // Selecting the entry that is already current does not navigate,
                                // so no duplicate destination is pushed.
                                if (selectedItemId != item.route) {
                                    preferences.navigate(item.route)
                                }
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // The footer shows only when the drawer is open and a footer string was supplied,
                // and it is never highlighted.
                if (expanded && footer != null) {
                    DrawerFooter(
                        text = footer,
                        modifier = Modifier.fillMaxWidth(),
                        highlighted = false,
                    )
                }
            }
        }
    }
}
