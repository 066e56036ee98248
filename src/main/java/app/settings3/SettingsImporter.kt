/*
 * Copies each top-level entry of a JSON object into a DataStore MutablePreferences under its JSON
 * name, and the variant number decides which value types are written. It runs as a two-argument
 * suspend lambda. invoke builds a fresh instance through create, which stores the preferences in
 * receiver, and then runs invokeSuspend at once. Values of types a variant does not handle are
 * skipped without error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings3

import androidx.datastore.preferences.core.MutablePreferences as QueryParams
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * Copies the entries of [json] into the given parameters; [variant] selects
 * which value types are taken over.
 */
internal class SettingsImporter(
        val json: JSONObject,
        completion: Continuation<Any?>?,
        val variant: Int
) : SuspendLambda(2, completion),
        Function2<QueryParams, Continuation<Unit>, Any?>
{
    /**
     * Holds the preferences passed to create; invokeSuspend casts it back, so it must be set
     * before invokeSuspend runs.
     */
    var receiver: Any? = null

    /**
     * Returns a new instance with the same json and variant, so each invocation gets its own
     * receiver.
     */
    override fun create(receiver: Any?, completion: Continuation<*>) =
            SettingsImporter(json, completion as Continuation<Any?>, variant).also { it.receiver = receiver }

    override fun invoke(p1: QueryParams, p2: Continuation<Unit>): Any?
    {
        // The body never suspends, so all entries are written before invoke returns Unit.
        create(p1, p2).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        // Rethrows a failure result before any entry is written.
        result.getOrThrow()
        val parameters = receiver as QueryParams

        val keys = json.keys()
        when (variant)
        {
            // Takes booleans, strings and all numbers, and stores every number under an Int key: a
            // Double 3.9 becomes 3 and a Long 4294967297 wraps to 1.
            0 ->
            {
                while (keys.hasNext())
                {
                    val k = keys.next()
                    when (val v = json.get(k))
                    {
                        is Boolean -> parameters[booleanPreferencesKey(k)] = v
                        is Int -> parameters[intPreferencesKey(k)] = v
                        is Long -> parameters[intPreferencesKey(k)] = v.toInt()
                        is Double -> parameters[intPreferencesKey(k)] = v.toInt()
                        is String -> parameters[stringPreferencesKey(k)] = v
                    }
                }
            }
            // Takes only booleans and strings, and numeric entries are skipped.
            1 ->
            {
                while (keys.hasNext())
                {
                    val k = keys.next()
                    when (val v = json.get(k))
                    {
                        is Boolean -> parameters[booleanPreferencesKey(k)] = v
                        is String -> parameters[stringPreferencesKey(k)] = v
                    }
                }
            }
            // Takes the same types with the same conversions as variant 0.
            2 ->
            {
                while (keys.hasNext())
                {
                    val k = keys.next()
                    when (val v = json.get(k))
                    {
                        is Boolean -> parameters[booleanPreferencesKey(k)] = v
                        is Int -> parameters[intPreferencesKey(k)] = v
                        is Long -> parameters[intPreferencesKey(k)] = v.toInt()
                        is Double -> parameters[intPreferencesKey(k)] = v.toInt()
                        is String -> parameters[stringPreferencesKey(k)] = v
                    }
                }
            }
            // Takes the same types as variant 1.
            3 ->
            {
                while (keys.hasNext())
                {
                    val k = keys.next()
                    when (val v = json.get(k))
                    {
                        is Boolean -> parameters[booleanPreferencesKey(k)] = v
                        is String -> parameters[stringPreferencesKey(k)] = v
                    }
                }
            }
            else ->
            {
                // Any other variant takes only booleans and Int values, so Long, Double and String
                // entries are skipped.
                while (keys.hasNext())
                {
                    val k = keys.next()
                    when (val v = json.get(k))
                    {
                        is Boolean -> parameters[booleanPreferencesKey(k)] = v
                        is Int -> parameters[intPreferencesKey(k)] = v
                    }
                }
            }
        }
        return Unit
    }
}
