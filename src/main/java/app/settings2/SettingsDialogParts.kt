package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import app.ui.content.LoadingIndicator
import com.sysalin.tv.domain.model.AuthState

/** Whether a settings dialog is open. */
data class SettingsDialogState(val isOpen: Boolean)

/** A text field's Done key: kind 1 hides the software keyboard. */
class KeyboardDoneLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}

/** Key handlers of the settings text fields. */
object TextFieldKeyHandlers {
    /** Consumes no key: every key goes on to the field and to focus navigation. */
    val onKey: (KeyEvent) -> Boolean = { false }
}

/** The close button's content: a close icon. */
val closeButtonContent: @Composable BoxScope.() -> Unit = {
    Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.padding(8.dp).size(20.dp))
}

/**
 * The account row: the signed-in account's email, or a loading indicator while the account is
 * being read; a signed-out account offers [onPrimaryAction] (sign in), a signed-in one
 * [onSecondaryAction] (sign out); [onOpenDialog] opens the account dialog while [enabled].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AccountSection(
    accountInfo: AuthState,
    isLoading: Boolean,
    onPrimaryAction: Function1<*, Unit>,
    onSecondaryAction: Function1<*, Unit>,
    onOpenDialog: () -> Any?,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            if (isLoading) {
                LoadingIndicator(Modifier.size(24.dp))
            } else if (accountInfo is AuthState.FullAccount) {
                Text(text = accountInfo.email, color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            }
        }
        if (accountInfo is AuthState.FullAccount) {
            Button(onClick = { (onSecondaryAction as (AuthState) -> Unit)(accountInfo) }, enabled = enabled) {
                Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
            }
        } else {
            Button(onClick = { (onPrimaryAction as (AuthState) -> Unit)(accountInfo) }, enabled = enabled) {
                Icon(Icons.Default.AccountCircle, contentDescription = null)
            }
        }
        Button(onClick = { onOpenDialog() }, enabled = enabled) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
    }
}
