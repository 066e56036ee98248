/*
 * Remembers a value across composition and restores it from a SaveableStateRegistry, keyed by the
 * composer's compound key hash written in base 36. rememberSaveableImpl creates a RememberedHolder
 * on first composition and seeds it with the restored value or with init(). It reuses the held
 * value only while the inputs array still matches. It remembers an update effect, which it
 * rebuilds when the holder, saver, registry, key, value or inputs change. The wrappers copy their
 * inputs and reshape the changed flags before delegating. rememberSaveableHolder also attaches the
 * current registry to the StateHolder it returns.
 */
package app.saveable

import app.dispatch2.Composer
import app.runtime.ComposerDefaults
import app.runtime.runSideEffect
import app.saveable.DelegateHolder
import java.util.Arrays

// Saver that stores and restores values unchanged.
val defaultSaver: DelegateHolder = DelegateHolder({ _: Any?, value: Any? -> value }, { restored: Any? -> restored }, 5)

fun unsavableMessage(value: Any?): String {
    return "$value cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored " +
            "inside the Bundle. Please consider implementing a custom Saver for " +
            "this class and pass it to rememberSaveable()."
}

/**
 * The save lambda is wrapped in a new lambda, and restore is passed through unchanged.
 */
fun createSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): DelegateHolder {
    return DelegateHolder({ scope: Any?, value: Any? -> save(scope, value) }, restore, 5)
}

fun rememberSaveableWithInputs(
    inputs: Array<Any?>,
    saver: DelegateProvider?,
    init: () -> Any?,
    composer: Composer,
    changed: Int
): Any? {
    // The copy keeps later writes to the caller's array out of the stored inputs. For example,
    // changed 1 shifts to 8, masks to 0, and leaves 0x180.
    return rememberSaveableImpl(inputs.copyOf(), saver, init, composer, 0x180 or ((changed shl 3) and 0x1c00), 0)
}

@Suppress("UNCHECKED_CAST")
fun rememberSaveableImpl(
    inputs: Array<Any?>,
    saver: DelegateProvider?,
    init: () -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int
): Any? {
    // Bit 2 of the defaults mask selects the default saver.
    val actualSaver = (if ((defaults and 2) != 0) defaultSaver else saver) as DelegateProvider
    val uniqueId = composer.compoundKeyHash.toString(36)
    val registry = composer.consume(LocalStateRegistry) as SaveableStateRegistry?
    var remembered = composer.rememberedValue()
    val empty = ComposerDefaults.Empty
    if (remembered === empty) {
        // Without a registry or a stored entry, restoredValue is null and init() supplies the
        // value; a restored null also falls through to init().
        val restoredValue = registry?.consumeRestored(uniqueId)?.let { actualSaver.restore(it) }
        val initialValue = restoredValue ?: init()

        val created = RememberedHolder(
            saver = actualSaver,
            registry = registry,
            id = uniqueId,
            initial = initialValue,
            inputs = inputs
        )
        composer.updateRememberedValue(created)
        remembered = created
    }
    val holder = remembered as RememberedHolder

    // Arrays.equals compares element by element, so a fresh copy of equal inputs still matches. A
    // mismatch, or a null held value, calls init() again.
    val shouldUseRestored = Arrays.equals(inputs, holder.inputs)
    val value = (if (shouldUseRestored) holder.value else null) ?: init()

    val invalid = composer.changedInstance(holder) or
            ((((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(actualSaver)) || (changed and 0x30) == 32) or
            composer.changedInstance(registry) or
            composer.changed(uniqueId) or
            composer.changedInstance(value) or
            composer.changedInstance(inputs)
    var effect = composer.rememberedValue()
    // The update lambda sits in the next remembered slot and is rebuilt only on first run or when
    // a check above reports a change.
    if (invalid || effect === empty) {
        val update: () -> Unit = { holder.update(actualSaver, registry, uniqueId, value, inputs) }
        composer.updateRememberedValue(update)
        effect = update
    }
    runSideEffect(effect as () -> Unit, composer)
    return value
}

fun rememberSaveableDefault(
    capturedInputs: Array<Any?>,
    initializer: () -> Any?,
    composer: Composer,
    changed: Int
): Any? {
    return rememberSaveableImpl(capturedInputs.copyOf(), defaultSaver, initializer, composer, ((changed shl 6) and 0x1c00) or 0x180, 0)
}

@Suppress("UNCHECKED_CAST")
fun rememberSaveableHolder(composer: Composer): StateHolder {
    composer.startReplaceGroup(1967007413)
    val inputs = arrayOf<Any?>()
    var factory = composer.rememberedValue()
    // The factory lambda is remembered, so the same instance is passed on each recomposition.
    if (factory === ComposerDefaults.Empty) {
        factory = { StateHolder() }
        composer.updateRememberedValue(factory)
    }
    val holder = rememberSaveableWithInputs(inputs, StateHolder.saver, factory as () -> Any?, composer, 384) as StateHolder
    // The parent registry is reassigned on every call, so it always matches the registry consumed
    // in the latest composition.
    holder.parentRegistry = composer.consume(LocalStateRegistry) as SaveableStateRegistry?
    composer.end(false)
    return holder
}
