/*
 * Wraps one AppFont as a ListLayoutContext action. Equality, hash and string form all depend only
 * on that font.
 */
package app.settings2

import com.sysalin.tv.domain.model.AppFont

class SelectFont(val font: AppFont) : ListLayoutContext() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectFont) return false
        return this.font == other.font
    }

    override fun hashCode(): Int {
        return this.font.hashCode()
    }

    override fun toString(): String {
        return "SelectFont(font=" + this.font + ")"
    }
}
