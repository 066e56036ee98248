/*
 * Runs one of two short state updates chosen by kind, reusing the same three MutableState fields
 * with different meanings. Kind 0 treats them as a ready flag, the home UI state and a loaded
 * flag, and sets ready to true once catalogs are non-empty or the loaded flag is true. Kind 1
 * treats them as a profile list, a selected profile id and an avatar colour, and stores the colour
 * parsed from the matching profile's hex value. Neither body suspends, so each runs to completion
 * when invoked.
 */
package app.home;

import app.motion.ColorPalette;
import app.ui.AvatarColors;
import com.sysalin.tv.domain.model.UserProfile;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import y1.Color;

public final class ProfileAvatarColorUpdater extends SuspendLambda implements Function2 {
    public final int kind;
    public final MutableState readyOrProfiles;
    public final MutableState uiStateOrProfileId;
    public final MutableState loadedOrAvatarColor;

    public ProfileAvatarColorUpdater(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.readyOrProfiles = mutableState;
        this.uiStateOrProfileId = mutableState2;
        this.loadedOrAvatarColor = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same kind, so the chosen branch carries over into the coroutine that
        // actually runs.
        switch (this.kind) {
            case 0:
                return new ProfileAvatarColorUpdater(this.readyOrProfiles, this.uiStateOrProfileId, this.loadedOrAvatarColor, continuation, 0);
            default:
                return new ProfileAvatarColorUpdater(this.readyOrProfiles, this.uiStateOrProfileId, this.loadedOrAvatarColor, continuation, 1);
        }
    }

    @Override // ua.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                // The result of invokeSuspend is dropped and Unit returned, which is sound because
                // neither branch can suspend.
                ProfileAvatarColorUpdater updater = (ProfileAvatarColorUpdater) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProfileAvatarColorUpdater updater = (ProfileAvatarColorUpdater) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.uiStateOrProfileId;
        // Each branch casts these values to its own types: Boolean, HomeUiState and Boolean for
        // kind 0; List, Number and Color for kind 1.
        MutableState mutableState3 = this.readyOrProfiles;
        MutableState mutableState = this.loadedOrAvatarColor;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Ready is only ever set, never cleared. Once it is true this branch does nothing;
                // while it is false, the branch needs either a non-empty catalog list or a true
                // loaded flag.
                if (!((Boolean) mutableState3.getValue()).booleanValue() && (!((HomeUiState) mutableState2.getValue()).catalogs.isEmpty() || ((Boolean) mutableState.getValue()).booleanValue())) {
                    mutableState3.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ColorPalette defaultPalette = AvatarColors.defaultPalette;
                Iterator it = ((List) mutableState3.getValue()).iterator();
                Object match;
                // Look for the profile whose id is the selected one
                do {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                } while (((UserProfile) match).getId() != ((Number) mutableState2.getValue()).intValue());
                // The loop leaves match null when the list runs out without an id equal to the
                // selected one; if ids repeat, the first match wins.
                UserProfile userProfile = (UserProfile) match;
                if (userProfile != null) {
                    long color = AvatarColors.parseHex(userProfile.getAvatarColorHex());
                    mutableState.setValue(new Color(color));
                } else {
                    // With no match, the first profile's colour is used; an empty list leaves the
                    // previous colour in place.
                    UserProfile userProfile2 = (UserProfile) CollectionsKt.firstOrNull((List) mutableState3.getValue());
                    if (userProfile2 != null) {
                        long color2 = AvatarColors.parseHex(userProfile2.getAvatarColorHex());
                        mutableState.setValue(new Color(color2));
                    }
                }
                return unit;
        }
    }
}
