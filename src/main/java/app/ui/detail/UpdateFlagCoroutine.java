/*
 * Runs one of seven flag updates on ContentViewModel as a suspend lambda taking a Boolean. create
 * copies the classId and view model into a fresh instance and stores the Boolean in flag, and
 * invoke calls create and then runs invokeSuspend on the result directly with Unit. Six of the
 * seven branches write the flag into the view model's uiState through a read, copy and
 * compareAndSet loop, and one writes it to a plain field. No branch suspends, so each invoke
 * finishes its update before returning.
 */
package app.ui.detail;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create from the Boolean argument; an instance built by the constructor alone keeps
     * false until create sets it.
     */
    public boolean flag;
    public final int classId;
    public final ContentViewModel viewModel;

    public UpdateFlagCoroutine(int i, Continuation continuation, ContentViewModel contentViewModel) {
        // Arity 2 matches the value-and-continuation pair that invoke and create take.
        super(2, continuation);
        this.classId = i;
        this.viewModel = contentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch builds a new instance with its own classId, but default hard-codes 6, so any
        // classId outside 0 to 5 becomes 6, which invokeSuspend also sends to its default branch.
        // The incoming object must be a Boolean or the cast throws.
        switch (this.classId) {
            case 0:
                UpdateFlagCoroutine updateFlagCoroutine = new UpdateFlagCoroutine(0, continuation, this.viewModel);
                updateFlagCoroutine.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine;
            case 1:
                UpdateFlagCoroutine updateFlagCoroutine2 = new UpdateFlagCoroutine(1, continuation, this.viewModel);
                updateFlagCoroutine2.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine2;
            case 2:
                UpdateFlagCoroutine updateFlagCoroutine3 = new UpdateFlagCoroutine(2, continuation, this.viewModel);
                updateFlagCoroutine3.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine3;
            case 3:
                UpdateFlagCoroutine updateFlagCoroutine4 = new UpdateFlagCoroutine(3, continuation, this.viewModel);
                updateFlagCoroutine4.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine4;
            case 4:
                UpdateFlagCoroutine updateFlagCoroutine5 = new UpdateFlagCoroutine(4, continuation, this.viewModel);
                updateFlagCoroutine5.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine5;
            case 5:
                UpdateFlagCoroutine updateFlagCoroutine6 = new UpdateFlagCoroutine(5, continuation, this.viewModel);
                updateFlagCoroutine6.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine6;
            default:
                UpdateFlagCoroutine updateFlagCoroutine7 = new UpdateFlagCoroutine(6, continuation, this.viewModel);
                updateFlagCoroutine7.flag = ((Boolean) obj).booleanValue();
                return updateFlagCoroutine7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateFlagCoroutine updateFlagCoroutine;
        // Every branch makes the same create call; the Boolean is unboxed and boxed again, so a
        // null first argument throws NullPointerException here.
        switch (this.classId) {
            case 0:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
            case 1:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
            case 2:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
            case 3:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
            case 4:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
            case 5:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
            default:
                updateFlagCoroutine = (UpdateFlagCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                break;
        }
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs on the new instance with Unit as the resume value, so throwOnFailure
        // in it finds no failure on this path, and Unit is returned whatever the branch did.
        updateFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        boolean z5 = this.flag;
        ContentViewModel contentViewModel = this.viewModel;
        switch (i) {
            case 0: {
                // Rethrows if the resume value is a failed Result, before any state is touched.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow = contentViewModel.uiState;
                Object value;
                MetaDetailsUiState state;
                // Retry the copy until the compare-and-set succeeds against the current state.
                do {
                    value = stateFlow.getValue();
                    state = (MetaDetailsUiState) value;
                    // If the stored trailer-autoplay value already equals the flag, state stays
                    // the same object, and compareAndSet with equal expect and update succeeds
                    // without emitting, ending the loop at once.
                    if (state.getTrailerAutoplayEnabled() != z5) {
                        // The flag and the placeholder arguments must stay aligned with
                        // copy$default's parameter order and trailing ints; a shifted argument
                        // lands in a different field.
                        state = MetaDetailsUiState.copy$default(state, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, false, false, null, false, null, false,
                                false, null, null, z5, false, null, null, null, null, null, false, null, null, false,
                                null, 0, 0, false, false, null, false, null, null, false, -134217729, 65535);
                    }
                } while (!stateFlow.compareAndSet(value, state));
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                // A plain field write with no compare-and-set; it is the only branch that does not
                // touch uiState.
                contentViewModel.syncedFlag = z5;
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow2 = contentViewModel.uiState;
                Object value2;
                MetaDetailsUiState state2;
                // The same loop shape for inLibrary: if another writer replaces uiState between
                // getValue and compareAndSet, the set fails and the copy is rebuilt from the newer
                // value. For example, flag true on a state whose inLibrary is false yields a copy
                // with true, and a retry copies from whatever state then holds.
                do {
                    value2 = stateFlow2.getValue();
                    state2 = (MetaDetailsUiState) value2;
                    if (state2.getInLibrary() != z5) {
                        state2 = MetaDetailsUiState.copy$default(state2, false, null, null, 0, null, null, z5, null, null, null, null, false, false,
                                false, false, false, null, null, false, false, null, false, null, false, false,
                                null, null, false, false, null, null, null, null, null, false, null, null, false,
                                null, 0, 0, false, false, null, false, null, null, false, -65, 65535);
                    }
                } while (!stateFlow2.compareAndSet(value2, state2));
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow3 = contentViewModel.uiState;
                Object value3;
                MetaDetailsUiState state3;
                do {
                    value3 = stateFlow3.getValue();
                    state3 = (MetaDetailsUiState) value3;
                    // Watchlist branch, with the same retry rule; a flag that already matches
                    // leaves the state untouched.
                    if (state3.getInWatchlist() != z5) {
                        state3 = MetaDetailsUiState.copy$default(state3, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, z5, false, null, false, null, false, false,
                                null, null, false, false, null, null, null, null, null, false, null, null, false,
                                null, 0, 0, false, false, null, false, null, null, false, -262145, 65535);
                    }
                } while (!stateFlow3.compareAndSet(value3, state3));
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow4 = contentViewModel.uiState;
                Object value4;
                MetaDetailsUiState state4;
                do {
                    value4 = stateFlow4.getValue();
                    state4 = (MetaDetailsUiState) value4;
                    // Blur-unwatched-episodes branch, compared against getBlurUnwatchedEpisodes
                    // before copying.
                    if (state4.getBlurUnwatchedEpisodes() != z5) {
                        state4 = MetaDetailsUiState.copy$default(state4, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, z5, null, null, false, false, null, false, null, false, false,
                                null, null, false, false, null, null, null, null, null, false, null, null, false,
                                null, 0, 0, false, false, null, false, null, null, false, -32769, 65535);
                    }
                } while (!stateFlow4.compareAndSet(value4, state4));
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow5 = contentViewModel.uiState;
                Object value5;
                MetaDetailsUiState state5;
                do {
                    value5 = stateFlow5.getValue();
                    state5 = (MetaDetailsUiState) value5;
                    // Watched branch, compared against isWatched before copying.
                    if (state5.isWatched() != z5) {
                        state5 = MetaDetailsUiState.copy$default(state5, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, false, false, null, false, null, z5, false,
                                null, null, false, false, null, null, null, null, null, false, null, null, false,
                                null, 0, 0, false, false, null, false, null, null, false, -8388609, 65535);
                    }
                } while (!stateFlow5.compareAndSet(value5, state5));
                return unit;
            }
            // Reached by classId 6 and by any value that create mapped to 6; compares and updates
            // hideUnreleasedContent.
            default: {
                ResultKt.throwOnFailure(obj);
                MutableStateFlow stateFlow6 = contentViewModel.uiState;
                Object value6;
                MetaDetailsUiState state6;
                do {
                    value6 = stateFlow6.getValue();
                    state6 = (MetaDetailsUiState) value6;
                    if (state6.getHideUnreleasedContent() != z5) {
                        state6 = MetaDetailsUiState.copy$default(state6, false, null, null, 0, null, null, false, null, null, null, null, false,
                                false, false, false, false, null, null, false, false, null, false, null, false,
                                false, null, null, false, z5, null, null, null, null, null, false, null, null, false,
                                null, 0, 0, false, false, null, false, null, null, false, -268435457, 65535);
                    }
                } while (!stateFlow6.compareAndSet(value6, state6));
                return unit;
            }
        }
    }
}
