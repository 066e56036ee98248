/*
 * Builds two shared l1.e_2 styles once, at class initialization, each wrapping a ThemeStyleLambda
 * singleton with its own fixed integer key and false.
 */
package app.ui.compose3;

public abstract class ThemeStyles {

    public static final l1.e_2 primaryStyle;

    public static final l1.e_2 secondaryStyle;

    static {
        ThemeStyleLambda primary = ThemeStyleLambda.primary;
        primaryStyle = new l1.e_2(-449689539, primary, false);
        ThemeStyleLambda secondary = ThemeStyleLambda.secondary;
        secondaryStyle = new l1.e_2(591785369, secondary, false);
    }
}
