package app.ui.detail;

import com.sysalin.tv.domain.model.Video;

public final class VideoActionsContent implements ua.n_2 {
    public final Video video;
    public final boolean watched;
    public final boolean liked;
    public final boolean saved;
    public final boolean inLibrary;
    public final ua.a_2 onWatch;
    public final ua.a_2 onLike;
    public final ua.a_2 onSave;
    public final boolean canShare;
    public final ua.a_2 onShare;
    public final ua.a_2 onPlay;
    public final ua.a_2 onDownload;
    public final ua.a_2 onCopy;
    public final int changed;

    public VideoActionsContent(Video video, boolean z, boolean z5, boolean z6, boolean z7, ua.a_2 function0, ua.a_2 function02, ua.a_2 function03, boolean z8, ua.a_2 function04, ua.a_2 function05, ua.a_2 function06, ua.a_2 function07, int i) {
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

    /**
     * Restartable call to VideoActions with every captured argument in constructor order. The
     * incoming Integer is ignored. Instead, the stored changed value is passed with bit 0 forced
     * on: 6 becomes 7, and 7 stays 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        d1.p_2 composer = (d1.p_2) obj;
        ((Integer) obj2).intValue();
        CommentOverlayEvent.VideoActions(this.video, this.watched, this.liked, this.saved, this.inLibrary, this.onWatch, this.onLike, this.onSave, this.canShare, this.onShare, this.onPlay, this.onDownload, this.onCopy, composer, d1.w_2.J(this.changed | 1));
        return ea.f0_2.a;
    }
}
