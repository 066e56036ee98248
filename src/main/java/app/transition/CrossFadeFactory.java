/*
 * Chooses how a loaded image appears. Image content not served from the memory cache gets a
 * TimedTransition with the configured duration, and all other content gets an InstantTransition.
 * Two factories are equal when their durations match, and hashCode depends only on the duration,
 * so the two stay consistent.
 */
package app.transition;

import app.cache.CachePolicy;
import app.model.ContentModel;
import app.model.ImageContent;
import app.request.MetaRepository;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CrossFadeFactory) {
            return this.durationMillis == ((CrossFadeFactory) o).durationMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode(false) is the constant 1237. For example, a 100 ms factory hashes to
        // 3100 + 1237 = 4337, and equal durations always give equal hashes.
        return Boolean.hashCode(false) + (this.durationMillis * 31);
    }

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // A zero or negative duration throws; the field is assigned first, but the object is never
        // returned.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public Transition createTransition(MetaRepository metaRepository, ContentModel content) {
        if (!(content instanceof ImageContent)) {
            return new InstantTransition(metaRepository, content);
        }
        // A memory-cache hit appears at once, with no fade.
        if (((ImageContent) content).scale == CachePolicy.MEMORY_CACHE) {
            return new InstantTransition(metaRepository, content);
        }
        return new TimedTransition(metaRepository, content, this.durationMillis);
    }
}
