/*
 * Renders the body of a selectable option card by driving the composer call by call, choosing one
 * of five hand-written branches from variant. Every branch follows the same path: it tests
 * changed, then opens the row node. It then writes the row's measure policy, locals, key hash and
 * modifier in a fixed order, emits the children, and closes what it opened. Variants 0, 1, 2 and
 * the else branch nest a column holding title and subtitle inside the row, and variant 3 places a
 * weighted title and an optional upper-cased subtitle straight in the row. The only inputs besides
 * the composer and changed are the four constructor fields, which are read on each invoke.
 */
package app.settings2

import com.skrcatelog.app.R
import java.util.Locale
import app.theme.AppColors as ColorTokens

/**
 * Body of a selectable option card: a padded, full-width row holding the [title]
 * and [subtitle] texts and, when [selected], a trailing check icon.
 *
 * [variant] picks the card layout:
 *  0, else : title above subtitle, icon sized 20
 *  1, 2    : title above subtitle, icon height 20
 *  3       : title and upper-cased subtitle side by side, subtitle only when present
 */
class SelectableCardContent(
    @JvmField val selected: Boolean,
    @JvmField val title: String,
    @JvmField val variant: Int,
    @JvmField val subtitle: String?,
) : Function3<c0.z, d1.p_2, Int, Unit> {
    override fun invoke(
        columnScope: c0.z,
        composer: d1.p_2,
        changed: Int,
    ) {
      // Any variant outside 0 to 3, negative values included, falls to the else branch. That
      // branch makes the same calls as variant 0 apart from the integer keys passed to c0.
      // Variants 1 and 2 likewise match each other. They differ from variant 0 only in building
      // the icon modifier with c0.u1_2.g instead of c0.u1_2.n.
      when (variant) {
          0 -> {
              // The cast throws ClassCastException if the caller passes a composer that is not a
              // d1.v_2, and every branch repeats this cast.
              val composerImpl = composer as d1.v_2
              // The second argument is false only when bit 0x10 of changed is set and bit 0x01 is
              // clear. For example, changed = 16 gives 16 and false, while 0, 1 or 17 give a value
              // other than 16 and true. When T returns false the body is bypassed and only W()
              // runs.
              if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                  // This base modifier feeds the row, the elements between the children and the
                  // icon, so changing it touches all of them.
                  val modifier = r1.o_2.a
                  // The row's modifier passes the base modifier through c0.u1_2.e with 1.0f and
                  // then through c0.b_2.x with 16. The column later gets only the weight, so these
                  // two are not applied twice.
                  val rowModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 16)
                  val verticalAlignment = r1.c_2.q
                  val rowPolicy = c0.o1_2.a(c0.h_2.a, verticalAlignment, composerImpl, 48)
                  // The key hash, locals and materialised modifier are all gathered before g0 and
                  // are handed to the d1.w_2 setters only after the node is in place.
                  val rowKeyHash = composerImpl.T.hashCode()
                  val rowLocals = composerImpl.l()
                  val rowMaterialized = r1.a_2.c(composerImpl, rowModifier)
                  val nodeFactory = r2.g_2.b
                  // From g0 on the order matters. The S test picks between k(nodeFactory) and
                  // q0(), and only then are the policy, locals, key hash and modifier written,
                  // each with its own r2.g_2 value.
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  // The r2.g_2 values are held in locals because the column repeats the same
                  // setters with its own policy, locals, key hash and modifier.
                  val setMeasurePolicy = r2.g_2.f
                  d1.w_2.G(composerImpl, rowPolicy, setMeasurePolicy)
                  val setLocals = r2.g_2.e
                  d1.w_2.G(composerImpl, rowLocals, setLocals)
                  val setKeyHash = r2.g_2.g
                  d1.w_2.x(composerImpl, rowKeyHash, setKeyHash)
                  val applyKeyHash = r2.g_2.h
                  d1.w_2.C(composerImpl, applyKeyHash)
                  val setModifier = r2.g_2.d
                  d1.w_2.G(composerImpl, rowMaterialized, setModifier)
                  if (!(1.0f > 0.0)) {
                      d0.a_2.a("invalid weight; must be greater than zero")
                  }
                  // The weight becomes the column's only modifier input, materialised through
                  // r1.a_2.c just as the row's padded modifier was.
                  val weight = c0.z0_2(1.0f, true)
                  val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composerImpl, 0)
                  val columnKeyHash = composerImpl.T.hashCode()
                  val columnLocals = composerImpl.l()
                  val columnMaterialized = r1.a_2.c(composerImpl, weight)
                  // The column's g0 comes before the row's closing p(true), so its node is opened
                  // while the row's is still open. The first p(true) below closes the column and
                  // the last one closes the row, one close for each g0.
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  d1.w_2.G(composerImpl, columnPolicy, setMeasurePolicy)
                  d1.w_2.G(composerImpl, columnLocals, setLocals)
                  // This single call takes the same key hash, setter and applier that the row
                  // passed separately to x and then C.
                  v1.n_2.i(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                  d1.w_2.G(composerImpl, columnMaterialized, setModifier)
                  // selected is read once, so the title colour and the presence of the trailing
                  // icon agree within one invoke.
                  val isSelected = selected
                  // A selected card draws the title in accent, the same colour that tints the
                  // check icon, and otherwise in textPrimary. The subtitle stays textSecondary
                  // either way.
                  val titleColor = if (isSelected) ColorTokens.accent else ColorTokens.textPrimary
                  val localTypography = n5.k2_2.a
                  // Both text styles come from the same n5.k2_2.a lookup: field j styles the title
                  // and field l styles the subtitle.
                  val titleStyle = (composerImpl.j(localTypography) as n5.j2_2).j
                  n5.i2_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                  c0.b_2.g(composerImpl, c0.u1_2.g(modifier, 4))
                  val subtitleColor = ColorTokens.textSecondary
                  val subtitleStyle = (composerImpl.j(localTypography) as n5.j2_2).l
                  // The subtitle is passed as it is, even when null. Only variant 3 tests it for
                  // null before emitting anything.
                  n5.i2_2.b(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 384, 0,
                          65530)
                  // Closes the column. The row's own close waits until after the icon, so the icon
                  // is emitted after the column and before the row ends.
                  composerImpl.p(true)
                  // Each branch passes its own integer key to c0, and the two keys differ. Both
                  // branches end with p(false), so the calls that follow this if are the same
                  // whether or not the icon appears.
                  if (isSelected) {
                      composerImpl.c0(1521042923)
                      c0.b_2.g(composerImpl, c0.u1_2.q(modifier, 12))
                      val icon = l6.n_2.F()
                      // The icon's content description is resolved from the R.string.cd_selected
                      // resource through the composer on each pass.
                      val description = x0.g_2.i(composerImpl, R.string.cd_selected)
                      val tint = ColorTokens.accent
                      // Variant 0, variant 3 and the else branch build the icon modifier with
                      // c0.u1_2.n at 20. Variants 1 and 2 use c0.u1_2.g at 20, the same helper
                      // used with 4 between the two texts.
                      n5.q0_2.b(icon, description, c0.u1_2.n(modifier, 20), tint, composerImpl, 3456, 0)
                      composerImpl.p(false)
                  } else {
                      composerImpl.c0(1521498437)
                      composerImpl.p(false)
                  }
                  // The row's close, which pairs with the first g0 of this branch.
                  composerImpl.p(true)
              } else {
                  // Taken when T returns false, so no node, text or icon is emitted in this
                  // invoke.
                  composerImpl.W()
              }
          }
          // Makes the same calls as variant 0 except for the c0 keys and the icon modifier, which
          // is built with c0.u1_2.g.
          1 -> {
              val composerImpl = composer as d1.v_2
              if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                  val modifier = r1.o_2.a
                  val rowModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 16)
                  val verticalAlignment = r1.c_2.q
                  val rowPolicy = c0.o1_2.a(c0.h_2.a, verticalAlignment, composerImpl, 48)
                  val rowKeyHash = composerImpl.T.hashCode()
                  val rowLocals = composerImpl.l()
                  val rowMaterialized = r1.a_2.c(composerImpl, rowModifier)
                  val nodeFactory = r2.g_2.b
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  val setMeasurePolicy = r2.g_2.f
                  d1.w_2.G(composerImpl, rowPolicy, setMeasurePolicy)
                  val setLocals = r2.g_2.e
                  d1.w_2.G(composerImpl, rowLocals, setLocals)
                  val setKeyHash = r2.g_2.g
                  d1.w_2.x(composerImpl, rowKeyHash, setKeyHash)
                  val applyKeyHash = r2.g_2.h
                  d1.w_2.C(composerImpl, applyKeyHash)
                  val setModifier = r2.g_2.d
                  d1.w_2.G(composerImpl, rowMaterialized, setModifier)
                  if (!(1.0f > 0.0)) {
                      d0.a_2.a("invalid weight; must be greater than zero")
                  }
                  val weight = c0.z0_2(1.0f, true)
                  val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composerImpl, 0)
                  val columnKeyHash = composerImpl.T.hashCode()
                  val columnLocals = composerImpl.l()
                  val columnMaterialized = r1.a_2.c(composerImpl, weight)
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  d1.w_2.G(composerImpl, columnPolicy, setMeasurePolicy)
                  d1.w_2.G(composerImpl, columnLocals, setLocals)
                  v1.n_2.i(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                  d1.w_2.G(composerImpl, columnMaterialized, setModifier)
                  val isSelected = selected
                  val titleColor = if (isSelected) ColorTokens.accent else ColorTokens.textPrimary
                  val localTypography = n5.k2_2.a
                  val titleStyle = (composerImpl.j(localTypography) as n5.j2_2).j
                  n5.i2_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                  c0.b_2.g(composerImpl, c0.u1_2.g(modifier, 4))
                  val subtitleColor = ColorTokens.textSecondary
                  val subtitleStyle = (composerImpl.j(localTypography) as n5.j2_2).l
                  n5.i2_2.b(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 384, 0,
                          65530)
                  composerImpl.p(true)
                  if (isSelected) {
                      composerImpl.c0(-824702083)
                      c0.b_2.g(composerImpl, c0.u1_2.q(modifier, 12))
                      val icon = l6.n_2.F()
                      val description = x0.g_2.i(composerImpl, R.string.cd_selected)
                      val tint = ColorTokens.accent
                      // The helper changes here from c0.u1_2.n to c0.u1_2.g while the value stays
                      // 20.
                      n5.q0_2.b(icon, description, c0.u1_2.g(modifier, 20), tint, composerImpl, 3456, 0)
                      composerImpl.p(false)
                  } else {
                      composerImpl.c0(-824244647)
                      composerImpl.p(false)
                  }
                  composerImpl.p(true)
              } else {
                  composerImpl.W()
              }
          }
          // Makes the same calls as variant 1, differing only in the integer keys passed to c0.
          2 -> {
              val composerImpl = composer as d1.v_2
              if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                  val modifier = r1.o_2.a
                  val rowModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 16)
                  val verticalAlignment = r1.c_2.q
                  val rowPolicy = c0.o1_2.a(c0.h_2.a, verticalAlignment, composerImpl, 48)
                  val rowKeyHash = composerImpl.T.hashCode()
                  val rowLocals = composerImpl.l()
                  val rowMaterialized = r1.a_2.c(composerImpl, rowModifier)
                  val nodeFactory = r2.g_2.b
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  val setMeasurePolicy = r2.g_2.f
                  d1.w_2.G(composerImpl, rowPolicy, setMeasurePolicy)
                  val setLocals = r2.g_2.e
                  d1.w_2.G(composerImpl, rowLocals, setLocals)
                  val setKeyHash = r2.g_2.g
                  d1.w_2.x(composerImpl, rowKeyHash, setKeyHash)
                  val applyKeyHash = r2.g_2.h
                  d1.w_2.C(composerImpl, applyKeyHash)
                  val setModifier = r2.g_2.d
                  d1.w_2.G(composerImpl, rowMaterialized, setModifier)
                  if (!(1.0f > 0.0)) {
                      d0.a_2.a("invalid weight; must be greater than zero")
                  }
                  val weight = c0.z0_2(1.0f, true)
                  val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composerImpl, 0)
                  val columnKeyHash = composerImpl.T.hashCode()
                  val columnLocals = composerImpl.l()
                  val columnMaterialized = r1.a_2.c(composerImpl, weight)
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  d1.w_2.G(composerImpl, columnPolicy, setMeasurePolicy)
                  d1.w_2.G(composerImpl, columnLocals, setLocals)
                  v1.n_2.i(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                  d1.w_2.G(composerImpl, columnMaterialized, setModifier)
                  val isSelected = selected
                  val titleColor = if (isSelected) ColorTokens.accent else ColorTokens.textPrimary
                  val localTypography = n5.k2_2.a
                  val titleStyle = (composerImpl.j(localTypography) as n5.j2_2).j
                  n5.i2_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                  c0.b_2.g(composerImpl, c0.u1_2.g(modifier, 4))
                  val subtitleColor = ColorTokens.textSecondary
                  val subtitleStyle = (composerImpl.j(localTypography) as n5.j2_2).l
                  n5.i2_2.b(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 384, 0,
                          65530)
                  composerImpl.p(true)
                  if (isSelected) {
                      composerImpl.c0(-1545872771)
                      c0.b_2.g(composerImpl, c0.u1_2.q(modifier, 12))
                      val icon = l6.n_2.F()
                      val description = x0.g_2.i(composerImpl, R.string.cd_selected)
                      val tint = ColorTokens.accent
                      n5.q0_2.b(icon, description, c0.u1_2.g(modifier, 20), tint, composerImpl, 3456, 0)
                      composerImpl.p(false)
                  } else {
                      composerImpl.c0(-1545415335)
                      composerImpl.p(false)
                  }
                  composerImpl.p(true)
              } else {
                  composerImpl.W()
              }
          }
          // Variant 3 opens the row but no column, so it has a single g0 and a single closing
          // p(true). The title and subtitle sit side by side in the row instead of stacked.
          3 -> {
              val composerImpl = composer as d1.v_2
              if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                  val modifier = r1.o_2.a
                  val rowModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 16)
                  val verticalAlignment = r1.c_2.q
                  val rowPolicy = c0.o1_2.a(c0.h_2.a, verticalAlignment, composerImpl, 48)
                  val rowKeyHash = composerImpl.T.hashCode()
                  val rowLocals = composerImpl.l()
                  val rowMaterialized = r1.a_2.c(composerImpl, rowModifier)
                  val nodeFactory = r2.g_2.b
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  // The setters run in the same order as in the other branches, with the r2.g_2
                  // values passed inline because no column reuses them.
                  d1.w_2.G(composerImpl, rowPolicy, r2.g_2.f)
                  d1.w_2.G(composerImpl, rowLocals, r2.g_2.e)
                  d1.w_2.x(composerImpl, rowKeyHash, r2.g_2.g)
                  d1.w_2.C(composerImpl, r2.g_2.h)
                  d1.w_2.G(composerImpl, rowMaterialized, r2.g_2.d)
                  // The title style and colour are computed before the weight here, but they
                  // follow the same rules as in the other variants: style field j, and accent when
                  // selected.
                  val localTypography = n5.k2_2.a
                  val titleStyle = (composerImpl.j(localTypography) as n5.j2_2).j
                  val isSelected = selected
                  val titleColor = if (isSelected) ColorTokens.accent else ColorTokens.textPrimary
                  if (!(1.0f > 0.0)) {
                      d0.a_2.a("invalid weight; must be greater than zero")
                  }
                  // The weight goes straight to the title text rather than to a column, so the
                  // title is the only weighted child of the row.
                  val weight = c0.z0_2(1.0f, true)
                  // Only this text call passes a non-null second argument. Its last argument is
                  // 65528 instead of 65530, and the two values differ by the single bit of value
                  // 2.
                  n5.i2_2.b(title, weight, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528)
                  // subtitle is copied to a local so the null check and the later use see the same
                  // value and the compiler can smart-cast it.
                  val subtitleText = subtitle
                  // A null subtitle emits no text. The else branch still calls c0 with its own key
                  // and then p(false), so the call sequence keeps the same shape either way.
                  if (subtitleText != null) {
                      composerImpl.c0(-7239199)
                      // Upper-casing with Locale.ROOT gives the same result under every device
                      // locale. For example, "hi" becomes "HI" even where a Turkish default locale
                      // would produce a dotted capital I.
                      val upperSubtitle = subtitleText.uppercase(Locale.ROOT)
                      val subtitleStyle = (composerImpl.j(localTypography) as n5.j2_2).l
                      n5.i2_2.b(upperSubtitle, null, ColorTokens.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl,
                              384, 0, 65530)
                      composerImpl.p(false)
                  } else {
                      composerImpl.c0(-7046565)
                      composerImpl.p(false)
                  }
                  // The icon follows the subtitle directly in the row, with no column close before
                  // it as in the other variants.
                  if (isSelected) {
                      composerImpl.c0(-6994175)
                      c0.b_2.g(composerImpl, c0.u1_2.q(modifier, 12))
                      val icon = l6.n_2.F()
                      val description = x0.g_2.i(composerImpl, R.string.cd_selected)
                      val tint = ColorTokens.accent
                      // The icon uses c0.u1_2.n at 20, like variant 0, with the same description
                      // and accent tint.
                      n5.q0_2.b(icon, description, c0.u1_2.n(modifier, 20), tint, composerImpl, 3456, 0)
                      composerImpl.p(false)
                  } else {
                      composerImpl.c0(-6661669)
                      composerImpl.p(false)
                  }
                  // The only p(true) in this variant, matching the single g0 that opened the row.
                  composerImpl.p(true)
              } else {
                  composerImpl.W()
              }
          }
          else -> {
              // Reached for any variant outside 0 to 3, and it draws the same layout as variant 0.
              val composerImpl = composer as d1.v_2
              if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                  val modifier = r1.o_2.a
                  val rowModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 16)
                  val verticalAlignment = r1.c_2.q
                  val rowPolicy = c0.o1_2.a(c0.h_2.a, verticalAlignment, composerImpl, 48)
                  val rowKeyHash = composerImpl.T.hashCode()
                  val rowLocals = composerImpl.l()
                  val rowMaterialized = r1.a_2.c(composerImpl, rowModifier)
                  val nodeFactory = r2.g_2.b
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  val setMeasurePolicy = r2.g_2.f
                  d1.w_2.G(composerImpl, rowPolicy, setMeasurePolicy)
                  val setLocals = r2.g_2.e
                  d1.w_2.G(composerImpl, rowLocals, setLocals)
                  val setKeyHash = r2.g_2.g
                  d1.w_2.x(composerImpl, rowKeyHash, setKeyHash)
                  val applyKeyHash = r2.g_2.h
                  d1.w_2.C(composerImpl, applyKeyHash)
                  val setModifier = r2.g_2.d
                  d1.w_2.G(composerImpl, rowMaterialized, setModifier)
                  if (!(1.0f > 0.0)) {
                      d0.a_2.a("invalid weight; must be greater than zero")
                  }
                  val weight = c0.z0_2(1.0f, true)
                  val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composerImpl, 0)
                  val columnKeyHash = composerImpl.T.hashCode()
                  val columnLocals = composerImpl.l()
                  val columnMaterialized = r1.a_2.c(composerImpl, weight)
                  composerImpl.g0()
                  if (composerImpl.S) {
                      composerImpl.k(nodeFactory)
                  } else {
                      composerImpl.q0()
                  }
                  d1.w_2.G(composerImpl, columnPolicy, setMeasurePolicy)
                  d1.w_2.G(composerImpl, columnLocals, setLocals)
                  v1.n_2.i(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                  d1.w_2.G(composerImpl, columnMaterialized, setModifier)
                  val isSelected = selected
                  val titleColor = if (isSelected) ColorTokens.accent else ColorTokens.textPrimary
                  val localTypography = n5.k2_2.a
                  val titleStyle = (composerImpl.j(localTypography) as n5.j2_2).j
                  n5.i2_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65530)
                  c0.b_2.g(composerImpl, c0.u1_2.g(modifier, 4))
                  val subtitleColor = ColorTokens.textSecondary
                  val subtitleStyle = (composerImpl.j(localTypography) as n5.j2_2).l
                  n5.i2_2.b(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 384, 0,
                          65530)
                  composerImpl.p(true)
                  if (isSelected) {
                      composerImpl.c0(1826837226)
                      c0.b_2.g(composerImpl, c0.u1_2.q(modifier, 12))
                      val icon = l6.n_2.F()
                      val description = x0.g_2.i(composerImpl, R.string.cd_selected)
                      val tint = ColorTokens.accent
                      n5.q0_2.b(icon, description, c0.u1_2.n(modifier, 20), tint, composerImpl, 3456, 0)
                      composerImpl.p(false)
                  } else {
                      composerImpl.c0(1827292740)
                      composerImpl.p(false)
                  }
                  // Closes the row. The column was already closed by the earlier p(true) that
                  // directly follows the subtitle.
                  composerImpl.p(true)
              } else {
                  // Reached only when T returns false for the current changed bits, as in every
                  // other branch.
                  composerImpl.W()
              }
          }
      }
    }
}
