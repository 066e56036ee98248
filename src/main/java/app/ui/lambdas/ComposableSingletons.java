/*
 * Holds two composable lambdas created once at class initialization, each wrapping a singleton
 * block under a fixed key, so every user shares the same instances.
 */
package app.ui.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1851691260, false, CatalogOptionLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-788777552, false, DefaultOption.INSTANCE);
}
