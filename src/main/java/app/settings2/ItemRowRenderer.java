package app.settings2;

import java.util.List;
import java.util.Map;

/**
 * Draws one settings tile for the list entry at the given index. The index must lie within
 * onClearKey, or List.get throws.
 */
public final class ItemRowRenderer implements ua.p_2 {
    public final List onClearKey;
    public final Map showRevoke;
    public final ua.a_2 showClearQueue;
    public final d1.c1_2 selectedSeasonIndex;
    public final d1.c1_2 seasonFocusState;
    public final d1.c1_2 focusedPosterHomeEnabled;
    public final d1.c1_2 focusedPosterPreviewPlaying;
    public final d1.l1_2 onCommit;

    public ItemRowRenderer(List onClearKey, Map showRevoke, ua.a_2 showClearQueue, d1.c1_2 selectedSeasonIndex, d1.c1_2 seasonFocusState, d1.c1_2 focusedPosterHomeEnabled, d1.c1_2 focusedPosterPreviewPlaying, d1.l1_2 onCommit) {
        this.onClearKey = onClearKey;
        this.showRevoke = showRevoke;
        this.showClearQueue = showClearQueue;
        this.selectedSeasonIndex = selectedSeasonIndex;
        this.seasonFocusState = seasonFocusState;
        this.focusedPosterHomeEnabled = focusedPosterHomeEnabled;
        this.focusedPosterPreviewPlaying = focusedPosterPreviewPlaying;
        this.onCommit = onCommit;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        e0.c_2 scope = (e0.c_2) itemScope;
        int position = ((Number) index).intValue();
        d1.p_2 currentComposer = (d1.p_2) composer;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        // With neither bit of 6 set, the scope's change status is worked out here: 4 if changed,
        // else 2. The bits of 48 do the same for position, using 32 or 16.
        if ((changedFlags & 6) == 0) {
            dirty = (((d1.v_2) currentComposer).f(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= ((d1.v_2) currentComposer).d(position) ? 32 : 16;
        }
        boolean selected = true;
        // Skipping is possible only when the bits in 147 equal exactly 146. That means 2, 16 and
        // 128 are set and bit 1 is clear.
        boolean shouldCompose = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        d1.v_2 composerImpl = (d1.v_2) currentComposer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            SettingsSectionSpec group = (SettingsSectionSpec) this.onClearKey.get(position);
            composerImpl.c0(-930073500);
            String name = group.title;
            e2.f_2 tileIcon = group.icon;
            Integer rawIconRes = group.rawIconRes;
            d1.g3_2 selectedState = this.selectedSeasonIndex;
            // The click handler writes the tab into this same state. A non-External click
            // therefore moves the highlight to the clicked tile.
            SettingsTab current = (SettingsTab) selectedState.getValue();
            SettingsTab category = group.category;
            if (current != category) {
                selected = false;
            }
            // A category missing from the map yields null, which is passed on as is.
            w1.y_2 categoryValue = (w1.y_2) this.showRevoke.get(category);
            boolean groupChanged = composerImpl.f(group) | composerImpl.f(this.showClearQueue);
            boolean invalid = composerImpl.f(selectedState) | groupChanged;
            Object onClick = composerImpl.Q();
            // Rebuild the click handler when its inputs changed or nothing was remembered yet.
            if (invalid || onClick == d1.o_2.a) {
                onClick = new ConnectionStateUpdater2(group, this.showClearQueue, this.seasonFocusState, this.focusedPosterHomeEnabled, this.selectedSeasonIndex, this.focusedPosterPreviewPlaying, this.onCommit);
                composerImpl.n0(onClick);
            }
            ComponentsKt.ItemWithIcon(name, selected, (ua.a_2) onClick, null, categoryValue, null, tileIcon, rawIconRes, composerImpl, 0);
            composerImpl.p(false);
        } else {
            composerImpl.W();
        }
        return ea.f0_2.a;
    }
}
