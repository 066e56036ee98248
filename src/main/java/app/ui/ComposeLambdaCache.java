/*
 * Static singletons built once at class load. Four l1.e_2 instances each pair a fixed int key with
 * SettingsContentLambda variant 5, 6, 7 or 8, and two constants are zero.
 */
package app.ui;

import app.plugin.SettingsContentLambda;

public abstract class ComposeLambdaCache {
    public static final int emptyIndex = 0;
    public static final int emptyKey = 0;
    public static final l1.e_2 lambdaSlot5;
    public static final l1.e_2 lambdaSlot6;
    public static final l1.e_2 lambdaSlot7;
    public static final l1.e_2 lambdaSlot8;

    static {
        lambdaSlot5 = new l1.e_2(859921860, new SettingsContentLambda(5), false);
        lambdaSlot6 = new l1.e_2(1304307081, new SettingsContentLambda(6), false);
        lambdaSlot7 = new l1.e_2(-1428139342, new SettingsContentLambda(7), false);
        lambdaSlot8 = new l1.e_2(982825797, new SettingsContentLambda(8), false);
    }
}
