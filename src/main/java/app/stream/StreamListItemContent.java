/*
 * Compose content for one item of a lazy stream list, called with the item scope, the index, the
 * composer and the change flags. It records which inputs changed, skips the body when the flags
 * report no change, and otherwise draws a StreamCard for the stream at that index. The card gets a
 * remembered click action, a focus requester chosen by index and, for the first item only, a
 * remembered section header action. Remembered values live in composer slots inside fixed replace
 * groups, so their order must stay the same across calls.
 */
package app.stream;

import com.sysalin.tv.domain.model.Stream;

import app.actions.SectionHeaderAction;
import app.player2.StreamSelectThunk;
import app.ui.stream.StreamUtilsKt;


import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.focus.FocusRequester;

public final class StreamListItemContent implements Function4 {
    public final Function1 callback;
    public final String extraLabel;
    public final FocusRequester handler;
    public final boolean ranges;
    public final List rows;
    public final int state;
    public final FocusRequester startupTimelineMs;
    public final List startupSourceState;
    public final List streamCount;
    public final List streams;

    public StreamListItemContent(List streams, Function1 callback, boolean ranges, int state, List rows, FocusRequester startupTimelineMs, FocusRequester handler, List streamCount, String extraLabel, List startupSourceState) {
        super();
        this.streams = streams;
        this.callback = callback;
        this.ranges = ranges;
        this.state = state;
        this.rows = rows;
        this.startupTimelineMs = startupTimelineMs;
        this.handler = handler;
        this.streamCount = streamCount;
        this.extraLabel = extraLabel;
        this.startupSourceState = startupSourceState;
    }

    @Override  // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope item = (LazyItemScope) obj;
        int idx = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int dirty = ((Number) obj4).intValue();

        // Fills in the item's change bits when the caller left them unset: 4 if the scope changed,
        // 2 if it did not.
        if ((dirty & 6) == 0) {
            dirty |= ((Composer) composer).changed(item) ? 4 : 2;
        }
        // Does the same for the index: 32 when it changed, 16 when it did not.
        if ((dirty & 48) == 0) {
            dirty |= ((Composer) composer).changed(idx) ? 32 : 16;
        }

        Composer composerImpl = (Composer) composer;
        // 147 keeps bits 0, 1, 4 and 7. A result of 146 means the item is marked unchanged (2),
        // the index is unchanged (16), bit 7 is set and bit 0 is clear, and it is the only value
        // that reports the inputs as unchanged to shouldExecute.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // idx must be a valid index into streams; an out-of-range index throws here.
            Stream stream = (Stream) streams.get(idx);
            composerImpl.startReplaceGroup(-1410304785);
            Function1 callback = this.callback;
            boolean changed = composerImpl.changed(callback) | composerImpl.changed(stream);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click action is rebuilt only when callback or stream changed or the slot is
            // still empty, so a card keeps the same action object across recompositions.
            if (changed || rememberedValue == empty) {
                // Remember the click callback for this stream
                rememberedValue = new StreamSelectThunk(callback, stream, 2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            Function0 headerAction = null;

            // Pick the focus requester: the restored index when enabled, else the first item
            FocusRequester focusRequester;
            // For example, 5 rows and a state of 7 give lastIndex 4, so item 4 gets
            // startupTimelineMs and item 0 gets handler. With empty rows, lastIndex is -1 and
            // maxIndex is 0, so item 0 gets startupTimelineMs instead of handler.
            if (this.ranges) {
                int lastIndex = CollectionsKt.getLastIndex(this.rows);
                int maxIndex = lastIndex < 0 ? 0 : lastIndex;
                if (idx == RangesKt.coerceIn(this.state, 0, maxIndex)) {
                    focusRequester = this.startupTimelineMs;
                } else {
                    // When the restored index is not this item, item 0 still receives handler and
                    // every other item gets no requester.
                    focusRequester = idx == 0 ? this.handler : null;
                }
            } else {
                focusRequester = idx == 0 ? this.handler : null;
            }

            Collection streamCount;
            // The header is attached only to the first item, and only when streamCount has
            // entries.
            if (idx == 0 && !(streamCount = this.streamCount).isEmpty()) {
                composerImpl.startReplaceGroup(-1409842328);
                String extraLabel = this.extraLabel;
                boolean labelChanged = composerImpl.changed(extraLabel);
                List startupSourceState = this.startupSourceState;
                boolean headerChanged = labelChanged | composerImpl.changed(startupSourceState) | composerImpl.changed(streamCount);
                Object rememberedHeader = composerImpl.rememberedValue();
                // Rebuilt when extraLabel, startupSourceState or streamCount changes, or when the
                // slot is still empty.
                if (headerChanged || rememberedHeader == empty) {
                    rememberedHeader = new SectionHeaderAction(extraLabel, startupSourceState, streamCount, 7);
                    composerImpl.updateRememberedValue(rememberedHeader);
                }
                headerAction = (Function0) rememberedHeader;
                composerImpl.endReplaceGroup();
            } else {
                // An empty group with its own key keeps this branch's slot layout apart from the
                // header branch, so switching between the two does not mix up remembered values.
                composerImpl.startReplaceGroup(-1409490293);
                composerImpl.endReplaceGroup();
            }

            // Call StreamCard
            StreamUtilsKt.StreamCard(stream, onClick, focusRequester, headerAction, composerImpl, 0);
            // Closes the group opened before the click action; the inner groups must be closed
            // first.
            composerImpl.endReplaceGroup();
        } else {
            // When the flags report no change, the previously emitted card is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
