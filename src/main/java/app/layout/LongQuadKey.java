package app.layout;

/**
 * Key of four longs. Two keys are equal only when all four pairs match under ==.
 */
public final class LongQuadKey {
    public final long one;
    public final long three;
    public final long two;
    public final long zero;

    public LongQuadKey(long zero, long one, long two, long three) {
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
        if (obj == null || !(obj instanceof LongQuadKey)) {
            return false;
        }
        LongQuadKey longQuadKey = (LongQuadKey) obj;
        // zero is checked alone and can return early. one, two and three are checked together.
        if (this.zero != longQuadKey.zero) {
            return false;
        }
        long otherOne = longQuadKey.one;
        if (this.one != otherOne || this.two != longQuadKey.two || this.three != longQuadKey.three) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds zero, one and two through Long.hashCode with multiplier 31, then adds the hash of
        // three. All four compared fields feed the hash.
        int combined = ((Long.hashCode(this.zero) * 31 + Long.hashCode(this.one)) * 31 + Long.hashCode(this.two)) * 31;
        return Long.hashCode(this.three) + combined;
    }
}
