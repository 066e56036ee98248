/*
 * Creates a Transition for a request and its loaded content. NO_OP is a shared factory whose
 * transitions never animate.
 */
package app.transition;

import app.model.ContentModel;
import app.request.MetaRepository;

public interface TransitionFactory {
    /**
     * A single shared instance, created when the interface initializes.
     */
    public static final NoOpTransitionFactory NO_OP = new NoOpTransitionFactory();

    Transition createTransition(MetaRepository metaRepository, ContentModel contentModel);
}
