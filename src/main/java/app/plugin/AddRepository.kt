/*
 * Plugin action that carries a repository URL; equals, hashCode and toString use only that URL, so
 * two instances with equal URLs compare equal.
 */
package app.plugin

class AddRepository(val url: String) : PluginAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddRepository) return false
        if (url != other.url) return false
        return true
    }
    override fun hashCode(): Int {
        return url.hashCode()
    }
    override fun toString(): String {
        return "AddRepository(url=$url)"
    }
}
