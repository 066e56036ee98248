package app.util;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/** Code sequences R8 outlined from the app's classes into one shared method each. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** value.toLowerCase(locale), with the null checks Kotlin puts around it. */
    public static String toLowerCaseChecked(Locale locale, String localeName, String value, Locale locale2, String expression) {
        Intrinsics.checkNotNullExpressionValue(locale, localeName);
        String lowerCase = value.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerCase, expression);
        return lowerCase;
    }
}
