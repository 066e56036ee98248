/*
 * Wraps a click callback behind an enabled flag: invoke runs the stored Function0 only when the
 * flag is true, and it returns Unit either way. The variant id given to the constructor selects a
 * switch branch. All branches, 0 through 7 and default, do the same thing, so any id gives the
 * same result.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Captured once at construction, so a later change to the caller's enabled value is not seen
     * by this instance; a new instance must be built to pick it up.
     */
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ Function0 $onCardClick;

    public /* synthetic */ ConditionalInvokeAction(boolean z, Function0 function0, int i) {
        this.$r8$classId = i;
        this.$enabled = z;
        this.$onCardClick = function0;
    }

    @Override // ua.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        boolean z = this.$enabled;
        Function0 function0 = this.$onCardClick;
        // The branches differ only in their label, so adding a new id needs no new case.
        switch (i) {
            case 0:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (z) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
