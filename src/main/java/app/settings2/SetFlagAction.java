/*
 * Runs one deferred render step: when invoked with no arguments it calls LayoutRenderer.render
 * with the sixteen flag holders in numeric order plus target inserted at a position chosen by
 * slot, then sets target to Boolean.TRUE. The flags never change order among themselves; only
 * target's position moves. Every branch of the switch, including the two that return early, ends
 * with target set to TRUE, and the result is always Unit.INSTANCE.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.dispatch2.c1_2;

/**
 * Fields are final and assigned once in the constructor, so slot and the holder references stay
 * fixed for the life of the instance; only the value inside target is changed, by invoke.
 */
public final class SetFlagAction implements Function0 {
    // Selects the argument position at which target is passed to render.
    public final int slot;
    public final c1_2 flag1;
    public final c1_2 flag10;
    public final c1_2 flag11;
    public final c1_2 flag12;
    public final c1_2 flag13;
    public final c1_2 flag14;
    public final c1_2 flag15;
    public final c1_2 flag16;
    public final c1_2 flag2;
    public final c1_2 flag3;
    public final c1_2 flag4;
    public final c1_2 flag5;
    public final c1_2 flag6;
    public final c1_2 flag7;
    public final c1_2 flag8;
    public final c1_2 flag9;
    public final c1_2 target;

    /**
     * target comes first and slot last here, while render receives target at a slot-dependent
     * position; nothing checks that slot lies in 0 to 15.
     */
    public SetFlagAction(c1_2 target, c1_2 flag1, c1_2 flag2, c1_2 flag3, c1_2 flag4, c1_2 flag5, c1_2 flag6, c1_2 flag7, c1_2 flag8, c1_2 flag9, c1_2 flag10, c1_2 flag11, c1_2 flag12, c1_2 flag13, c1_2 flag14, c1_2 flag15, c1_2 flag16, int slot) {
        this.slot = slot;
        this.target = target;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
    }

    @Override
    public final Object invoke() {
        c1_2 flag14 = this.flag14;
        c1_2 flag15 = this.flag15;
        c1_2 flag16 = this.flag16;
        c1_2 flag5 = this.flag5;
        c1_2 flag6 = this.flag6;
        c1_2 flag7 = this.flag7;
        c1_2 flag8 = this.flag8;
        c1_2 flag12 = this.flag12;
        c1_2 flag13 = this.flag13;
        c1_2 flag9 = this.flag9;
        c1_2 flag10 = this.flag10;
        c1_2 flag11 = this.flag11;
        c1_2 flag1 = this.flag1;
        c1_2 flag2 = this.flag2;
        c1_2 flag3 = this.flag3;
        c1_2 flag4 = this.flag4;
        // Slot to 1-based argument position of target: 11 to 15 give 1 to 5, any unlisted value
        // gives 6 via default, 8 to 10 give 7 to 9, 1 to 7 give 10 to 16, and 0 gives 17.
        switch (this.slot) {
            case 0:
                // For slot 0 target is the seventeenth and last argument, after flag16.
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16, this.target);
                break;
            case 1:
                // Worked case: slot 1 puts target tenth, so flags 1 to 9 precede it and flags 10
                // to 16 follow.
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, this.target, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 2:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, this.target, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 3:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, this.target, flag12, flag13, flag14, flag15, flag16);
                break;
            case 4:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, this.target, flag13, flag14, flag15, flag16);
                break;
            case 5:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, this.target, flag14, flag15, flag16);
                break;
            // Cases 6 and 7 set target to TRUE and return on their own instead of breaking; the
            // outcome matches the shared step after the switch, so each path sets the value
            // exactly once.
            case 6: {
                c1_2 target = this.target;
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, target, flag15, flag16);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                c1_2 target = this.target;
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, target, flag16);
                target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, this.target, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 9:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, this.target, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 10:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, this.target, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 11:
                // Slot 11 places target first, ahead of flag1.
                LayoutRenderer.render(this.target, flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 12:
                LayoutRenderer.render(flag1, this.target, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 13:
                LayoutRenderer.render(flag1, flag2, this.target, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 14:
                LayoutRenderer.render(flag1, flag2, flag3, this.target, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            case 15:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, this.target, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
            // The default branch catches 16 and any other value, negative ones included, and
            // places target sixth, between flag5 and flag6.
            default:
                LayoutRenderer.render(flag1, flag2, flag3, flag4, flag5, this.target, flag6, flag7, flag8, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
                break;
        }
        // This runs only after render returns; if render throws, target keeps its earlier value.
        this.target.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
