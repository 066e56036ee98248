/*
 * LayoutRenderer subtype carrying one int radius, compared by value: equal radii mean equal
 * instances and the same Integer.hashCode, and toString prints the radius.
 */
package app.settings2;


public final class SetPosterCardCornerRadius extends LayoutRenderer {
    public final int cornerRadiusDp;

    /**
     * Any int is stored as given, including zero and negative values; no range is checked here.
     */
    public SetPosterCardCornerRadius(int cornerRadiusDp) {
        this.cornerRadiusDp = cornerRadiusDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPosterCardCornerRadius)) {
            return false;
        }
        return this.cornerRadiusDp == ((SetPosterCardCornerRadius) obj).cornerRadiusDp;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.cornerRadiusDp);
    }

    @Override
    public final String toString() {
        return "SetPosterCardCornerRadius(cornerRadiusDp=" + this.cornerRadiusDp + ")";
    }
}
