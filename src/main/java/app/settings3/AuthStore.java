/*
 * Gives access to the auth-notice preference store: it builds six boolean keys, exposes the
 * store's data as a MappedFlow bound to this object, and writes to the store through one edit that
 * runs PreferenceUpdateLambda with this object. Both the flow and the edit reach the store through
 * getAuthSessionNoticeDataStore2 with the same context.
 */
package app.settings3;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import app.sync.MappedFlow;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class AuthStore {
   public final Context context;
   public final Preferences.Key hadSysalinAuthKey;
   public final Preferences.Key sysalinExplicitLogoutKey;
   public final Preferences.Key pendingSysalinNoticeKey;
   public final Preferences.Key hadTraktAuthKey;
   public final Preferences.Key traktExplicitLogoutKey;
   public final Preferences.Key pendingTraktNoticeKey;
   public final MappedFlow dataStore;

   /**
    * Six flag keys, three per service, Sysalin then Trakt: had-auth, explicit-logout and
    * pending-notice.
    */
   public AuthStore(Context context) {
      this.context = context;
      // The string names are what the preferences file stores, so changing one leaves values
      // written under the old name unread.
      this.hadSysalinAuthKey = PreferencesKeys.booleanKey("had_sysalin_auth");
      this.sysalinExplicitLogoutKey = PreferencesKeys.booleanKey("sysalin_explicit_logout");
      this.pendingSysalinNoticeKey = PreferencesKeys.booleanKey("pending_sysalin_notice");
      this.hadTraktAuthKey = PreferencesKeys.booleanKey("had_trakt_auth");
      this.traktExplicitLogoutKey = PreferencesKeys.booleanKey("trakt_explicit_logout");
      this.pendingTraktNoticeKey = PreferencesKeys.booleanKey("pending_trakt_notice");
      Flow data = AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(this.context).getData();
      // The data flow is taken once here and wrapped together with this object and the constant 4;
      // dataStore holds that wrapper, not the store itself.
      this.dataStore = new MappedFlow(data, this, 4);
   }

   // Edits the auth notice preferences; returns the suspension marker while suspended.
   public final Object resetAuthFlags(Continuation completion) {
      Object outcome = PreferencesKt.edit(AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(this.context), new PreferenceUpdateLambda(this, (Continuation)null, 4), completion);
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Any completed outcome is replaced by Unit, so callers only see Unit or the suspension
      // marker.
      return outcome == suspended ? outcome : Unit.INSTANCE;
   }
}
