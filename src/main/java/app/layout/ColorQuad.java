package app.layout;

/**
 * Holds four longs. Two instances are equal only when all four pairs match under ==.
 */
public final class ColorQuad {
    public final long one;
    public final long three;
    public final long two;
    public final long zero;

    public ColorQuad(long zero, long one, long two, long three) {
        this.zero = zero;
        this.one = one;
        this.two = two;
        this.three = three;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorQuad)) {
            return false;
        }
        ColorQuad colorQuad = (ColorQuad) obj;
        // zero is checked first and can return early. The other three are checked in a single
        // chained condition.
        if (this.zero != colorQuad.zero) {
            return false;
        }
        long otherOne = colorQuad.one;
        if (this.one != otherOne || this.two != colorQuad.two || this.three != colorQuad.three) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds zero, one and two through Long.hashCode with multiplier 31, then adds the hash of
        // three. This keeps all four compared fields in the hash.
        int combined = ((Long.hashCode(this.zero) * 31 + Long.hashCode(this.one)) * 31 + Long.hashCode(this.two)) * 31;
        return Long.hashCode(this.three) + combined;
    }
}
