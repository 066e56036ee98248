/*
 * Holds every argument of a video action row and, when invoked with a Composer, renders
 * CommentOverlayEvent.VideoActions again with them: the video, four state flags, the share flag
 * and seven callbacks. The incoming Integer is read and discarded.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.Video;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoActionsContent implements Function2 {
    public final Video video;
    public final boolean watched;
    public final boolean liked;
    public final boolean saved;
    public final boolean inLibrary;
    public final Function0 onWatch;
    public final Function0 onLike;
    public final Function0 onSave;
    public final boolean canShare;
    public final Function0 onShare;
    public final Function0 onPlay;
    public final Function0 onDownload;
    public final Function0 onCopy;
    /**
     * The changed mask captured at construction; invoke ORs in 1 before passing it through
     * updateChangedFlags, so a stored mask of 6 becomes updateChangedFlags(7), while a mask that
     * already has bit 0 set stays as it is.
     */
    public final int changed;

    public VideoActionsContent(Video video, boolean z, boolean z5, boolean z6, boolean z7, Function0 function0, Function0 function02, Function0 function03, boolean z8, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i) {
        this.video = video;
        this.watched = z;
        this.liked = z5;
        this.saved = z6;
        this.inLibrary = z7;
        this.onWatch = function0;
        this.onLike = function02;
        this.onSave = function03;
        this.canShare = z8;
        this.onShare = function04;
        this.onPlay = function05;
        this.onDownload = function06;
        this.onCopy = function07;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go in the constructor's field order, with canShare between onSave and onShare,
        // so reordering fields or parameters must keep that position.
        CommentOverlayEvent.VideoActions(this.video, this.watched, this.liked, this.saved, this.inLibrary, this.onWatch, this.onLike, this.onSave, this.canShare, this.onShare, this.onPlay, this.onDownload, this.onCopy, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
