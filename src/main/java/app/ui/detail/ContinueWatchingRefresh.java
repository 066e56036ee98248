/*
 * Callback with two variants. Variant 0 runs a Function0, sets one MutableState to true and hands
 * six others to CommentOverlayEvent.y. Variant 1 acts on one continue-watching entry. It clamps a
 * saved index against the home list size and stores a section key and that index. It then
 * increments a counter and sends the string from PosterCardSupport.b, the season, the episode and
 * a series flag to a Function4. Finally it clears another state.
 */
package app.ui.detail;

import app.home.ContinueWatchingItem;
import app.home.ContinueWatchingItem2;
import app.home.HomeUiState;
import app.home.PosterCardSupport;
import app.home.SeriesWatchItem;
import c6.e_2;
import app.dispatch2.MutableState;
import app.dispatch2.k1_2;
import ea.Unit;
import java.util.concurrent.atomic.AtomicInteger;
import ua.Function0;
import ua.Function4;

public final class ContinueWatchingRefresh implements Function0 {
    /**
     * Fields typed Object change meaning by variant. For example, $MUTED_ATTR is a MutableState in
     * variant 0 but the AtomicInteger in variant 1.
     */
    public final int $$delegationImplementation;
    public final Object $MUTED_ATTR;
    public final Object $caretOffset;
    public final Object $currentVideo;
    public final MutableState $dpadCount;
    public final MutableState $haveLoadedAudio;
    public final MutableState $item;
    public final MutableState $itemAnnotator;
    public final Object $onItemsChanged;

    /**
     * Variant 1 constructor. The k1_2 argument goes into $dpadCount and the Function4 into
     * $onItemsChanged.
     */
    public ContinueWatchingRefresh(HomeUiState homeUiState, AtomicInteger atomicInteger, Function4 function4, ContinueWatchingItem2 continueWatchingItem, MutableState mutableState, MutableState mutableState2, k1_2 intProvider, MutableState mutableState3) {
        this.$$delegationImplementation = 1;
        this.$caretOffset = homeUiState;
        this.$MUTED_ATTR = atomicInteger;
        this.$onItemsChanged = function4;
        this.$currentVideo = continueWatchingItem;
        this.$item = mutableState;
        this.$haveLoadedAudio = mutableState2;
        this.$dpadCount = intProvider;
        this.$itemAnnotator = mutableState3;
    }

    /**
     * Variant 0 constructor. The Function0 goes into $caretOffset, and the seven states fill
     * $item, $haveLoadedAudio, $itemAnnotator, $MUTED_ATTR, $onItemsChanged, $currentVideo and
     * $dpadCount in that order.
     */
    public ContinueWatchingRefresh(Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.$$delegationImplementation = 0;
        this.$caretOffset = function0;
        this.$item = mutableState;
        this.$haveLoadedAudio = mutableState2;
        this.$itemAnnotator = mutableState3;
        this.$MUTED_ATTR = mutableState4;
        this.$onItemsChanged = mutableState5;
        this.$currentVideo = mutableState6;
        this.$dpadCount = mutableState7;
    }

    @Override // ua.Function0
    public final Object invoke() {
        switch (this.$$delegationImplementation) {
            case 0:
                ((Function0) this.$caretOffset).invoke();
                this.$item.setValue(Boolean.TRUE);
                // The argument order here differs from the field order. $item is left out because
                // it was set just above.
                CommentOverlayEvent.y(this.$haveLoadedAudio, this.$itemAnnotator, (MutableState) this.$MUTED_ATTR, (MutableState) this.$onItemsChanged, (MutableState) this.$currentVideo, this.$dpadCount);
                return Unit.INSTANCE;
            default:
                HomeUiState homeUiState = (HomeUiState) this.$caretOffset;
                AtomicInteger atomicInteger = (AtomicInteger) this.$MUTED_ATTR;
                Function4 function4 = (Function4) this.$onItemsChanged;
                ContinueWatchingItem2 continueWatchingItem2 = (ContinueWatchingItem2) this.$currentVideo;
                k1_2 intProvider = (k1_2) this.$dpadCount;
                Integer num = null;
                // With zero or one entries no index is chosen, and num stays null.
                if (homeUiState.continueWatchingItems.size() > 1) {
                    // Clamp the saved index to the range 0 .. size - 2
                    int min = Math.min(atomicInteger.get(), homeUiState.continueWatchingItems.size() - 2);
                    // Example: a saved 5 with 4 items gives min(5, 2) = 2. With 2 items and a
                    // saved 3 it gives min(3, 0) = 0. A negative saved value such as -1 is raised
                    // to 0.
                    num = Integer.valueOf(min >= 0 ? min : 0);
                }
                // The section key is set only when an index exists, so without an index both this
                // state and the next one are null.
                this.$item.setValue(num != null ? "continue_watching" : null);
                this.$haveLoadedAudio.setValue(num);
                // The counter rises by one on every call, whether or not an index was chosen.
                intProvider.h(intProvider.g() + 1);
                String b = PosterCardSupport.b(continueWatchingItem2);
                boolean z = continueWatchingItem2 instanceof ContinueWatchingItem;
                Integer season;
                // Season and episode are read from the progress of a ContinueWatchingItem or from
                // the details of a SeriesWatchItem. Any other subtype throws e_2 before the
                // Function4 runs.
                if (z) {
                    season = ((ContinueWatchingItem) continueWatchingItem2).progress.getSeason();
                } else {
                    if (!(continueWatchingItem2 instanceof SeriesWatchItem)) {
                        throw new e_2();
                    }
                    season = ((SeriesWatchItem) continueWatchingItem2).details.getSeason();
                }
                Integer episode;
                if (z) {
                    episode = ((ContinueWatchingItem) continueWatchingItem2).progress.getEpisode();
                } else {
                    if (!(continueWatchingItem2 instanceof SeriesWatchItem)) {
                        throw new e_2();
                    }
                    episode = ((SeriesWatchItem) continueWatchingItem2).details.getEpisode();
                }
                // The last argument is true only for SeriesWatchItem entries. Season and episode
                // are passed exactly as read.
                function4.invoke(b, season, episode, Boolean.valueOf(continueWatchingItem2 instanceof SeriesWatchItem));
                // Cleared last, after the Function4 has returned.
                this.$itemAnnotator.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
