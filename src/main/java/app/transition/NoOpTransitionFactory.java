/*
 * Factory that always returns an InstantTransition. All instances are equal and share one hash
 * code, and TransitionFactory.NO_OP holds a shared instance.
 */
package app.transition;

import app.model.ContentModel;
import app.request.MetaRepository;

public final class NoOpTransitionFactory implements TransitionFactory {
    @Override
    public boolean equals(Object o) {
        return o instanceof NoOpTransitionFactory;
    }

    @Override
    public int hashCode() {
        return NoOpTransitionFactory.class.hashCode();
    }

    @Override
    public Transition createTransition(MetaRepository metaRepository, ContentModel content) {
        return new InstantTransition(metaRepository, content);
    }
}
