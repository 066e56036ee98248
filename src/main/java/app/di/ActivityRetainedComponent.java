package app.di;

/**
 * Holds the singleton component and one wrapped HelperProvider. activityRetainedComponent always
 * refers to this same object.
 */
public final class ActivityRetainedComponent implements j9.a_2, j9.e_2, l9.a_2 {

    public final ActivityRetainedComponent activityRetainedComponent = this;
    public final SingletonComponent singletonComponent;
    public final m9.c_2 helperProvider;


    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The HelperProvider is created and wrapped once, here in the constructor.
        this.helperProvider = m9.a_2.a(new HelperProvider());
    }
}
