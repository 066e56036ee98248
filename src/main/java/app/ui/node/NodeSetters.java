/*
 * Exposes ComposeUiNode's companion functions as static fields, so code that builds a layout node
 * by hand creates it with factory and then applies its measure policy, composition locals, key
 * hash and modifier through one shared set of references.
 */
package app.ui.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and setters, as an inlined layout node uses them. */
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final Function0 factory = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalValues = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * Holds the deactivated-node assertion function, not a key hash setter.
     */
    public static final Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
