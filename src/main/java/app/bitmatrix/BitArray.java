/*
 * Holds a growable run of bits packed 32 to an int, bit i at word i/32, position i&31. Appends
 * call ensureCapacity before writing and then advance size, so no appended bit is ever set at or
 * beyond size.
 */
package app.bitmatrix;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public static final int[] EMPTY_BITS = {};
    public int[] bits;
    public int size = 0;

    /**
     * Appends the low numBits of value, highest first: appendBits(5, 3) adds 1, 0, 1. Higher bits
     * of value are ignored, and numBits 0 appends nothing.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int nextSize = size;
        ensureCapacity(nextSize + numBits);
        for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
            if ((value & (1 << numBitsLeft)) != 0) {
                bits[nextSize / 32] |= 1 << (nextSize & 0x1F);
            }
            nextSize++;
        }
        size = nextSize;
    }

    public final void ensureCapacity(int size) {
        if (size > bits.length * 32) {
            // Grows to size/0.75 bits rounded up to whole ints: size 100 gives ceil(133.3)=134,
            // then (134+31)/32=5 ints, or 160 bits.
            int newBitsLength = (int) Math.ceil(size / 0.75f);
            newBitsLength = (newBitsLength + 31) / 32;
            int[] newBits = new int[newBitsLength];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            this.bits = newBits;
        }
    }

    public BitArray() {
        this.bits = EMPTY_BITS;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public final int getSizeInBytes() {
        // Rounds up, so 9 bits need 2 bytes.
        return (size + 7) / 8;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // Array length counts, so equal bits held in arrays of different capacity compare unequal.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    public final String toString() {
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    @Override
    public final Object clone() {
        int[] newBits = bits.clone();
        int size = this.size;
        // The copy gets its own cloned array, so later appends to one don't change the other.
        BitArray copy = new BitArray(0);
        copy.bits = newBits;
        copy.size = size;
        return copy;
    }

    // Leaves the bits unset; the caller fills them in.
    public BitArray(int ignored) {
    }

    /**
     * Nothing checks i against size; an i past the array throws ArrayIndexOutOfBoundsException.
     */
    public final boolean getBit(int i) {
        return (bits[i / 32] & (1 << (i & 0x1f))) != 0;
    }


}
