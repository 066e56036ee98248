package ui.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.account.AccountViewModel as Holder
import app.compose.invokeComposable
import app.settings2.LabelButton
import app.theme.AppColors
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.launch

/**
 * Root of the "auth_qr_sign_in" route in compiled form ([AuthQrScreen]); a null view model is the
 * route's account view model.
 */
fun AuthQrContent(onBack: () -> Unit, viewModel: Holder?, composer: Composer, changed: Int) =
    invokeComposable(composer) { AuthQrScreen(viewModel ?: hiltViewModel(), onBack) }

/**
 * The signed-in account: its email, what it holds ([AccountStatsSection], dimmed until the
 * counts have loaded) and "Sign out".
 */
@Composable
private fun AccountConnected(viewModel: Holder, email: String) {
    var stats by remember { mutableStateOf<AccountConnectedStats?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(email) { stats = runCatching { viewModel.loadConnectedStats() }.getOrNull() }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.width(420.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Account", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
            Text("Signed in as $email", color = AppColors.textPrimary)
            AccountStatsSection(stats ?: AccountConnectedStats(0, 0, 0, 0), stats != null)
            LabelButton("Sign out", true, { scope.launch { viewModel.signOut() } })
        }
    }
}

/**
 * The account sign-in by code: a sync code is requested when the screen opens
 * (AuthLaunchSuspend kind 0) and shown to be confirmed from another device, while the app polls
 * for the confirmation (kind 2); a failed request shows its error. Signed in, the screen shows
 * the account instead ([AccountConnected]). Back runs [onBack].
 */
@Composable
internal fun AuthQrScreen(viewModel: Holder, onBack: () -> Unit) {
    val state = remember { mutableStateOf(viewModel.uiState.value) }
    BackHandler(onBack = onBack)
    val authState by viewModel.authManager.authState.collectAsState()
    (authState as? AuthState.FullAccount)?.let {
        AccountConnected(viewModel, it.email)
        return
    }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    val current = state.value
    // A code is shown once the request answered (AuthLaunchSuspend: kind 0 requests one while none
    // is shown, kind 1 clears a stale error once one is, kind 2 starts waiting for its confirmation).
    val hasCode = current.syncCode != null && current.syncCode !is AuthState.Loading
    LaunchedEffect(hasCode) { AuthLaunchSuspend(hasCode, viewModel, state, null, 0).invoke(this, null) }
    LaunchedEffect(hasCode, current.error) { AuthLaunchSuspend(hasCode, viewModel, state, null, 1).invoke(this, null) }
    LaunchedEffect(hasCode, current.isPolling) { AuthLaunchSuspend(hasCode, viewModel, state, null, 2).invoke(this, null) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("Sign in", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
            when (val code = current.syncCode) {
                is AuthState.Loading, null -> Unit
                else -> {
                    Text("Enter this code on your other device", color = AppColors.textPrimary)
                    Text(code.toString(), color = AppColors.textPrimary, style = MaterialTheme.typography.displayMedium)
                }
            }
            if (current.isPolling) Text("Waiting for confirmation\u2026", color = AppColors.textPrimary)
            current.error?.let { Text(it, color = AppColors.textPrimary) }
        }
    }
}
