package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.tv.material3.Text

/** The labels of the update dialog's fixed buttons (the download button's follows the state). */
object UpdateDialogButtonContents {
    /** The dismiss button, always shown first. */
    @JvmField
    val leadingButtonContent: @Composable RowScope.() -> Unit = { Text("Close") }

    /** Opens the system setting that allows installs from unknown sources. */
    @JvmField
    val sourcesButtonContent: @Composable RowScope.() -> Unit = { Text("Open settings") }

    /** Installs the downloaded APK. */
    @JvmField
    val downloadedButtonContent: @Composable RowScope.() -> Unit = { Text("Install") }

    /** Ignores the offered version. */
    @JvmField
    val trailingButtonContent: @Composable RowScope.() -> Unit = { Text("Ignore") }
}
