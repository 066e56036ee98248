/*
 * A coroutine body that turns the stream held in the screen's state into playback. It reads the
 * current PlaybackUiState and converts its stream to StreamPlaybackInfo through the view model. A
 * manual pick goes straight to onStartPlayback; otherwise the body marks resolving, lets
 * handleAutoPlayState decide, and then sends an AutoPlayConsumedEvent. The body has no suspension
 * points, so a single call runs it to the end.
 */
package app.stream;

import android.content.Context;

import com.sysalin.tv.domain.model.Stream;

import app.ui.stream.StreamUtilsKt;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class ResolveStreamCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onStartPlayback;
    public final Function1 $onAutoPlay;
    public final StreamScreenViewModel $this_resolveStream;
    public final MutableState $streamState;
    public final State $appSettings;
    public final MutableState $isResolving;
    public final MutableState $isFinishingAfterSwitch;
    public final MutableState $autoPlayFallback;
    public final Context $context;

    public ResolveStreamCoroutine(StreamScreenViewModel viewModel, MutableState streamState, Function1 onStartPlayback, MutableState isResolving, Function1 onAutoPlay, State appSettings, Context context, MutableState isFinishingAfterSwitch, MutableState autoPlayFallback, Continuation completion) {
        super(2, completion);
        this.$this_resolveStream = viewModel;
        this.$streamState = streamState;
        this.$onStartPlayback = onStartPlayback;
        this.$isResolving = isResolving;
        this.$onAutoPlay = onAutoPlay;
        this.$appSettings = appSettings;
        this.$context = context;
        this.$isFinishingAfterSwitch = isFinishingAfterSwitch;
        this.$autoPlayFallback = autoPlayFallback;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start needs a fresh instance carrying the same nine captured values; the scope
        // argument is not kept.
        return new ResolveStreamCoroutine(
                this.$this_resolveStream,
                this.$streamState,
                this.$onStartPlayback,
                this.$isResolving,
                this.$onAutoPlay,
                this.$appSettings,
                this.$context,
                this.$isFinishingAfterSwitch,
                this.$autoPlayFallback,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ResolveStreamCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        State streamState = this.$streamState;
        Stream stream = ((PlaybackUiState) streamState.getValue()).stream;
        Unit unit = Unit.INSTANCE;
        // With no stream in state there is nothing to play, so isResolving stays untouched and no
        // event is sent.
        if (stream == null) {
            return unit;
        }
        StreamPlaybackInfo playbackInfo = this.$this_resolveStream.toPlaybackInfo(stream);
        // A stream whose playback info has no URL is also dropped without any state change.
        if (playbackInfo.getUrl() == null) {
            return unit;
        }
        // A manual selection skips the auto-play path: playback starts at once, isResolving is not
        // set, and no AutoPlayConsumedEvent is sent.
        if (((PlaybackUiState) streamState.getValue()).isManual) {
            this.$onStartPlayback.invoke(playbackInfo);
            return unit;
        }
        // isResolving is raised before auto-play handling runs, and it is set only on the
        // automatic path.
        this.$isResolving.setValue(Boolean.TRUE);
        StreamUtilsKt.handleAutoPlayState(this.$onAutoPlay, this.$appSettings, this.$context, this.$isFinishingAfterSwitch, this.$autoPlayFallback, playbackInfo);
        // Sent last, after handleAutoPlayState returns, and only on the automatic path.
        this.$this_resolveStream.sendEvent(AutoPlayConsumedEvent.INSTANCE);
        return unit;
    }
}
