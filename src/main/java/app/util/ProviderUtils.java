package app.util;

import app.di.SingletonComponent;
import app.di.SingletonProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Makes the singleton component's providers: each index is built once, on its first get(), and
 * the same instance is returned after that.
 */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    public static Provider provider(SingletonComponent component, int index) {
        return DoubleCheck.provider(new SingletonProvider(component, index));
    }
}
