/*
 * Compose restart lambda with two variants fixed by the constructor used. Variant 0 calls
 * CommentOverlayEvent.k again with a comment review, two FocusRequesters, a flag and stored
 * changed bits. Variant 1 calls CommentOverlayEvent.U again with a position, a flag and three
 * Function0 callbacks. The shared fields are typed Object and cast back in invoke by variant, so
 * only the constructor that filled them makes those casts valid.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.TraktCommentReview;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommentReviewLambda implements Function2 {
    public final int $$delegationImplementation;
    public final Object $colors;
    public final boolean $hasPin;
    public final Object $onEntitled;
    public final Object $onUnlock;
    public final int $position;

    /**
     * Sets variant 1. $colors, $onEntitled and $onUnlock then hold Function0 values, and $position
     * is passed as the first argument of U.
     */
    public CommentReviewLambda(int i, boolean z, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.$$delegationImplementation = 1;
        this.$position = i;
        this.$hasPin = z;
        this.$colors = function0;
        this.$onEntitled = function02;
        this.$onUnlock = function03;
    }

    /**
     * Sets variant 0. $colors holds the review, $onEntitled and $onUnlock hold the two
     * FocusRequesters, and $position becomes the base for the changed flags.
     */
    public CommentReviewLambda(TraktCommentReview traktCommentReview, FocusRequester connectionGuard, FocusRequester connectionGuard2, boolean z, int i) {
        this.$$delegationImplementation = 0;
        this.$colors = traktCommentReview;
        this.$onEntitled = connectionGuard;
        this.$onUnlock = connectionGuard2;
        this.$hasPin = z;
        this.$position = i;
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$delegationImplementation) {
            case 0:
                TraktCommentReview traktCommentReview = (TraktCommentReview) this.$colors;
                FocusRequester connectionGuard = (FocusRequester) this.$onEntitled;
                FocusRequester connectionGuard2 = (FocusRequester) this.$onUnlock;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 turns on the lowest bit before updateChangedFlags. For example, a
                // stored 6 becomes 7 and a stored 7 stays 7.
                int J = RecomposeScopeImplKt.updateChangedFlags(this.$position | 1);
                CommentOverlayEvent.k(traktCommentReview, connectionGuard, connectionGuard2, this.$hasPin, composer, J);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.$colors;
                Function0 function02 = (Function0) this.$onEntitled;
                Function0 function03 = (Function0) this.$onUnlock;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This variant uses the constant 385 rather than a stored value, so no changed
                // bits from the caller reach U.
                int J2 = RecomposeScopeImplKt.updateChangedFlags(385);
                CommentOverlayEvent.U(this.$position, this.$hasPin, function0, function02, function03, composer2, J2);
                return Unit.INSTANCE;
        }
    }
}
