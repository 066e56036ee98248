package app.ui.detail;

import app.player2.PlayerUtils;

/**
 * classId 0 draws CommentOverlayEvent.SeekPreview, and every other value draws
 * PlayerUtils.SeekPreview. The flags argument is never stored, and the incoming Integer is read
 * but ignored.
 */
public final class PlayerSeekAction implements ua.n_2 {
    public final int classId;
    public final long position;
    public final long duration;

    public PlayerSeekAction(long position, long duration, int flags, int classId) {
        this.classId = classId;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                d1.p_2 composer = (d1.p_2) obj;
                ((Integer) obj2).intValue();
                CommentOverlayEvent.SeekPreview(this.position, this.duration, composer, d1.w_2.J(1));
                return ea.f0_2.a;
            default:
                d1.p_2 composer2 = (d1.p_2) obj;
                ((Integer) obj2).intValue();
                PlayerUtils.SeekPreview(this.position, this.duration, composer2, d1.w_2.J(1));
                return ea.f0_2.a;
        }
    }
}
