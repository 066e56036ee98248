/*
 * Orders values by a rule chosen by kind. Kinds 0 and 1 both cast each argument to
 * SubtitleLanguage and compare the lowercased results of SubtitleLanguages.displayName; any other
 * kind compares the second element of two Pairs as nullable strings, case-sensitively.
 */
package app.settings2

import app.settings3.SubtitleLanguage
import app.settings3.SubtitleLanguages

class CaseInsensitiveComparator(
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return when (kind) {
            0 -> {
                val code = SubtitleLanguages.displayName(t1 as SubtitleLanguage)
                val lowercaseTarget = code.lowercase()

                val matchCode = SubtitleLanguages.displayName(t2 as SubtitleLanguage)
                compareValues(lowercaseTarget, matchCode.lowercase())
            }

            1 -> {
                val s1 = SubtitleLanguages.displayName(t1 as SubtitleLanguage)
                val s1LowerCase = s1.lowercase()

                val t1LowerCase = SubtitleLanguages.displayName(t2 as SubtitleLanguage)
                compareValues(s1LowerCase, t1LowerCase.lowercase())
            }

            else -> {
                // compareValues puts a null second before any string; a non-Pair argument or a
                // second that is not a String throws ClassCastException.
                val s1 = t1 as Pair<*, *>
                val s1Second = s1.second as String?

                val s2 = t2 as Pair<*, *>
                val s2Second = s2.second as String?

                compareValues(s1Second, s2Second)
            }
        }
    }
}
