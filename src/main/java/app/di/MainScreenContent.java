/*
 * Builds the main screen in two nested layers chosen by caseIndex. Index 0 installs a
 * bring-into-view spec and, inside it, remembers a copy of this same class with index 1. That copy
 * paints a surface in the theme background and places a remembered MainScreenBody inside it. The
 * flag, activity, profile, name, avatar URL and three states are handed down through both layers
 * unchanged. Each layer skips its work when the composer reports no change and no force.
 */
package app.di;

import ui.theme.ColorTokens;

import com.sysalin.tv.MainActivity;
import com.sysalin.tv.domain.model.UserProfile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.Dp;
import app.compose.LoweredCalls;

import kotlin.Unit;

import app.ui.content.PosterDefaults;


import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final int caseIndex;
    public final boolean flag;
    public final MainActivity activity;
    public final UserProfile profile;
    public final String displayName;
    public final String avatarUrl;
    public final MutableState primaryState;
    public final State secondaryState;
    public final State tertiaryState;

    public MainScreenContent(boolean flag, MainActivity activity, UserProfile profile, String displayName, String avatarUrl, MutableState primaryState, State secondaryState, State tertiaryState, int caseIndex) {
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
                Composer composer = (Composer) composerObj;
                int flags = (Integer) valueObj;
                // flags & 3 equal to 2 marks no change; for example, flags 2 gives changed false
                // and force 0, so shouldExecute may skip, while flags 3 gives changed true and
                // force 1.
                boolean changed = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, forceFlag)) {
                    // Scrollable content under this provider reads PosterDefaults.offsetSpec as
                    // its bring-into-view spec. The child is the index-1 copy, remembered under a
                    // fixed key so that recomposition reuses it.
                    CompositionLocalKt.CompositionLocalProvider(BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec().provides(PosterDefaults.offsetSpec), (Function2) ComposableLambdaKt.rememberComposableLambda(500293213, true, new MainScreenContent(this.flag, this.activity, this.profile, this.displayName, this.avatarUrl, this.primaryState, this.secondaryState, this.tertiaryState, 1), composerImpl, 0),
                            composerImpl, 56);
                } else {
                    // With nothing changed and no force bit, the composer jumps past this group
                    // and keeps the UI it emitted before.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int flags = (Integer) valueObj;
                boolean changed = (flags & 3) != 2;
                int forceFlag = 1 & flags;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, forceFlag)) {
                    // The surface color is read from the theme tokens on each execution, so a
                    // theme change recolors the surface.
                    long containerColor = ColorTokens.getBackground(composerImpl);
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1243064098, true, new MainScreenBody(this.flag, this.activity, this.profile, this.displayName, this.avatarUrl, this.primaryState, this.secondaryState, this.tertiaryState), composerImpl, 0);
                    MainSurface.Surface(containerColor, content, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
