/*
 * Predicate over WatchProgress entries. With no minimum set it accepts every entry; otherwise it
 * accepts entries whose last-watched value is at least the minimum. Both kind branches apply the
 * same test.
 */
package app.home;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.jvm.functions.Function1;

public final class LastWatchedFilter implements Function1 {
    public final int kind;
    public final Long minLastWatched;

    public LastWatchedFilter(Long l, int i) {
        this.kind = i;
        this.minLastWatched = l;
    }

    @Override // ua.Function1
    public final Object invoke(Object it) {
        int i = this.kind;
        WatchProgress progress = (WatchProgress) it;
        switch (i) {
            case 0:
                Long l = this.minLastWatched;
                // The bound is inclusive: with a minimum of 1000, a value of 1000 passes and 999
                // fails.
                return Boolean.valueOf(l == null || progress.getLastWatched() >= l.longValue());
            default:
                Long l2 = this.minLastWatched;
                return Boolean.valueOf(l2 == null || progress.getLastWatched() >= l2.longValue());
        }
    }
}
