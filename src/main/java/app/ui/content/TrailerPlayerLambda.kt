/*
 * Packs three unrelated one-argument callbacks behind public constructors that fix kind and fill
 * the first and second slots. Kind 0 creates the trailer PlayerView, kind 1 emits privacy options
 * into a lazy scope, and kind 2 configures focus properties. Each constructor puts its values into
 * the slots that its kind later casts back, so the slot types must match the kind.
 */
package app.ui.content

import android.content.Context
import android.view.LayoutInflater
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.home.LambdaDispatch
import app.home.ListItemLambda
import app.library.LibraryDialogState
import app.library.PrivacyOptionsContent
import com.sysalin.tv.domain.model.TraktListPrivacy
import com.skrcatelog.app.R

/**
 * Lambda de um parâmetro; `kind` escolhe o comportamento:
 * 0 = cria o PlayerView do trailer, 1 = linha de opções de privacidade, 2 = propriedades de foco.
 */
class TrailerPlayerLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val showControls: Boolean,
    private val second: Any?,
) : (Any?) -> Any? {

    constructor(exoPlayer: ExoPlayer, showControls: Boolean, controlsLoading: d1.c1_2<Any?>) :
        this(0, exoPlayer, showControls, controlsLoading)

    constructor(dialogState: LibraryDialogState, onSelect: (Any?) -> Any?, showControls: Boolean) :
        this(1, dialogState, showControls, onSelect)

    constructor(previous: w1.y_2, next: w1.y_2, showControls: Boolean) :
        this(2, previous, showControls, next)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val exoPlayer = first as ExoPlayer
                val controlsLoading = second as d1.c1_2<Any?>
                val context = arg as Context
                // Inflating with a null root returns the layout's root view itself, and that view
                // must be a PlayerView or the cast fails.
                val view = LayoutInflater.from(context).inflate(R.layout.trailer_player_view, null)
                val playerView = view as PlayerView
                playerView.setPlayer(exoPlayer)
                // The view is made focusable in both modes so it can receive key events for the
                // listener built from controlsLoading.
                playerView.setFocusable(true)
                playerView.setFocusableInTouchMode(true)
                playerView.setOnKeyListener(KeyEventListener(controlsLoading))
                playerView.setKeepScreenOn(true)
                // This is the same 4 or 0 choice as ResizeFocusLambda kind 0, applied once at
                // creation.
                playerView.setResizeMode(if (showControls) 4 else 0)
                return playerView
            }
            1 -> {
                val dialogState = first as LibraryDialogState
                val onSelect = second as (Any?) -> Any?
                val scope = arg as e0.i_2
                val list: List<*> = fa.q_2.s1(TraktListPrivacy.entries)
                val keySelector = LambdaDispatch(21)
                // Size, key and contentType are all built from the same list, so their indexes
                // line up with those of the content.
                val size = list.size
                val key = ListItemLambda(keySelector, list, 5)
                val contentType = ContentTypeProvider(25, list)
                val content = PrivacyOptionsContent(list, dialogState, onSelect, showControls)
                scope.r(size, key, contentType, l1.e_2(802480018, content, true))
            }
            else -> {
                val previous = first as w1.y_2
                val next = second as w1.y_2
                val properties = arg as w1.r_2
                // Passes the same showControls flag to h as ResizeFocusLambda does, then sets
                // previous with e and next with g.
                properties.h(showControls)
                properties.e(previous)
                properties.g(next)
            }
        }
        return Unit
    }
}
