/*
 * Forwards each DataSource call unchanged to the wrapped delegate, so opening, reading, closing,
 * the URI and the response headers all reflect the delegate's own state.
 */
package app.trailer

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Hands every call to the HTTP source it wraps (HttpDataSourceFactory builds one per call).
 */
@UnstableApi
class WrappedDataSource(private val delegate: DataSource) : DataSource {
    override fun addTransferListener(transferListener: TransferListener) {
        delegate.addTransferListener(transferListener)
    }

    /**
     * Returns the delegate's length, which under the DataSource contract may be C.LENGTH_UNSET.
     */
    override fun open(dataSpec: DataSpec): Long = delegate.open(dataSpec)

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = delegate.read(buffer, offset, length)

    /**
     * Null while the delegate is not open.
     */
    override fun getUri(): Uri? = delegate.uri

    override fun getResponseHeaders(): Map<String, List<String>> = delegate.responseHeaders

    override fun close() {
        delegate.close()
    }
}
