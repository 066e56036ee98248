/*
 * Zero-argument callback that sends one home-layout event to a HomeSettingsViewModel each time it
 * runs. The selector fixed at construction picks the event: 0 resets the layout, 1 selects MODERN,
 * 2 selects GRID, and any other value selects CLASSIC.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.sysalin.tv.domain.model.HomeLayout;

public final class SetHomeLayoutAction implements Function0 {

    // Selects which event is sent to the holder.
    public final int i;

    public final HomeSettingsViewModel holder;

    /**
     * i is not range-checked, so 3 and above, and any negative value, all select CLASSIC.
     */
    public SetHomeLayoutAction(HomeSettingsViewModel holder, int i) {
        this.i = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                this.holder.onEvent(ResetHomeLayoutEvent.INSTANCE);
                break;
            case 1:
                // A new SelectLayout event is built on every call rather than reused.
                SelectLayout selectLayout = new SelectLayout(HomeLayout.MODERN);
                this.holder.onEvent(selectLayout);
                break;
            case 2:
                SelectLayout selectLayout2 = new SelectLayout(HomeLayout.GRID);
                this.holder.onEvent(selectLayout2);
                break;
            default:
                SelectLayout selectLayout3 = new SelectLayout(HomeLayout.CLASSIC);
                this.holder.onEvent(selectLayout3);
                break;
        }
        return Unit.INSTANCE;
    }
}
