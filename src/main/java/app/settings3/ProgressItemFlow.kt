package app.settings3

import androidx.datastore.preferences.core.Preferences
import app.sync.ContentFilterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The local watch progress of one title, read from the progress file's [data] with [source]:
 * variant 0 gives the title's episode entries, any other variant its latest entry (null when it
 * has none).
 */
class ProgressItemFlow(
    private val data: Flow<Preferences>,
    private val source: KeyedSource,
    private val contentId: String,
    private val variant: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        data.map { prefs -> source.parseProgress(prefs[source.progressKey] ?: "{}").values.toList() }
            .collect(ContentFilterCollector(collector, contentId, if (variant == 0) 1 else 2))
    }
}
