/*
 * Shared default card style; the int literals widen to float dimensions.
 */
package app.ui.content;

public abstract class PosterCardDefaults {
    public static final PosterCardStyle cardStyle = new PosterCardStyle(126, 189, 12, 2, 1.02f);
}
