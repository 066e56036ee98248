/*
 * Suspend state machine that waits on mutex, loads one section through HomeSectionLoading and
 * returns Pair(index, loaded section). Values needed after a suspension live in the fields: the
 * pending ones carry inputs across the mutex wait and are cleared before the load, while
 * pendingValue then holds the index. The lock's c() is called before returning the pair and in
 * each catch block, which rethrows.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.Continuation
/**
 * Loads one home section while holding [mutex] and returns its index paired with the loaded section.
 */
class LoadCatalogRowsLambda(
    @JvmField val mutex: fe.i_2,
    @JvmField val index: Int,
    @JvmField val section: HomeSection,
    @JvmField val loader: HomeContentSource,
    @JvmField val lookups: Map<*, *>?,
    @JvmField val options: SectionLoadOptions?,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    @JvmField
    var lockedMutex: fe.e_2? = null

    @JvmField
    var pendingValue: Any? = null

    @JvmField
    var pendingLoader: HomeContentSource? = null

    @JvmField
    var pendingLookups: Map<*, *>? = null

    @JvmField
    var pendingOptions: SectionLoadOptions? = null

    @JvmField
    var pendingIndex: Int = 0

    /**
     * 0 start, 1 resumed after the mutex wait, 2 after a catalog load, 3 after a collection load;
     * other values throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with the same captured values; argument is ignored.
     */
    override fun create(argument: Any?, completion: Continuation?): Continuation =
        LoadCatalogRowsLambda(mutex, index, section, loader, lookups, options, completion)

    /**
     * Each call starts a new instance at label 0; the scope is only cast.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation) as LoadCatalogRowsLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val lock: fe.e_2?
        val key: Any?
        var outcome: Any? = result
        if (label == 0 || label == 1) {
            if (label == 0) {
                kf.d_2.J(outcome)
                val mutex = this.mutex
                lock = mutex
                lockedMutex = lock
                pendingValue = section
                pendingLoader = loader
                pendingLookups = lookups
                pendingOptions = options
                pendingIndex = index
                label = 1
                // On COROUTINE_SUSPENDED the frame returns and is later resumed with label 1.
                if (mutex.a(this) === suspended) {
                    return suspended
                }
            } else {
                lock = lockedMutex
                kf.d_2.J(outcome)
            }
            val loadIndex = pendingIndex
            val loadOptions = pendingOptions
            val loadLookups = pendingLookups
            val loadLoader = pendingLoader
            val loadSection = pendingValue as HomeSection
            try {
                key = loadIndex
                // Only CatalogSection and CollectionSection are handled; any other HomeSection
                // throws c6.e_2 inside the try, so c() runs before it propagates.
                when (loadSection) {
                    is CatalogSection -> {
                        // A null lookups map throws NullPointerException here, which the catch
                        // treats like any load failure.
                        val nonNullLookups = loadLookups!!
                        lockedMutex = lock
                        pendingValue = key
                        pendingLoader = null
                        pendingLookups = null
                        pendingOptions = null
                        pendingIndex = 0
                        label = 2
                        // Example: index 3 with a catalog section that suspends sets label 2 and
                        // pendingValue 3; on resume key is 3 and the result is Pair(3, loaded
                        // section).
                        outcome = HomeSectionLoading.loadCatalogSection(
                            loadLoader, loadSection, nonNullLookups, loadOptions, this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    is CollectionSection -> {
                        val nonNullLookups = loadLookups!!
                        lockedMutex = lock
                        pendingValue = key
                        pendingLoader = null
                        pendingLookups = null
                        pendingOptions = null
                        pendingIndex = 0
                        label = 3
                        outcome = HomeSectionLoading.loadCollectionSection(
                            loadLoader, loadSection, nonNullLookups, loadOptions, this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    else -> throw c6.e_2()
                }
            } catch (e: Throwable) {
                (lock as fe.h_2).c()
                throw e
            }
        } else if (label == 2 || label == 3) {
            key = pendingValue as Int?
            lock = lockedMutex
            try {
                kf.d_2.J(outcome)
            } catch (e: Throwable) {
                (lock as fe.h_2).c()
                throw e
            }
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A load result that is not a HomeSection fails this cast, and c() is called before the
        // exception propagates.
        val pair = try {
            Pair(key, outcome as HomeSection)
        } catch (e: Throwable) {
            (lock as fe.h_2).c()
            throw e
        }
        (lock as fe.h_2).c()
        return pair
    }
}
