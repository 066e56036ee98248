/*
 * Saves one device-code response into MutablePreferences in a single edit. The device code, user
 * code and verification URL are stored as given, the expiry is stored as an absolute millisecond
 * time, and the polling interval is stored unscaled. invoke creates a fresh copy through create,
 * which places the preferences receiver in L$0, and runs invokeSuspend straight away.
 */
package app.settings3;

import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceCodeResponseDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;

public final class DeviceCodePollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final DeviceCodeStore this$0;
    public final TraktDeviceCodeResponseDto $response;
    /**
     * Base time in milliseconds that the response's expiry is counted from.
     */
    public final long $requestTime;

    public DeviceCodePollCoroutine(DeviceCodeStore deviceCodeStore, TraktDeviceCodeResponseDto traktDeviceCodeResponseDto, long l, Continuation continuation) {
        super(2, continuation);
        this.this$0 = deviceCodeStore;
        this.$response = traktDeviceCodeResponseDto;
        this.$requestTime = l;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object, Continuation continuation) {
        DeviceCodePollCoroutine deviceCodePollCoroutine = new DeviceCodePollCoroutine(this.this$0, this.$response, this.$requestTime, continuation);
        deviceCodePollCoroutine.L$0 = object;
        return deviceCodePollCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$modify, Object continuation) {
        ((DeviceCodePollCoroutine)this.create((MutablePreferences)$this$modify, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        MutablePreferences $this$modify = (MutablePreferences)this.L$0;
        // A failed resume result is rethrown before any key is written.
        ResultKt.throwOnFailure(object);
        $this$modify.set(this.this$0.deviceCodeKey, this.$response.getDeviceCode());
        $this$modify.set(this.this$0.userCodeKey, this.$response.getUserCode());
        $this$modify.set(this.this$0.verificationUrlKey, this.$response.getVerificationUrl());
        // expiresIn is scaled by 1000 and added to the request time, so expiresIn 600 with
        // requestTime 1,000,000 stores 1,600,000. Widening to long before multiplying keeps large
        // values from overflowing int.
        $this$modify.set(this.this$0.expiresAtKey, Long.valueOf(((long)this.$response.getExpiresIn() * 1000L) + this.$requestTime));
        $this$modify.set(this.this$0.intervalKey, Integer.valueOf(this.$response.getInterval()));
        return Unit.INSTANCE;
    }
}
