/*
 * Injects MainActivity's fields once a Context is available. The listener holds the activity, and
 * onContextAvailable reaches the singleton component through the activity's generated component.
 * It then takes one instance from each provider and writes it to the matching activity field. The
 * componentInjected flag on the activity is shared state that limits this to a single pass.
 */
package app.di;

import android.content.Context;

import app.auth.session.AuthManager;
import app.continuations.ProfileManager;
import app.settings3.LayoutPreferenceStore;
import navigation.NavigationState;
import app.settings3.ThemePreferences;
import app.sync.TraktProgressService;
import app.sync3.ProfileSyncRepository;
import app.sync3.ProfileSettingsSyncService;
import app.sync3.StartupSyncService;

import com.sysalin.tv.MainActivity;
import com.sysalin.tv.data.remote.supabase.AvatarRepository;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjector implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    // Fills the activity's dependencies from the generated component, only once.
    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.componentInjected) {
            // The flag is set before any provider is read, so a later or re-entrant callback
            // returns without touching the fields, even if a get() below throws.
            this.activity.componentInjected = true;
            // Two casts reach the singleton component; if the generated component is not of those
            // types, this throws ClassCastException.
            SingletonComponent singletonComponent = ((NyllActivityInjector) ((MainActivityEntryPoint) this.activity.generatedComponent())).singletonComponent;
            // Each get() result is cast to the field's declared type; a provider yielding another
            // type throws here and leaves the later fields unset.
            this.activity.themeDataStore = (ThemePreferences) singletonComponent.authSessionStore.get();
            this.activity.layoutPreferenceDataStore = (LayoutPreferenceStore) singletonComponent.layoutPreferenceStore.get();
            this.activity.tvPlaybackSettings = (TraktProgressService) singletonComponent.collectionRepository.get();
            this.activity.startupSyncService = (StartupSyncService) singletonComponent.mainViewModel.get();
            this.activity.profileSettingsSyncService = (ProfileSettingsSyncService) singletonComponent.deviceRepository.get();
            this.activity.accountSyncService = (ProfileSyncRepository) singletonComponent.trailerRepository.get();
            this.activity.profileManager = (ProfileManager) singletonComponent.supabaseClient.get();
            this.activity.authManager = (AuthManager) singletonComponent.userPreferencesRepository.get();
            this.activity.navigationState = (NavigationState) singletonComponent.supabaseAuth.get();
            this.activity.avatarRepository = (AvatarRepository) singletonComponent.avatarRepository.get();
        }
    }
}
