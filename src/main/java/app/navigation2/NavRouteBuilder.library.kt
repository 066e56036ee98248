package app.navigation2

// NavRouteBuilder kinds 23 to 28 and its fallback: Supabase client-builder, auth, MFA and Postgrest
// RPC lambdas and ktor content negotiation, R8-merged into this class; the real libraries' copies
// are built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import base.JsonConfigBuilder
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.UtilsKt
import io.github.jan.supabase.auth.mfa.MfaApi
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.network.KtorSupabaseHttpClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.request.RpcRequestBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

          23->run { return (SupabaseClientBuilder.a(@Suppress("UNCHECKED_CAST") (input as JsonConfigBuilder))) }
          24->run { return (SupabaseClientBuilder.c(input)) }
          25->run { return (UtilsKt.a(@Suppress("UNCHECKED_CAST") (input as JsonConfigBuilder))) }
          26->run { return (MfaApi.DefaultImpls.a(input)) }
          27->run { return (OTP.a(@Suppress("UNCHECKED_CAST") (input as OTP.Config))) }
          28->run { return (KtorSupabaseHttpClient.f(@Suppress("UNCHECKED_CAST") (input as ContentNegotiationConfig))) }
           else ->   return (Postgrest.DefaultImpls.b(@Suppress("UNCHECKED_CAST") (input as RpcRequestBuilder)))
*/
