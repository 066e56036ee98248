/*
 * Immutable holder for a single Action2 callback kept as content.
 */
package motion;

import fn.Action2;

public final class ContentWrapper {
    public final Action2 content;

    public ContentWrapper(Action2 content) {
        this.content = content;
    }
}
