/*
 * Transition that fades in a loaded result over a positive duration. start wraps the content's
 * drawable in a CrossFadeDrawable, using the display options from the content's config, the
 * duration, and a flag that is false only for filtered image content. It then checks the content
 * type the same way InstantTransition does.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.drawable.CrossFadeDrawable;
import app.error.NoWhenBranchException;
import app.model.ContentModel;
import app.model.DrawableContent;
import app.model.ImageContent;
import app.request.MetaRepository;

import display.DisplayOptions;

public final class TimedTransition implements Transition {
    public final int durationMillis;
    public final ContentModel data;
    public final MetaRepository request;

    public TimedTransition(MetaRepository metaRepository, ContentModel contentModel, int durationMillis) {
        this.request = metaRepository;
        this.data = contentModel;
        this.durationMillis = durationMillis;
        // Same check as CrossFadeFactory, so constructing one directly with 0 ms also throws.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public void start() {
        ContentModel contentModel = this.data;
        Drawable drawable = contentModel.getDrawable();
        DisplayOptions displayOptions = contentModel.getConfig().options;
        boolean unfiltered = true;
        if (contentModel instanceof ImageContent && ((ImageContent) contentModel).filtered) {
            unfiltered = false;
        }
        // For example, ImageContent with filtered true gives false here, while DrawableContent or
        // unfiltered image content gives true.
        CrossFadeDrawable crossFadeDrawable = new CrossFadeDrawable(drawable, displayOptions, this.durationMillis, unfiltered);
        MetaRepository metaRepository = this.request;
        if (contentModel instanceof ImageContent) {
            metaRepository.getClass();
        } else if (contentModel instanceof DrawableContent) {
            metaRepository.getClass();
        } else {
            // Any other ContentModel subtype throws, after the drawable has already been built.
            throw new NoWhenBranchException();
        }
    }
}
