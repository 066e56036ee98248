/*
 * Player event carrying a chosen subtitle, with value equality: two instances are equal exactly
 * when their subtitles are, and the hash matches. toString prints the name OnSelectAddonSubtitle.
 */
package app.player2

import com.sysalin.tv.domain.model.Subtitle

class SelectSubtitleAction(
    val subtitle: Subtitle
) : PlayerEvent() {
    override fun equals(other: Any?): Boolean {
        val other2 = other
        if (this === other2) {
            return true
        }
        if (other2 !is SelectSubtitleAction) {
            return false
        }
        if (subtitle != other2.subtitle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return subtitle.hashCode()
    }

    override fun toString(): String {
        return "OnSelectAddonSubtitle(subtitle=$subtitle)"
    }
}
