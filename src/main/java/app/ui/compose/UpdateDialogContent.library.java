/*
 * Builds the markdown renderer's colour set and type scale from the composer's local colour and
 * typography values plus the given arguments. markdownColor reads the local colours through
 * composerImpl.j(e0_2.a) to derive faint, fainter and outline colours, then packs them with
 * onBackground into an m7.c_2. markdownTypography takes h1, h2, h3 and the paragraph style from
 * its arguments and the rest from the local typography, deriving code, quote and link variants.
 * Neither method returns or stores what it builds, and the two share no state.
 */
package app.ui.compose;

/**
 * Library code R8 inlined into UpdateDialogContent: the bodies of the markdown renderer's
 * markdownColor(text = ...) and markdownTypography(h1, h2, h3, paragraph) with their defaults. The
 * real library's functions are the ones built (see UpdateNotesMarkdown.kt); these lines stand here
 * unchanged and stay out of the build.
 */
final class UpdateDialogContentLibrary {
    void markdownColor(d1.v_2 composerImpl, long onBackground) {
                composerImpl.c0(1349673078);
                // 0x1e & 1 is 0, so markdownTextColor is always onBackground and the local colour
                // is not read on this line.
                long markdownTextColor = (0x1e & 1) != 0 ? ((c0_2) composerImpl.j(e0_2.a)).o : onBackground;
                h3_2 localColors = e0_2.a;
                // The faint and fainter colours come from the same local field o, passed through
                // u_2.c with 0.1F and 0.02F.
                long faintColor = u_2.c(((c0_2) composerImpl.j(localColors)).o, 0.1F);
                long outlineColor = ((c0_2) composerImpl.j(localColors)).B;
                long fainterColor = u_2.c(((c0_2) composerImpl.j(localColors)).o, 0.02F);
                long unspecifiedColor = u_2.l;
                // unspecifiedColor fills the second, third and seventh slots, and faintColor fills
                // the fourth and fifth.
                m7.c_2 markdownColors = new m7.c_2(markdownTextColor, unspecifiedColor, unspecifiedColor, faintColor,
                        faintColor, outlineColor, unspecifiedColor, fainterColor);
                composerImpl.p(false);
    }

    void markdownTypography(d1.v_2 composerImpl, o0_2 heading1, o0_2 heading2, o0_2 heading3, o0_2 bodyStyle) {
                composerImpl.c0(-317897474);
                // 0x1fbf8 has its three lowest bits clear, so this check and the two below are
                // false and the heading arguments are used as given.
                o0_2 h1Style = (0x1fbf8 & 1) != 0 ? ((w2_2) composerImpl.j(x2_2.a)).a : heading1;
                o0_2 h2Style = (0x1fbf8 & 2) != 0 ? ((w2_2) composerImpl.j(x2_2.a)).b : heading2;
                o0_2 h3Style = (0x1fbf8 & 4) != 0 ? ((w2_2) composerImpl.j(x2_2.a)).c : heading3;
                h3_2 localTypography = x2_2.a;
                o0_2 h4Style = ((w2_2) composerImpl.j(localTypography)).e;
                o0_2 h5Style = ((w2_2) composerImpl.j(localTypography)).f;
                o0_2 h6Style = ((w2_2) composerImpl.j(localTypography)).g;
                o0_2 textStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 codeBase = ((w2_2) composerImpl.j(localTypography)).k;
                g3.u_2 monospace = g3.j_2.i;
                // The code and inline code styles differ only in their base, k and j, and both get
                // the monospace family under mask 16777183.
                o0_2 codeStyle = o0_2.a(codeBase, 0L, 0L, null, monospace, 0L, 0L, 0L, null, null, 16777183);
                o0_2 inlineCodeStyle = o0_2.a(textStyle, 0L, 0L, null, monospace, 0L, 0L, 0L, null, null, 16777183);
                o0_2 quoteBase = ((w2_2) composerImpl.j(localTypography)).k;
                g3.o_2 italic = new g3.o_2(1);
                long quoteColor = u_2.l;
                long unspecifiedUnit = o3.o_2.c;
                n3.o_2 foreground;
                // Any quoteColor other than 16L is wrapped in a new n3.c_2; 16L falls back to the
                // shared n3.n_2.a.
                if (quoteColor != 16L) {
                    foreground = new n3.c_2(quoteColor);
                } else {
                    foreground = n3.n_2.a;
                }
                g0_2 quoteSpanBase = quoteBase.a;
                // The quote span takes its foreground's three values plus italic, while the
                // paragraph part stays quoteBase's own.
                g0_2 quoteSpan = h0_2.a(quoteSpanBase, foreground.b(), foreground.c(), foreground.a(),
                        unspecifiedUnit, null, italic, null, null, null, unspecifiedUnit, null, null, null, quoteColor,
                        null, null, null, null);
                t_2 quoteParagraph = quoteBase.b;
                o0_2 quoteStyle = new o0_2(quoteSpan, quoteParagraph);
                // 0x1fbf8 & 0x400 is 0, so paragraphStyle is always bodyStyle.
                o0_2 paragraphStyle = (0x1fbf8 & 0x400) != 0 ? ((w2_2) composerImpl.j(localTypography)).j
                        : bodyStyle;
                o0_2 orderedStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 bulletStyle = ((w2_2) composerImpl.j(localTypography)).j;
                o0_2 listStyle = ((w2_2) composerImpl.j(localTypography)).j;
                // The link style is local j with weight g3.s_2.n, and only its span seeds
                // textLinkStyles.
                o0_2 linkStyle = o0_2.a(((w2_2) composerImpl.j(localTypography)).j, 0L, 0L, g3.s_2.n, null, 0L, 0L,
                        0L, null, null, 16773115);
                g0_2 linkSpan = linkStyle.a;
                m0_2 textLinkStyles = new m0_2(linkSpan, null, null, null);
                // textStyle fills both the seventh and the last slot.
                m7.g_2 markdownTypography = new m7.g_2(h1Style, h2Style, h3Style, h4Style, h5Style, h6Style,
                        textStyle, codeStyle, inlineCodeStyle, quoteStyle, paragraphStyle, orderedStyle, bulletStyle,
                        listStyle, linkStyle, textLinkStyles, textStyle);
                composerImpl.p(false);
    }
}
