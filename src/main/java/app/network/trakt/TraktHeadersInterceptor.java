package app.network.trakt;

import af.b0_2;
import af.i0_2;
import af.j0_2;
import af.p0_2;

import f0.u_2;

import md.m_2;

/**
 * Sets the JSON content type, a versioned User-Agent, the Trakt API key and API version 2 on every
 * outgoing request.
 */
public final class TraktHeadersInterceptor implements b0_2 {
    @Override
    public final p0_2 a(u_2 chain) {
        j0_2 request = (j0_2) chain.i;
        // Falls back to "dev" when the version name is blank
        String version = m_2.N0("0.5.4.1-beta") ? "dev" : "0.5.4.1-beta";
        i0_2 requestBuilder = request.b();
        requestBuilder.d("Content-Type", "application/json");
        requestBuilder.d("User-Agent", "Sysalin/" + version);
        requestBuilder.d("trakt-api-key", "YOUR_TRAKT_CLIENT_ID");
        requestBuilder.d("trakt-api-version", "2");
        return chain.f(requestBuilder.b());
    }
}
