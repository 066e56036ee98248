/*
 * Renders one preview card as a composable lambda. An outer box, sized by width and clipped to
 * shape, holds a poster or placeholder, then an optional trailer with start and end callbacks and
 * a fading image layer above it. A bottom overlay with a gradient and a title or logo follows,
 * then a watched badge. Visibility depends on isPlaying, isFocused and trailerCoverState, which
 * are also handed to the callbacks built here. Each conditional opens a keyed group with c0 and
 * closes it with p(false) in both branches, and each layout node closes with p(true).
 */
package app.ui.content

import com.sysalin.tv.domain.model.MetaPreview
import com.skrcatelog.app.R
import app.sync.MultiLambda

/**
 * The d1.c1_2 holders are read here and also passed into SuspendLambda0, TrailerStateAction, e0.k
 * and StateCallback, so those objects share the same holders this method reads.
 */
class MetaCardRenderer(
    private val width: Float,
    private val shape: j0.e_2,
    private val logoUrl: String?,
    private val imageModel: d6.i_2,
    private val meta: MetaPreview,
    private val textColor: d2.b_2,
    private val hasTrailer: Boolean,
    private val trailerUrl: String?,
    private val trailerCoverState: d1.c1_2<Boolean>,
    private val trailerTitle: String?,
    private val autoPlay: Boolean,
    private val showWatched: Boolean,
    private val isPlaying: d1.c1_2<Boolean>,
    private val isFocused: d1.c1_2<Boolean>,
    private val showLogo: Boolean,
    private val logoImage: d6.i_2,
    private val logoFocusState: d1.c1_2<Boolean>,
) : Function3<c0.z, d1.p_2, Int, Unit> {
    override fun invoke(scope: c0.z, parentComposer: d1.p_2, changed: Int) {
        val composer = parentComposer as d1.v_2
        // The body runs unless the change bits fail this check; for example, changed = 16 makes
        // the second argument false, and the else branch then calls W instead of drawing.
        if (composer.T(changed and 1, (changed and 17) != 16)) {
            val companion = r1.o_2.a
            // The card takes full width through the 1f call, then width, then the shape via
            // v1.g_2.b, in that order.
            val m = v1.g_2.b(c0.u1_2.g(c0.u1_2.e(companion, 1f), width), shape)
            val measurePolicy = c0.o_2.d(r1.c_2.g, false)
            // Key hash, local map and materialized modifier are captured before the node opens,
            // because the setters below apply them to it.
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, m)
            // Outer box layout node
            val constructor = r2.g_2.b
            composer.g0()
            // When S holds a new node is created from constructor; otherwise q0 runs. The setters
            // below then run in both cases.
            if (composer.S)
                composer.k(constructor)
            else
                composer.q0()
            val setMeasurePolicy = r2.g_2.f
            d1.w_2.G(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = r2.g_2.e
            d1.w_2.G(composer, localMap, setLocalMap)
            val setKeyHash = r2.g_2.g
            d1.w_2.x(composer, keyHash, setKeyHash)
            val applyRemaining = r2.g_2.h
            d1.w_2.C(composer, applyRemaining)
            val setModifier = r2.g_2.d
            d1.w_2.G(composer, materialized, setModifier)
            val contentScale = p2.h_2.a
            // A non-blank logoUrl selects the poster image with the meta name; a null or blank one
            // shows StreamsPreview instead.
            if (logoUrl != null && !logoUrl.isBlank()) {
                composer.c0(-227078108)
                val name = meta.name
                val fillMax = c0.u1_2.c
                n5Image(name, fillMax, contentScale, composer)
                composer.p(false)
            } else {
                composer.c0(-226636606)
                StreamsPreview(null, composer, 0)
                composer.p(false)
            }
            val playing = isPlaying.value
            // All four conditions must hold: with isPlaying true and hasTrailer true but
            // trailerUrl null, showTrailer is false and no player is built.
            val showTrailer = playing && hasTrailer && readFocusState(isFocused) && trailerUrl != null
            val empty = d1.o_2.a
            if (hasTrailer) {
                composer.c0(-226297714)
                // The stored SuspendLambda0 is reused unless the showTrailer or trailerCoverState
                // checks report a change, or nothing was stored yet (the d1.o_2.a sentinel).
                val effectChanged = composer.g(showTrailer) or composer.f(trailerCoverState)
                var effect = composer.Q()
                if (effectChanged || effect == empty) {
                    effect = SuspendLambda0(showTrailer, trailerCoverState, null, 0)
                    composer.n0(effect)
                }
                @Suppress("UNCHECKED_CAST")
                d1.w_2.f(composer, showTrailer, effect as Function2<Any?, Any?, Any?>)
                composer.p(false)
            } else {
                composer.c0(-226058425)
                composer.p(false)
            }
            // Stays 0 when no trailer is shown, so the image layer below is only ever built with
            // an animated value.
            var coverAlpha = 0.0f
            if (showTrailer) {
                composer.c0(-225894621)
                // Target is 1 while trailerCoverState is false and 0 once it turns true; u.e_2.b
                // animates toward it with the spec from u.d_2.o(250, 6, null).
                val targetAlpha = if (!trailerCoverState.value) 1.0f else 0.0f
                coverAlpha = (u.e_2.b(
                    targetAlpha,
                    u.d_2.o(250, 6, null),
                    "trailerCoverAlpha",
                    composer,
                    3120,
                    20
                ).value as Number).toFloat()
                composer.p(false)
            } else {
                composer.c0(-225576003)
                composer.p(false)
            }
            // Declared here so both branches assign it; in each branch it ends up as isPlaying.
            val overlayState: d1.g3_2<Boolean>
            if (showTrailer) {
                composer.c0(-225446299)
                val fillMax = c0.u1_2.c
                val startChanged = composer.f(trailerCoverState)
                var onStarted = composer.Q()
                if (startChanged || onStarted == empty) {
                    // Rebuilt only when trailerCoverState changes or nothing was stored; it also
                    // receives isPlaying.
                    onStarted = TrailerStateAction(trailerCoverState, isPlaying, 0)
                    composer.n0(onStarted)
                }
                @Suppress("UNCHECKED_CAST")
                val onStartedAction = onStarted as Function0<Unit>
                val endChanged = composer.f(trailerCoverState)
                var onEnded = composer.Q()
                if (endChanged || onEnded == empty) {
                    onEnded = e0.k(trailerCoverState, 3)
                    composer.n0(onEnded)
                }
                @Suppress("UNCHECKED_CAST")
                val onEndedAction = onEnded as Function0<Unit>
                overlayState = isPlaying
                // Gets the URL, title, autoPlay and both cached callbacks, and fills the card
                // through fillMax.
                TrailerPlayer(
                    trailerUrl, trailerTitle, true, onStartedAction, onEndedAction, autoPlay, 0, 0L, null, null, false, 0f, fillMax, null, null, composer, 384, 384, 28608
                )
                composer.p(false)
            } else {
                overlayState = isPlaying
                composer.c0(-224811481)
                composer.p(false)
            }
            // Needs both a visible trailer and a non-blank logoUrl; it draws imageModel again,
            // faded by the animated coverAlpha.
            if (showTrailer && logoUrl != null && !logoUrl.isBlank()) {
                composer.c0(-224723131)
                val fillMax = c0.u1_2.c
                val alphaChanged = composer.c(coverAlpha)
                var layerBlock = composer.Q()
                if (alphaChanged || layerBlock == empty) {
                    // A new CoverAlphaLayer is stored whenever coverAlpha differs from the stored
                    // value, so every animation frame can produce a new one.
                    layerBlock = CoverAlphaLayer(coverAlpha, 0)
                    composer.n0(layerBlock)
                }
                @Suppress("UNCHECKED_CAST")
                t5.n_2.c(imageModel, null, y1.b0_2.r(fillMax, layerBlock as Function1<Any?, Unit>), null, contentScale, 0f, composer, 1572912, 4024)
                composer.p(false)
            } else {
                composer.c0(-224352185)
                composer.p(false)
            }
            // Reads isPlaying through overlayState, so the gradient and title show only while it
            // is true.
            val overlayVisible = overlayState.value
            val boxScope = c0.t_2.a
            if (overlayVisible) {
                composer.c0(-224244150)
                val bottomCenter = r1.c_2.m
                // Gradient strip anchored bottom-centre, full width, 96 high.
                val gradientModifier = c0.u1_2.g(c0.u1_2.e(boxScope.a(companion, bottomCenter), 1f), 96f)
                var gradientBlock = composer.Q()
                if (gradientBlock == empty) {
                    // Built once with no input key, so it is reused for the life of this slot.
                    gradientBlock = MultiLambda(19)
                    composer.n0(gradientBlock)
                }
                @Suppress("UNCHECKED_CAST")
                c0.o_2.a(v1.g_2.e(gradientModifier, gradientBlock as Function1<Any?, Unit>), composer, 0)
                val columnAnchor = boxScope.a(companion, bottomCenter)
                val padding = 12f
                // Title column is anchored like the gradient, padded by 12 on three sides and 0 on
                // one, and uses the 0.75f form of the width call.
                val columnModifier = c0.u1_2.e(c0.b_2.B(columnAnchor, padding, 0f, padding, padding, 2), 0.75f)
                val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocalMap = composer.l()
                val columnMaterialized = r1.a_2.c(composer, columnModifier)
                // Title column layout node
                composer.g0()
                if (composer.S)
                    composer.k(constructor)
                else
                    composer.q0()
                d1.w_2.G(composer, columnPolicy, setMeasurePolicy)
                d1.w_2.G(composer, columnLocalMap, setLocalMap)
                v1.n_2.i(columnKeyHash, composer, setKeyHash, composer, applyRemaining)
                d1.w_2.G(composer, columnMaterialized, setModifier)
                // showLogo swaps the text title for a 48-high logo image whose callback updates
                // logoFocusState.
                if (showLogo) {
                    composer.c0(-1565755012)
                    val name = meta.name
                    val logoModifier = c0.u1_2.e(c0.u1_2.g(companion, 48f), 1f)
                    val centerStart = r1.c_2.j
                    val logoChanged = composer.f(logoFocusState)
                    var onState = composer.Q()
                    if (logoChanged || onState == empty) {
                        // Rebuilt only when logoFocusState changes or the slot is empty.
                        onState = com.taldenor.sysalin.StateCallback(logoFocusState, 5)
                        composer.n0(onState)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onStateAction = onState as Function1<Any?, Unit>
                    t5.n_2.b(logoImage, name, logoModifier, null, null, null, onStateAction, centerStart, p2.h_2.b, composer, 805306752, 63736)
                    composer.p(false)
                } else {
                    composer.c0(-1565191339)
                    val name = meta.name
                    val titleStyle = (composer.j(n5.k2_2.a) as n5.j2_2).h
                    n5.i2_2.b(name, null, y1.u_2.d, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 384, 3120, 55290)
                    composer.p(false)
                }
                composer.p(true)
                composer.p(false)
            } else {
                composer.c0(-222186649)
                composer.p(false)
            }
            // Badge anchored at r1.c_2.i, size 21, with a string resource as its description;
            // MultiLambda(18) is cached once like the gradient block.
            if (showWatched) {
                composer.c0(-222108002)
                val watchedIcon = l6.m_2.H()
                val stringResource = x0.g_2.i(composer, R.string.episodes_cd_watched)
                val white = y1.u_2.d
                val corner = 8f
                val badgeModifier = c0.u1_2.n(r1.a_2.d(c0.b_2.B(boxScope.a(companion, r1.c_2.i), 0f, corner, corner, 0f, 9), 2f), 21f)
                var badgeBlock = composer.Q()
                if (badgeBlock == empty) {
                    badgeBlock = MultiLambda(18)
                    composer.n0(badgeBlock)
                }
                @Suppress("UNCHECKED_CAST")
                n5.q0_2.b(watchedIcon, stringResource, v1.g_2.d(badgeModifier, badgeBlock as Function1<Any?, Unit>), white, composer, 3072, 0)
                composer.p(false)
            } else {
                composer.c0(-221343449)
                composer.p(false)
            }
            // Closes the outer box node opened by g0 above.
            composer.p(true)
        } else {
            composer.W()
        }
    }

    // Poster image filling the card
    private fun n5Image(name: String?, fillMax: c0.d0_2, contentScale: p2.x0_2, composer: d1.v_2) {
        // textColor fills three colour slots of the image call; the poster always uses imageModel
        // and the meta name.
        t5.n_2.b(imageModel, name, fillMax, textColor, textColor, textColor, null, null, contentScale, composer, 299392, 64448)
    }
}
