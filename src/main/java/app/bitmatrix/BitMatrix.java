/*
 * Holds a two-dimensional bit grid in one int array, each row taking rowSize ints, with bit x of
 * row y at word y*rowSize + x/32, position x&31. The empty constructor leaves every field for the
 * caller to set, and clone needs bits set.
 */
package app.bitmatrix;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
    public int width;
    public int height;
    public int rowSize;

    public int[] bits;
    /**
     * For example x=40, y=2, rowSize=2 reads word 5, bit 8. Coordinates aren't checked against
     * width or height.
     */
    public final boolean get(int x, int y) {
        int offset = y * this.rowSize + (x / 32);
        return ((bits[offset] >>> (x & 0x1F)) & 1) != 0;
    }

    @Override
    public final Object clone()
    {
        int[] newBits = bits.clone();
        BitMatrix copy = new BitMatrix();
        copy.width = this.width;
        copy.height = this.height;
        copy.rowSize = this.rowSize;
        copy.bits = newBits;
        return copy;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitMatrix)) {
            return false;
        }
        BitMatrix other = (BitMatrix) o;
        // Equality also needs equal rowSize and array length, not only the same cells.
        return this.width == other.width && this.height == other.height && this.rowSize == other.rowSize && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public final int hashCode() {
        int hash = this.width;
        hash = 31 * hash + this.width;
        hash = 31 * hash + this.height;
        hash = 31 * hash + this.rowSize;
        return 31 * hash + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder((this.width + 1) * this.height);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                // Each cell prints as two characters, so rows line up whether the cell is set or
                // not.
                result.append(get(x, y) ? "X " : "  ");
            }
            result.append("\n");
        }
        return result.toString();
    }
    
    public BitMatrix() {
        
    }
}
