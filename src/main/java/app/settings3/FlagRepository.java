/*
 * Opens the debug DataStore for the given context and defines two boolean preference keys. It
 * exposes two FlagFlowMapper flows over the same data stream: mode 0 for the account tab flag and
 * mode 1 for the sync code features flag.
 */
package app.settings3;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlinx.coroutines.flow.Flow;

public final class FlagRepository {

    public final Preferences.Key accountTabEnabled;
    public final Preferences.Key syncCodeFeaturesEnabled;
    public final FlagFlowMapper accountTabFlow;
    public final FlagFlowMapper syncCodeFeaturesFlow;

    public FlagRepository(Context context) {
        DataStore dataStore = DebugSettingsStoreKt.getDebugDataStore(context);
        this.accountTabEnabled = PreferencesKeys.booleanKey("account_tab_enabled");
        this.syncCodeFeaturesEnabled = PreferencesKeys.booleanKey("sync_code_features_enabled");
        // The keys are assigned before this object is handed to the mappers, so the repository
        // never reaches them with null keys.
        Flow fsAccountTab = dataStore.getData();
        this.accountTabFlow = new FlagFlowMapper(fsAccountTab, this, 0);
        Flow fsSync = dataStore.getData();
        this.syncCodeFeaturesFlow = new FlagFlowMapper(fsSync, this, 1);
    }
}
