package app.ui.compose3;

import androidx.compose.runtime.Composer;

// Library code that R8 merged into app/ui/compose3/DispatchLambda.java, moved here unchanged: the
// library's own copy runs. Branch 0 is the restart lambda of multiplatform-markdown-renderer's
// MarkdownTable (kf.l_2.c: content, node, style, annotator settings, header and row blocks).

/** The library branch of DispatchLambda (invoke's branch 0); not built. */
final class DispatchLambda {
    public int branch;
    public Object profile;
    public Object name;
    public Object navigator;
    public Object onAction;
    public Object onClose;
    public Object onSelect;

    public final Object invoke(Object composer, Object arg1) {
        switch (this.branch) {
            case 0: {
                String label = (String) this.name;
                wf.a_2 owner = (wf.a_2) this.profile;
                c3.o0_2 colors = (c3.o0_2) this.navigator;
                c3.p_2 spec = (c3.p_2) this.onAction;
                ua.r_2 first = (ua.r_2) this.onClose;
                ua.r_2 second = (ua.r_2) this.onSelect;
                Composer workingComposer = (Composer) composer;

                // Every branch uses the constant flag input 1.
                int newChanged = d1.w_2.J(1);
                kf.l_2.c(label, owner, colors, spec, first, second, workingComposer, newChanged);
                break;
            }
        }
        return null;
    }
}
