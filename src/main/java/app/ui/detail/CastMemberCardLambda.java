/*
 * Wraps one cast-member card call so the Compose runtime can re-run it: the constructor stores the
 * card's six inputs, and each invoke passes them unchanged, with the given Composer, to
 * CompanyRow.companyCard and returns Unit.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.sysalin.tv.domain.model.MetaCastMember;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * invoke throws NullPointerException when changedArg is null. Its value is not used, and the
 * constructor's flags are not kept either: the call always receives RecomposeScopeImplKt.updateChangedFlags(3457).
 */
public final class CastMemberCardLambda implements Function2 {
    public final MetaCastMember castMember;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /**
     * Copies each value into its final field without checks, so a null castMember or callback
     * reaches companyCard as null.
     */
    public CastMemberCardLambda(MetaCastMember castMember, Modifier modifier, float width, float height,
            Function0 primaryAction, Function0 secondaryAction, int flags) {
        this.castMember = castMember;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; any other object fails here with
        // ClassCastException before companyCard runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(3457);
        CompanyRow.companyCard(castMember, modifier, this.width, height, primaryAction, secondaryAction, composer, flags);
        return Unit.INSTANCE;
    }
}
