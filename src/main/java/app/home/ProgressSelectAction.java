/*
 * A zero-argument action that forwards the captured row's key, an item index and a focus flag to
 * onSelect. The key is read from the HeroCarouselRow when the action runs, not when it is built.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProgressSelectAction implements Function0 {
    public final Function3 onSelect;
    public final HeroCarouselRow state;
    public final int index;
    public final boolean isFocused;

    public ProgressSelectAction(Function3 onSelect, HeroCarouselRow state, int index, boolean isFocused) {
        this.onSelect = onSelect;
        this.state = state;
        this.index = index;
        this.isFocused = isFocused;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.state.key, this.index, this.isFocused);
        return Unit.INSTANCE;
    }
}
