/*
 * Draws one list row per call, in one of two modes fixed by the constructor used: avatar catalog
 * rows (kind 0) or player track rows (kind 1). invoke receives the scope, the row index, the
 * composer and a change mask. It fills the mask's unset scope and index bits, then either draws
 * the row or takes the else branch that calls W. For a drawn row it builds two click handlers
 * bound to the row's item, reusing the slot value unless the callback or item changed, and passes
 * them with selection and focus data to AvatarItemRow or PlayerUtils.trackRow.
 */
package app.ui.content

import app.player2.PlayerUtils
import app.player2.SubtitleValueAction
import app.player2.TrackInfo
import app.ui.actions.ItemClickAction
import app.ui.compose.CallbackLambda
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem

/**
 * Instances are immutable. kind picks the invoke branch, and the other fields change meaning with
 * it, so the constructor chosen must match the casts done in invoke.
 */
class AvatarListItemContent : (Any?, Any?, Any?, Any?) -> Any? {

    val kind: Int
    val items: List<*>
    /**
     * In kind 0 this is a row threshold: rows with an index below it get focusRequester. In kind 1
     * it is the selected track's index.
     */
    val focusIndex: Int
    val primaryCallback: (Any?) -> Any?
    val secondaryCallback: (Any?) -> Any?
    val focusRequester: w1.y_2?
    val selection: Any?
    val focusTarget: Any?

    constructor(
        items: List<*>,
        focusIndex: Int,
        primaryCallback: (Any?) -> Any?,
        secondaryCallback: (Any?) -> Any?,
        focusRequester: w1.y_2?,
        selection: List<*>?,
        focusTarget: w1.y_2?
    ) {
        // The signature with a List selection and a w1.y_2 focusTarget yields kind 1, whose branch
        // casts selection to List and focusTarget to w1.y_2.
        this.kind = 1
        this.items = items
        this.focusIndex = focusIndex
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        this.focusRequester = focusRequester
        this.selection = selection
        this.focusTarget = focusTarget
    }

    constructor(
        items: List<*>,
        selection: String?,
        focusTarget: Map<*, *>?,
        focusIndex: Int,
        focusRequester: w1.y_2?,
        primaryCallback: (Any?) -> Any?,
        secondaryCallback: (Any?) -> Any?
    ) {
        // The signature with a String selection and a Map focusTarget yields kind 0, matching that
        // branch's String and Map casts.
        this.kind = 0
        this.items = items
        this.selection = selection
        this.focusTarget = focusTarget
        this.focusIndex = focusIndex
        this.focusRequester = focusRequester
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as f0.l_2
                val index = (p2 as Number).toInt()
                val composer = p3 as d1.p_2
                val changed = (p4 as Number).toInt()
                // Mask bits 6 carry the scope's state. When the caller left them at zero, they are
                // set to 4 or 2 from the f(scope) result, so changed 0 with a true result gives 4.
                var realChanged = if ((changed and 6) == 0) {
                    (if ((composer as d1.v_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Bits 0x30 are filled the same way for the index: 32 when d(index) returns true,
                // 16 otherwise.
                if ((changed and 0x30) == 0) {
                    realChanged = realChanged or if ((composer as d1.v_2).d(index)) 32 else 16
                }
                // 146 is 0x92 (bits 2, 16 and 128), so the flag is false only when those three
                // bits are set and bit 1 is clear. For example, realChanged 0x92 gives false,
                // while 0x94 (4|16|128) masks to 0x90 and gives true.
                val shouldCompose = (realChanged and 0x93) != 146
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(realChanged and 1, shouldCompose)) {
                    // The cast throws if the list holds another type, and the lookup throws if
                    // index is out of range. The item also keys both handler slots below.
                    val item = items[index] as AvatarCatalogItem
                    composerImpl.c0(2058176416)
                    val isSelected = item.id == (selection as String?)
                    // The result of fa.d0_2.p0 on the focusTarget map and the item id, cast to a
                    // nullable w1.y_2.
                    val itemRequester = fa.d0_2.p0(focusTarget as Map<*, *>?, item.id) as w1.y_2?
                    val rowRequester = if (index < focusIndex) focusRequester else null
                    val onFirst = primaryCallback
                    val changed1 = composerImpl.f(onFirst) or composerImpl.f(item)
                    var nextSlot = composerImpl.Q()
                    val empty = d1.o_2.a
                    // A new CallbackLambda is built and stored through n0 only when the callback
                    // or item check reports true or the slot holds the d1.o_2.a sentinel.
                    // Otherwise the value from Q is reused, so the same handler object survives
                    // repeated calls.
                    if (changed1 || nextSlot === empty) {
                        nextSlot = CallbackLambda(onFirst, item, 4)
                        composerImpl.n0(nextSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val itemCallback = nextSlot as (Any?) -> Any?
                    val onSecond = secondaryCallback
                    val changed2 = composerImpl.f(onSecond) or composerImpl.f(item)
                    var nextSlot2 = composerImpl.Q()
                    // The same reuse rule applies to the second handler, an ItemClickAction bound
                    // to secondaryCallback and the item.
                    if (changed2 || nextSlot2 === empty) {
                        nextSlot2 = ItemClickAction(onSecond, item, 5)
                        composerImpl.n0(nextSlot2)
                    }
                    @Suppress("UNCHECKED_CAST")
                    AvatarItemRow(item, isSelected, itemRequester, rowRequester, itemCallback, nextSlot2 as () -> Any?, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            else -> {
                val scope = p1 as e0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as d1.p_2
                val changed = (p4 as Number).toInt()
                var realChanged = if ((changed and 6) == 0) {
                    (if ((composer as d1.v_2).f(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    realChanged = realChanged or if ((composer as d1.v_2).d(index)) 32 else 16
                }
                val shouldCompose = (realChanged and 0x93) != 146
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(realChanged and 1, shouldCompose)) {
                    val track = items[index] as TrackInfo
                    composerImpl.c0(361449076)
                    val trackIndex = track.index
                    val selectedIndex = focusIndex
                    // A track is selected when its own index equals focusIndex; for example,
                    // focusIndex 2 marks only the track whose index is 2.
                    val isSelected = trackIndex == selectedIndex
                    val onFirst = primaryCallback
                    val changed1 = composerImpl.f(onFirst) or composerImpl.f(track)
                    var nextSlot = composerImpl.Q()
                    val empty = d1.o_2.a
                    if (changed1 || nextSlot === empty) {
                        nextSlot = SubtitleValueAction(onFirst, track, 0)
                        composerImpl.n0(nextSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onTrackClick = nextSlot as () -> Any?
                    val onSecond = secondaryCallback
                    val changed2 = composerImpl.f(onSecond) or composerImpl.f(track)
                    var nextSlot2 = composerImpl.Q()
                    if (changed2 || nextSlot2 === empty) {
                        nextSlot2 = SubtitleValueAction(onSecond, track, 1)
                        composerImpl.n0(nextSlot2)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onTrackSecondary = nextSlot2 as () -> Any?
                    // The selected track (or, without a selection, the one matching the selection list) gets the focus target.
                    val trackRequester =
                        if (track.index != selectedIndex && (selectedIndex >= 0 || track != fa.q_2.O0(selection as List<*>?))) {
                            null
                        } else {
                            focusTarget as w1.y_2?
                        }
                    // focusRequester goes to every track row, unlike kind 0, where it depends on
                    // the row index.
                    PlayerUtils.trackRow(track, isSelected, onTrackClick, onTrackSecondary, focusRequester, trackRequester, composerImpl, 0)
                    composerImpl.p(false)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
