// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color

/** Whether a navigation drawer is open or closed. */
enum class DrawerValue {
    Closed,
    Open,
}

/** The open or closed state of a navigation drawer, which the app reads and sets. */
class DrawerState(initialValue: DrawerValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }
}

@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

/** The receiver of a drawer's content. */
interface NavigationDrawerScope

private object DrawerScope : NavigationDrawerScope

/**
 * Lays the drawer over the start of the content. The drawer opens while it holds focus and closes
 * when focus leaves it; while it is open the content behind it is dimmed. The drawer content is
 * told the current value and sizes itself to it.
 */
@Composable
fun ModalNavigationDrawer(
    drawerContent: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
    drawerState: DrawerState,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        content()
        if (drawerState.currentValue == DrawerValue.Open) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
        // Focus that enters or leaves the drawer opens or closes it.
        var hadFocus by remember { mutableStateOf(false) }
        Box(
            Modifier
                .fillMaxHeight()
                .onFocusChanged {
                    if (it.hasFocus != hadFocus) {
                        hadFocus = it.hasFocus
                        drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed)
                    }
                }
                .focusGroup(),
        ) {
            DrawerScope.drawerContent(drawerState.currentValue)
        }
    }
}
