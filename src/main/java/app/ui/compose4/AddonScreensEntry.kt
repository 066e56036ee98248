package app.ui.compose4

import app.compose.composableAs
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.invokeComposable
import com.sysalin.tv.domain.model.Addon

/**
 * Compiled-form entry points of the addon manager's composables (AddonManagerScreen.kt), as the
 * lambda classes call them (composer and change flags written out).
 */
object AddonScreensKt {
    /** Item of the list shown instead of the editing items when the profile's addons are read-only. */
    @JvmField
    val lambda20 = lazyItem { InfoLine("Uses the primary profile's add-ons", false) }

    /** Item of the list shown when no addon is installed. */
    @JvmField
    val lambda21 = lazyItem { InfoLine("No add-ons installed", false) }

    @JvmStatic
    fun addonCard(
        addon: Addon,
        canMoveUp: Boolean,
        canMoveDown: Boolean,
        onMoveUp: () -> Unit,
        onMoveDown: () -> Unit,
        onRemove: () -> Unit,
        readOnly: Boolean,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) { AddonCard(addon, canMoveUp, canMoveDown, onMoveUp, onMoveDown, onRemove, readOnly) }

    /** Arguments left out ([defaults]) arrive as false and null, their default values. */
    @JvmStatic
    fun addonDetails(
        addon: Addon,
        compact: Boolean,
        canMoveUp: Boolean,
        canMoveDown: Boolean,
        onMoveUp: (() -> Unit)?,
        onMoveDown: (() -> Unit)?,
        onRemove: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        Column { AddonDetails(addon, compact, canMoveUp, canMoveDown, onMoveUp, onMoveDown, onRemove) }
    }

    @JvmStatic
    fun QrModeButton(onStartQrMode: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { app.ui.compose4.QrModeButton(onStartQrMode) }

    @JvmStatic
    fun infoLine(text: String, isError: Boolean, composer: Composer, changed: Int) =
        invokeComposable(composer) { InfoLine(text, isError) }

    /** The close button of the QR code dialog. */
    @JvmStatic
    fun dialogButton(onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { ActionButton(onClick, "Close") }

    /** The catalog order button. */
    @JvmStatic
    fun actionButton(onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { ActionButton(onClick, "Catalog order") }

    @JvmStatic
    fun actionRow(item: CatalogOrderItem, onMoveUp: () -> Unit, onMoveDown: () -> Unit, onToggle: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { CatalogOrderRow(item, onMoveUp, onMoveDown, onToggle) }

    @JvmStatic
    fun qrCodeDialog(bitmap: Bitmap, contentDescription: String, onClose: () -> Unit, enabled: Boolean, composer: Composer, changed: Int) =
        invokeComposable(composer) { QrCodeDialog(bitmap, contentDescription, onClose, enabled) }

    @Suppress("UNCHECKED_CAST")
    private fun lazyItem(content: @Composable LazyItemScope.() -> Unit) =
        composableAs<Function3<LazyItemScope, Composer, Int, Unit>>(content)
}

/**
 * Root of the addon manager route, in compiled form. A null view model is the default one of the
 * navigation back-stack entry.
 */
fun addonsScreen(viewModel: AddonsViewModel?, showCatalogOrder: Boolean, onCatalogOrder: () -> Any?, composer: Composer, changed: Int) =
    invokeComposable(composer) { AddonsScreen(viewModel ?: hiltViewModel(), showCatalogOrder) { onCatalogOrder() } }
