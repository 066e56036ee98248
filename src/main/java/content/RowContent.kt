package content

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.theme.AppColors

/**
 * Placeholder rows shown while a list loads (DispatchLambda kind 9 adds three): each a box of
 * [modifier] in [shape]; the first holds [focusRequester], so focus has a place to land.
 */
fun RowContent(
    shape: RoundedCornerShape,
    focusRequester: FocusRequester,
    modifier: Modifier,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Box(
        (if (index == 0) modifier.focusRequester(focusRequester) else modifier)
            .focusable()
            .background(AppColors.backgroundElevated, shape)
    )
}
