/*
 * Captures the arguments of one composable item call and replays it when invoked with a composer.
 * kind picks the target: 1 an avatar item, 2 a track, 3 a subtitle rail item, and any other kind a
 * profile section. The generic fields hold different types for each kind, so each constructor must
 * fill them in the layout that the matching branch of invoke casts back.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem;
import com.sysalin.tv.domain.model.UserProfile;

import java.util.List;

import app.player2.PlayerUtils;
import app.player2.SubtitleLanguageRailItem;
import app.player2.SubtitleRailFactory;
import app.player2.TrackInfo;
import app.ui.ProfileSection;
import app.ui.content.ContentItem;

public final class DeferredContentLambda implements Function2 {

    public final int kind;

    /**
     * Cast to AvatarCatalogItem, TrackInfo, SubtitleLanguageRailItem or UserProfile, depending on
     * kind.
     */
    public final Object item;

    public final Function0 value;

    public final boolean selected;

    /**
     * Holds a FocusRequester for kinds 1 and 3, a Function0 for kind 2, and a List for the profile
     * branch.
     */
    public final Object onSelect;

    /**
     * Holds a Function1 for kind 1 and the profile branch, a FocusRequester for kind 2, and a
     * Function0 for kind 3.
     */
    public final Object onClick;

    /**
     * Holds a FocusRequester for kinds 1 to 3 and a Function1 for the profile branch.
     */
    public final Object onAction;

    /**
     * Sets kind 1. invoke passes these to ContentItem.avatarItem in the order item, selected,
     * onSelect, onAction, onClick, value.
     */
    public DeferredContentLambda(AvatarCatalogItem item, boolean selected, FocusRequester onSelect, FocusRequester onAction, Function1 onClick, Function0 value, int changed) {
        this.kind = 1;
        this.item = item;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onClick = onClick;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 1:
                ContentItem.avatarItem((AvatarCatalogItem) this.item, this.selected, (FocusRequester) this.onSelect, (FocusRequester) this.onAction, (Function1) this.onClick, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 passes value third, reads onSelect as a Function0 and onClick as a
                // FocusRequester. Fields stored with other types fail here with
                // ClassCastException.
                PlayerUtils.renderTrack((TrackInfo) this.item, this.selected, this.value, (Function0) this.onSelect, (FocusRequester) this.onAction, (FocusRequester) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                SubtitleRailFactory.railItem((SubtitleLanguageRailItem) this.item, this.selected, this.value, (FocusRequester) this.onSelect, (FocusRequester) this.onAction, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The profile branch passes 24577 to updateChangedFlags, while the other branches
                // pass 1.
                ProfileSection.ambientAccessibilityServicesEnabled((UserProfile) this.item, (List) this.onSelect, this.selected, (Function1) this.onAction, this.value, (Function1) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 4. Any kind other than 1, 2 or 3 reaches the profile branch of invoke.
     */
    public DeferredContentLambda(UserProfile item, List onSelect, boolean selected, Function1 onAction, Function0 value, Function1 onClick, int changed) {
        this.kind = 4;
        this.item = item;
        this.onSelect = onSelect;
        this.selected = selected;
        this.onAction = onAction;
        this.value = value;
        this.onClick = onClick;
    }

    /**
     * General constructor used for kinds 2 and 3. The stored objects are not type-checked here, so
     * they must match the casts in that kind's branch of invoke.
     */
    public DeferredContentLambda(Object item, boolean selected, Function0 value, Object onSelect, FocusRequester onAction, Object onClick, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.selected = selected;
        this.value = value;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onClick = onClick;
    }
}
