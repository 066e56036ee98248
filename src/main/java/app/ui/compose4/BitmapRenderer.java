/*
 * Composable lambda that shows a bitmap with a description, a click callback and an enabled
 * switch, either as a QR code dialog or as QR login content.
 */
package app.ui.compose4;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.plugin.PluginScreensKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapRenderer implements Function2 {
    public final String contentDescription;
    public final Bitmap bitmap;
    public final Function0 onClick;
    public final boolean enabled;
    public final int kind;
  
    public BitmapRenderer(Bitmap bitmap, String contentDescription, Function0 onClick, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.enabled = enabled;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 selects the dialog; any other kind, such as 1, falls to default and draws the
        // login content. Both get the same four stored values in the same order.
        switch (kind) {
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg is cast to Integer only as a check; in both branches the flags sent
                // on are derived from a fixed constant.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PluginScreensKt.QrLoginContent(this.bitmap, this.contentDescription, this.onClick, this.enabled, composer, flags);
                break;
            }
            case 0: {
                final Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AddonScreensKt.qrCodeDialog(this.bitmap, this.contentDescription, this.onClick, this.enabled, composer2, flags2);
                break;
            }
        }
        
        return Unit.INSTANCE;
    }
}
