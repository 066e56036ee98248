/*
 * Applies one of five text-preference edits to a MutablePreferences receiver, using keys held by a
 * PrefsHolder. The label given at construction picks the edit. invoke calls create to build a
 * fresh instance bound to the receiver with the same label, text and holder, then runs
 * invokeSuspend on it at once with Unit. No branch suspends, and every branch returns Unit.
 * Depending on the label, blank text falls back to a default, is trimmed, or clears the key.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.datastore.preferences.core.MutablePreferences;

public final class DeviceInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 to 3 have their own cases and any
     * other value runs the default branch.
     */
    public final int label;
    public final String value;
    public final PrefsHolder settings;
    /**
     * Receiver of the edit, set only by create; invokeSuspend casts it to MutablePreferences, so
     * it must be one before the body runs.
     */
    @Nullable public Object collector;

    /**
     * Takes the text before the holder; the constructor at the end of the class takes them the
     * other way round but fills the same fields, so either order builds an equal instance.
     */
    public DeviceInfoUpdater(@Nullable String $v, @NotNull PrefsHolder $prefs, @Nullable Continuation $completion, int classId) {
        super(2, $completion);
        this.label = classId;
        this.value = $v;
        this.settings = $prefs;
    }

    /**
     * Copies label, text and holder into a new instance tied to continuation and stores obj as its
     * receiver; this instance's own collector is not changed.
     */
    @NotNull
    public final Continuation create(@Nullable Object $obj, @NotNull Continuation continuation) {
        switch (label) {
            case 0: {
                String $value = this.value;
                DeviceInfoUpdater updater = new DeviceInfoUpdater(this.settings, $value, continuation, 0);
                updater.collector = $obj;
                return updater;
            }
            case 1: {
                String $value = this.value;
                DeviceInfoUpdater updater = new DeviceInfoUpdater($value, this.settings, continuation, 1);
                updater.collector = $obj;
                return updater;
            }
            case 2: {
                String $value = this.value;
                DeviceInfoUpdater updater = new DeviceInfoUpdater(this.settings, $value, continuation, 2);
                updater.collector = $obj;
                return updater;
            }
            case 3: {
                String $value = this.value;
                DeviceInfoUpdater updater = new DeviceInfoUpdater(this.settings, $value, continuation, 3);
                updater.collector = $obj;
                return updater;
            }
            // Labels outside 0 to 3 are rebuilt as 4, and invokeSuspend handles 4 in its default
            // branch, so the outcome is unchanged.
            default: {
                String $value = this.value;
                DeviceInfoUpdater updater = new DeviceInfoUpdater($value, this.settings, continuation, 4);
                updater.collector = $obj;
                return updater;
            }
        }
    }

    /**
     * Every case does the same; v2 must be a Continuation or the cast throws, and the result is
     * Unit from the fresh instance's invokeSuspend.
     */
    @Nullable
    public final Object invoke(@Nullable Object v, @Nullable Object v2) {
        switch (label) {
            case 0: {
                DeviceInfoUpdater updater = (DeviceInfoUpdater)this.create(v, (Continuation)v2);
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                DeviceInfoUpdater updater = (DeviceInfoUpdater)this.create(v, (Continuation)v2);
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                DeviceInfoUpdater updater = (DeviceInfoUpdater)this.create(v, (Continuation)v2);
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                DeviceInfoUpdater updater = (DeviceInfoUpdater)this.create(v, (Continuation)v2);
                return updater.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DeviceInfoUpdater updater = (DeviceInfoUpdater)this.create(v, (Continuation)v2);
                return updater.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        switch (label) {
            case 0: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                // Rethrows when $result is a failed Result, before any key is written; every
                // branch starts this way.
                ResultKt.throwOnFailure($result);
                // Blank text falls back to "device", so preferredAudioLanguage is always written:
                // "  " stores normalize("device"), while "Abc" stores normalize("Abc").
                String name = StringsKt.isBlank(this.value) ? "device" : this.value;
                $this$edit.set(this.settings.preferredAudioLanguage, PrefsHolder.normalize(name));
                return Unit.INSTANCE;
            }
            case 1: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                ResultKt.throwOnFailure($result);
                String raw = this.value;
                String lookup = null;
                // Null and blank text both leave lookup null, which removes the key below instead
                // of writing an empty value.
                if (raw != null) {
                    String t = StringsKt.isBlank((CharSequence)raw) ? null : raw;
                    if (t != null) {
                        lookup = t;
                    }
                }
                String cleaned = (lookup != null) ? lookup : null;
                // secondaryLanguage may itself yield null, and that also removes the key rather
                // than storing null.
                String label = (cleaned != null) ? PrefsHolder.secondaryLanguage(this.settings, cleaned) : null;
                if (label != null) {
                    $this$edit.set(this.settings.secondaryPreferredAudioLanguage, label);
                } else {
                    $this$edit.remove(this.settings.secondaryPreferredAudioLanguage);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                ResultKt.throwOnFailure($result);
                // Only surrounding whitespace is cut: "  a.*b  " is stored as "a.*b", and
                // all-blank text is stored as an empty string rather than removed.
                $this$edit.set(this.settings.streamAutoPlayRegex, StringsKt.trim(this.value).toString());
                return Unit.INSTANCE;
            }
            case 3: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                ResultKt.throwOnFailure($result);
                // Blank text falls back to "en" before normalizing, so preferredLanguage is always
                // written and never removed.
                String loc = StringsKt.isBlank(this.value) ? "en" : this.value;
                $this$edit.set(this.settings.preferredLanguage, PrefsHolder.normalize(loc));
                return Unit.INSTANCE;
            }
            default: {
                MutablePreferences $this$edit = (MutablePreferences)this.collector;
                ResultKt.throwOnFailure($result);
                String raw = this.value;
                String loc = null;
                // Unlike label 3, null or blank text clears secondaryPreferredLanguage instead of
                // taking a default; only non-blank text is normalized and stored.
                if (raw != null) {
                    String t = StringsKt.isBlank((CharSequence)raw) ? null : raw;
                    if (t != null) {
                        loc = PrefsHolder.normalize(t);
                    }
                }
                String value = loc;
                if (value != null) {
                    $this$edit.set(this.settings.secondaryPreferredLanguage, value);
                } else {
                    $this$edit.remove(this.settings.secondaryPreferredLanguage);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DeviceInfoUpdater(@NotNull PrefsHolder $prefs, @Nullable String $v, @Nullable Continuation $completion, int classId) {
        super(2, $completion);
        this.label = classId;
        this.settings = $prefs;
        this.value = $v;
    }
}
