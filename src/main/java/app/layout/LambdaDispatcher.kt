/*
 * Packs several unrelated one-argument lambdas into one class: kind selects the body and payload
 * is the captured value. Each branch casts payload and p1 to fixed types, so a wrong kind and
 * payload pairing throws ClassCastException. Kinds without a branch go to CIOHeaders.a.
 */
package app.layout

import app.await.ContinuationHolder
import app.codec.CommitCommand
import app.codec.ComposingCommand
import app.codec.EditCommandBase
import app.codec.EditState
import app.codec.TransformState
import app.dispatch2.ChangeEvent
import app.sync2.LazyItemHolder
import app.sync2.ScopeDisposer
import app.playback.DisposableResource
import app.sync.EpisodeMetadata2
import io.ktor.http.cio.CIOHeaders
import com.sysalin.tv.data.remote.dto.trakt.TraktEpisodeDto
import com.sysalin.tv.data.remote.dto.trakt.TraktSeasonDto

class LambdaDispatcher(
    val kind: Int,
    val payload: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Takes (payload, ignored, kind) and drops the middle argument.
     */
    constructor(payload: Any?, ignored: Any?, kind: Int) : this(kind, payload)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Inserts the captured transform only when the command has none, so an existing transform
        // is kept; other command types pass through.
        0 -> { val transform = payload as TransformState; val state = p1 as EditState
            when (val cmd = state.command as EditCommandBase) {
                is ComposingCommand -> if (cmd.transform == null) state.copy(
                    ComposingCommand(cmd.route, transform, cmd.args)
                ) else state
                is CommitCommand -> if (cmd.transform == null) state.copy(
                    CommitCommand(cmd.route, transform, cmd.args)
                ) else state
                else -> state
            } }
        5 -> { val season = payload as TraktSeasonDto; val ep = p1 as TraktEpisodeDto
            // A missing episode season falls back to the season's number; if both are null, or the
            // episode number is null, the result is null.
            val s = ep.season ?: season.number ?: return null
            val epNum = ep.number ?: return null
            EpisodeMetadata2(s, epNum, ep.title, null) }
        6 -> { p1 as Int; payload }
        14 -> { val holder = payload as ContinuationHolder; p1 as Throwable?; holder.complete(null); Unit }
        15 -> { val holder = payload as LazyItemHolder; val containers = p1 as ChangeEvent
            DisposableResource(3, holder) }
        16 -> { val holder = payload as ScopeDisposer; val containers = p1 as ChangeEvent
            DisposableResource(5, holder) }
        else -> CIOHeaders.a(payload as CIOHeaders, p1 as Int)
    }
}
