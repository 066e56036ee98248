/*
 * Restart lambda for three label composables that share one text and modifier: variant 0 re-runs
 * ContinueWatchingMerger.PrimaryLabel, 1 re-runs SecondaryLabel, and any other value re-runs
 * PluginScreensKt.PluginLabel.
 */
package app.home;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.plugin.PluginScreensKt;

public final class IndexedActionInvoker implements Function2 {
  public final int variant;

  public final String text;

  public final Modifier modifier;

  public IndexedActionInvoker(String text, Modifier modifier, int changed, int variant) {
    this.variant = variant;
    this.text = text;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int variant = this.variant;
    Composer composer = (Composer) composerArg;
    // In each branch the change mask from Compose is read and dropped, and a fixed seed is passed
    // through updateChangedFlags instead.
    switch (variant) {
      case 0: {
        ((Number) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ContinueWatchingMerger.PrimaryLabel(this.text, this.modifier, composer, flags);
        break;
      }
      case 1: {
        ((Number) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ContinueWatchingMerger.SecondaryLabel(this.text, this.modifier, composer, flags);
        break;
      }
      default: {
        ((Number) changedArg).intValue();
        // The plugin branch uses a different seed from the other two, so its flags differ even for
        // the same text and modifier.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        PluginScreensKt.PluginLabel(this.text, this.modifier, composer, flags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
