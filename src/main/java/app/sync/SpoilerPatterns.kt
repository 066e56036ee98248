package app.sync

/**
 * Patterns for whole `[spoiler]...[/spoiler]` blocks and for single opening or closing spoiler tags.
 */
object SpoilerPatterns {
    /**
     * The lazy match stops at the nearest closing tag, and blocks may span lines.
     */
    val spoilerBlockPattern = """\[spoiler\].*?\[/spoiler\]""".toRegex(
        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
    )
    val spoilerTagPattern = """\[/?spoiler\]""".toRegex(RegexOption.IGNORE_CASE)
}
