/*
 * Plugin action carrying a repository id; equals, hashCode and toString use that id alone, so
 * actions with equal ids are interchangeable as keys.
 */
package app.plugin

class RefreshRepository(val repoId: String) : PluginAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshRepository) return false
        if (repoId != other.repoId) return false
        return true
    }
    override fun hashCode(): Int {
        return repoId.hashCode()
    }
    override fun toString(): String {
        return "RefreshRepository(repoId=$repoId)"
    }
}
