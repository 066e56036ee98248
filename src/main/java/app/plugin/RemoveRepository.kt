/*
 * Plugin action carrying a repository id; equality, hash and string form depend only on repoId, so
 * two instances with the same id compare equal.
 */
package app.plugin

class RemoveRepository(val repoId: String) : PluginAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveRepository) return false
        if (repoId != other.repoId) return false
        return true
    }
    override fun hashCode(): Int {
        return repoId.hashCode()
    }
    override fun toString(): String {
        return "RemoveRepository(repoId=$repoId)"
    }
}
