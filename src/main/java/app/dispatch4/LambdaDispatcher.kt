package app.dispatch4

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import app.capture.ContentCaptureWrapper
import app.check.Checks
import app.contentcapture.ContentCaptureCompat
import app.contentcapture.ContentCaptureHelper
import app.dispatch2.HomeCoroutineTask
import app.events.PlayerEventCollector
import app.layout.PendingChangeJob
import app.library.LibraryDialogState
import app.library.LibraryViewModel
import app.library.ListEditMode
import app.node.ChildInfo
import app.platform.FocusListener
import app.platform.FocusNodeHolder
import app.platform.FocusStatus
import app.platform.Pointer
import app.qr.QrCodeEncoder
import app.state.StateTarget
import app.tree.NodeTrees
import app.tree.TreeNode
import app.ui.compose4.AddonPageStateSupplier
import app.ui.compose4.AddonsViewModel
import app.ui.compose4.ConfigServerErrorCallback
import com.sysalin.tv.core.server.AddonConfigServer
import com.sysalin.tv.core.server.DeviceIpAddress
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.TraktListPrivacy
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Runs one of several bodies on the bound receiver, chosen by kind. Kinds 15 to 18 return a value
 * and the rest return Unit. Any kind not listed, not just one, falls to the else branch, which
 * casts the receiver to FocusNodeHolder.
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
    override fun invoke(): Any? {
        when (kind) {
            0 -> (this.receiver as ScreenRefresher).refresh()
            1 -> (this.receiver as ScreenRefresher).refresh()
            10 -> {
                val capturedReceiver = this.receiver
                val mutableStateFlow = (capturedReceiver as LibraryViewModel).uiState
                // Retries until compareAndSet wins, rebuilding from the latest state each time, so
                // no concurrent update is lost. This also leaves selection mode.
                while (true) {
                    val value = mutableStateFlow.value

                    val prev = value

                    val next = prev.copy(
                        errorMessage = null,
                        selectionMode = false,
                        dialog = null,
                    )
                    if (mutableStateFlow.compareAndSet(prev, next)) break
                }
            }
            3 -> (this.receiver as AddonsViewModel).stopServer()
            11 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val capturedDialog = mutableStateFlow.value.dialog
                if (capturedDialog != null) {
                    // The name is trimmed before the blank check, so a name of only spaces is
                    // rejected and the trimmed value is what gets saved.
                    val control = capturedDialog.name.trim()
                    if (control.isBlank()) {
                        capturedReceiver.showError("List name is required")
                    } else if (!mutableStateFlow.value.isSaving) {
                        capturedReceiver.viewModelScope.launch(
                            block = HomeCoroutineTask(capturedReceiver, capturedDialog, control, null, 14),
                        )
                    }
                }
            }
            2 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as AddonsViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val localIp = DeviceIpAddress.get(capturedReceiver.context)
                // With no local address there is no URL to show, so only the error is set and no
                // server is started.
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

                    val addonConfigServer = capturedReceiver.configServer
                    // Any running server is stopped and the reference cleared first. A failed
                    // start then leaves configServer null rather than pointing at the stopped one.
                    addonConfigServer?.stop()
                    capturedReceiver.configServer = null
                    val ref = capturedReceiver
                    val addonConfigServer2 =
                        AddonConfigServer.startOnAvailablePort(
                            AddonPageStateSupplier(ref, 0),
                            ConfigServerErrorCallback(ref, 1),
                            AddonPageStateSupplier(ref, 1),
                        )
                    capturedReceiver.configServer = addonConfigServer2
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

                        val from = QrCodeEncoder.encode(512, serverUrl)

                        while (true) {
                            val value = mutableStateFlow.value
                            val prev = value
                            // A successful start clears any earlier error as well as setting the
                            // URL and bitmap.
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
            4 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as AddonsViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                // Read once. With no pending change, nothing is stored and no job is launched.
                val cacheEntry = mutableStateFlow.value.pendingChange
                if (cacheEntry != null) {
                    while (true) {
                        val value = mutableStateFlow.value
                        val prev = value
                        val next = prev.copy(pendingChange = cacheEntry.copy(isApplying = true))
                        if (mutableStateFlow.compareAndSet(prev, next)) break
                    }

                    capturedReceiver.viewModelScope.launch(
                        block = PendingChangeJob(10, null, capturedReceiver, cacheEntry),
                    )
                }
            }
            5 -> {
                val capturedReceiver = this.receiver

                (capturedReceiver as AddonsViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                val cacheEntry = mutableStateFlow.value.pendingChange
                if (cacheEntry != null) {

                    val addonConfigServer = capturedReceiver.configServer
                    // The server is told to reject only if one is running, but the pending change
                    // is cleared either way.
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
            6 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                var prev = mutableStateFlow.value
                while (true) {
                    // Starts a CREATE dialog with empty fields and PRIVATE privacy, and drops any
                    // shown error.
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
                    if (mutableStateFlow.compareAndSet(prev, next)) break else prev = mutableStateFlow.value
                }
            }
            7 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val capturedListTab = capturedReceiver.selectedListTab()
                // Does nothing when no list tab is selected.
                if (capturedListTab != null) {
                    val mutableStateFlow = capturedReceiver.uiState
                    var prev = mutableStateFlow.value
                    while (true) {
                        // Missing id, description or privacy become null, an empty string and
                        // PRIVATE.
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
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                var prev = mutableStateFlow.value
                while (true) {
                    // Same as closing the dialog, but selectionMode is left as it is.
                    if (mutableStateFlow.compareAndSet(prev, prev.copy(errorMessage = null, dialog = null))) {
                        break
                    } else {
                        prev = mutableStateFlow.value
                    }
                }
            }
            13 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                val mutableStateFlow = capturedReceiver.uiState
                while (true) {
                    val value = mutableStateFlow.value
                    val prev = value
                    var next = prev

                    // Only the TRAKT source mode is changed. In any other mode next equals prev
                    // and the CAS writes the same state back.
                    if (prev.sourceMode == LibrarySourceMode.TRAKT) {
                        var listTab = prev.traktListKey
                        // An already chosen list key is kept. Otherwise the first PERSONAL tab is
                        // used, and the key stays null when there is none.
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
                    if (mutableStateFlow.compareAndSet(value, next)) break
                }
            }
            14 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as LibraryViewModel)
                // Loading is launched only while the state is not yet initialized.
                if (!capturedReceiver.uiState.value.isInitialized) {
                    capturedReceiver.viewModelScope.launch(
                        block = j0_2(27, null, capturedReceiver),
                    )
                }
            }
            15 -> {
                val capturedReceiver = this.receiver
                return (capturedReceiver as StateTarget).current()
            }
            16 -> {
                val capturedReceiver = this.receiver
                return (capturedReceiver as AtomicLong).get()
            }
            17 -> {
                val capturedReceiver = this.receiver
                (capturedReceiver as View)
                val sdkInt = Build.VERSION.SDK_INT
                // The important-for-capture call is made only on API 30 and above.
                if (sdkInt >= 30) {
                    ContentCaptureCompat.setImportant(capturedReceiver)
                }
                // Returns null below API 29 or when the view has no capture session.
                if (sdkInt >= 29) {
                    val contentCaptureSession: ContentCaptureSession? = ContentCaptureHelper.sessionOf(capturedReceiver)
                    if (contentCaptureSession != null) {
                        return ContentCaptureWrapper(contentCaptureSession, capturedReceiver)
                    }
                }
                return null
            }
            18 -> {
                val capturedReceiver = this.receiver
                return Pointer.from((capturedReceiver as PlayerEventCollector).focusNode)
            }
            else -> {
                val capturedReceiver = this.receiver

                capturedReceiver as FocusNodeHolder
                val control = capturedReceiver.targetNodes
                val hasKeyEvent = capturedReceiver.listenerNodes
                val focusTargetNode = capturedReceiver.owner

                val focusNode = focusTargetNode.activeNode()
                if (focusNode == null) {

                    // Every listener still in the set becomes inactive
                    val elements = hasKeyEvent.elements
                    val metadata = hasKeyEvent.metadata
                    var metadataId = 0
                    // The last word scanned is size - 2, so the final metadata word is never read.
                    // An array of fewer than two words means nothing is scanned.
                    val metadataSlotCount = metadata.size - 2
                    if (metadataSlotCount >= 0) {
                        while (true) {
                            var hasFocusEvent = metadata[metadataId]
                            // Tests a whole 64-bit metadata word, which holds one byte for each of
                            // eight slots, so a word with no occupied slot is skipped in one step.
                            if (((hasFocusEvent.inv() shl 7) and hasFocusEvent and -9187201950435737472L) != -9187201950435737472L) {

                                // Limit is 8 for every word but the last one scanned, where it is
                                // 7. With metadataSlotCount 3, word 3 gives (0).inv().ushr(31) =
                                // 1, while word 1 gives (-2).inv() = 1, and 1.ushr(31) = 0.
                                val limit = 8 - (metadataId - metadataSlotCount).inv().ushr(31)
                                var slotBit = 0
                                while (slotBit < limit) {
                                    // A metadata byte below 0x80 marks an occupied slot
                                    if ((hasFocusEvent and 255L) < 128L) {
                                        // Slot index is word times eight plus byte position, so
                                        // byte 3 of word 2 is slot 19.
                                        val idx = (metadataId shl 3) + slotBit
                                        (elements[idx] as FocusListener).onFocusStatus(FocusStatus.Inactive)
                                    }
                                    hasFocusEvent = hasFocusEvent shr 8
                                    slotBit++
                                }
                                if (limit != 8) {
                                    break
                                }
                            }
                            if (metadataId == metadataSlotCount) {
                                break
                            }
                            ++metadataId
                        }
                    }
                } else if (focusNode.isAttached) {

                    // Only nodes already queued in targetNodes are invalidated.
                    if (control.contains(focusNode)) {
                        focusNode.invalidate()
                    }
                    val nodeStatus = focusNode.focusStatus()
                    // The ancestor walk requires an attached node. Checks.fail is called
                    // otherwise.
                    if (!focusNode.node.isAttached) {
                        Checks.fail("visitAncestors called on an unattached node")
                    }
                    // Walk up the ancestors; only the nearest focus target passes its own status on
                    var startNode: ChildInfo? = focusNode.node
                    var treeNode: TreeNode? = NodeTrees.treeNodeOf(focusNode)
                    var targetCount = 0
                    while (treeNode != null) {
                        // Skips a whole tree level when its head's aggregate kinds have neither
                        // bit, so its nodes are not walked.
                        if ((treeNode.nodes.head.aggregateKinds and 0x1400) != 0) {
                            while (startNode != null) {
                                val kinds = startNode.kinds
                                if ((kinds and 0x1400) != 0) {
                                    if ((kinds and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (startNode is FocusListener && hasKeyEvent.contains(startNode)) {
                                        // Listeners at or below the first node whose kinds include
                                        // 0x400 get the active node's own status. Those above a
                                        // second such node get ActiveParent.
                                        if (targetCount <= 1) {
                                            startNode.onFocusStatus(nodeStatus)
                                        } else {
                                            startNode.onFocusStatus(FocusStatus.ActiveParent)
                                        }
                                        // Removing a reached listener keeps the sweep below from
                                        // also marking it Inactive.
                                        hasKeyEvent.remove(startNode)
                                    }
                                }
                                startNode = startNode.parent
                            }
                        }
                        treeNode = treeNode.parent()
                        // Moving to the parent tree restarts the walk from that tree's tail.
                        startNode = treeNode?.nodes?.tail
                    }

                    // Listeners not reached above become inactive
                    val elements = hasKeyEvent.elements
                    val metadata = hasKeyEvent.metadata
                    var metadataId = 0
                    val metadataSlotCount = metadata.size - 2
                    if (metadataSlotCount >= 0) {
                        while (true) {
                            var hasFocusEvent = metadata[metadataId]
                            if (((hasFocusEvent.inv() shl 7) and hasFocusEvent and -9187201950435737472L) != -9187201950435737472L) {

                                val limit = 8 - (metadataId - metadataSlotCount).inv().ushr(31)
                                var slotBit = 0
                                while (slotBit < limit) {
                                    if ((hasFocusEvent and 255L) < 128L) {
                                        val idx = (metadataId shl 3) + slotBit
                                        (elements[idx] as FocusListener).onFocusStatus(FocusStatus.Inactive)
                                    }
                                    hasFocusEvent = hasFocusEvent shr 8
                                    slotBit++
                                }
                                if (limit != 8) {
                                    break
                                }
                            }
                            if (metadataId == metadataSlotCount) {
                                break
                            }
                            ++metadataId
                        }
                    }
                }
                val focusState = focusTargetNode.activeNode()
                // Focus is cleared when no node is active or the root reports Inactive, after
                // listeners have been notified.
                if ((focusState == null) || (focusTargetNode.rootNode.focusStatus() == FocusStatus.Inactive)) {
                    focusTargetNode.clearFocus()
                }

                // Both sets and the pending flag are reset on every path, including when the
                // active node is not attached.
                control.clear()
                hasKeyEvent.clear()

                capturedReceiver.isInvalidationPending = false

            }
        }
        return Unit
    }
}
