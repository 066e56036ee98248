/*
 * Immutable holder of twenty-one three-argument functions, tone1 to tone21, set once in the
 * constructor and exposed as public final fields. Nothing here invokes them; callers pick a tone
 * and call it with three arguments.
 */
package app.prefs;

import kotlin.jvm.functions.Function3;

public final class ThemePalette {
    /**
     * The fields are declared in text order (1, 10, 11 … 2, 20, 21, 3 …), not numeric order. This
     * order has no effect, since the constructor assigns each field by name.
     */
    public final Function3 tone1;
    public final Function3 tone10;
    public final Function3 tone11;
    public final Function3 tone12;
    public final Function3 tone13;
    public final Function3 tone14;
    public final Function3 tone15;
    public final Function3 tone16;
    public final Function3 tone17;
    public final Function3 tone18;
    public final Function3 tone19;
    public final Function3 tone2;
    public final Function3 tone20;
    public final Function3 tone21;
    public final Function3 tone3;
    public final Function3 tone4;
    public final Function3 tone5;
    public final Function3 tone6;
    public final Function3 tone7;
    public final Function3 tone8;
    public final Function3 tone9;

    /**
     * The parameters are positional: the nth argument becomes toneN, so callers must pass all
     * twenty-one in numeric order. No argument is checked, so a null is stored as is.
     */
    public ThemePalette(Function3 tone1, Function3 tone2, Function3 tone3, Function3 tone4, Function3 tone5, Function3 tone6, Function3 tone7, Function3 tone8, Function3 tone9, Function3 tone10, Function3 tone11, Function3 tone12, Function3 tone13, Function3 tone14, Function3 tone15, Function3 tone16, Function3 tone17, Function3 tone18, Function3 tone19, Function3 tone20, Function3 tone21) {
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
