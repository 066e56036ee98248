package app.plugin;

// Library part of the R8-merged ComposeThunk, moved here unchanged: the constructor that fixes kind
// 2, the restart lambda of compose-foundation's TextFieldSelectionHandle (isStartHandle, the
// ResolvedTextDirection n3.j_2, the TextFieldSelectionManager v0.q0_2; la.b_2.c). Kind 2's body stays
// in ComposeThunk.java as the switch's default; the real library's copy is built.

final class ComposeThunk {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changedFlags;

    public ComposeThunk(boolean z, n3.j_2 first, v0.q0_2 second, int i) {
        // This constructor always selects kind 2.
        this.kind = 2;
        this.flag = z;
        this.first = first;
        this.second = second;
        this.changedFlags = i;
    }

}
