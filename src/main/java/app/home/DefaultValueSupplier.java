/*
 * Produces a fresh default object for a numeric kind, for use wherever a no-argument factory is
 * expected. Most kinds return new snapshot state holding false, null or 0; kind 3 returns a plain
 * false, kind 7 the default FocusRequester, and kind 10 a configured OkHttpClient. The state and
 * client kinds build a new object on every call, so a caller that needs one shared instance must
 * keep the result itself.
 */
package app.home;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

// Default value factories, selected by kind.
public final class DefaultValueSupplier implements Function0 {
   /**
    * Set at construction; kinds with no case, such as 2 or 14, make invoke return null.
    */
   public final int kind;

   public DefaultValueSupplier(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      Object value;
      switch (this.kind) {
         case 0:
            // Kinds 0, 1, 24, 25, 27 and 28 all yield a boolean state starting at false, compared
            // structurally.
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 1:
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 3:
            value = false;
            break;
         case 7:
            value = FocusRequester.Companion.getDefault();
            break;
         case 8:
            // Kinds 8, 9 and 11 to 13 yield a state starting at null; kinds 23 and 26 yield one
            // starting at 0.
            value = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 9:
            value = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 10:
            // Kind 10 configures a builder with Ipv4FirstDns, 15-second connect, read and write
            // timeouts, redirect following including switches between HTTP and HTTPS, and retry on
            // connection failure, then builds the client from it.
            value = new OkHttpClient.Builder();
            ((OkHttpClient.Builder)value).dns(new Ipv4FirstDns());
            TimeUnit unit = TimeUnit.SECONDS;
            ((OkHttpClient.Builder)value).connectTimeout(15L, unit);
            ((OkHttpClient.Builder)value).readTimeout(15L, unit);
            ((OkHttpClient.Builder)value).writeTimeout(15L, unit);
            ((OkHttpClient.Builder)value).followRedirects(true);
            ((OkHttpClient.Builder)value).followSslRedirects(true);
            ((OkHttpClient.Builder)value).retryOnConnectionFailure(true);
            // From here the variable holds the built client instead of the builder.
            value = new OkHttpClient((OkHttpClient.Builder)value);
            break;
         case 11:
            value = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 12:
            value = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 13:
            value = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 23:
            value = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 24:
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 25:
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 26:
            value = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 27:
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            break;
         case 28:
            value = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            break;
         default:
            value = null;
      }

      return value;
   }
}
