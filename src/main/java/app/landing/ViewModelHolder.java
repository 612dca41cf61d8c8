package app.landing;

/**
 * Holds one LandingViewModel, and the field never changes after construction.
 */
public final class ViewModelHolder {
    public final LandingViewModel viewModel;

    public ViewModelHolder(LandingViewModel landingViewModel) {
        this.viewModel = landingViewModel;
    }
}
