/*
 * Compose restart lambda that runs CommentOverlayEvent.j again with a review, three flags, an int,
 * three Function0 callbacks and the composer. It forwards the changed bits it captured at
 * construction. The second argument of invoke is only unboxed; its value is never used.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.TraktCommentReview;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommentReviewSheetLambda implements Function2 {
    public final TraktCommentReview $canDelete;
    public final boolean $canEdit;
    public final int $count;
    public final int $likeCount;
    public final boolean $likeState;
    public final boolean $pendingDelete;
    public final Function0 $primaryAction;
    public final Function0 $resultBody;
    public final Function0 $resultTitle;

    /**
     * The last int is stored in $count and is used only as the base for the changed flags in
     * invoke.
     */
    public CommentReviewSheetLambda(TraktCommentReview traktCommentReview, boolean z, boolean z2, boolean z3, int i, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.$canDelete = traktCommentReview;
        this.$canEdit = z;
        this.$pendingDelete = z2;
        this.$likeState = z3;
        this.$likeCount = i;
        this.$resultTitle = function0;
        this.$resultBody = function02;
        this.$primaryAction = function03;
        this.$count = i2;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the lowest bit on. For example, a $count of 0 gives updateChangedFlags(1) and a
        // $count of 4 gives updateChangedFlags(5).
        int J = RecomposeScopeImplKt.updateChangedFlags(this.$count | 1);
        CommentOverlayEvent.j(this.$canDelete, this.$canEdit, this.$pendingDelete, this.$likeState, this.$likeCount, this.$resultTitle, this.$resultBody, this.$primaryAction, composer, J);
        return Unit.INSTANCE;
    }
}
