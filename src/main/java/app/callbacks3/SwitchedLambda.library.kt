// Library kinds of SwitchedLambda (foundation's text-field delete commands by character, word and
// line, its scroller position's Saver restore and the process-text activities of the text
// context menu; ui-text's link styles; a popup semantics marker; kotlin's Sequence iterator): the
// real libraries are built; these lines stay out of the build (build/excluded-sources.txt, first
// section) and are kept in a comment so that the whole-tree compile skips them.
package app.callbacks3

/*
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.node.LayoutNode
import app.semantics.SemanticsKeys
import app.semantics.SemanticsScope
import app.text.FinishComposing
import app.text.annotated.AnnotatedRange
import app.text.annotated.TextLink
import app.text.annotated.TextSpanStyle
import app.text.selection.TextLayoutHolder

class SwitchedLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val txt = (p1 as TextLayoutHolder).content.text
            val end = p1.selection.toInt()
            // Offset of the break preceding the cursor, falling back to one code point back
            val offsetCurrentCodepoint = if (end > 0) {
                val breaker = TextBreaks.current()
                if (breaker == null) {
                    txt.offsetByCodePoints(end, -1)
                } else {
                    // A negative result from the breaker falls back to stepping one code point
                    // back from end.
                    breaker.preceding(txt, end - 1).takeIf { i -> i >= 0 } ?: txt.offsetByCodePoints(end, -1)
                }
            } else {
                -1
            }
            // The value is -1 only when the cursor is at 0, and then the result is null.
            if (offsetCurrentCodepoint != -1) {
                // The first argument is the span before the cursor: a cursor at 7 and a break at 4
                // give 3. The second is 0.
                FinishComposing(p1.selection.toInt() - offsetCurrentCodepoint, 0)
            } else {
                null
            }
        }
        3 -> {
            val txt = (p1 as TextLayoutHolder).content.text
            val end = p1.selection.toInt()
            val offsetStartOfTodaysBreak = TextBreaks.nextBreak(end, txt)
            // Nothing is built when there is no next break after the cursor.
            if (offsetStartOfTodaysBreak != -1) {
                // The span after the cursor: a break at 9 and a cursor at 7 give 2.
                FinishComposing(0, offsetStartOfTodaysBreak - p1.selection.toInt())
            } else {
                null
            }
        }
        // Kinds 4 to 7 share one shape. A null offset yields null. Otherwise the distance between
        // cursor and offset goes before the cursor (4, 6) or after it (5, 7).
        4 -> {
            p1 as TextLayoutHolder
            val removeLastComposingRegion = p1.previousWordOffset()
            if (removeLastComposingRegion != null) {
                FinishComposing(p1.selection.toInt() - removeLastComposingRegion, 0)
            } else {
                null
            }
        }
        5 -> {
            p1 as TextLayoutHolder
            val removeFinalComposingRegion = p1.nextWordOffset()
            if (removeFinalComposingRegion != null) {
                FinishComposing(0, removeFinalComposingRegion - p1.selection.toInt())
            } else {
                null
            }
        }
        6 -> {
            p1 as TextLayoutHolder
            val removeFirstComposingRegion = p1.lineStartOffset()
            if (removeFirstComposingRegion != null) {
                FinishComposing(p1.selection.toInt() - removeFirstComposingRegion, 0)
            } else {
                null
            }
        }
        7 -> {
            p1 as TextLayoutHolder
            val removeInitialComposingRegion = p1.lineEndOffset()
            if (removeInitialComposingRegion != null) {
                FinishComposing(0, removeInitialComposingRegion - p1.selection.toInt())
            } else {
                null
            }
        }
        8 -> {
            val list = p1 as List<*>
            // list[0] must be a Float and list[1] a Boolean, where true selects Vertical.
            val orientation = if (list[1] as Boolean) LayoutNode.Vertical else LayoutNode.Horizontal
            SemanticsNodeSize(orientation, list[0] as Float)
        }
        9 -> {
            p1 as AnnotatedRange
            val styles = (p1.item as? TextLink)?.styles
            // A link range gets a second range with the same start and end only when at least one
            // of its styles is set.
            if (styles != null &&
                (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)
            ) {
                // The base style may be null while only focused, hovered or pressed styles are
                // set, so a default TextSpanStyle is used then.
                listOf(
                    p1, AnnotatedRange(
                        (p1.item as TextLink).styles?.style ?: TextSpanStyle(), p1.start, p1.end
                    )
                )
            } else {
                listOf(p1)
            }
        }
        10 -> {
            (p1 as SemanticsScope).set(SemanticsKeys.Marker, Unit)
            Unit
        }
        11 -> {
            val context = p1 as Context
            val list = context.packageManager.queryIntentActivities(
                Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
            )
            // Activities from this app's own package skip the exported and permission checks
            // below.
            val filtered = ArrayList<ResolveInfo>(list.size)
            for (index in 0 until list.size) {
                val info = list[index]
                // Foreign activities must be exported and their permission granted
                if (context.packageName != info.activityInfo.packageName) {
                    val activityInfo = info.activityInfo
                    if (!activityInfo.exported) {
                        continue
                    }
                    val permission = activityInfo.permission
                    if (permission != null &&
                        context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    ) {
                        continue
                    }
                }
                filtered.add(info)
            }
            filtered
        }
        12 -> (p1 as Sequence<*>).iterator()
    }
}
*/
