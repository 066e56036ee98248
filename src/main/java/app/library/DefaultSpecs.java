/*
 * Holds shared ComposableBlock constants that are built once, when the class is first initialized,
 * and are then reused by reference. Each block pairs a fixed int with a dispatcher whose index
 * selects the behaviour it runs, and every block is created with false as its last argument.
 */
package app.library;

import app.ui.compose.ComposableBlock;
import app.ui.compose4.ComposeLambdaDispatcher;

public abstract class DefaultSpecs {

    /**
     * Both constants equal zero. As compile-time constants their value is inlined where they are
     * used, so changing them requires recompiling the callers.
     */
    public static final int ZERO_FIRST = 0;
    public static final int ZERO_SECOND = 0;

    public static final ComposableBlock SPEC_12 = new ComposableBlock(-322105056, new ComposeLambdaDispatcher(12), false);
    public static final ComposableBlock SPEC_14 = new ComposableBlock(-1473890115, new ComposeLambdaDispatcher(14), false);
    public static final ComposableBlock SPEC_15 = new ComposableBlock(-1685272279, new ComposeLambdaDispatcher(15), false);
    public static final ComposableBlock SPEC_16 = new ComposableBlock(-998753184, new ComposeLambdaDispatcher(16), false);
    public static final ComposableBlock SPEC_17 = new ComposableBlock(1804974753, new ComposeLambdaDispatcher(17), false);
    public static final ComposableBlock SPEC_18 = new ComposableBlock(313735394, new ComposeLambdaDispatcher(18), false);
    public static final ComposableBlock SPEC_19 = new ComposableBlock(748874656, new ComposeLambdaDispatcher(19), false);
    public static final ComposableBlock SPEC_20 = new ComposableBlock(-931238633, new ComposeLambdaDispatcher(20), false);
    /**
     * Indices 26 and 27 go to ComposeSpecDispatcher, while the other specs use
     * ComposeLambdaDispatcher.
     */
    public static final ComposableBlock SPEC_26 = new ComposableBlock(2146351062, new app.ui.compose3.ComposeSpecDispatcher(26), false);
    public static final ComposableBlock SPEC_27 = new ComposableBlock(1442097439, new app.ui.compose3.ComposeSpecDispatcher(27), false);
    public static final ComposableBlock SPEC_13 = new ComposableBlock(1329356901, new ComposeLambdaDispatcher(13), false);
}
