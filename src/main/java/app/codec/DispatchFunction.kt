/*
 * Implements a two-argument function whose result depends on an integer selector fixed at
 * construction, casting both arguments to the types that selector expects. Selectors 16 and 17
 * pass a Composer and an Int to the username and password content calls, 23 returns an avatar id,
 * 24 returns Unit, 25 and 26 build string keys for watch items, and every other value renders
 * ContentSlot. A mismatched argument type makes the cast throw ClassCastException.
 */
package app.codec

import androidx.compose.runtime.Composer
import app.compose.LoweredCalls.updateChangedFlags as groupKey
import app.home.ContinueWatchingItem
import app.home.ContinueWatchingItem2
import app.home.SeriesWatchItem
import app.ui.content.ContentSlot
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.MetaPreview
import com.taldenor.sysalin.passwordContent
import com.taldenor.sysalin.usernameContent

/** Two-argument function whose behaviour is selected by [kind]. */
class DispatchFunction(
    val kind: Int,
    marker: Byte,
) : Function2<Any?, Any?, Any?> {
    // This overload ignores its argument and always selects variant 27.
    constructor(kind: Int) : this(27, 0)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {

            16 -> {
                val composer = first as Composer
                val i = second as Int
                composer.usernameContent(i)
            }

            17 -> {
                val composer = first as Composer
                val i = second as Int
                composer.passwordContent(i)
            }


            // Only the avatar's id is returned, but the first argument is still cast to Int, so a
            // non-Int first argument fails before the id is read.
            23 -> {
                val label = first as Int
                val avatar = second as AvatarCatalogItem
                avatar.id
            }

            24 -> {
                val item = first as MetaPreview
                val href = second as String
                Unit
            }

            25 -> {
                val index = first as Int
                val progress = second as ContinueWatchingItem2
                when (progress) {
                    is ContinueWatchingItem -> {
                        // A missing season or episode is written as -1, so progress with contentId
                        // a, videoId b and no season or episode gives cw_a_b_-1_-1.
                        val pi = progress.progress
                        "cw_${pi.contentId}_${pi.videoId}_${pi.season ?: -1}_${pi.episode ?: -1}"
                    }

                    is SeriesWatchItem -> {
                        // The nextup prefix keeps these keys distinct from cw keys even when the
                        // ids and numbers match.
                        val ni = progress.details
                        "nextup_${ni.contentId}_${ni.videoId}_${ni.season}_${ni.episode}"
                    }
                }
            }

            26 -> {
                val index = first as Int
                val item = second as ContinueWatchingItem2
                when (item) {
                    is ContinueWatchingItem -> {
                        val pi = item.progress
                        "cw_${pi.contentId}_${pi.videoId}_${pi.season ?: -1}_${pi.episode ?: -1}"
                    }

                    is SeriesWatchItem -> {
                        val ni = item.details
                        "nextup_${ni.contentId}_${ni.videoId}_${ni.season}_${ni.episode}"
                    }
                }
            }

            else -> {
                // Any kind other than the listed values lands here, including the 27 set by the
                // one-argument constructor.
                val composer = first as Composer
                val changed = second as Int
                ContentSlot.show(composer, groupKey(1))
                Unit
            }

        }
    }
}
