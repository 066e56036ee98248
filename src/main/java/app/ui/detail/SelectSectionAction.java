/*
 * Turns a classId into a callback that sends one fixed singleton event to the view model's
 * onEvent, so one class serves eleven distinct actions.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectSectionAction implements Function0 {
    public final int classId;
    public final ContentViewModel viewModel;

    public SelectSectionAction(ContentViewModel contentViewModel, int i) {
        this.classId = i;
        this.viewModel = contentViewModel;
    }

    @Override
    public final Object invoke() {
        // classId 0 to 9 each map to their own singleton; any other value, negative or above 9,
        // falls to default and sends SectionOther.INSTANCE. Each call sends exactly one event and
        // returns Unit.
        switch (this.classId) {
            case 0:
                this.viewModel.onEvent(SectionHome.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(SectionDetails.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onEvent(SettingsFactory.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.onEvent(SectionData.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.onEvent(HistoryNode.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.onEvent(Lockable.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.onEvent(SectionMedia.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.onEvent(AddonStreamFetcher.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.onEvent(SectionCredits.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.onEvent(SectionReviews.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(SectionOther.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
