package app.settings3

/**
 * Subtitle style preferences.
 */
data class SubtitleStyleSettings(
    val preferredLanguage: String = "en",
    val secondaryPreferredLanguage: String? = null,
    val size: Int = 120,
    val verticalOffset: Int = 5,
    val bold: Boolean = false,
    val textColor: Int = y1.b0_2.B(y1.u_2.d),
    val backgroundColor: Int = y1.b0_2.B(y1.u_2.k_2),
    val outlineEnabled: Boolean = true,
    val outlineColor: Int = y1.b0_2.B(y1.u_2.b),
    val outlineWidth: Int = 2,
)
