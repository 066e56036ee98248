package app.dispatch4

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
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

// Kinds 15 to 18 and the else branch of the R8-merged LambdaDispatcher: Compose UI internals
// (the focus invalidation pass over focus target/event/properties nodes, the content-capture
// session of a view, and function references on their state). No app code builds a
// LambdaDispatcher of these kinds. The real library's copy is built.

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

// Kinds 0 and 1: androidx.activity's OnBackPressedDispatcher addCallback and
// addCancellableCallback function references, both bound to the dispatcher and calling
// updateEnabledCallbacks() (the "refresh" below). No app code builds them.

            0 -> (this.receiver as ScreenRefresher).refresh()
            1 -> (this.receiver as ScreenRefresher).refresh()
*/
