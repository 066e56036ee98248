/*
 * Presents the slice of a shared int array from start (inclusive) to end (exclusive) as a List of
 * boxed Integers. Reads box each element, set writes straight into the backing array, and subList
 * returns a new view over the same array with its offsets added to start, so every view of one
 * array sees the same data. Searches for a value go through c_2.P over the slice, except
 * lastIndexOf, which scans backwards itself.
 */
package app.collections.ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import app.ui.stream.n_2;
import l7.c_2;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] values;
    public final int start;
    public final int end;

    public IntArrayView(int start, int end, int[] values) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        // A result of -1 from c_2.P counts as absent, and an argument that is not an Integer is
        // never found.
        return (obj instanceof Integer) && c_2.P(((Integer) obj).intValue(), this.start, this.end, this.values) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayView)) {
            // For any other kind of object, the element-by-element comparison from AbstractList
            // applies.
            return super.equals(obj);
        }
        IntArrayView other = (IntArrayView) obj;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int index = this.start + i;
            int[] values = this.values;
            Integer value = Integer.valueOf(values[index]);
            int otherIndex = other.start + i;
            int[] otherValues = other.values;
            if (!Objects.equals(value, Integer.valueOf(otherValues[otherIndex]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        n_2.p(i, size());
        return Integer.valueOf(this.values[this.start + i]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = this.start; index < this.end; index++) {
            int[] values = this.values;
            // Integer.hashCode is the value itself, so this gives the standard List hash and
            // matches ImmutableIntArray.hashCode for the same values.
            hash = (hash * 31) + Integer.valueOf(values[index]).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        int i;
        // The lookup result is taken as an absolute array index and shifted back by start; with
        // start 4 and a match at array index 6, the list index is 2.
        return ((obj instanceof Integer) && (i = c_2.P(((Integer) obj).intValue(), this.start, this.end, this.values)) >= 0) ? i - this.start : -1;
    }

    @Override
    public final boolean isEmpty() {
        // Views are taken to hold at least one element: subList hands back the shared empty list
        // for an empty range, and toString reads the first element without a check.
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int target = ((Integer) obj).intValue();
            for (int i = this.end - 1; i >= this.start; i--) {
                if (this.values[i] == target) {
                    return i - this.start;
                }
            }
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        Integer integer = (Integer) obj;
        n_2.p(i, size());
        int index = this.start + i;
        int[] values = this.values;
        int oldValue = values[index];
        // A null element passes the cast and then throws NullPointerException here, after the
        // index check and before the array is written.
        integer.getClass();
        values[index] = integer.intValue();
        return Integer.valueOf(oldValue);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int i, int i2) {
        n_2.t(i, i2, size());
        // Bounds are relative to this view; on a view from 3 to 8, subList(1, 3) covers array
        // indices 4 and 5.
        return i == i2 ? Collections.EMPTY_LIST : new IntArrayView(this.start + i, this.start + i2, this.values);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int i = this.start;
        sb.append(this.values[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(this.values[i]);
        }
    }
}
