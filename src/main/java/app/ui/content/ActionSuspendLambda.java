/*
 * Wraps one ConnectionGuard action as a coroutine body object whose integer variant picks a branch
 * in create, invoke and invokeSuspend, though the branches behave alike. A caller invokes it with
 * two arguments. invoke casts them, builds a fresh copy through create with the same variant and
 * action, runs that copy's invokeSuspend, and returns f0_2.a. invokeSuspend passes its argument to
 * d_2.J, reads ConnectionGuard.INSTANCE into a local, and then calls action.run() once. Nothing
 * changes after construction, and the original and every copy hold the same action reference.
 */
package app.ui.content;

import app.platform.ConnectionGuard;
import ea.f0_2;
import ia.c_2;
import ja.a_2;
import ka.j_2;
import kf.d_2;
import ua.n_2;
import ud.b0_2;

// Coroutine body shared by several call sites; every variant runs the guard's action.
public final class ActionSuspendLambda extends j_2 implements n_2 {
    /**
     * Picks the switch branch in all three methods. Values 0 to 27 map to their own case, and
     * anything else, negatives included, falls to default. Every branch runs the same steps, so
     * the value changes only which branch runs them, not what runs.
     */
    public final int variant;
    /**
     * Held by reference and handed unchanged to each copy made in create, so the original and all
     * its copies run the same ConnectionGuard object.
     */
    public final ConnectionGuard action;

    /**
     * Called by outside code and by create. create rebuilds the object around a new continuation
     * while keeping variant and action.
     */
    public ActionSuspendLambda(int variant, c_2 continuation, ConnectionGuard action) {
        super(2, continuation);
        this.variant = variant;
        this.action = action;
    }

    /**
     * Ignores obj. The copy depends only on the new continuation and on this instance's variant
     * and action, so the first argument invoke casts and passes in is dropped here.
     */
    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // Each case rebuilds with its own number, so variant 5 yields a copy with variant 5. A
        // copy therefore takes the same branch in invokeSuspend as the object it came from.
        switch (variant) {
            case 0:
                return new ActionSuspendLambda(0, continuation, action);
            case 1:
                return new ActionSuspendLambda(1, continuation, action);
            case 2:
                return new ActionSuspendLambda(2, continuation, action);
            case 3:
                return new ActionSuspendLambda(3, continuation, action);
            case 4:
                return new ActionSuspendLambda(4, continuation, action);
            case 5:
                return new ActionSuspendLambda(5, continuation, action);
            case 6:
                return new ActionSuspendLambda(6, continuation, action);
            case 7:
                return new ActionSuspendLambda(7, continuation, action);
            case 8:
                return new ActionSuspendLambda(8, continuation, action);
            case 9:
                return new ActionSuspendLambda(9, continuation, action);
            case 10:
                return new ActionSuspendLambda(10, continuation, action);
            case 11:
                return new ActionSuspendLambda(11, continuation, action);
            case 12:
                return new ActionSuspendLambda(12, continuation, action);
            case 13:
                return new ActionSuspendLambda(13, continuation, action);
            case 14:
                return new ActionSuspendLambda(14, continuation, action);
            case 15:
                return new ActionSuspendLambda(15, continuation, action);
            case 16:
                return new ActionSuspendLambda(16, continuation, action);
            case 17:
                return new ActionSuspendLambda(17, continuation, action);
            case 18:
                return new ActionSuspendLambda(18, continuation, action);
            case 19:
                return new ActionSuspendLambda(19, continuation, action);
            case 20:
                return new ActionSuspendLambda(20, continuation, action);
            case 21:
                return new ActionSuspendLambda(21, continuation, action);
            case 22:
                return new ActionSuspendLambda(22, continuation, action);
            case 23:
                return new ActionSuspendLambda(23, continuation, action);
            case 24:
                return new ActionSuspendLambda(24, continuation, action);
            case 25:
                return new ActionSuspendLambda(25, continuation, action);
            case 26:
                return new ActionSuspendLambda(26, continuation, action);
            case 27:
                return new ActionSuspendLambda(27, continuation, action);
            // Any variant outside 0 to 27 becomes 28; for example, 40 or -1 both become 28. The
            // copy still lands in the default branch of invokeSuspend, so the outcome is the same.
            default:
                return new ActionSuspendLambda(28, continuation, action);
        }
    }

    /**
     * obj must be a b0_2 and obj2 a c_2. Otherwise the casts throw ClassCastException before the
     * action is reached.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches are identical. A fresh copy is made, so the work runs on a new object
        // instead of this one, and that copy's invokeSuspend receives f0_2.a as its input.
        switch (variant) {
            // Trace for variant 0: create returns a variant-0 copy, its invokeSuspend runs case 0,
            // which calls action.run(), and then f0_2.a comes back here.
            case 0:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                // The value invokeSuspend returns is discarded and f0_2.a is returned directly.
                // Any exception the action throws passes out of invoke unchanged, since nothing
                // here catches it.
                return f0_2.a;
            case 1:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 2:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 3:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 4:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 5:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 6:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 7:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 8:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 9:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 10:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 11:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 12:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 13:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 14:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 15:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 16:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 17:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 18:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 19:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 20:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 21:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 22:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 23:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 24:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 25:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 26:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            case 27:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
            // Reached for variants outside 0 to 27. create turns those into variant 28, which
            // invokeSuspend also handles in its default branch.
            default:
                ((ActionSuspendLambda) create((b0_2) obj, (c_2) obj2)).invokeSuspend(f0_2.a);
                return f0_2.a;
        }
    }

    /**
     * Runs the action on the calling thread and returns f0_2.a. No branch returns the
     * a_2.COROUTINE_SUSPENDED value it reads, so each call either finishes in one pass or throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The 29 branches differ only in local variable names and run the same steps in the same
        // order. A change to one step must be repeated in all of them to keep the variants alike.
        switch (variant) {
            // A copy built by create with variant 12 executes case 12, which performs exactly
            // these steps.
            case 0:
                // Read into a local and never returned, so it has no effect on the result.
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                // obj goes to d_2.J before the action runs. When called through invoke, obj is
                // always f0_2.a.
                d_2.J(obj);
                // The local holds the shared INSTANCE, but the object actually run is the one
                // stored in the action field.
                ConnectionGuard guard = ConnectionGuard.INSTANCE;
                // This is the single call with an effect outside this object. It runs on whichever
                // thread called invokeSuspend, because nothing here switches thread or context.
                action.run();
                return f0_2.a;
            case 1:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard2 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 2:
                a_2 coroutineSingletons3 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard3 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 3:
                a_2 coroutineSingletons4 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard4 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 4:
                a_2 coroutineSingletons5 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard5 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 5:
                a_2 coroutineSingletons6 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard6 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 6:
                a_2 coroutineSingletons7 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard7 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 7:
                a_2 coroutineSingletons8 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard8 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 8:
                a_2 coroutineSingletons9 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard9 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 9:
                a_2 coroutineSingletons10 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard10 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 10:
                a_2 coroutineSingletons11 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard11 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 11:
                a_2 coroutineSingletons12 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard12 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 12:
                a_2 coroutineSingletons13 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard13 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 13:
                a_2 coroutineSingletons14 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard14 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 14:
                a_2 coroutineSingletons15 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard15 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 15:
                a_2 coroutineSingletons16 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard16 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 16:
                a_2 coroutineSingletons17 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard17 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 17:
                a_2 coroutineSingletons18 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard18 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 18:
                a_2 coroutineSingletons19 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard19 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 19:
                a_2 coroutineSingletons20 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard20 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 20:
                a_2 coroutineSingletons21 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard21 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 21:
                a_2 coroutineSingletons22 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard22 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 22:
                a_2 coroutineSingletons23 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard23 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 23:
                a_2 coroutineSingletons24 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard24 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 24:
                a_2 coroutineSingletons25 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard25 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 25:
                a_2 coroutineSingletons26 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard26 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 26:
                a_2 coroutineSingletons27 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard27 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            case 27:
                a_2 coroutineSingletons28 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard28 = ConnectionGuard.INSTANCE;
                action.run();
                return f0_2.a;
            // Covers variant 28 and any other value not listed, with the same steps as the
            // numbered cases.
            default:
                a_2 coroutineSingletons29 = a_2.COROUTINE_SUSPENDED;
                d_2.J(obj);
                ConnectionGuard guard29 = ConnectionGuard.INSTANCE;
                action.run();
                // Like every branch, ends by returning f0_2.a whatever obj held.
                return f0_2.a;
        }
    }
}
