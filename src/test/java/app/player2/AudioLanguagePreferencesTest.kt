package app.player2

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The audio languages the player asks its track selector for (with the audio settings):
 * the preferred setting, "default" or "device", then the secondary, placeholders and repeats left
 * out.
 */
class AudioLanguagePreferencesTest {
    @Test
    fun preferredDefaultOrDeviceThenSecondary() {
        // "default" leaves the choice to the secondary language alone.
        assertEquals(listOf("de"), buildAudioLanguagePreferences(" Default ", "DE", listOf("fra")))
        // "device" lists the device languages first, placeholders among them dropped.
        assertEquals(listOf("fra", "eng", "de"), buildAudioLanguagePreferences("device", "de", listOf("fra", "forced", "ENG", "fra")))
        // Any other value is a language code: trimmed, lower-cased, a repeat of it dropped.
        assertEquals(listOf("en"), buildAudioLanguagePreferences(" EN ", "en", listOf("fra")))
        // A placeholder secondary adds nothing; with nothing left the selector keeps its own choice.
        assertEquals(listOf("it"), buildAudioLanguagePreferences("it", "forced", emptyList()))
        assertEquals(emptyList<String>(), buildAudioLanguagePreferences("default", " ", listOf("fra")))
    }
}
