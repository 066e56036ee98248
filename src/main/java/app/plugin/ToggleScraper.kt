/*
 * Plugin action that pairs a scraper id with an enabled flag; two actions are equal only when both
 * fields match.
 */
package app.plugin

class ToggleScraper(val scraperId: String, val enabled: Boolean) : PluginAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleScraper) return false
        if (scraperId != other.scraperId) return false
        if (enabled != other.enabled) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash combines both fields with the usual multiplier of 31, which keeps it consistent
        // with equals.
        var result = scraperId.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
    override fun toString(): String {
        return "ToggleScraper(scraperId=$scraperId, enabled=$enabled)"
    }
}
