// Library code that R8 inlined into app/settings2/AutoplaySettingsItems.kt (kind 0): the lazy
// getter of material-icons-extended's Icons.Filled.Extension (its ImageVector built path by path
// and kept in the getter's cache field). Moved here unchanged; the library's getter is the one
// built, so this file stays out of the build (build/excluded-sources.txt).
package app.settings2

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
                // Build and cache the icon on first use
                var icon: e2.f_2? = l6.n_2.f
                if (icon == null) {
                    val builder: e2.e_2 = e2.e_2("Filled.Extension", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(20.5F, 11.0F)
                    path.p(19.0F)
                    path.x(7.0F)
                    path.n(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                    path.q(-4.0F)
                    path.x(3.5F)
                    path.m(13.0F, 2.12F, 11.88F, 1.0F, 10.5F, 1.0F)
                    path.u(8.0F, 2.12F, 8.0F, 3.5F)
                    path.x(5.0F)
                    path.p(4.0F)
                    path.n(
                        -1.1F,
                        0.0F,
                        -1.99F,
                        0.9F,
                        -1.99F,
                        2.0F
                    )
                    path.y(3.8F)
                    path.p(3.5F)
                    path.n(1.49F, 0.0F, 2.7F, 1.21F, 2.7F, 2.7F)
                    path.v(-1.21F, 2.7F, -2.7F, 2.7F)
                    path.p(2.0F)
                    path.x(20.0F)
                    path.n(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    path.q(3.8F)
                    path.y(-1.5F)
                    path.n(0.0F, -1.49F, 1.21F, -2.7F, 2.7F, -2.7F)
                    path.n(1.49F, 0.0F, 2.7F, 1.21F, 2.7F, 2.7F)
                    path.x(22.0F)
                    path.p(17.0F)
                    path.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    path.y(-4.0F)
                    path.q(1.5F)
                    path.n(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F)
                    path.u(21.88F, 11.0F, 20.5F, 11.0F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    icon = builder.b()
                    // Storing the built vector here means every later composition skips the path
                    // building above.
                    l6.n_2.f = icon
                }
*/
