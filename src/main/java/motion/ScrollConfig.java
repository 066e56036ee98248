/*
 * Bundles an enter-side NavActionEmpty, an exit-side NavActionAlt and a ContentWrapper, together
 * with a float that seeds a fresh FloatState for each instance.
 */
package motion;

import app.dispatch2.FloatState;

public final class ScrollConfig {
    public final NavActionEmpty startSpec;
    public final NavActionAlt endSpec;
    public final FloatState velocity;
    public final ContentWrapper bounds;

    public ScrollConfig(NavActionEmpty navActionEmpty, NavActionAlt navActionAlt, float f, ContentWrapper contentWrapper) {
        this.startSpec = navActionEmpty;
        this.endSpec = navActionAlt;
        this.velocity = new FloatState(f);
        this.bounds = contentWrapper;
    }
}
