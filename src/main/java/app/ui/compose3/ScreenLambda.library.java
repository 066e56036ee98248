package app.ui.compose3;

import androidx.compose.runtime.Composer;

// Library code that R8 merged into app/ui/compose3/ScreenLambda.java, moved here unchanged: the
// library's own copies run. Variant 0, with the constructor that fixes it, is the restart lambda of
// multiplatform-markdown-renderer's MarkdownHeader (wa.a_2.b); variant 1 is compose-runtime's
// ComposableLambdaImpl restart for its three-argument invoke (updateChangedFlags(changed) | 1).

/** The library variants of ScreenLambda (invoke's variant-0 and variant-1 branches); not built. */
final class ScreenLambda {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Always builds variant 0, with root stored as fourth.
     */
    public ScreenLambda(String label,
                        wf.a_2 owner,
                        c3.o0_2 colors,
                        j9.h_2 root,
                        int arg4,
                        int changed) {
        this.variant = 0;
        this.first = label;
        this.second = owner;
        this.third = colors;
        this.fourth = root;
        this.changed = changed;
    }

    public final Object invoke(Object composer, Object arg1) {
        switch (this.variant) {
            case 0: {
                String label = (String) this.first;
                wf.a_2 owner = (wf.a_2) this.second;
                c3.o0_2 colors = (c3.o0_2) this.third;
                j9.h_2 root = (j9.h_2) this.fourth;
                Composer workingComposer = (Composer) composer;

                int newChanged = d1.w_2.J(1);
                // this.changed is passed as the last argument, separately from the J(1) word.
                wa.a_2.b(label, owner, colors, root, workingComposer, newChanged, this.changed);
                break;
            }
            case 1: {
                l1.e_2 content = (l1.e_2) this.first;
                Composer workingComposer = (Composer) composer;

                // Here bit 0 is set on the result of J, while variants 2 and 3 set it on the input
                // of J. Keep each branch's order when editing.
                int newChanged = d1.w_2.J(this.changed) | 1;
                content.h(this.second, this.third, this.fourth, workingComposer, newChanged);
                break;
            }
        }
        return null;
    }
}
