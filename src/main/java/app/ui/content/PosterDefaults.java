/*
 * Single shared PosterOffsetSpec created once when the class loads.
 */
package app.ui.content;

public abstract class PosterDefaults {
    public static final PosterOffsetSpec offsetSpec = new PosterOffsetSpec();
}
