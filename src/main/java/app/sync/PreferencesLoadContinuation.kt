/*
 * Runs one branch of a multi-case flow transform, chosen by caseIndex, casting the untyped data
 * and value to the types that branch needs. Case 0 emits an addon fetch flow on the IO dispatcher.
 * Case 1 combines per-key preference flows into one joined string. Case 2 emits the result of a
 * suspend function. Cases 3 to 6 and the default each collect one named preferences store through
 * a FlowEmitter given its own number. If data does not match the type its case expects, the cast
 * throws ClassCastException. The file-level suppression lets the code call combineInternal, which
 * is internal to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import app.flow.FlowEmitter
import app.library.ArrayFactory
import kotlinx.coroutines.flow.flow
import app.library.LibraryBundleFlow
import app.settings3.MdbListKeys
import app.settings3.ProviderKeys
import app.settings3.SettingsRepository
import app.settings3.TrailerSettings
import app.settings3.WatchedItemsRepository
import app.sync3.CombinedFlowCollector
import app.sync3.ProfileSettingsSyncService as QueryEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.ensureActive
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.combineInternal

// Emits into the collector for one of several flow transforms; caseIndex selects which.
class PreferencesLoadContinuation(
    private val caseIndex: Int,
    private val data: Any?,
) {
    /**
     * value is the upstream element: a list of keys for case 0, an Int selection for cases 1 and 3
     * onward, and any value for case 2.
     */
    suspend fun run(
        collector: FlowCollector<Any?>,
        value: Any?,
    ) {
        when (caseIndex) {
            0 -> {
                val keys = value as List<String?>
                val repository = data as MetaRepository
                // fetchAddons returns a function that is applied to this flow's own collector, so
                // the fetch only runs when emitAll collects the flow.
                val addonFlow =
                    flow<Any?> { fetchAddons(addonKeys = keys, repository = repository)(this) }
                // flowOn runs the fetch on Dispatchers.IO, while the items still reach collector
                // in the caller's context.
                collector.emitAll(addonFlow.flowOn(Dispatchers.IO))
            }

            1 -> {
                val querySelection = value as Int
                val encoder = data as QueryEncoder
                // Each encoder key gets a CombinedFlowCollector that wraps that key's preferences
                // data flow for the chosen selection.
                val list =
                    encoder.keys.map { key ->
                        CombinedFlowCollector(
                            encoder.dataStoreFactory.preferencesFor(querySelection, key).data,
                            key,
                            encoder,
                            0,
                        )
                    }
                val array = list.toTypedArray<Flow<Any?>>()
                // Checks for cancellation before the combine starts collecting.
                collector.ensureActive()
                // Once every key flow has emitted, each later emission joins the latest values
                // with "||", so ["a", "b"] becomes "a||b".
                collector.combineInternal(
                    flows = array,
                    arrayFactory = ArrayFactory(array, 1) as () -> Array<Any?>,
                    transform = { emit(it.joinToString("||")) },
                )
            }

            2 -> {
                // data is the suspend function to apply, and its result is emitted exactly once.
                val factory = data as suspend (Any?) -> Any?
                collector.emit(factory(value))
            }

            // Cases 3 to 6 and the else branch share one shape: read the named preferences store
            // for the selection and pass each snapshot to a FlowEmitter that holds a per-case
            // number.
            3 -> {
                val bindingRef = data as ProviderKeys
                val querySelection = value as Int
                val queryFlow =
                    bindingRef.dataStoreFactory.preferencesFor(querySelection, "addon_preferences").data
                collector.ensureActive()
                queryFlow.collect(FlowEmitter(collector, bindingRef, 11))
            }

            4 -> {
                val captureRef = data as MdbListKeys
                val querySelection = value as Int
                val queryFlow =
                    captureRef.dataStoreFactory.preferencesFor(querySelection, "mdblist_settings").data
                collector.ensureActive()
                queryFlow.collect(FlowEmitter(collector, captureRef, 14))
            }

            5 -> {
                val repository = data as SettingsRepository
                val querySelection = value as Int
                val queryFlow =
                    repository.dataStoreFactory.preferencesFor(querySelection, "tmdb_settings").data
                collector.ensureActive()
                queryFlow.collect(FlowEmitter(collector, repository, 15))
            }

            6 -> {
                val settingsRepository = data as TrailerSettings
                val querySelection = value as Int
                val queryFlow =
                    settingsRepository.dataStoreFactory.preferencesFor(
                        querySelection,
                        "trailer_settings",
                    ).data
                collector.ensureActive()
                queryFlow.collect(FlowEmitter(collector, settingsRepository, 16))
            }

            else -> {
                // Any caseIndex outside 0 to 6, negatives included, lands here and needs a
                // WatchedItemsRepository.
                val settingsRepository = data as WatchedItemsRepository
                val querySelection = value as Int
                val queryFlow =
                    settingsRepository.dataStoreFactory.preferencesFor(
                        querySelection,
                        "watched_items_preferences",
                    ).data
                collector.ensureActive()
                queryFlow.collect(FlowEmitter(collector, settingsRepository, 18))
            }
        }
    }
}
