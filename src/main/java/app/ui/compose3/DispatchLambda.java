/*
 * Stores six untyped argument slots and a branch number; on invoke it casts the slots to the types
 * one of six render functions expects and calls that function with the Composer. The branch picks
 * the target: 1 the header row, 2 the section list, 3 the controls panel, 4 the subtitle setup
 * content, 5 the media card, and any other value the discover selector section. The two typed
 * constructors fix the branch at 6 and 4. The generic constructor takes the branch as a parameter,
 * so its caller must put values of the right types in the right positions or the casts throw
 * ClassCastException.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cards.MediaCard;
import app.catalog.DiscoverPlaceholders;
import app.headers.HeaderRow;
import app.media.MediaItem;
import app.player2.ControlsPanel;
import app.player2.ControlsState;
import app.sections.SectionList;
import app.sections.SectionState;
import app.player2.SubtitleOptionRailItem;

import com.sysalin.tv.domain.model.UserProfile;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DispatchLambda implements Function2 {
    /**
     * Fixed at construction; values 1 through 5 pick a dedicated case and every other value falls
     * to the default case.
     */
    public final int branch;
    /**
     * The contents of the six slots depend on the branch: each switch case reads them back as
     * different types.
     */
    public final Object profile;
    public final Object name;
    public final Object navigator;
    public final Object onAction;
    public final Object onClose;
    public final Object onSelect;

    /**
     * Used with branch 6, which lands in the default case; the six values reach
     * renderDiscoverSelectorSection in the same order they are passed here.
     */
    public DispatchLambda(List<?> profile,
                          List<?> navigator,
                          String name,
                          ua.k onAction,
                          List<?> onClose,
                          List<?> onSelect,
                          int changed) {
        this.branch = 6;
        this.profile = profile;
        this.navigator = navigator;
        this.name = name;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onSelect = onSelect;
    }

    /**
     * Used with branch 4; the values reach renderOpenSubtitlesSetupContent in the order passed
     * here, even though the case-4 local names for the first and third callbacks are swapped
     * relative to these parameter names.
     */
    public DispatchLambda(UserProfile profile,
                          String name,
                          w1.y_2 navigator,
                          ua.a_2 onAction,
                          ua.a_2 onClose,
                          ua.a_2 onSelect,
                          int changed) {
        this.branch = 4;
        this.profile = profile;
        this.name = name;
        this.navigator = navigator;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onSelect = onSelect;
    }

    /**
     * Assigns by position rather than by name: the first argument goes to name, the second to
     * profile and the third to navigator. Every numbered case reads those three fields back in
     * exactly that order as its first three render arguments.
     */
    public DispatchLambda(Object profile,
                          Object navigator,
                          Object name,
                          Object onAction,
                          Function<?> onClose,
                          Function<?> onSelect,
                          int changed,
                          int branch) {
        this.branch = branch;
        this.name = profile;
        this.profile = navigator;
        this.navigator = name;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        // Each case casts before calling, so a slot holding the wrong type fails with
        // ClassCastException when invoke runs, not at construction.
        switch (this.branch) {
            case 1: {
                String title = (String) this.name;
                String subtitle = (String) this.profile;
                String detail = (String) this.navigator;
                SectionState state = (SectionState) this.onAction;
                ua.o_2 onItem = (ua.o_2) this.onClose;
                ua.a_2 onBack = (ua.a_2) this.onSelect;
                Composer workingComposer = (Composer) composer;

                // Every branch hands on d1.w_2.J applied to the fixed value 1; nothing captured at
                // construction affects these bits.
                int newChanged = d1.w_2.J(1);
                HeaderRow.renderHeaderRow(title, subtitle, detail, state, onItem, onBack, workingComposer, newChanged);
                break;
            }
            case 2: {
                SectionState state = (SectionState) this.name;
                ua.o_2 onPrimary = (ua.o_2) this.profile;
                ua.k onFirst = (ua.k) this.navigator;
                ua.k onSecond = (ua.k) this.onAction;
                ua.k onThird = (ua.k) this.onClose;
                ua.o_2 onSecondary = (ua.o_2) this.onSelect;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                SectionList.renderSection(state, onPrimary, onFirst, onSecond, onThird, onSecondary, workingComposer, newChanged);
                break;
            }
            case 3: {
                ControlsState state = (ControlsState) this.name;
                w1.y_2 firstTarget = (w1.y_2) this.profile;
                w1.y_2 secondTarget = (w1.y_2) this.navigator;
                w1.y_2 thirdTarget = (w1.y_2) this.onAction;
                ua.a_2 onFirst = (ua.a_2) this.onClose;
                ua.a_2 onSecond = (ua.a_2) this.onSelect;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                ControlsPanel.renderControls(state, firstTarget, secondTarget, thirdTarget, onFirst, onSecond, workingComposer, newChanged);
                break;
            }
            case 4: {
                UserProfile profile = (UserProfile) this.profile;
                String name = (String) this.name;
                w1.y_2 server = (w1.y_2) this.navigator;
                // The local onSelect is read from the onAction slot and the local onAction from
                // the onSelect slot, so the constructor's onAction parameter becomes the fourth
                // render argument.
                ua.a_2 onSelect = (ua.a_2) this.onAction;
                ua.a_2 onClose = (ua.a_2) this.onClose;
                ua.a_2 onAction = (ua.a_2) this.onSelect;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                SubtitleOptionRailItem.renderOpenSubtitlesSetupContent(
                        profile,
                        name,
                        server,
                        onSelect,
                        onClose,
                        onAction,
                        workingComposer,
                        newChanged
                );
                break;
            }
            case 5: {
                MediaCard card = (MediaCard) this.name;
                MediaItem item = (MediaItem) this.profile;
                Modifier modifier = (Modifier) this.navigator;
                w1.y_2 target = (w1.y_2) this.onAction;
                ua.a_2 onFirst = (ua.a_2) this.onClose;
                ua.a_2 onSecond = (ua.a_2) this.onSelect;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                MediaCard.renderMediaCard(card, item, modifier, target, onFirst, onSecond, workingComposer, newChanged);
                break;
            }
            default: {
                // Reached by branch 6 from the list constructor and by any unmatched branch from
                // the generic constructor. In the latter case the casts to List and String succeed
                // only if the slots were filled with those types.
                List<?> profile = (List<?>) this.profile;
                List<?> navigator = (List<?>) this.navigator;
                String name = (String) this.name;
                ua.k onAction = (ua.k) this.onAction;
                List<?> onClose = (List<?>) this.onClose;
                List<?> onSelect = (List<?>) this.onSelect;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                DiscoverPlaceholders.renderDiscoverSelectorSection(
                        profile,
                        navigator,
                        name,
                        onAction,
                        onClose,
                        onSelect,
                        workingComposer,
                        newChanged
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
