/*
 * Holds a fixed int array with value-based equality, hashing and printing. The constructor keeps
 * the caller's array reference and caches its length in size. get passes the index and size to
 * n_2.p before reading the array. equals walks both arrays through get, while hashCode and
 * toString read the values directly. EMPTY is one shared zero-length instance.
 */
package app.collections.ints;

import java.io.Serializable;

import app.ui.stream.n_2;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY;
    public final int size;
    /**
     * Stored exactly as passed to the constructor, so later writes by whoever supplied the array
     * show through get, equals and hashCode.
     */
    public final int[] values;

    static {
        EMPTY = new ImmutableIntArray(new int[0]);
    }

    public ImmutableIntArray(int[] values) {
        this.values = values;
        this.size = values.length;
    }

    public final int get(int i) {
        n_2.p(i, this.size);
        return this.values[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray other = (ImmutableIntArray) obj;
        int otherSize = other.size;
        int size = this.size;
        if (size != otherSize) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (get(i) != other.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Same 31-based fold as java.util.Arrays.hashCode for int arrays; for [1, 2] it gives
            // (31 + 1) * 31 + 2 = 994.
            hash = (hash * 31) + this.values[i];
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(this.size * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i = 1; i < this.size; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
