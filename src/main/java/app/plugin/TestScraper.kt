/*
 * Plugin action naming a scraper by id; equality, hash and string form depend only on scraperId,
 * so equal ids make equal actions.
 */
package app.plugin

class TestScraper(val scraperId: String) : PluginAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestScraper) return false
        if (scraperId != other.scraperId) return false
        return true
    }
    override fun hashCode(): Int {
        return scraperId.hashCode()
    }
    override fun toString(): String {
        return "TestScraper(scraperId=$scraperId)"
    }
}
