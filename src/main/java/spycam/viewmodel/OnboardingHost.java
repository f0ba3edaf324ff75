package spycam.viewmodel;

/** The activity that hosts the guide: it rebuilds its navigation when the guide is finished. */
public interface OnboardingHost {
    void prepareView();

    void setupNavigation();
}
