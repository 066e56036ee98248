/*
 * Restart callback for two composables that take a title, a subtitle and a Modifier. Kind 0
 * re-runs AuthScreenKt.StatRow and any other kind re-runs SettingToggle.LabelRow, both with
 * updateChangedFlags(1). Only the composer is taken from invoke's arguments.
 */
package ui.auth;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.settings2.SettingToggle;

public final class TitleInvoker implements Function2 {
   public final int kind;
   public final String title;
   public final String subtitle;
   /**
    * Holds the Modifier passed as the third argument to either row.
    */
   public final Modifier style;

   public TitleInvoker(String title, String subtitle, Modifier style, int unused, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.style = style;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int flags;
      switch(this.kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            AuthScreenKt.StatRow(this.title, this.subtitle, this.style, (Composer) composer, flags);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            SettingToggle.LabelRow(this.title, this.subtitle, this.style, (Composer) composer, flags);
            break;
      }

      return Unit.INSTANCE;
   }
}
