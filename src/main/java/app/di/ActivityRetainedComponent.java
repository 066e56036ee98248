/*
 * Links one retained-activity scope to the application-wide SingletonComponent and holds
 * helperProvider, which DoubleCheck memoizes so that every get() on it returns the same
 * RetainedLifecycleImpl.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent {

    public final ActivityRetainedComponent activityRetainedComponent = this;
    public final SingletonComponent singletonComponent;
    public final Provider helperProvider;


    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.helperProvider = DoubleCheck.provider(new HelperProvider());
    }
}
