/*
 * Hands callers the single shared AccountConnectedStatsSerializer instance through serializer().
 */
package ui.auth;

import kotlinx.serialization.KSerializer;

public final class AccountConnectedStatsCompanion {
   public final KSerializer serializer() {
      return AccountConnectedStatsSerializer.INSTANCE;
   }
}
