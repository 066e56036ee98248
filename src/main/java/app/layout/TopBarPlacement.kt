/*
 * Serves as the placement step of a layout: invoke gets the placement scope and reads the floating
 * part from floatingRef.g at call time. It then positions each part that was measured earlier,
 * with the background drawn first. Heights are set against a container that is totalHeight minus
 * the bottom part's h, so the bottom part sits directly under it. Horizontal positions build on
 * each other: afterLeading, content and overlay start after leading's g, while beforeTrailing and
 * trailing are counted back from totalWidth. The floating part's x and y both depend on progress.
 */
package app.layout

import kotlin.math.roundToInt

/**
 * Places the measured parts of a row: a background, side parts, the content with its
 * neighbours, a part below, and a floating part moved between two positions by [progress].
 */
class TopBarPlacement(
    @JvmField
    val config: a1.x1_2,
    @JvmField
    val totalHeight: Int,
    @JvmField
    val totalWidth: Int,
    @JvmField
    val leading: p2.i1_2?,
    @JvmField
    val trailing: p2.i1_2?,
    @JvmField
    val afterLeading: p2.i1_2?,
    @JvmField
    val beforeTrailing: p2.i1_2?,
    @JvmField
    val content: p2.i1_2,
    @JvmField
    val floatingRef: kotlin.jvm.internal.e0_2,
    @JvmField
    val overlay: p2.i1_2?,
    @JvmField
    val background: p2.i1_2,
    @JvmField
    val bottom: p2.i1_2?,
    @JvmField
    val measureScope: p2.t0_2,
    @JvmField
    val progress: Float,
) : ua.k {
    /**
     * Any absent optional part is skipped, while background and content are always placed.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as p2.h1_2
        val floating = floatingRef.g as p2.i1_2?
        val measure = measureScope
        val density = measure.a()
        val layoutDirection = measure.layoutDirection
        val policy = config
        // config.f goes through the measure scope, and the result is compared with the scaled
        // start and end paddings further down.
        val centerPadding = measure.d0(policy.f)
        val insets = policy.c
        val padding = policy.e
        p2.h1_2.i(scope, background, 0, 0)
        val rheight: Int = bottom?.h ?: 0
        // For example, with totalHeight 120 and a bottom h of 40, containerHeight is 80. With no
        // bottom part it is all of totalHeight.
        val containerHeight = totalHeight - rheight
        val topPadding: Int = wa.a_2.O(padding.d() * density)

        // With containerHeight 80 and a leading h of 40, y is 20. The trailing part is centred in
        // the same way.
        leading?.let { left ->
            // Vertically align left section to container
            val y = ((containerHeight - left.h).toFloat() / 2f * (1 + 0f)).roundToInt()
            p2.h1_2.l(scope, left, 0, y)
        }

        val width = totalWidth

        floating?.let { center ->
            val restingY: Int = when {
                // When policy.b is set, the resting y centres the floating part in the container;
                // otherwise it sits at the scaled top padding.
                policy.b -> {
                    // Vertically centered in the container
                    ((containerHeight - center.h).toFloat() / 2f * (1 + 0f)).roundToInt()
                }
                else -> {
                    topPadding
                }
            }

            // A floating h of 30 gives -15, so the second position lies above the row's top edge.
            val raisedY = -(center.h / 2)

            // The y used is computed by l6.n_2.R from progress together with the two y values
            // above.
            val baseY = l6.n_2.R(progress, restingY, raisedY)

            val sBullet = c0.b_2.k(padding, layoutDirection) * density
            val eBullet = c0.b_2.j(padding, layoutDirection) * density
            // With a leading g of 48, sBullet 16 and centerPadding 24, the excess of -8 is clamped
            // to 0, giving 48. With sBullet 32 the result is 56.
            val startPadding = leading?.let { l ->
                val excess = sBullet - centerPadding
                l.g + (if (excess < 0f) 0f else excess)
            } ?: sBullet
            val endPadding = trailing?.let { r ->
                val excess = eBullet - centerPadding
                r.g + (if (excess < 0f) 0f else excess)
            } ?: eBullet
            // Switches sides with layoutDirection, so in Ltr the left padding is the start padding
            // and the right one is startPadding.
            val leftPadding = if (layoutDirection == o3.m_2.Ltr) sBullet else eBullet

            val rightPadding = if (layoutDirection == o3.m_2.Ltr) startPadding else endPadding
            val alignmentConstant = b1.y_2.a_3
            // Aligns the floating part inside the width that is left after the start and end
            // paddings, then adds rightPadding.
            val clippedWidth =
                insets.b.a(center.g, width - wa.a_2.O(startPadding + endPadding), layoutDirection) +
                        rightPadding
            val alignment = b1.y_2.c(insets)
            // This width subtracts only the two scaled paddings and ignores the leading and
            // trailing parts.
            val fullWidth = width - wa.a_2.O(sBullet + eBullet)

            // Moves horizontally between the two aligned positions by the progress fraction
            val targetX = l6.n_2.Q(clippedWidth, (alignment as r1.h_2).a(center.g, fullWidth, layoutDirection) + leftPadding, progress)
            scope.g(center, wa.a_2.O(targetX), baseY, 0f)
        }

        afterLeading?.let { sub ->
            val baseOffsetX = leading?.g ?: 0
            val vertical = a1.x1_2.j(0, policy, containerHeight, topPadding, floating, sub)
            p2.h1_2.l(scope, sub, baseOffsetX, vertical)
        }

        // Content begins after both leading and afterLeading; overlay uses this same x, so the two
        // are placed at one position.
        val startX = (leading?.g ?: 0) + (afterLeading?.g ?: 0)
        val yOffset = a1.x1_2.j(0, policy, containerHeight, topPadding, floating, content)
        p2.h1_2.l(scope, content, startX, yOffset)

        overlay?.let { subRight ->
            val x = (leading?.g ?: 0) + (afterLeading?.g ?: 0)
            val y = a1.x1_2.j(0, policy, containerHeight, topPadding, floating, subRight)
            p2.h1_2.l(scope, subRight, x, y)
        }

        // With width 400, a trailing g of 56 and a part g of 40, x is 304.
        beforeTrailing?.let { subLeft ->
            val x = width - (trailing?.g ?: 0) - subLeft.g
            val y = a1.x1_2.j(0, policy, containerHeight, topPadding, floating, subLeft)
            p2.h1_2.l(scope, subLeft, x, y)
        }

        trailing?.let { end ->
            val x = width - end.g
            val y = (((containerHeight - end.h).toFloat() / 2f) * (1 + 0f)).roundToInt()
            p2.h1_2.l(scope, end, x, y)
        }

        // Placed at y = containerHeight, so it fills the height taken out of totalHeight above.
        bottom?.let { under ->
            p2.h1_2.l(scope, under, 0, containerHeight)
        }

        return Unit
    }
}
