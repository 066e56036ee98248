/*
 * Transition that shows its result at once, without animation. start accepts only ImageContent or
 * DrawableContent and reads the drawable from either. Any other ContentModel subtype throws
 * NoWhenBranchException.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.error.NoWhenBranchException;
import app.model.ContentModel;
import app.model.DrawableContent;
import app.model.ImageContent;
import app.request.MetaRepository;

public final class InstantTransition implements Transition {
    public final ContentModel data;
    public final MetaRepository request;

    public InstantTransition(MetaRepository metaRepository, ContentModel contentModel) {
        this.request = metaRepository;
        this.data = contentModel;
    }

    @Override
    public void start() {
        ContentModel contentModel = this.data;
        if (contentModel instanceof ImageContent) {
            Drawable drawable = ((ImageContent) contentModel).drawable;
            // getClass here only forces a NullPointerException when request is null.
            this.request.getClass();
        } else if (contentModel instanceof DrawableContent) {
            Drawable drawable2 = ((DrawableContent) contentModel).drawable;
            this.request.getClass();
        } else {
            // Reached for any ContentModel that is neither handled type, so a new subtype needs
            // its own branch here.
            throw new NoWhenBranchException();
        }
    }
}
