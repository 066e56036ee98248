package com.taldenor.sysalin;

/**
 * Hilt's injector interface for NyllActivity; the activity component (app.di.NyllActivityInjector)
 * implements it.
 */
public interface NyllActivity_GeneratedInjector {
    void injectNyllActivity(NyllActivity activity);
}
