/*
 * Holds spring settings built once at class load, plus factories that wrap a spec and a callback
 * in a SemanticsNode. The factories return that node as a NavActionEmpty or a NavActionAlt, which
 * are the types TransitionNode keeps as its enter and exit transitions. Each factory fills one
 * node slot and leaves the rest null: the first slot takes a FadeData, the second a SlideData and
 * the third an Item with an alignment.
 */
package motion;

import app.density.DensityOffset;
import app.density.PackedSize;
import app.motion.DataStore;
import app.motion.Duration2;
import app.motion.FiniteSpec;
import app.motion.SpringSettings;
import app.motion.TimedSpec;
import fn.Action1;
import placement.AppComponent;

public abstract class MotionDefaults {
    public static final DataStore DefaultSpring = new DataStore(MotionLambdas.TO_VECTOR, MotionLambdas.FROM_VECTOR);
    public static final SpringSettings floatSpec;
    public static final SpringSettings offsetSpec;
    public static final SpringSettings intSpec;

    static {
        floatSpec = Duration2.springOf(0.0f, 400.0f, null, 5);
        Duration2.springOf(0.0f, 400.0f, null, 5);
        // (1, 1) packed into one long
        long one = 1;
        // Both halves hold 1, which gives 0x0000000100000001; this value is the third springOf
        // argument for offsetSpec and intSpec.
        long packedOne = one & 0xffffffffL | one << 32;
        offsetSpec = Duration2.springOf(0.0f, 400.0f, new DensityOffset(packedOne), 1);
        intSpec = Duration2.springOf(0.0f, 400.0f, new PackedSize(packedOne), 1);
    }

    /**
     * Puts the alignment, spec and action into an Item in the third slot, which
     * TransitionNode.resolveAlignment reads back as changeSize.
     */
    public static final NavActionEmpty createSwipeSpec(AppComponent alignment, SpringSettings spec, Action1 action) {
        return new NavActionEmpty(new SemanticsNode(null, null, new Item(alignment, spec, action), null, null, 123));
    }

    /**
     * Bit 0 of i selects the spec. With i = 1 the timedSpec argument is ignored and a spring built
     * with 400.0 and a null third argument is used; with i = 0 timedSpec is used as given.
     */
    public static NavActionEmpty createOffsetSpecWithDefault(TimedSpec timedSpec, int i) {
        FiniteSpec spec = (i & 1) != 0 ? Duration2.springOf(0.0f, 400.0f, null, 5) : timedSpec;
        return new NavActionEmpty(new SemanticsNode(new FadeData(spec), null, null, null, null, 126));
    }

    public static NavActionAlt createPositionSpec(TimedSpec timedSpec, int i) {
        FiniteSpec spec = (i & 1) != 0 ? Duration2.springOf(0.0f, 400.0f, null, 5) : timedSpec;
        return new NavActionAlt(new SemanticsNode(new FadeData(spec), null, null, null, null, 126));
    }

    /**
     * Same as createSwipeSpec but returns the exit-side NavActionAlt wrapper.
     */
    public static final NavActionAlt createSizeSpec(AppComponent alignment, SpringSettings spec, Action1 action) {
        return new NavActionAlt(new SemanticsNode(null, null, new Item(alignment, spec, action), null, null, 123));
    }

    public static final NavActionEmpty createFloatSpec(FiniteSpec spec, Action1 action) {
        // OffsetLambda wraps the action together with the int 2; createOffsetSpec and
        // createIntSpec pass 4 and 5 in its place.
        OffsetLambda offsetLambda = new OffsetLambda(2, action);
        return new NavActionEmpty(new SemanticsNode(null, new SlideData(spec, offsetLambda), null, null, null, 125));
    }

    /**
     * Uses a spring whose third argument is an offset of one in each half, the same packed value
     * that offsetSpec uses.
     */
    public static NavActionEmpty createFloatDefault(Action1 action) {
        long one = 1;
        return createFloatSpec(Duration2.springOf(0.0f, 400.0f, new DensityOffset(one & 0xffffffffL | one << 32), 1), action);
    }

    public static final NavActionAlt createOffsetSpec(FiniteSpec spec, Action1 action) {
        OffsetLambda offsetLambda = new OffsetLambda(4, action);
        return new NavActionAlt(new SemanticsNode(null, new SlideData(spec, offsetLambda), null, null, null, 125));
    }

    /**
     * Exit-side counterpart of createFloatDefault, using the same spring.
     */
    public static NavActionAlt createOffsetDefault(Action1 action) {
        long one = 1;
        return createOffsetSpec(Duration2.springOf(0.0f, 400.0f, new DensityOffset(one & 0xffffffffL | one << 32), 1), action);
    }

    public static final NavActionAlt createIntSpec(TimedSpec timedSpec, Action1 action) {
        OffsetLambda offsetLambda = new OffsetLambda(5, action);
        return new NavActionAlt(new SemanticsNode(null, new SlideData(timedSpec, offsetLambda), null, null, null, 125));
    }
}
