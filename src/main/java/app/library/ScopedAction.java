/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The constructor used fixes the variant, and invoke casts the
 * Object-typed fields back to the types that constructor accepted. As a result, each variant only
 * sees the types it stored. Both paths return Unit.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.platform.ConnectionGuard;
import app.player2.PlayerActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Variant 0 renders the library dialog content, variant 1 the player section content.
public final class ScopedAction implements Function2 {
    /**
     * The meaning of subject, left, right and label depends on the variant. In variant 1 they hold
     * Strings and ConnectionGuards; in variant 0 they hold a LibraryDialogState, Function1 values
     * and a Function0.
     */
    public final Object subject;
    public final boolean flag;
    public final Object left;
    public final Object right;
    public final Object label;
    public final Function1 onChanged;
    public final Function0 onCancel;
    public final int variant;

    public ScopedAction(String subject, boolean flag, ConnectionGuard left, ConnectionGuard right, String label, Function1 onChanged, Function0 onCancel, int changed) {
        this.variant = 1;
        this.subject = subject;
        this.flag = flag;
        this.left = left;
        this.right = right;
        this.label = label;
        this.onChanged = onChanged;
        this.onCancel = onCancel;
    }

    /**
     * The argument order differs from the field order: onChanged comes third, and label receives
     * the second Function0.
     */
    public ScopedAction(LibraryDialogState subject, boolean flag, Function1 onChanged, Function1 left, Function1 right, Function0 onCancel, Function0 label, int changed) {
        this.variant = 0;
        this.subject = subject;
        this.flag = flag;
        this.onChanged = onChanged;
        this.left = left;
        this.right = right;
        this.onCancel = onCancel;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Item.scopedActionContent((LibraryDialogState) this.subject, this.flag, this.onChanged, (Function1) this.left, (Function1) this.right, this.onCancel, (Function0) this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike variant 0, this path passes a fixed 24577 to updateChangedFlags instead
                // of 1.
                PlayerActions.playerSectionContent((String) this.subject, this.flag, (ConnectionGuard) this.left, (ConnectionGuard) this.right, (String) this.label, this.onChanged, this.onCancel, composer2, RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }
}
