/*
 * Hosts the Compose UI as a Hilt-injected activity and ties app services to its lifecycle.
 * attachBaseContext applies a saved locale, or else the system locale. onCreate builds the
 * edge-to-edge controller, which onPause and onResume switch off and on. onResume also starts a
 * startup sync and a profile refresh. onStart pulls remote profile settings while signed in, at
 * most once a minute and never alongside a pull that is still running.
 */
package com.sysalin.tv

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import display.FrameTrackingToggle as k
import com.sysalin.tv.data.remote.supabase.AvatarRepository
import com.taldenor.NativeBridge
import app.continuations.ProfileManager
import dagger.hilt.android.AndroidEntryPoint
import app.auth.session.AuthManager
import display.EdgeToEdgeController
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationState
import app.settings3.LayoutPreferenceStore as LayoutPreferenceDataStore
import app.settings3.ThemePreferences
import app.sync3.ProfileSyncRepository as AccountSyncService
import app.sync3.ProfileSettingsSyncService
import app.sync3.StartupSyncService
import app.sync.TraktProgressService

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var themeDataStore: ThemePreferences

    @Inject
    lateinit var layoutPreferenceDataStore: LayoutPreferenceDataStore

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var tvPlaybackSettings: TraktProgressService

    @Inject
    lateinit var startupSyncService: StartupSyncService

    @Inject
    lateinit var profileSettingsSyncService: ProfileSettingsSyncService

    @Inject
    lateinit var accountSyncService: AccountSyncService

    @Inject
    lateinit var navigationState: NavigationState

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var avatarRepository: AvatarRepository

    /**
     * Null until onCreate builds it, so the lifecycle callbacks check for null before using it.
     */
    private var edgeToEdgeController: EdgeToEdgeController? = null

    override fun attachBaseContext(newBase: Context) {
        // A non-empty saved tag, such as "fr-FR", becomes the JVM default and is set on a copy of
        // the configuration, so resources resolve in that locale; this has to happen here because
        // the base context is fixed once super.attachBaseContext runs.
        val prefs = newBase.getSharedPreferences("app_locale", Context.MODE_PRIVATE)
        val localeTag = prefs.getString("locale_tag", null)
        if (!localeTag.isNullOrEmpty()) {
            val locale = Locale.forLanguageTag(localeTag)
            Locale.setDefault(locale)
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            super.attachBaseContext(newBase.createConfigurationContext(config))
        } else {
            // No preference yet - ensure JVM default matches system locale
            val systemLocale = androidx.core.os.ConfigurationCompat.getLocales(newBase.resources.configuration).get(0)
            // Falls back to the DISPLAY-category default when the configuration yields no first
            // locale.
            Locale.setDefault(systemLocale ?: Locale.getDefault(Locale.Category.DISPLAY))
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(null)
        setContent {
            SysalinApp()
        }
        edgeToEdgeController = EdgeToEdgeController(window) { }
    }

    override fun onPause() {
        super.onPause()
        val controller = edgeToEdgeController
        if (controller != null && controller.isEnabled) {
            val impl = controller.impl
            // The toggle is posted to the decor view's queue rather than run inline, and isEnabled
            // flips at once, so a repeated pause posts nothing; onResume mirrors this with true.
            impl.window.decorView.post(k(false, impl))
            controller.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        NativeBridge().l(applicationContext)
        val controller = edgeToEdgeController
        if (controller != null && !controller.isEnabled) {
            val impl = controller.impl
            impl.window.decorView.post(k(true, impl))
            controller.isEnabled = true
        }
        // Runs on every resume, not only the first; the refresh runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed.
        startupSyncService.triggerSync(false)
        lifecycleScope.launch {
            profileManager.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        val syncService = profileSettingsSyncService
        // Re-sync profile settings at most once a minute while signed in
        if (syncService.authManager.isAuthenticated()) {
            val now = SystemClock.elapsedRealtime()
            val job = syncService.syncJob
            // If lastSyncAt was 30000 ms ago, the gap is below 60000 and nothing launches; the job
            // check also blocks a second pull while one is active.
            if ((job == null || !job.isActive) && now - syncService.lastSyncAt >= 60000L) {
                syncService.syncJob = syncService.scope.launch {
                    syncService.pullRemoteSettings()
                }
            }
        }
    }
}
