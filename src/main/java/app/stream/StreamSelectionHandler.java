/*
 * A one-argument callback that forwards a String option to selectStreamOption, together with six
 * captured values: the onRetry function, two lists, a coroutine scope and two mutable states.
 * Every captured value is fixed at construction, so calls differ only in the option passed.
 */
package app.stream;

import app.ui.stream.StreamUtilsKt;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class StreamSelectionHandler implements Function1 {
    public final int mode;
    public final Function1 onRetry;
    public final List ordinalFilter;
    public final CoroutineScope grpcTask;
    public final MutableState grpcReceivePump;
    public final List originalOrder;
    public final MutableState grpcSendPump;

    public StreamSelectionHandler(Function1 onRetry, List ordinalFilter, CoroutineScope grpcTask, MutableState grpcReceivePump, List originalOrder, MutableState grpcSendPump, int mode) {
        super();
        this.mode = mode;
        this.onRetry = onRetry;
        this.ordinalFilter = ordinalFilter;
        this.grpcTask = grpcTask;
        this.grpcReceivePump = grpcReceivePump;
        this.originalOrder = originalOrder;
        this.grpcSendPump = grpcSendPump;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 and every other mode make the same call with the same arguments, so mode does not
        // change what happens.
        switch (this.mode) {
            default:
                // The argument is cast to String: a non-String value throws ClassCastException,
                // while null passes the cast.
                StreamUtilsKt.selectStreamOption(
                        this.onRetry,
                        this.ordinalFilter,
                        this.grpcTask,
                        this.grpcReceivePump,
                        this.originalOrder,
                        this.grpcSendPump,
                        (String) obj);
                return Unit.INSTANCE;
            case 0:
                StreamUtilsKt.selectStreamOption(
                        this.onRetry,
                        this.ordinalFilter,
                        this.grpcTask,
                        this.grpcReceivePump,
                        this.originalOrder,
                        this.grpcSendPump,
                        (String) obj);
                return Unit.INSTANCE;
        }
    }
}
