/*
 * Renders one settings body chosen by kind. Kind 0 shows the TMDB action button, and any other
 * kind shows a settings list whose items come from a MultiLambda. The receiver is typed Any and
 * cast in each branch, so callers must pass a LazyItemScope for kind 0 and a ColumnScope
 * otherwise, or the cast throws ClassCastException.
 */
package app.settings2

import app.callbacks3.MultiLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.settings.SettingsSelectionCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import app.lists.SettingsListSection
import com.skrcatelog.app.R

// One class serves several content bodies; [kind] selects which one runs.
class SettingsContentLambda(
    val onAction: (Int) -> Unit,
    val state: FocusRequester,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int,
    ) {
        Unit.run {
            when (kind) {
                0 -> {
                    // The cast only checks the receiver type; scope is not used afterwards.
                    val scope = receiver as LazyItemScope
                    // A click runs SettingsSelectionCallback with action 19 and onAction, and the
                    // attached FocusRequester lets the caller move focus onto this button.
                    TitledActionButton(
                        title = "TMDB",
                        subtitle = stringResource(id = R.string.settings_tmdb_subtitle),
                        onClick =
                            SettingsSelectionCallback(
                                action = 19,
                                state = onAction,
                            ),
                        modifier = Modifier.focusRequester(state),
                    )
                }

                else -> {
                    val scope = receiver as ColumnScope
                    // Items are spaced 10 dp apart, and MultiLambda receives onAction, the focus
                    // requester and kind 16.
                    SettingsListSection(
                        itemSpacing = Arrangement.spacedBy(10.dp),
                        content =
                            MultiLambda(
                                lambda = onAction,
                                state = state,
                                kind = 16,
                            ),
                    )
                }
            }
        }
    }
}
