package com.sysalin.tv;

import androidx.activity.ComponentActivity;

import app.di.ActivityRetainedComponent;
import app.di.MainActivityInjector;
import app.di.NyllActivityInjector;
import app.di.SingletonComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The base class Hilt generates for MainActivity: MainActivityInjector fills the activity's fields
 * once its context is available, from the activity component built here on first use.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    // Set by MainActivityInjector, so the fields are filled only once.
    public boolean componentInjected = false;
    private NyllActivityInjector component;

    Hilt_MainActivity() {
        super();
        addOnContextAvailableListener(new MainActivityInjector((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            SingletonComponent singletonComponent = (SingletonComponent) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            component = new NyllActivityInjector(singletonComponent, new ActivityRetainedComponent(singletonComponent));
        }
        return component;
    }
}
