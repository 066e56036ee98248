package app.home

import app.player2.TrackInfo
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TraktListPrivacy
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import java.util.Locale
import p1.j_2
import p1.k

/** Function object shared by several lambdas; [kind] selects which one it acts as. */
class LambdaDispatch(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A missing season becomes Int.MAX_VALUE, so it compares greater than any numbered
            // season.
            0 -> run { p1 as Video; return p1.season ?: Int.MAX_VALUE }
            // A missing episode becomes Int.MAX_VALUE, so it compares greater than any numbered
            // episode.
            1 -> run { p1 as Video; return p1.episode ?: Int.MAX_VALUE }
            2 -> run { p1 as WatchProgress; return ResetHomeLayoutEvent.contentTypeKey(p1.contentType) }
            3 -> run { p1 as WatchProgress; return !md.m_2.N0(p1.contentId) }
            4 -> run { p1 as WatchProgress; return ResetHomeLayoutEvent.normalizedEpisodeProgressKey(p1) }
            5 -> run { p1 as WatchProgress; return "${p1.name}(${p1.contentId}) s=${p1.season} e=${p1.episode}" }
            6 -> run { p1 as WatchedItem; return p1.season }
            7 -> run { p1 as WatchedItem; return p1.episode }
            // Any change in id, apiType, name, backdrop, logo or poster gives a different string.
            8 -> run { p1 as MetaPreview; return "${p1.id}:${p1.apiType}:${p1.name}:${p1.backdropUrl}:${p1.logo}:${p1.poster}" }
            9 -> return (p1 as v1.c_2).d(LambdaDispatch(11))
            10 -> {
                val scope = p1 as a2.f_2
                // The value passed is 1.5 plus half of c's result, so a result of 1 gives 2.0.
                a2.f_2.r(scope, y1.u_2.b, 1.5f + x1.d_2.c(scope.c()) / 2.0f, 0L, null, 124)
                return Unit
            }
            11 -> {
                val scope = p1 as r2.h0_2
                scope.b()
                a2.f_2.S(scope, PosterCardSupport.ScrimBrush, 0L, scope.g.c(), 0.0f, null, 122)
                return Unit
            }
            12 -> return o1.c_2(p1 as Map<*, *>)
            13 -> return p1
            14 -> { (p1 as w1.r_2).h(false); return Unit }
            // Kinds 15 to 18 and 20 all return the same value; the argument is only cast.
            15 -> { p1 as f0.t_2; return f0.e_2(a.a_2.c(f0.t_2.b)) }
            16 -> { p1 as f0.t_2; return f0.e_2(a.a_2.c(f0.t_2.b)) }
            17 -> { p1 as f0.t_2; return f0.e_2(a.a_2.c(f0.t_2.b)) }
            18 -> { p1 as f0.t_2; return f0.e_2(a.a_2.c(f0.t_2.b)) }
            // A type "series" and id "42" give "series:42".
            19 -> run { p1 as LibraryEntry; return "${p1.type}:${p1.id}" }
            20 -> { p1 as f0.t_2; return f0.e_2(a.a_2.c(f0.t_2.b)) }
            21 -> return (p1 as TraktListPrivacy).name
            22 -> return (p1 as LibraryListTab).key
            // Only a lowercase first character changes, using Locale.ROOT so the result is the
            // same on every device: "abc" gives "Abc", and an empty string stays empty.
            23 -> return (p1 as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            24 -> {
                // Every observer runs while the lock on k.c is held.
                synchronized(k.c) {
                    @Suppress("UNCHECKED_CAST")
                    val observers = k.i as List<Function1<Any?, Any?>>
                    for (index in 0 until observers.size) {
                        observers[index].invoke(p1)
                    }
                }
                return Unit
            }
            25 -> { p1 as j_2; k.a; return Unit }
            26 -> { (p1 as ve.i_2).b = true; return Unit }
            27 -> return (p1 as TrackInfo).index
            // Integer division truncates toward zero: 5 gives 2, and -5 gives -2.
            28 -> return (p1 as Int) / 2
            else -> return (p1 as Int) / 2
        }
    }
}
