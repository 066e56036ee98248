package app.settings3;

import android.content.Context;

import app.support.SettingKey;
import app.sync.MappedFlow;
import app.ui.stream.CoroutineRunner;
import app.ui.stream.StreamUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class AuthStore {
   public final Context context;
   public final SettingKey hadSysalinAuthKey;
   public final SettingKey sysalinExplicitLogoutKey;
   public final SettingKey pendingSysalinNoticeKey;
   public final SettingKey hadTraktAuthKey;
   public final SettingKey traktExplicitLogoutKey;
   public final SettingKey pendingTraktNoticeKey;
   public final MappedFlow dataStore;

   /**
    * Six flag keys, three per service, Sysalin then Trakt: had-auth, explicit-logout and
    * pending-notice.
    */
   public AuthStore(Context context) {
      this.context = context;
      this.hadSysalinAuthKey = StreamUtilsKt.asLayoutKey("had_sysalin_auth");
      this.sysalinExplicitLogoutKey = StreamUtilsKt.asLayoutKey("sysalin_explicit_logout");
      this.pendingSysalinNoticeKey = StreamUtilsKt.asLayoutKey("pending_sysalin_notice");
      this.hadTraktAuthKey = StreamUtilsKt.asLayoutKey("had_trakt_auth");
      this.traktExplicitLogoutKey = StreamUtilsKt.asLayoutKey("trakt_explicit_logout");
      this.pendingTraktNoticeKey = StreamUtilsKt.asLayoutKey("pending_trakt_notice");
      // dataStore wraps the notice data flow taken once here, while resetAuthFlags looks the store
      // up again from the context.
      Flow data = AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(this.context).getData();
      this.dataStore = new MappedFlow(data, this, 4);
   }

   // Edits the auth notice preferences; returns the suspension marker while suspended.
   public final Object resetAuthFlags(Continuation completion) {
      Object outcome = CoroutineRunner.editPreferences(AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(this.context), new PreferenceUpdateLambda(this, (Continuation)null, 4), completion);
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Any result other than the marker means the edit finished; that result is dropped and Unit
      // returned instead.
      return outcome == suspended ? outcome : Unit.INSTANCE;
   }
}
