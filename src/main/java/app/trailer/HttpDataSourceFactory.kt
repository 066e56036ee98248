/*
 * Builds a new default HTTP data source on each call, with 15-second connect and read timeouts,
 * and returns it wrapped in WrappedDataSource.
 */
package app.trailer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

class HttpDataSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource {
        // Cross-protocol redirects are allowed, so a redirect between HTTP and HTTPS is followed
        // instead of failing.
        val delegate = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(15000)
            .setReadTimeoutMs(15000)
            .setAllowCrossProtocolRedirects(true)
            .createDataSource()
        return WrappedDataSource(delegate)
    }
}
