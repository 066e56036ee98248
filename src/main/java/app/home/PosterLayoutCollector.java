/*
 * Reacts to each emitted focused item index by preparing the items that follow it in the carousel
 * row held by scrollState. For each of the next eight positions, it finds the item and works out a
 * target size from the item's payload type. It then hands item and size, with all captured layout
 * values, to PosterLayoutApplier.applyLayout. The work lies in those calls; emit itself returns
 * only Unit.
 */
package app.home;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class PosterLayoutCollector implements FlowCollector {
    /**
     * scrollState is read fresh on every emit, so a HeroCarouselRow swapped in between emissions
     * is used right away.
     */
    public final MutableState scrollState;
    public final boolean isHorizontal;
    public final float itemSpacing;
    public final float paddingStart;
    public final float cardWidth;
    public final float cardHeight;
    public final o3.c_2 density;
    public final int fallbackWidth;
    public final int fallbackHeight;
    public final s5.i_2 focusStyle;
    public final Context context;

    public PosterLayoutCollector(MutableState scrollState, boolean isHorizontal, float itemSpacing, float paddingStart,
            float cardWidth, float cardHeight, o3.c_2 density, int fallbackWidth, int fallbackHeight,
            s5.i_2 focusStyle, Context context) {
        this.scrollState = scrollState;
        this.isHorizontal = isHorizontal;
        this.itemSpacing = itemSpacing;
        this.paddingStart = paddingStart;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.density = density;
        this.fallbackWidth = fallbackWidth;
        this.fallbackHeight = fallbackHeight;
        this.focusStyle = focusStyle;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int focusedIndex = ((Number) value).intValue();
        List items = ((HeroCarouselRow) this.scrollState.getValue()).items;
        // For example, focusedIndex 3 scans indices 4 through 11, eight positions in all. The
        // break at lastIndex ends the loop after the eighth.
        int index = focusedIndex + 1;
        int lastIndex = focusedIndex + 8;
        // Prepare the items that follow the focused one
        if (index <= lastIndex) {
            while (true) {
                ModernCarouselItem item = (ModernCarouselItem) fa.q_2.P0(index, items);
                // When the lookup yields no item for an index, that index is skipped but still
                // counts toward the eight.
                if (item != null) {
                    ContinueWatchingMerger payload = item.payload;
                    Pair size;
                    // Catalog payloads are sized by PosterSizing.cardSize from orientation,
                    // spacing, padding and base card dimensions. The width and height are each
                    // mapped through the density object to integers.
                    if (payload instanceof Catalog) {
                        float cardWidth = this.cardWidth;
                        float cardHeight = this.cardHeight;
                        CardSize cardSize = PosterSizing.cardSize(item, this.isHorizontal, this.itemSpacing,
                                this.paddingStart, cardWidth, cardHeight);
                        float width = cardSize.width;
                        o3.c_2 density = this.density;
                        int widthPx = density.m0(width);
                        Integer widthValue = new Integer(widthPx);
                        int heightPx = density.m0(cardSize.height);
                        Integer heightValue = new Integer(heightPx);
                        size = new Pair(widthValue, heightValue);
                    } else {
                        // ContinueWatchingItem3 payloads use the fixed fallback size. A payload of
                        // any other type throws, which ends this emission.
                        if (!(payload instanceof ContinueWatchingItem3)) {
                            throw new c6.e_2();
                        }
                        Integer widthValue = new Integer(this.fallbackWidth);
                        Integer heightValue = new Integer(this.fallbackHeight);
                        size = new Pair(widthValue, heightValue);
                    }
                    // Both branches produce a Pair, which is unpacked here for the single
                    // applyLayout call.
                    int targetWidth = ((Number) size.getFirst()).intValue();
                    int targetHeight = ((Number) size.getSecond()).intValue();
                    int fallbackWidth = this.fallbackWidth;
                    int fallbackHeight = this.fallbackHeight;
                    PosterLayoutApplier.applyLayout(this.focusStyle, this.context, this.isHorizontal, this.itemSpacing,
                            this.paddingStart, this.cardWidth, this.cardHeight, this.density, fallbackWidth,
                            fallbackHeight, item, targetWidth, targetHeight);
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        return Unit.INSTANCE;
    }
}
