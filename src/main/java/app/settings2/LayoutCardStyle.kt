package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import com.skrcatelog.app.R

/** The poster widths offered, in dp: those the home grid has a column count for. */
private val posterWidths = listOf(104, 112, 120, 126, 134, 140)

/** The poster corner radii offered, in dp. */
private val cornerRadii = listOf(0, 4, 8, 12, 16, 20, 24)

/** The value after [current] in [values], the first again after the last. */
private fun next(values: List<Int>, current: Int): Int = values.getOrElse(values.indexOf(current) + 1) { values.first() }

/**
 * The layout screen's "Card style" section: the home posters' width and corner radius (the
 * state's [HomeSettingsState.heroCount] and [HomeSettingsState.heroMaxCount]), each row stepping
 * to the next value offered.
 */
internal fun LazyListScope.cardStyleSection(state: HomeSettingsState, viewModel: HomeSettingsViewModel) {
    item(key = "card_style") {
        Text(
            stringResource(R.string.layout_section_card_style),
            Modifier.padding(top = 12.dp),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.titleMedium,
        )
    }
    item(key = "poster_width") {
        TitledActionButton("Poster width", "${state.heroCount} dp", onClick = { viewModel.onEvent(SetPosterCardWidth(next(posterWidths, state.heroCount))) })
    }
    item(key = "poster_corner_radius") {
        TitledActionButton("Corner radius", "${state.heroMaxCount} dp", onClick = { viewModel.onEvent(SetPosterCardCornerRadius(next(cornerRadii, state.heroMaxCount))) })
    }
}
