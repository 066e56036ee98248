/*
 * Builds a MediaSource for one URL over OkHttp, with the caller's headers, a fixed desktop browser
 * user agent and optional side-loaded subtitles. The extractors and subtitle parser factories stay
 * null until they are set from outside. While either factory is set, every item goes through
 * DefaultMediaSourceFactory with it. The OkHttp client is created lazily on first use and reused
 * for later calls.
 */
package app.player2

import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.ExtractorsFactory
import app.home.DefaultValueSupplier

class MediaSourceFactory {
    val okHttpClient = lazy(DefaultValueSupplier(10))
    var extractorsFactory: ExtractorsFactoryWrapper? = null
    var subtitleParserFactory: SsaAwareSubtitleParserFactory? = null

    fun createMediaSource2(url: String, headers: Map<String, String>, subtitleConfigurations: List<MediaItem.SubtitleConfiguration>, mimeType: String?): MediaSource {
        val okhttpParams = PlayerUtils.toHeaderMap(headers)
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient.value as okhttp3.Call.Factory).setDefaultRequestProperties(okhttpParams)
        okHttpDataSourceFactory.setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")

        // A MIME type from the caller wins; otherwise the type is guessed from the URL. If it
        // stays null, setMimeType is skipped and ExoPlayer infers the format itself.
        val resolvedMime = mimeType ?: PlayerUtils.guessMimeType(url, null)

        // Matching is exact and case-sensitive, so only these literal strings select the dedicated
        // HLS and DASH paths.
        val isHls = resolvedMime == "application/x-mpegURL"
        val isDash = resolvedMime == "application/dash+xml"

        val mediaItemBuilder = MediaItem.Builder()
            .setUri(url)
        if (resolvedMime != null) mediaItemBuilder.setMimeType(resolvedMime)

        if (subtitleConfigurations.isNotEmpty()) {
            mediaItemBuilder.setSubtitleConfigurations(subtitleConfigurations)
        }
        val mediaItem = mediaItemBuilder.build()

        val hasCustomFactories = extractorsFactory != null || subtitleParserFactory != null
        val effectiveExtractorsFactory: ExtractorsFactory = extractorsFactory ?: DefaultExtractorsFactory()
        val defaultMediaSourceFactory = DefaultMediaSourceFactory(okHttpDataSourceFactory, effectiveExtractorsFactory)
            .apply { subtitleParserFactory?.let { this.setSubtitleParserFactory(it) } }

        val requiresManualCue = subtitleConfigurations.isNotEmpty()

        // Dedicated HLS and DASH sources are only used without side-loaded subtitles or custom factories.
        return if (!requiresManualCue && isHls && !hasCustomFactories) {
            // Chunkless preparation lets HLS prepare from the playlist without first fetching
            // media chunks when the playlist declares its formats.
            HlsMediaSource.Factory(okHttpDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)
        } else if (!requiresManualCue && isDash && !hasCustomFactories) {
            DashMediaSource.Factory(okHttpDataSourceFactory)
                .createMediaSource(mediaItem)
        } else {
            // For example, an HLS URL with one subtitle configuration lands here, because
            // side-loaded subtitles are merged by the default factory.
            defaultMediaSourceFactory
                .createMediaSource(mediaItem)
        }
    }
}
