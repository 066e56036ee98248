/*
 * Immutable value object for five layout settings, three dp sizes and two label switches; its
 * equality, hash and text form each cover all five fields.
 */
package app.catalog;


public final class LayoutPrefs {
    public final int widthDp;
    public final boolean labelsEnabled;
    public final boolean addonNameEnabled;
    public final int heightDp;
    public final int cornerRadiusDp;

    /**
     * Parameter order is width, height, corner radius, then the two booleans, which differs from
     * the field order that toString and hashCode follow.
     */
    public LayoutPrefs(int widthDp, int heightDp, int cornerRadiusDp, boolean labelsEnabled, boolean addonNameEnabled) {
        this.widthDp = widthDp;
        this.labelsEnabled = labelsEnabled;
        this.addonNameEnabled = addonNameEnabled;
        this.heightDp = heightDp;
        this.cornerRadiusDp = cornerRadiusDp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutPrefs)) {
            return false;
        }
        LayoutPrefs layoutPrefs = (LayoutPrefs) obj;
        if (this.widthDp != layoutPrefs.widthDp || this.labelsEnabled != layoutPrefs.labelsEnabled || this.addonNameEnabled != layoutPrefs.addonNameEnabled || this.heightDp != layoutPrefs.heightDp || this.cornerRadiusDp != layoutPrefs.cornerRadiusDp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order as ((((w*31+labels)*31+addon)*31+h)*31+r, with int
        // overflow wrapping. Boolean.hashCode gives 1231 for true and 1237 for false, so all-zero
        // sizes with both switches off hash to 38040224.
        return Integer.hashCode(this.cornerRadiusDp) + (Integer.hashCode(this.heightDp) + (Boolean.hashCode(this.addonNameEnabled) + (Boolean.hashCode(this.labelsEnabled) + Integer.hashCode(this.widthDp) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutPrefs(widthDp=");
        sb.append(this.widthDp);
        sb.append(", labelsEnabled=");
        sb.append(this.labelsEnabled);
        sb.append(", addonNameEnabled=");
        sb.append(this.addonNameEnabled);
        sb.append(", heightDp=");
        sb.append(this.heightDp);
        sb.append(", cornerRadiusDp=");
        return sb.append(this.cornerRadiusDp).append(")").toString();
    }
}
