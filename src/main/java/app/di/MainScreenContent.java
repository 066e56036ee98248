package app.di;

import app.lambda.u1_2;

import com.sysalin.tv.MainActivity;
import com.sysalin.tv.domain.model.UserProfile;

import app.dispatch2.c1_2;
import app.dispatch2.w1_2;

import kotlin.Unit;

import app.ui.content.t1_2;

import app.player.h1_2;
import app.player.i1_2;
import app.player.n0_2;
import app.player.s1_2;

import kotlin.jvm.functions.Function2;

/**
 * caseIndex 0 wraps a copy of itself (caseIndex 1) as inner content. Any other index builds the
 * colored, elevated container around MainScreenBody.
 */
public final class MainScreenContent implements Function2 {
    public final int caseIndex;
    public final boolean flag;
    public final MainActivity activity;
    public final UserProfile profile;
    public final String displayName;
    public final String avatarUrl;
    public final c1_2 primaryState;
    public final c1_2 secondaryState;
    public final c1_2 tertiaryState;

    public MainScreenContent(boolean flag, MainActivity activity, UserProfile profile, String displayName, String avatarUrl, c1_2 primaryState, c1_2 secondaryState, c1_2 tertiaryState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.activity = activity;
        this.profile = profile;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object composerObj, Object valueObj) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                d1.p_2 composer = (d1.p_2) composerObj;
                int flags = (Integer) valueObj;
                int stable = MainActivity.stable;
                // Bits 0-1 of the flags decide whether to run. For example, flags 2 gives false
                // and flags 3 or 0 gives true.
                boolean changed = (flags & 3) != 2;
                int forceFlag = flags & 1;
                d1.v_2 composerImpl = (d1.v_2) composer;
                if (composerImpl.T(forceFlag, changed)) {
                    // The wrapped copy carries the same captured fields and index 1, so it takes
                    // the default branch.
                    d1.w_2.a(y.e_2.a.a(t1_2.a), l1.f_2.d(500293213, new MainScreenContent(this.flag, this.activity, this.profile, this.displayName, this.avatarUrl, this.primaryState, this.secondaryState, this.tertiaryState, 1), composerImpl),
                            composerImpl, 56);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                d1.p_2 composer = (d1.p_2) composerObj;
                int flags = (Integer) valueObj;
                int stable = MainActivity.stable;
                boolean changed = (flags & 3) != 2;
                int forceFlag = 1 & flags;
                d1.v_2 composerImpl = (d1.v_2) composer;
                if (composerImpl.T(forceFlag, changed)) {
                    c0.d0_2 fillModifier = u1_2.c;
                    n5.c_2 unusedShape = i1_2.a;
                    w1_2[] providedValues = new w1_2[2];
                    long containerColor = w8.b_2.a(composerImpl);
                    // The content color is derived from the container color, so both change
                    // together.
                    long contentColor = n5.h0_2.a(containerColor, composerImpl);
                    h1_2 colors = new h1_2(containerColor, contentColor);
                    l1.e_2 content = l1.f_2.d(1243064098, new MainScreenBody(this.flag, this.activity, this.profile, this.displayName, this.avatarUrl, this.primaryState, this.secondaryState, this.tertiaryState), composerImpl);
                    composerImpl.d0(178297762);
                    n5.c_2 shape = i1_2.a;
                    n0_2 border = i1_2.b;
                    d1.h0_2 elevationLocal = s1_2.b;
                    // Adding 0 means the elevation provided below equals the one already in scope.
                    float elevation = ((o3.f_2) composerImpl.j(elevationLocal)).g + 0;
                    // Two values are provided to the content: the derived content color and the
                    // elevation.
                    providedValues[0] = n5.i0_2.a.a(new y1.u_2(contentColor));
                    providedValues[1] = elevationLocal.a(new o3.f_2(elevation));
                    d1.w_2.b(providedValues, l1.f_2.b(composerImpl, 1449479906, new n5.t1_2(colors, fillModifier, y1.b0_2.b, border, shape, content)), composerImpl, 48);
                    composerImpl.p(false);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
