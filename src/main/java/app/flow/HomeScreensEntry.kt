package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.invokeComposable
import app.home.HomeViewModel
import app.settings2.HomeSettingsViewModel
import com.sysalin.tv.domain.model.HomeLayout

/**
 * Compiled-form entry points of the screens in HomeScreens.kt, as the routes and lambda classes
 * call them (composer and change flags written out). A null view model is the default one of the
 * navigation back-stack entry.
 */
object HomeScreens {
    /** Root of the "layout_selection" route: the first-run layout choice. */
    @JvmStatic
    fun Content(viewModel: HomeSettingsViewModel?, onContinue: () -> Unit, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            LayoutSelectionScreen(viewModel ?: hiltViewModel(), onContinue)
        }
    }

    @JvmStatic
    fun layoutSelectionScreen(viewModel: HomeSettingsViewModel, onContinue: () -> Unit, composer: Composer, changed: Int) {
        invokeComposable(composer) { LayoutSelectionScreen(viewModel, onContinue) }
    }

    @JvmStatic
    fun layoutOption(
        layout: HomeLayout,
        selected: Boolean,
        onSelect: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        invokeComposable(composer) { LayoutOption(layout, selected, onSelect, modifier) }
    }

    /** Root of the "catalog_see_all" route. */
    @JvmStatic
    fun CatalogScreen(
        catalogId: String,
        addonId: String,
        apiType: String,
        viewModel: HomeViewModel?,
        onNavigateToDetail: (String, String, String) -> Unit,
        onBackPress: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        invokeComposable(composer) {
            app.flow.CatalogScreen(catalogId, addonId, apiType, viewModel ?: hiltViewModel(), onNavigateToDetail, onBackPress)
        }
    }
}
