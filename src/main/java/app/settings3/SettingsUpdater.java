/*
 * Applies one boolean setting to a MutablePreferences receiver, with the label given at
 * construction picking which LayoutPreferenceStore key receives the flag. invoke calls create to
 * make a fresh instance bound to the receiver with the same label, holder and flag, then runs
 * invokeSuspend at once with Unit. No branch suspends, so each returns Unit. Most labels write a
 * single key, but the theme and sync labels also adjust related keys. For example, turning system
 * theme off forces dark theme on, and manual sync is kept off whenever sync is on.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SettingsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in all three dispatch methods: 0 to 17 each have their own case and any
     * other value runs the sync-related default branch.
     */
    public final int label;
    public final LayoutPreferenceStore settings;
    /**
     * Value written by every branch; in the theme and sync branches it also decides which related
     * keys are forced.
     */
    public final boolean enabled;
    /**
     * Receiver set only by create; invokeSuspend casts it to MutablePreferences, so a receiver of
     * another type fails with ClassCastException before any write.
     */
    @Nullable public Object collector;

    /**
     * Stores holder, flag and label as given; the flag is fixed for the instance, so each distinct
     * value needs its own instance.
     */
    public SettingsUpdater(@NotNull LayoutPreferenceStore $prefs, boolean $v, @Nullable Continuation $completion, int classId) {
        super(2, $completion);
        this.label = classId;
        this.settings = $prefs;
        this.enabled = $v;
    }

    /**
     * Builds the instance that actually runs, with the same label, holder and flag, continuation
     * as completion and obj as collector; this instance's collector stays unchanged, so no
     * receiver carries over between edits.
     */
    @NotNull
    public final Continuation create(@Nullable Object $obj, @NotNull Continuation continuation) {
        switch (label) {
            // Cases differ only in the label passed on; holder and flag are read from this
            // instance when create runs.
            case 0: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 0);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 1: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 1);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 2: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 2);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 3: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 3);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 4: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 4);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 5: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 5);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 6: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 6);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 7: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 7);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 8: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 8);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 9: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 9);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 10: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 10);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 11: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 11);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 12: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 12);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 13: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 13);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 14: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 14);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 15: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 15);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 16: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 16);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            case 17: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 17);
                updater.collector = $obj;
                return (Continuation)updater;
            }
            // Any label above 17 or below 0 is rebuilt as 18, which invokeSuspend also handles in
            // its default branch, so the outcome does not change.
            default: {
                boolean $enabled = this.enabled;
                SettingsUpdater updater = new SettingsUpdater(this.settings, $enabled, (Continuation)continuation, 18);
                updater.collector = $obj;
                return (Continuation)updater;
            }
        }
    }

    /**
     * Every case does the same: v must be the preferences receiver and v2 the caller's
     * continuation, and the result is Unit from invokeSuspend.
     */
    @Nullable
    public final Object invoke(@Nullable Object v, @Nullable Object v2) {
        switch (label) {
            case 0: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 12: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 13: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 14: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 15: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 16: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SettingsUpdater updater = (SettingsUpdater)this.create(v, (Continuation)v2);
                return ((SettingsUpdater)updater).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Each branch first rethrows a failed $result, then writes under the holder's keys; only the
     * default branch reads existing keys before deciding what to write.
     */
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        switch (label) {
            // Plain write: only autoPlay changes. The same one-key pattern holds for labels 1 to
            // 4, 7 to 12 and 14 to 17, which leave every other key as stored.
            case 0: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.autoPlay, this.enabled);
                return Unit.INSTANCE;
            }
            // autoPlayNext is a separate key from autoPlay; setting one never updates the other.
            case 1: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.autoPlayNext, this.enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.subtitles, this.enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.audioDescription, this.enabled);
                return Unit.INSTANCE;
            }
            case 4: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.hdStreaming, this.enabled);
                return Unit.INSTANCE;
            }
            // Turning system theme off must leave a concrete theme, so light is forced off and
            // dark on; turning it on leaves both explicit theme keys as stored.
            case 5: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.followSystemTheme, this.enabled);
                // With enabled false the writes are followSystemTheme=false, lightTheme=false and
                // darkTheme=true; with enabled true only followSystemTheme=true is written.
                if (!this.enabled) {
                    $this$edit.put(this.settings.lightTheme, Boxing.boxBoolean(false));
                    $this$edit.put(this.settings.darkTheme, Boxing.boxBoolean(true));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.lightTheme, this.enabled);
                // Turning light theme off switches dark theme on so one of the two stays set;
                // turning light on does not clear darkTheme, so both can be true together.
                if (!this.enabled) {
                    // With enabled false, lightTheme=false and darkTheme=true are stored; with
                    // enabled true, only lightTheme=true is stored.
                    $this$edit.put(this.settings.darkTheme, Boxing.boxBoolean(true));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // Dark theme is written alone; unlike label 6, turning it off does not switch
                // light theme on, so both can end up false.
                $this$edit.put(this.settings.darkTheme, this.enabled);
                return Unit.INSTANCE;
            }
            case 8: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // compactLayout, showRatings and showPosters (labels 8 to 10) are independent
                // keys; no branch enforces any relation between them.
                $this$edit.put(this.settings.compactLayout, this.enabled);
                return Unit.INSTANCE;
            }
            case 9: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.showRatings, this.enabled);
                return Unit.INSTANCE;
            }
            case 10: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.showPosters, this.enabled);
                return Unit.INSTANCE;
            }
            case 11: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // autoUpdate and checkUpdates (label 12) are separate keys; setting autoUpdate
                // does not switch update checks on.
                $this$edit.put(this.settings.autoUpdate, this.enabled);
                return Unit.INSTANCE;
            }
            case 12: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.checkUpdates, this.enabled);
                return Unit.INSTANCE;
            }
            case 13: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.syncEnabled, this.enabled);
                // Setting sync explicitly drops any override, so syncEnabled is the only sync key
                // the default branch will later see; enabling it also forces manual sync off.
                $this$edit.remove(this.settings.syncOverride);
                if (this.enabled) {
                    // With enabled true, syncEnabled=true, syncOverride removed and
                    // manualSync=false result; with enabled false, syncEnabled=false and
                    // manualSync keeps its stored value.
                    $this$edit.put(this.settings.manualSync, Boxing.boxBoolean(false));
                }
                return Unit.INSTANCE;
            }
            // Labels 14 to 17 each store only their own key without reading its current value, so
            // a repeated call with the same flag just rewrites the same value.
            case 14: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.notifications, this.enabled);
                return Unit.INSTANCE;
            }
            case 15: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.cast, this.enabled);
                return Unit.INSTANCE;
            }
            case 16: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.downloadsOnWifi, this.enabled);
                return Unit.INSTANCE;
            }
            case 17: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                $this$edit.put(this.settings.backgroundPlay, this.enabled);
                return Unit.INSTANCE;
            }
            // Label 18 and any label outside 0 to 17 set manual sync, and honour the requested
            // value only when sync is off.
            default: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                // syncEnabled wins when present, even when false; syncOverride is consulted only
                // when syncEnabled is missing.
                Boolean enabledSync = (Boolean)$this$edit.get(this.settings.syncEnabled);
                if (enabledSync == null) {
                    enabledSync = (Boolean)$this$edit.get(this.settings.syncOverride);
                }
                // Missing values count as off. For example, with syncEnabled absent, syncOverride
                // true and enabled true, syncOn is true and manualSync is stored as false. With
                // syncEnabled false the override is ignored, so manualSync becomes true.
                boolean syncOn = enabledSync != null && enabledSync;
                // manual sync stays off while sync is on
                $this$edit.put(this.settings.manualSync, syncOn ? Boxing.boxBoolean(false) : Boxing.boxBoolean(this.enabled));
                return Unit.INSTANCE;
            }
        }
    }
}
