/*
 * Collects a view model's SavedStateHandle and lifecycle through chained setters. build() then
 * creates a ServiceProviders bound to the singleton and activity-retained components this factory
 * was made with.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The view-model component builder the activity component (NyllActivityInjector) hands out. Hilt's
 * view-model factory sets the view model's SavedStateHandle and lifecycle, then builds one
 * ServiceProviders for that view model.
 */
public final class ViewModelComponentFactory implements ViewModelComponentBuilder {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Unset until its setter runs. build() passes the field as it stands, so calling build() first
     * hands ServiceProviders a null handle.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentFactory(SingletonComponent singletonComponent,
        ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each setter returns this so the calls chain; a second call replaces the earlier value.
     */
    @Override
    public final ViewModelComponentFactory savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        return new ServiceProviders(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
