/*
 * Renders one row of a lazy list of settings categories. It takes the SettingsSectionSpec at the
 * given index, marks the row selected when its category matches the shared selected-tab state,
 * looks up the row's focus requester and draws the row with ItemWithIcon. The remembered click
 * handler is a ConnectionStateUpdater2 that gets that same selected-tab state, so clicking an
 * in-app row writes its tab there and moves the highlight on the next composition.
 */
package app.settings2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import java.util.List;
import java.util.Map;

public final class ItemRowRenderer implements Function4 {
    /**
     * Section specs indexed by row position; an index outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final List onClearKey;
    /**
     * Maps a category to its FocusRequester; a category with no entry yields null, which is passed
     * on unchanged.
     */
    public final Map showRevoke;
    public final Function0 showClearQueue;
    public final MutableState selectedSeasonIndex;
    public final MutableState seasonFocusState;
    public final MutableState focusedPosterHomeEnabled;
    public final MutableState focusedPosterPreviewPlaying;
    public final MutableLongState onCommit;

    public ItemRowRenderer(List onClearKey, Map showRevoke, Function0 showClearQueue, MutableState selectedSeasonIndex, MutableState seasonFocusState, MutableState focusedPosterHomeEnabled, MutableState focusedPosterPreviewPlaying, MutableLongState onCommit) {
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
        LazyItemScope scope = (LazyItemScope) itemScope;
        int position = ((Number) index).intValue();
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        // Changed flags keep three bits per parameter. When the caller left the scope's bits (mask
        // 6) empty, the composer is asked and 4 (changed) or 2 (same) is stored; mask 48 does the
        // same for the index with 32 or 16.
        if ((changedFlags & 6) == 0) {
            dirty = (currentComposer.changed(scope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= currentComposer.changed(position) ? 32 : 16;
        }
        boolean selected = true;
        // The body may skip only when the masked flags equal 146 exactly, meaning bits 2, 16 and
        // 128 are set and force bit 1 is clear. With changedFlags 0 and both inputs unchanged,
        // dirty is 18, and 18 & 147 is 18, so the row still runs.
        boolean shouldCompose = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        Composer composerImpl = currentComposer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            SettingsSectionSpec group = (SettingsSectionSpec) this.onClearKey.get(position);
            composerImpl.startReplaceGroup(-930073500);
            String name = group.title;
            ImageVector tileIcon = group.icon;
            Integer rawIconRes = group.rawIconRes;
            State selectedState = this.selectedSeasonIndex;
            SettingsTab current = (SettingsTab) selectedState.getValue();
            SettingsTab category = group.category;
            if (current != category) {
                selected = false;
            }
            FocusRequester categoryValue = (FocusRequester) this.showRevoke.get(category);
            // The non-short-circuit | makes every changed call run, so the composer records each
            // current input even when an earlier one already differed.
            boolean groupChanged = composerImpl.changed(group) | composerImpl.changed(this.showClearQueue);
            boolean invalid = composerImpl.changed(selectedState) | groupChanged;
            Object onClick = composerImpl.rememberedValue();
            // Rebuild the click handler when its inputs changed or nothing was remembered yet.
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new ConnectionStateUpdater2(group, this.showClearQueue, this.seasonFocusState, this.focusedPosterHomeEnabled, this.selectedSeasonIndex, this.focusedPosterPreviewPlaying, this.onCommit);
                composerImpl.updateRememberedValue(onClick);
            }
            ComponentsKt.ItemWithIcon(name, selected, (Function0) onClick, null, categoryValue, null, tileIcon, rawIconRes, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
