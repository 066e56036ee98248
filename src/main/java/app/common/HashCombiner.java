package app.common;

/** Code sequences R8 outlined from the app's classes into one shared method each. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** prefix + value + suffix, the string a data class's toString builds for one boolean field. */
    public static String concat(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }
}
