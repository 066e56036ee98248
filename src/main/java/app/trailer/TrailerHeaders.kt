package app.trailer

/**
 * Headers sent with every extractor request: a desktop browser's user agent and an English
 * language, so the watch page and the player endpoint answer as they do for a browser.
 */
object TrailerHeaders {
    val defaultHeaders: Map<String, String> = mapOf(
        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36",
        "Accept-Language" to "en-US,en;q=0.9",
        "Origin" to "https://www.youtube.com",
        "Referer" to "https://www.youtube.com/",
    )
}
