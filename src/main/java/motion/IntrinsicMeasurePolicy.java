/*
 * A measure policy that sizes a layout from its children. Each intrinsic query returns the largest
 * answer any child gives. measure measures every child once with the same constraints, handling
 * first the children whose parent data is a BooleanStateHolder set to true. A lookahead pass takes
 * its size from the last such child alone, while a normal pass uses the widest width and tallest
 * height over all children and writes that size into the NavHostScope.
 */
package motion;

import java.util.List;

import app.density.PackedSize;
import empties.EmptyEntries;
import layout.ClickableModifier;
import layout.Disposable;
import layout.DisposableRegistry;
import layout.MeasuredItem;
import layout.PinResetDelayTask;
import layout.SemanticsOwner;
import seq.Lists;

public final class IntrinsicMeasurePolicy implements ClickableModifier {
    /**
     * Receives the packed size after each non-lookahead measure; lookahead passes leave it
     * untouched.
     */
    public final NavHostScope intrinsicsState;

    public IntrinsicMeasurePolicy(NavHostScope navHostScope) {
        this.intrinsicsState = navHostScope;
    }

    /**
     * Keeps the largest minIntrinsicHeight the children report for i; an empty list leaves largest
     * null, so the method returns 0. Example: children reporting 10, 30 and 20 give 30.
     */
    @Override
    public final int minIntrinsicHeight(SemanticsOwner semanticsOwner, List list, int i) {
        Integer largest;
        if (list.isEmpty()) {
            largest = null;
        } else {
            largest = ((PinResetDelayTask) list.get(0)).minIntrinsicHeight(i);
            int lastIndex = Lists.lastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((PinResetDelayTask) list.get(index)).minIntrinsicHeight(i);
                if (candidate.compareTo(largest) > 0) {
                    largest = candidate;
                }
            }
        }
        if (largest != null) {
            return largest;
        }
        return 0;
    }

    /**
     * Same largest-of-children reduction, applied to maxIntrinsicHeight.
     */
    @Override
    public final int maxIntrinsicHeight(SemanticsOwner semanticsOwner, List list, int i) {
        Integer largest;
        if (list.isEmpty()) {
            largest = null;
        } else {
            largest = ((PinResetDelayTask) list.get(0)).maxIntrinsicHeight(i);
            int lastIndex = Lists.lastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((PinResetDelayTask) list.get(index)).maxIntrinsicHeight(i);
                if (candidate.compareTo(largest) > 0) {
                    largest = candidate;
                }
            }
        }
        if (largest != null) {
            return largest;
        }
        return 0;
    }

    /**
     * Same largest-of-children reduction over minIntrinsicWidth, returning 0 for no children.
     */
    @Override
    public final int minIntrinsicWidth(SemanticsOwner semanticsOwner, List list, int i) {
        Integer largest;
        if (list.isEmpty()) {
            largest = null;
        } else {
            largest = ((PinResetDelayTask) list.get(0)).minIntrinsicWidth(i);
            int lastIndex = Lists.lastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((PinResetDelayTask) list.get(index)).minIntrinsicWidth(i);
                if (candidate.compareTo(largest) > 0) {
                    largest = candidate;
                }
            }
        }
        if (largest != null) {
            return largest;
        }
        return 0;
    }

    /**
     * Same largest-of-children reduction over maxIntrinsicWidth, returning 0 for no children.
     */
    @Override
    public final int maxIntrinsicWidth(SemanticsOwner semanticsOwner, List list, int i) {
        Integer largest;
        if (list.isEmpty()) {
            largest = null;
        } else {
            largest = ((PinResetDelayTask) list.get(0)).maxIntrinsicWidth(i);
            int lastIndex = Lists.lastIndex(list);
            for (int index = 1; index <= lastIndex; index++) {
                Integer candidate = ((PinResetDelayTask) list.get(index)).maxIntrinsicWidth(i);
                if (candidate.compareTo(largest) > 0) {
                    largest = candidate;
                }
            }
        }
        if (largest != null) {
            return largest;
        }
        return 0;
    }

    @Override
    public final Disposable measure(DisposableRegistry disposableRegistry, List list, long constraints) {
        // placeables is indexed like list, so each child's result lands at the same position in
        // both passes.
        int size = list.size();
        MeasuredItem[] placeables = new MeasuredItem[size];
        int count = list.size();
        // Stays 0 when no child is flagged, which makes a lookahead pass lay out at 0 by 0.
        long targetSize = 0L;
        // Children flagged as target are measured first; the last one gives the lookahead size.
        for (int index = 0; index < count; index++) {
            PinResetDelayTask measurable = (PinResetDelayTask) list.get(index);
            Object value = measurable.parentData();
            // Only a BooleanStateHolder whose state holds true counts as flagged; any other parent
            // data, or none, leaves the child for the second pass.
            BooleanStateHolder booleanStateHolder = value instanceof BooleanStateHolder ? (BooleanStateHolder) value : null;
            if (booleanStateHolder != null && (Boolean) booleanStateHolder.state.getValue()) {
                MeasuredItem placeable = measurable.measure(constraints);
                int width = placeable.width;
                // Width goes in the high 32 bits and height in the low 32. Each flagged child
                // overwrites the value, so the last flagged child in list order wins. Example: 100
                // by 40 packs to (100L << 32) | 40.
                targetSize = placeable.height & 0xffffffffL | (long) width << 32;
                placeables[index] = placeable;
            }
        }
        int remaining = list.size();
        // Fills every slot the first pass left null, so each child is measured exactly once per
        // call.
        for (int index = 0; index < remaining; index++) {
            PinResetDelayTask measurable = (PinResetDelayTask) list.get(index);
            if (placeables[index] == null) {
                placeables[index] = measurable.measure(constraints);
            }
        }
        int maxWidth;
        // In lookahead the width comes only from the flagged child, even if an unflagged child is
        // wider.
        if (disposableRegistry.isLookahead()) {
            maxWidth = (int) (targetSize >> 32);
        } else {
            MeasuredItem widest;
            // Scans for the widest placeable; with a single child the loop is skipped and that
            // child is used directly.
            if (size == 0) {
                widest = null;
            } else {
                widest = placeables[0];
                int last = size - 1;
                if (last != 0) {
                    int widestWidth = widest != null ? widest.width : 0;
                    for (int index = 1; index <= last; index++) {
                        MeasuredItem candidate = placeables[index];
                        int candidateWidth = candidate != null ? candidate.width : 0;
                        if (widestWidth < candidateWidth) {
                            widest = candidate;
                            widestWidth = candidateWidth;
                        }
                    }
                }
            }
            maxWidth = widest != null ? widest.width : 0;
        }
        int maxHeight;
        // Height is chosen separately from width. With children of 100 by 40 and 80 by 60, a
        // normal pass lays out at 100 by 60, while a lookahead with the first child flagged gives
        // 100 by 40.
        if (disposableRegistry.isLookahead()) {
            maxHeight = (int) (targetSize & 0xffffffffL);
        } else {
            MeasuredItem tallest = null;
            if (size != 0) {
                tallest = placeables[0];
                int last = size - 1;
                if (last != 0) {
                    int tallestHeight = tallest != null ? tallest.height : 0;
                    for (int index = 1; index <= last; index++) {
                        MeasuredItem candidate = placeables[index];
                        int candidateHeight = candidate != null ? candidate.height : 0;
                        if (tallestHeight < candidateHeight) {
                            tallest = candidate;
                            tallestHeight = candidateHeight;
                        }
                    }
                }
            }
            maxHeight = tallest != null ? tallest.height : 0;
        }
        // Only the normal pass updates the shared state, so a lookahead result never overwrites
        // the stored measured size.
        if (!disposableRegistry.isLookahead()) {
            this.intrinsicsState.measuredSize.setValue(new PackedSize((long) maxWidth << 32 | maxHeight & 0xffffffffL));
        }
        // PlacementBlock receives all placeables and the chosen size for the placement step.
        PlacementBlock placementBlock = new PlacementBlock(placeables, this, maxWidth, maxHeight);
        return disposableRegistry.layout(maxWidth, maxHeight, EmptyEntries.INSTANCE, placementBlock);
    }
}
