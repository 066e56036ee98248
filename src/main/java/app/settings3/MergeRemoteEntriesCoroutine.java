/*
 * Reconciles watch-progress entries, held as one encoded string under the owner's progressKey,
 * with a map of remote entries inside a single preferences edit. The stored text is parsed by
 * parseEntries, with a missing value read as "{}", then changed and written back through the
 * owner's encoder. Variant 0 merges the two sides: a non-empty remote map first prunes local keys
 * it lacks, then each remote entry is passed to mergeProgress unless the local copy was watched at
 * the same time or later. Other variants rebuild the map from the remote keys alone, but an empty
 * remote map never wipes non-empty local data.
 */
package app.settings3;

import android.util.Log;

import com.sysalin.tv.domain.model.WatchProgress;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class MergeRemoteEntriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final int variant;
    public final TdmbAudioStream this$0;
    public final Map $remoteEntries;

    public MergeRemoteEntriesCoroutine(TdmbAudioStream owner, Map remoteEntries, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = owner;
        this.$remoteEntries = remoteEntries;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object, Continuation continuation) {
        MergeRemoteEntriesCoroutine mergeRemoteEntriesCoroutine = new MergeRemoteEntriesCoroutine(this.this$0, this.$remoteEntries, continuation, this.variant);
        mergeRemoteEntriesCoroutine.L$0 = object;
        return mergeRemoteEntriesCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$modify, Object continuation) {
        ((MergeRemoteEntriesCoroutine)this.create((MutablePreferences)$this$modify, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        String emptyJson = "{}";
        TdmbAudioStream owner = this.this$0;
        Map remoteEntries = this.$remoteEntries;
        MutablePreferences $this$modify = (MutablePreferences)this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the stored value is touched.
        ResultKt.throwOnFailure(object);
        Preferences.Key progressKey = owner.progressKey;
        String stored = (String)$this$modify.get(progressKey);
        switch (this.variant) {
            case 0: {
                // The parsed entries are copied into a mutable map so the removals and puts below
                // can change it.
                Map local = MapsKt.toMutableMap(owner.parseEntries(stored != null ? stored : emptyJson));
                Log.d("WatchProgressPrefs", "mergeRemoteEntries: " + local.size() + " existing local entries");
                // An empty remote map skips pruning; the loop below then does nothing, and the
                // local entries are written back unchanged in content.
                if (!remoteEntries.isEmpty()) {
                    // Removes keys that exist locally but not remotely: local {a, b, c} against
                    // remote {b, c, d} removes a.
                    for (String key : (Set<String>)SetsKt.minus(local.keySet(), (Iterable)remoteEntries.keySet())) {
                        local.remove(key);
                        Log.d("WatchProgressPrefs", "  removed key=" + key + " (not in remote)");
                    }
                }
                for (Map.Entry entry : (Set<Map.Entry>)remoteEntries.entrySet()) {
                    String key = (String)entry.getKey();
                    WatchProgress remote = (WatchProgress)entry.getValue();
                    WatchProgress existing = (WatchProgress)local.get(key);
                    // Ties keep the local copy. A remote lastWatched of 100 is skipped against a
                    // local 100 or 150 but merged against 90. A key with no local entry is merged
                    // with existing set to null.
                    if (existing != null && remote.getLastWatched() <= existing.getLastWatched()) {
                        Log.d("WatchProgressPrefs", "  skipped key=" + key + " (local is newer)");
                        continue;
                    }
                    local.put(key, TdmbAudioStream.mergeProgress(owner, remote, existing));
                    Log.d("WatchProgressPrefs", "  merged key=" + key + " (existing=" + (existing != null) + ")");
                }
                Log.d("WatchProgressPrefs",
                        "mergeRemoteEntries: " + local.size() + " entries after prune, writing to DataStore");
                // The re-encoded map is written even when no entry changed.
                $this$modify.set(progressKey, owner.encoder.encode(local));
                break;
            }
            default: {
                Map local = owner.parseEntries(stored != null ? stored : emptyJson);
                // Only the case of an empty remote map with non-empty local data skips the write.
                // If both are empty, the else branch stores an encoded empty map.
                if (remoteEntries.isEmpty() && !local.isEmpty()) {
                    Log.w("WatchProgressPrefs",
                            "replaceWithRemoteEntries: remote empty while local has " + local.size()
                            + " entries; preserving local watch progress");
                } else {
                    // The result contains remote keys only, so local-only keys are dropped. Each
                    // value comes from mergeProgress with the local entry for that key, or null
                    // when there is none.
                    Map merged = new LinkedHashMap<>(MapsKt.mapCapacity(remoteEntries.size()));
                    for (Map.Entry entry : (Set<Map.Entry>)remoteEntries.entrySet()) {
                        Object key = entry.getKey();
                        String localKey = (String)entry.getKey();
                        merged.put(key, TdmbAudioStream.mergeProgress(owner, (WatchProgress)entry.getValue(), (WatchProgress)local.get(localKey)));
                    }
                    Map result = MapsKt.toMutableMap(merged);
                    Log.d("WatchProgressPrefs",
                            "replaceWithRemoteEntries: " + result.size()
                            + " entries after prune, writing to DataStore");
                    $this$modify.set(progressKey, owner.encoder.encode(result));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
