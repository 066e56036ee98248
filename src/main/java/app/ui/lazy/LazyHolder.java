/*
 * Holds one value made by UiFactory.lazy with LazyThreadSafetyMode.NONE at class initialization.
 */
package app.ui.lazy;

import factory.UiFactory;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final Object lazyValue = UiFactory.lazy(LazyThreadSafetyMode.NONE,  LazyInitializers.initializer);
}
