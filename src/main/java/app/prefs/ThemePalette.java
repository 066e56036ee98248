package app.prefs;

import ua.o_2;

/**
 * Holds 21 tones; no argument is checked for null.
 */
public final class ThemePalette {
    public final o_2 tone1;
    public final o_2 tone10;
    public final o_2 tone11;
    public final o_2 tone12;
    public final o_2 tone13;
    public final o_2 tone14;
    public final o_2 tone15;
    public final o_2 tone16;
    public final o_2 tone17;
    public final o_2 tone18;
    public final o_2 tone19;
    public final o_2 tone2;
    public final o_2 tone20;
    public final o_2 tone21;
    public final o_2 tone3;
    public final o_2 tone4;
    public final o_2 tone5;
    public final o_2 tone6;
    public final o_2 tone7;
    public final o_2 tone8;
    public final o_2 tone9;

    /**
     * Parameters run tone1 to tone21 in numeric order, while the fields above are sorted as
     * strings. All share type o_2, so misordered arguments still compile and silently swap tones.
     */
    public ThemePalette(o_2 tone1, o_2 tone2, o_2 tone3, o_2 tone4, o_2 tone5, o_2 tone6, o_2 tone7, o_2 tone8, o_2 tone9, o_2 tone10, o_2 tone11, o_2 tone12, o_2 tone13, o_2 tone14, o_2 tone15, o_2 tone16, o_2 tone17, o_2 tone18, o_2 tone19, o_2 tone20, o_2 tone21) {
        this.tone1 = tone1;
        this.tone2 = tone2;
        this.tone3 = tone3;
        this.tone4 = tone4;
        this.tone5 = tone5;
        this.tone6 = tone6;
        this.tone7 = tone7;
        this.tone8 = tone8;
        this.tone9 = tone9;
        this.tone10 = tone10;
        this.tone11 = tone11;
        this.tone12 = tone12;
        this.tone13 = tone13;
        this.tone14 = tone14;
        this.tone15 = tone15;
        this.tone16 = tone16;
        this.tone17 = tone17;
        this.tone18 = tone18;
        this.tone19 = tone19;
        this.tone20 = tone20;
        this.tone21 = tone21;
    }
}
