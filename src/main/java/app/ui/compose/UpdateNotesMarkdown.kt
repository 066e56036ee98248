package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography

/** The markdown renderer's colours for the update notes: [text] (a packed Color), the rest default. */
@Composable
fun notesMarkdownColors(text: Long): MarkdownColors = markdownColor(text = Color(text.toULong()))

/** The markdown renderer's type scale for the update notes: the given headings and paragraph style. */
@Composable
fun notesMarkdownTypography(h1: TextStyle, h2: TextStyle, h3: TextStyle, paragraph: TextStyle): MarkdownTypography =
    markdownTypography(h1 = h1, h2 = h2, h3 = h3, paragraph = paragraph)

/** Renders the update notes as markdown. */
@Composable
fun NotesMarkdown(content: String, colors: MarkdownColors, typography: MarkdownTypography, modifier: Modifier) {
    Markdown(content, colors, typography, modifier)
}
