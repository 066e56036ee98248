/*
 * Renders one expandable settings section inside a lazy list item. Each branch makes the same
 * ExpandableSection call and differs only in its strings, its two action codes and the body kind.
 * enabledState drives the enabled flag and its own StateUpdateAction. secondaryState gets a second
 * StateUpdateAction and is also passed to the section body. thirdState and the view model go only
 * to the body.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.StateUpdateAction
import com.skrcatelog.app.R

// One class serves the four layout sections; [kind] selects which section is shown.
class LayoutSectionsLambda(
    val enabledState: MutableState<Boolean>,
    val state: FocusRequester,
    val secondaryState: MutableState<Boolean>,
    val handlers: HomeSettingsViewModel,
    val thirdState: MutableState<Boolean>,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The body never reads receiver, composer or changed, so what is drawn depends only on kind
     * and the captured states; callers invoke this like a composable lambda with a LazyItemScope
     * receiver.
     */
    @Composable
    override fun invoke(
        receiver: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Unit.run only wraps the when; none of the branches use its receiver.
        Unit.run {
            // Each section pairs an even code for the enable toggle with the next odd code for the
            // secondary action (20/21, 16/17, 22/23, 18/19). The body kind (2, 0, 3, 1) does not
            // match the section kind, so changing one mapping does not change the other.
            when (kind) {
                // kind 0 is the content section, with codes 20 and 21 and body kind 2.
                0 -> {
                    // enabledState.value is read during composition, so a write through the
                    // handler recomposes this section; the same FocusRequester is passed in every
                    // branch.
                    LayoutRenderer.ExpandableSection(
                        title = stringResource(id = R.string.layout_section_content),
                        desc = stringResource(id = R.string.layout_section_content_desc),
                        enabled = enabledState.value,
                        handler =
                            StateUpdateAction(
                                state = enabledState,
                                kind = 20,
                            ),
                        state = state,
                        secondaryAction =
                            StateUpdateAction(
                                state = secondaryState,
                                kind = 21,
                            ),
                        content =
                            LayoutSettingsSectionContent(
                                onWorkChanged = handlers,
                                onNavigateCatalog = thirdState,
                                onStateChanged = secondaryState,
                                kind = 2,
                            ),
                    )
                }

                // kind 1 is the detail section, with codes 16 and 17 and body kind 0.
                1 -> {
                    LayoutRenderer.ExpandableSection(
                        title = stringResource(id = R.string.layout_section_detail),
                        desc = stringResource(id = R.string.layout_section_detail_desc),
                        enabled = enabledState.value,
                        handler =
                            StateUpdateAction(
                                state = enabledState,
                                kind = 16,
                            ),
                        state = state,
                        secondaryAction =
                            StateUpdateAction(
                                state = secondaryState,
                                kind = 17,
                            ),
                        content =
                            LayoutSettingsSectionContent(
                                onWorkChanged = handlers,
                                onNavigateCatalog = thirdState,
                                onStateChanged = secondaryState,
                                kind = 0,
                            ),
                    )
                }

                // kind 2 is the focused section, with codes 22 and 23 and body kind 3.
                2 -> {
                    LayoutRenderer.ExpandableSection(
                        title = stringResource(id = R.string.layout_section_focused),
                        desc = stringResource(id = R.string.layout_section_focused_desc),
                        enabled = enabledState.value,
                        handler =
                            StateUpdateAction(
                                state = enabledState,
                                kind = 22,
                            ),
                        state = state,
                        secondaryAction =
                            StateUpdateAction(
                                state = secondaryState,
                                kind = 23,
                            ),
                        content =
                            LayoutSettingsSectionContent(
                                onWorkChanged = handlers,
                                onNavigateCatalog = thirdState,
                                onStateChanged = secondaryState,
                                kind = 3,
                            ),
                    )
                }

                else -> {
                    // Every other kind value, including negatives and values above 3, falls
                    // through to the card style section, with codes 18 and 19 and body kind 1.
                    LayoutRenderer.ExpandableSection(
                        title = stringResource(id = R.string.layout_section_card_style),
                        desc = stringResource(id = R.string.layout_section_card_style_desc),
                        enabled = enabledState.value,
                        handler =
                            StateUpdateAction(
                                state = enabledState,
                                kind = 18,
                            ),
                        state = state,
                        secondaryAction =
                            StateUpdateAction(
                                state = secondaryState,
                                kind = 19,
                            ),
                        content =
                            LayoutSettingsSectionContent(
                                onWorkChanged = handlers,
                                onNavigateCatalog = thirdState,
                                onStateChanged = secondaryState,
                                kind = 1,
                            ),
                    )
                }
            }
        }
    }
}
