package app.layout;

public final class RippleConfiguration {
    public final long color = y1.u_2.l;

    @Override
    public final boolean equals(Object obj) {
        // Only color takes part in equality, through y1.u_2.d; hashCode is likewise derived from
        // color alone.
        return this == obj || ((obj instanceof RippleConfiguration) && y1.u_2.d(this.color, ((RippleConfiguration) obj).color));
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        // rippleAlpha is printed as the literal null because this class has no such field.
        return "RippleConfiguration(color=" + ((Object) y1.u_2.j(this.color)) + ", rippleAlpha=null)";
    }
}
