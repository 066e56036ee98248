/*
 * Restart callback for four composables that each take one object and a boolean, chosen by kind: 0
 * AccountStatsSection, 1 StyleOption, 2 ToggleButton, and any other value CachedStatsSection.
 * invoke casts target to the type its branch expects and passes the composer with
 * updateChangedFlags(1).
 */
package ui.auth;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.icons.ArrowLeftIcon;

import app.player2.SubtitleStyleKt;

import app.settings2.SettingToggle;

import app.styles.TextStyleHolder;

import app.sync.TraktCachedStats;

public final class DispatchInvoker implements Function2 {
   public final int kind;
   public final Object target;
   public final boolean enabled;

   /**
    * kind must match the runtime type of target, because the cast in invoke throws for any other
    * type.
    */
   public DispatchInvoker(Object target, boolean enabled, int unused, int kind) {
      this.kind = kind;
      this.target = target;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int flags;
      switch(this.kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            AuthScreenKt.AccountStatsSection((AccountConnectedStats)this.target, this.enabled, (Composer) composer, flags);
            break;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ArrowLeftIcon.StyleOption((TextStyleHolder)this.target, this.enabled, (Composer) composer, flags);
            break;
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            // ToggleButton takes the boolean first and the action second, the reverse of the other
            // three branches.
            SubtitleStyleKt.ToggleButton(this.enabled, (Function0)this.target, (Composer) composer, flags);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            SettingToggle.CachedStatsSection((TraktCachedStats)this.target, this.enabled, (Composer) composer, flags);
            break;
      }

      return Unit.INSTANCE;
   }

   /**
    * Sets kind 2 and stores the action as target, so the Function0 cast in invoke holds.
    */
   public DispatchInvoker(boolean caughtStartOverwrite, Function0 action, int unused) {
      this.kind = 2;
      this.enabled = caughtStartOverwrite;
      this.target = action;
   }
}
