/*
 * Runs one of several view-model actions, chosen by the integer kind fixed at construction,
 * against the receiver held by this function reference. Most branches update the receiver's
 * uiState flow in a compareAndSet retry loop. Each loop reads the current value, builds a copied
 * state from it, and retries if another writer changed the flow in between. Library branches open,
 * fill, close or submit the list dialog and switch selection mode. Addon branches start or stop
 * the config server and apply or reject a pending change. The receiver must be the class a kind
 * expects or the cast throws, and an unlisted kind does nothing.
 */
package app.dispatch4

import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import app.dispatch2.HomeCoroutineTask
import app.layout.PendingChangeJob
import app.library.LibraryDialogState
import app.library.LibraryViewModel
import app.library.ListEditMode
import app.qr.QrCodeEncoder
import app.ui.compose4.AddonPageStateSupplier
import app.ui.compose4.AddonsViewModel
import app.ui.compose4.ConfigServerErrorCallback
import com.sysalin.tv.core.server.AddonConfigServer
import com.sysalin.tv.core.server.DeviceIpAddress
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.TraktListPrivacy
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The kind value is used only by invoke to pick a branch; every other constructor argument goes to
 * the superclass unchanged.
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    functionName: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(
        arity,
        receiver,
        ownerClass,
        functionName,
        signature,
        flags,
    ), Function0<Any?> {
    /**
     * Whichever branch runs, the result is Unit, so callers can use this as a plain no-argument
     * action.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Clears the error, leaves selection mode and closes the dialog in one atomic update.
            // Because the copy is rebuilt from the latest value on each retry, fields changed by a
            // concurrent writer are kept.
            10 -> {
                val capturedReceiver = this.receiver
                val mutableStateFlow = (capturedReceiver as LibraryViewModel).uiState
                while (true) {
                    val value = mutableStateFlow.value

                    val prev = value

                    val next = prev.copy(
                        errorMessage = null,
                        selectionMode = false,
                        dialog = null,
                    )
                    // On failure the loop re-reads value, so the copy is never made from a stale
                    // snapshot.
                    if (mutableStateFlow.compareAndSet(prev, next)) break
                }
            }
            3 -> (this.receiver as AddonsViewModel).stopServer()
            // Submits the list dialog, but only when one is open; with no dialog nothing happens.
            11 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val capturedDialog = mutableStateFlow.value.dialog
                if (capturedDialog != null) {
                    // The name is trimmed before checking, so "  Watch  " is saved as "Watch" and
                    // a whitespace-only name counts as blank.
                    val control = capturedDialog.name.trim()
                    if (control.isBlank()) {
                        capturedReceiver.showError("List name is required")
                    } else if (!mutableStateFlow.value.isSaving) {
                        // The task gets the dialog read before the checks and the trimmed name,
                        // not a fresh read of uiState.
                        capturedReceiver.viewModelScope.launch(
                            block = { HomeCoroutineTask(capturedReceiver, capturedDialog, control, 14).invoke(this) },
                        )
                    }
                }
            }
            // Starts the addon config server and publishes its URL and QR code.
            2 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as AddonsViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val localIp = DeviceIpAddress.get(capturedReceiver.context)
                // Without a local address, only the error text is set and any running server is
                // left untouched.
                if (localIp == null) {
                    while (true) {
                        val value = mutableStateFlow.value
                        val prev = value
                        val next = prev.copy(
                            serverError = "Connect to Wi-Fi or Ethernet to use this feature",
                        )
                        if (mutableStateFlow.compareAndSet(prev, next)) break
                    }
                } else {

                    // The previous server is stopped and the field cleared before a new start. If
                    // the new start fails, configServer stays null rather than pointing at the
                    // stopped instance.
                    val addonConfigServer = capturedReceiver.configServer
                    addonConfigServer?.stop()
                    capturedReceiver.configServer = null
                    val ref = capturedReceiver
                    // All three callbacks are bound to the same view model. The integer second
                    // argument distinguishes them and is not interpreted here.
                    val addonConfigServer2 =
                        AddonConfigServer.startOnAvailablePort(
                            AddonPageStateSupplier(ref, 0),
                            ConfigServerErrorCallback(ref, 1),
                            AddonPageStateSupplier(ref, 1),
                        )
                    capturedReceiver.configServer = addonConfigServer2
                    // A null result means no port could be bound, and the only change is the error
                    // text.
                    if (addonConfigServer2 == null) {

                        while (true) {
                            val value = mutableStateFlow.value
                            val prev = value
                            val next = prev.copy(
                                serverError = "Could not start server. All ports in use.",
                            )
                            if (mutableStateFlow.compareAndSet(prev, next)) break
                        }
                    } else {
                        val serverUrl = "http://$localIp:${addonConfigServer2.listeningPort}"

                        // The QR bitmap encodes the same string that is stored as serverUrl, so
                        // the scanned code and the displayed text match.
                        val from = QrCodeEncoder.encode(512, serverUrl)

                        while (true) {
                            val value = mutableStateFlow.value
                            val prev = value
                            // Clearing serverError here removes any message left by an earlier
                            // failed attempt.
                            val next = prev.copy(
                                serverError = null,
                                isServerRunning = true,
                                qrCodeBitmap = from,
                                serverUrl = serverUrl,
                            )
                            if (mutableStateFlow.compareAndSet(prev, next)) break
                        }
                    }
                }
            }
            // Applies the pending change. It is marked as applying in state before the job is
            // launched.
            4 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as AddonsViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val cacheEntry = mutableStateFlow.value.pendingChange
                if (cacheEntry != null) {
                    while (true) {
                        val value = mutableStateFlow.value
                        val prev = value
                        // The retry copies the entry read at the start, not the one in the fresh
                        // prev. If pendingChange was replaced in between, the earlier entry is
                        // written back with isApplying set.
                        val next = prev.copy(pendingChange = cacheEntry.copy(isApplying = true))
                        if (mutableStateFlow.compareAndSet(prev, next)) break
                    }

                    // The job receives the entry as read, whose isApplying flag has not been set.
                    capturedReceiver.viewModelScope.launch(
                        block = PendingChangeJob(10, null, capturedReceiver, cacheEntry),
                    )
                }
            }
            // Rejects the pending change, and does nothing when there is none.
            5 -> {
                val capturedReceiver = this.receiver

                (capturedReceiver as AddonsViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val cacheEntry = mutableStateFlow.value.pendingChange
                if (cacheEntry != null) {

                    val addonConfigServer = capturedReceiver.configServer
                    // With no running server, the rejection is only local and the pending change
                    // is still cleared from state.
                    if (addonConfigServer != null) {
                        addonConfigServer.rejectChange(cacheEntry.id)
                    }
                    while (true) {
                        val value = mutableStateFlow.value
                        val prev = value
                        val next = prev.copy(pendingChange = null)
                        if (mutableStateFlow.compareAndSet(prev, next)) break
                    }
                }
            }
            // Opens an empty create dialog that defaults to private and clears any error.
            6 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                var prev = mutableStateFlow.value
                while (true) {
                    val next = prev.copy(
                        errorMessage = null,
                        dialog = LibraryDialogState(
                            mode = ListEditMode.CREATE,
                            listKey = null,
                            name = "",
                            description = "",
                            privacy = TraktListPrivacy.PRIVATE,
                        ),
                    )
                    // Here prev is re-read only after a failed swap, which gives the same result
                    // as reading at the top of each loop.
                    if (mutableStateFlow.compareAndSet(prev, next)) break else prev = mutableStateFlow.value
                }
            }
            // Opens an edit dialog prefilled from the selected list tab. When no tab is selected,
            // nothing changes.
            7 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val capturedListTab = capturedReceiver.selectedListTab()
                if (capturedListTab != null) {
                    val mutableStateFlow = capturedReceiver.uiState
                    var prev = mutableStateFlow.value
                    while (true) {
                        // A missing list id gives a null listKey, a missing description becomes an
                        // empty string, and a missing privacy falls back to private.
                        val next = prev.copy(
                            errorMessage = null,
                            dialog = LibraryDialogState(
                                mode = ListEditMode.EDIT,
                                listKey = capturedListTab.traktListId?.toString(),
                                name = capturedListTab.title,
                                description = capturedListTab.description ?: "",
                                privacy = capturedListTab.privacy ?: TraktListPrivacy.PRIVATE,
                            ),
                        )
                        if (mutableStateFlow.compareAndSet(prev, next)) break else prev = mutableStateFlow.value
                    }
                }
            }
            8 -> (this.receiver as LibraryViewModel).toggle(true)
            9 -> (this.receiver as LibraryViewModel).toggle(false)
            12 -> {
                // Closes the dialog and clears the error. Unlike kind 10, it leaves selectionMode
                // as it is.
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                var prev = mutableStateFlow.value
                while (true) {
                    if (mutableStateFlow.compareAndSet(prev, prev.copy(errorMessage = null, dialog = null))) {
                        break
                    } else {
                        prev = mutableStateFlow.value
                    }
                }
            }
            // Enters selection mode, but only in TRAKT source mode.
            13 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                while (true) {
                    val value = mutableStateFlow.value
                    val prev = value
                    // Outside TRAKT mode next stays equal to prev, so the swap writes the same
                    // value back and the loop ends without a change.
                    var next = prev

                    if (prev.sourceMode == LibrarySourceMode.TRAKT) {
                        var listTab = prev.traktListKey
                        // Without a chosen list key, the first tab of type PERSONAL is used. If
                        // there is none, the key stays null while selection mode is still turned
                        // on.
                        if (listTab == null) {
                            // Fall back to the first personal list
                            val listTabs = prev.listTabs
                            val listTabsIterator = listTabs.iterator()
                            var element: Any? = null
                            while (listTabsIterator.hasNext()) {
                                val candidate = listTabsIterator.next()
                                val other = (candidate as LibraryListTab).type
                                if (other == LibraryListTab.Type.PERSONAL) {
                                    element = candidate
                                    break
                                }
                            }
                            val personalTab = element as LibraryListTab?
                            listTab = personalTab?.key
                        }
                        next = prev.copy(
                            selectionMode = true,
                            traktListKey = listTab,
                        )
                    }
                    // The swap compares against value, which is the same object as prev.
                    if (mutableStateFlow.compareAndSet(value, next)) break
                }
            }
            14 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                // The load job is launched only while isInitialized is false; after that, this
                // branch does nothing.
                if (!capturedReceiver.uiState.value.isInitialized) {
                    capturedReceiver.viewModelScope.launch(
                        block = j0_2(27, null, capturedReceiver),
                    )
                }
            }
        }
        return Unit
    }
}
