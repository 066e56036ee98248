package app.ui.detail;

import com.sysalin.tv.domain.model.Video;

public final class VideoDismissAction implements ua.a_2 {
    public final int classId;
    public final ua.k onVideoAction;
    public final Video video;
    public final d1.c1_2 dialogState;

    public VideoDismissAction(ua.k onVideoAction, Video video, d1.c1_2 dialogState, int classId) {
        this.classId = classId;
        this.onVideoAction = onVideoAction;
        this.video = video;
        this.dialogState = dialogState;
    }

    /**
     * Every classId runs the same two steps. The video action fires before the dialog state is
     * cleared, so it still sees the dialog open. If the action throws, the dialog state stays set.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return ea.f0_2.a;
            case 1:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return ea.f0_2.a;
            case 2:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return ea.f0_2.a;
            default:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return ea.f0_2.a;
        }
    }
}
