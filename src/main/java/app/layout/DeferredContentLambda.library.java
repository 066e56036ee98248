package app.layout;

// Library code that R8 merged into app/layout/DeferredContentLambda.java (restart lambdas picked by
// kind), moved here unchanged: the library's own copy runs. Kind 0 is compose-material3's
// DropdownMenuItem restart (text, onClick, modifier, enabled, colors, content padding).

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The library kind of DeferredContentLambda (its l1.e_2 constructor and invoke's kind-0 branch); not built. */
final class DeferredContentLambdaLibraryKind {

    public final int kind;

    public final Object item;

    public final Function0 value;

    public final boolean selected;

    public final Object onSelect;

    public final Object onClick;

    public final Object onAction;

    public DeferredContentLambdaLibraryKind(l1.e_2 item, ua.a_2 value, r1.r_2 onSelect, boolean selected, a1.x0_2 onAction, c0.i1_2 onClick, int changed) {
        this.kind = 0;
        this.item = item;
        this.value = value;
        this.onSelect = onSelect;
        this.selected = selected;
        this.onAction = onAction;
        this.onClick = onClick;
    }

    Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                a1.e_2.b((l1.e_2) this.item, this.value, (r1.r_2) this.onSelect, this.selected, (a1.x0_2) this.onAction, (c0.i1_2) this.onClick, composer, d1.w_2.J(7));
                return Unit.INSTANCE;
        }
        return null;
    }
}
