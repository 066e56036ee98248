package com.sysalin.tv.data.remote.supabase

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest

/**
 * The account backend's base URL and anon key. Neither is fixed anywhere in the code, so both are
 * settings: the system properties `sysalin.supabase.url` and `sysalin.supabase.key`, which default
 * to the local stand-in backend (stubs/servers, `supabase` on 127.0.0.1 at the port base
 * `sysalin.services.portBase` + 8, as ServiceEndpoints places the stand-ins; 18088 without one).
 */
object SupabaseSettings {
    val url: String
        get() = System.getProperty("sysalin.supabase.url")
            ?: "http://127.0.0.1:" + ((System.getProperty("sysalin.services.portBase")?.toIntOrNull() ?: 18080) + 8)

    val anonKey: String
        get() = System.getProperty("sysalin.supabase.key") ?: "local-supabase-anon-key"

    /** The one client the app shares: Auth (session kept and refreshed) and Postgrest. */
    fun createClient(): SupabaseClient =
        createSupabaseClient(url, anonKey) {
            install(Auth)
            install(Postgrest)
        }
}
