/*
 * Builds, once at class load, a table mapping each MetaProvider ordinal to a switch case number:
 * ordinal 0 gives 1, ordinal 1 gives 2, and any further ordinal keeps 0.
 */
package app.ui.detail;

public abstract class ProviderSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] providerMapping = new int[MetaProvider.values().length];
        // Each write sits in its own try, so a NoSuchFieldError leaves only that slot at 0 instead
        // of failing class initialisation.
        try {
            providerMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MetaProvider tmdb = MetaProvider.TMDB;
            providerMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = providerMapping;
        // A second table over noticeSurface maps ordinals 0, 2, 3 and 1 to cases 1, 2, 3 and 4.
        int[] sectionMapping = new int[noticeSurface.values().length];
        try {
            sectionMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            noticeSurface cast = noticeSurface.CAST;
            sectionMapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            noticeSurface cast = noticeSurface.CAST;
            sectionMapping[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            noticeSurface cast = noticeSurface.CAST;
            sectionMapping[1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
