package app.plugin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import com.skrcatelog.app.R

/** Pieces of the plugins screen's repository list that its compiled-form lambdas call. */
object PluginComponents {
    /** The content of the list's card that adds a repository, a compiled-form (ColumnScope, Composer, Int) lambda. */
    val repoCardContent: (ColumnScope, Composer, Int) -> Unit = { _, composer, _ ->
        invokeComposable(composer) { Text(stringResource(R.string.plugin_add_repository), modifier = Modifier.padding(16.dp)) }
    }

    /** The list's message [text] when it has nothing to show. */
    @Suppress("UNUSED_PARAMETER")
    fun emptyMessage(text: String, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer) { Text(text, modifier = modifier, color = AppColors.secondaryText) }
}
