package app.ui.detail;

import com.sysalin.tv.domain.model.MetaCastMember;

/**
 * invoke throws NullPointerException when changedArg is null. Its value is not used, and the
 * constructor's flags are not kept either: the call always receives d1.w_2.J(3457).
 */
public final class CastMemberCardLambda implements ua.n_2 {
    public final MetaCastMember castMember;
    public final r1.r_2 modifier;
    public final float width;
    public final float height;
    public final ua.a_2 primaryAction;
    public final ua.a_2 secondaryAction;

    public CastMemberCardLambda(MetaCastMember castMember, r1.r_2 modifier, float width, float height,
            ua.a_2 primaryAction, ua.a_2 secondaryAction, int flags) {
        this.castMember = castMember;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d1.p_2 composer = (d1.p_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = d1.w_2.J(3457);
        CompanyRow.companyCard(castMember, modifier, this.width, height, primaryAction, secondaryAction, composer, flags);
        return ea.f0_2.a;
    }
}
