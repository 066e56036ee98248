// Library code that R8 inlined into app/settings2/SubtitleSettingsItems.kt (kinds 0, 1 and 2): the
// lazy getters of material-icons-extended's Icons.Filled.FormatSize, VerticalAlignBottom and
// FormatBold (each ImageVector built path by path and kept in the getter's cache field). Moved
// here unchanged; the library's getters are the ones built, so this file stays out of the build
// (build/excluded-sources.txt).
package app.settings2

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
                // Build and cache the icon on first use
                var imageVector: e2.f_2? = l6.c0_2.d
                if (imageVector == null) {
                    val builder: e2.e_2 = e2.e_2("Filled.FormatSize", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(9.0F, 4.0F)
                    path.y(3.0F)
                    path.q(5.0F)
                    path.y(12.0F)
                    path.q(3.0F)
                    path.r(17.0F, 7.0F)
                    path.q(5.0F)
                    path.r(22.0F, 4.0F)
                    path.r(9.0F, 4.0F)
                    path.l()
                    path.t(3.0F, 12.0F)
                    path.q(3.0F)
                    path.y(7.0F)
                    path.q(3.0F)
                    path.y(-7.0F)
                    path.q(3.0F)
                    path.r(12.0F, 9.0F)
                    path.r(3.0F, 9.0F)
                    path.y(3.0F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    imageVector = builder.b()
                    // Later compositions, and any other reader of this field, reuse this
                    // first-built vector.
                    l6.c0_2.d = imageVector
                }

                // Same build-once caching as the size icon, using a different shared field.
                var offsetIcon: e2.f_2? = x0.a_2.c
                if (offsetIcon == null) {
                    val builder: e2.e_2 =
                        e2.e_2("Filled.VerticalAlignBottom", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(16.0F, 13.0F)
                    path.q(-3.0F)
                    path.x(3.0F)
                    path.q(-2.0F)
                    path.y(10.0F)
                    path.p(8.0F)
                    path.s(4.0F, 4.0F)
                    path.s(4.0F, -4.0F)
                    path.l()
                    path.t(4.0F, 19.0F)
                    path.y(2.0F)
                    path.q(16.0F)
                    path.y(-2.0F)
                    path.p(4.0F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    offsetIcon = builder.b()
                    x0.a_2.c = offsetIcon
                }

                // Bold icon, built once and then read from the shared field.
                var icon: e2.f_2? = l6.y_2.e
                if (icon == null) {
                    val builder: e2.e_2 = e2.e_2("Filled.FormatBold", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(15.6F, 10.79F)
                    path.n(0.97F, -0.67F, 1.65F, -1.77F, 1.65F, -2.79F)
                    path.n(0.0F, -2.26F, -1.75F, -4.0F, -4.0F, -4.0F)
                    path.r(7.0F, 4.0F)
                    path.y(14.0F)
                    path.q(7.04F)
                    path.n(2.09F, 0.0F, 3.71F, -1.7F, 3.71F, -3.79F)
                    path.n(0.0F, -1.52F, -0.86F, -2.82F, -2.15F, -3.42F)
                    path.l()
                    path.t(10.0F, 6.5F)
                    path.q(3.0F)
                    path.n(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
                    path.v(-0.67F, 1.5F, -1.5F, 1.5F)
                    path.q(-3.0F)
                    path.y(-3.0F)
                    path.l()
                    path.t(13.5F, 15.5F)
                    path.r(10.0F, 15.5F)
                    path.y(-3.0F)
                    path.q(3.5F)
                    path.n(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
                    path.v(-0.67F, 1.5F, -1.5F, 1.5F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    icon = builder.b()
                    l6.y_2.e = icon
                }
*/
