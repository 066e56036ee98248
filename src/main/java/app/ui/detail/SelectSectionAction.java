package app.ui.detail;

public final class SelectSectionAction implements ua.a_2 {
    public final int classId;
    public final ContentViewModel viewModel;

    public SelectSectionAction(ContentViewModel contentViewModel, int i) {
        this.classId = i;
        this.viewModel = contentViewModel;
    }

    /**
     * Maps classId to one view-model event: 0 SectionHome, 1 SectionDetails, 2 SettingsFactory, 3
     * SectionData, 4 HistoryNode, 5 Lockable, 6 SectionMedia, 7 AddonStreamFetcher, 8
     * SectionCredits, 9 SectionReviews. Any other value, negatives included, sends SectionOther,
     * so renumbering call sites changes which event is sent.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.viewModel.onEvent(SectionHome.INSTANCE);
                return ea.f0_2.a;
            case 1:
                this.viewModel.onEvent(SectionDetails.INSTANCE);
                return ea.f0_2.a;
            case 2:
                this.viewModel.onEvent(SettingsFactory.INSTANCE);
                return ea.f0_2.a;
            case 3:
                this.viewModel.onEvent(SectionData.INSTANCE);
                return ea.f0_2.a;
            case 4:
                this.viewModel.onEvent(HistoryNode.INSTANCE);
                return ea.f0_2.a;
            case 5:
                this.viewModel.onEvent(Lockable.INSTANCE);
                return ea.f0_2.a;
            case 6:
                this.viewModel.onEvent(SectionMedia.INSTANCE);
                return ea.f0_2.a;
            case 7:
                this.viewModel.onEvent(AddonStreamFetcher.INSTANCE);
                return ea.f0_2.a;
            case 8:
                this.viewModel.onEvent(SectionCredits.INSTANCE);
                return ea.f0_2.a;
            case 9:
                this.viewModel.onEvent(SectionReviews.INSTANCE);
                return ea.f0_2.a;
            default:
                this.viewModel.onEvent(SectionOther.INSTANCE);
                return ea.f0_2.a;
        }
    }
}
