package app.ui.content;

// Library code that R8 merged into app/ui/content/DispatchAction.java, moved here unchanged: the
// library's own copy runs. Mode 1 is the restart lambda of multiplatform-markdown-renderer's
// MarkdownCheckBox (kf.l_2.b: content, ASTNode, style, checkbox block; here ProfileData stands
// for the ASTNode).

/** The library mode of DispatchAction (invoke's mode-1 branch); not built. */
final class DispatchAction {
    public int mode;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public int width;
    public int height;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 1:
                String str3 = (String) this.first;
                ProfileData profileData = (ProfileData) this.second;
                TextStyle textStyle = (TextStyle) this.third;
                Function4 function4 = (Function4) this.fourth;
                Composer composer2 = (Composer) obj;
                Number number2 = (Number) obj2;
                number2.intValue();
                int iUpdateChangedFlags = d1.w_2.J(this.width | 1);
                kf.l_2.b(str3, profileData, textStyle, function4, composer2, iUpdateChangedFlags, this.height);
                break;
        }
        return null;
    }
}
