/*
 * Callback with two variants that share one untyped $scope. Variant 0 puts the int, boxed as key,
 * with value true into a SnapshotStateMap and returns Unit. Any other variant passes the int to d
 * on the b of the SettingsCodec held in field e of a k, and returns that result instead of Unit.
 */
package app.ui.detail;

import androidx.datastore.preferences.protobuf.k;
import app.codec.SettingsCodec;
import kotlin.Unit;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.jvm.functions.Function0;

public final class PreferenceFlagAction implements Function0 {
    public final int $$delegationImplementation;
    public final int $defaultValue;
    public final Object $scope;

    public PreferenceFlagAction(Object obj, int i, int i2) {
        this.$$delegationImplementation = i2;
        this.$scope = obj;
        this.$defaultValue = i;
    }

    @Override // ua.Function0
    public final Object invoke() {
        switch (this.$$delegationImplementation) {
            case 0:
                ((SnapshotStateMap) this.$scope).put(this.$defaultValue, true);
                return Unit.INSTANCE;
            default:
                return ((SettingsCodec) ((k) this.$scope).e).b.d(this.$defaultValue);
        }
    }
}
