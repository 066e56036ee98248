/*
 * A no-argument callback that passes the stored video to onVideoAction and then clears dialogState
 * by setting it to null; all four switch branches do the same, so classId has no effect on the
 * result.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.Video;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoDismissAction implements Function0 {
    public final int classId;
    public final Function1 onVideoAction;
    public final Video video;
    public final MutableState dialogState;

    public VideoDismissAction(Function1 onVideoAction, Video video, MutableState dialogState, int classId) {
        this.classId = classId;
        this.onVideoAction = onVideoAction;
        this.video = video;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The callback runs first while dialogState still holds its value; if it throws,
                // setValue(null) is skipped and the dialog state stays as it was.
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.onVideoAction.invoke(this.video);
                this.dialogState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
