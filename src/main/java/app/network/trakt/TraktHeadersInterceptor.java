/*
 * Rewrites each request passing through the OkHttp chain so it carries the JSON content type, an
 * app User-Agent, the Trakt client id and API version 2, then hands the rebuilt request on. Using
 * header replaces any value of the same name the request already had.
 */
package app.network.trakt;

import app.network.ServiceEndpoints;
import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TraktHeadersInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Falls back to "dev" when the version name is blank
        String version = StringsKt.isBlank("0.5.4.1-beta") ? "dev" : "0.5.4.1-beta";
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("User-Agent", "Sysalin/" + version);
        requestBuilder.header("trakt-api-key", ServiceEndpoints.INSTANCE.getTraktClientId());
        requestBuilder.header("trakt-api-version", "2");
        return chain.proceed(requestBuilder.build());
    }
}
