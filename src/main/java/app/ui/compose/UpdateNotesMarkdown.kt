package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography

/** The markdown renderer's colours for the update notes: all text in [text] (a packed Color), no backgrounds. */
@Composable
fun notesMarkdownColors(text: Long): MarkdownColors {
    val color = Color(text.toULong())
    return DefaultMarkdownColors(color, color, color, color, Color.Transparent, Color.Transparent, color.copy(alpha = 0.3f), color, Color.Transparent)
}

/** The markdown renderer's type scale for the update notes: the given headings, [paragraph] for the rest. */
@Composable
fun notesMarkdownTypography(h1: TextStyle, h2: TextStyle, h3: TextStyle, paragraph: TextStyle): MarkdownTypography =
    DefaultMarkdownTypography(
        h1, h2, h3, paragraph, paragraph, paragraph, paragraph, paragraph, paragraph, paragraph,
        paragraph, paragraph, paragraph, paragraph, paragraph, TextLinkStyles(), paragraph,
    )

/** Renders the update notes as markdown. */
@Composable
fun NotesMarkdown(content: String, colors: MarkdownColors, typography: MarkdownTypography, modifier: Modifier) {
    Markdown(content, colors, typography, modifier)
}
