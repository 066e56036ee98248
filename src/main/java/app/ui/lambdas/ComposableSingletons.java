package app.ui.lambdas;

import composable.ComposableLambda;

public abstract class ComposableSingletons {
    /**
     * Static instances, so callers reuse them instead of allocating one per call.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(1851691260, CatalogOptionLambda.INSTANCE, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(-788777552, DefaultOption.INSTANCE, false);
}
