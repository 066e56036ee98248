package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition that [composer] is composing. The decompiled code calls the
 * app's composables in their compiled form, with the composer and change flags written out; Kotlin
 * can only call a composable from a composable, so a compiled-form entry point hands its body over
 * here. The Compose compiler turns [content] into a composable lambda, whose compiled form takes the
 * composer and the flags; the flags passed are 0, so the lambda, a new instance on each call,
 * never skips on stale captures.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * [lambda], a composable lambda in its compiled form (ComposableLambda), as the function type [T].
 * ComposableLambda implements every arity from 2 up; Kotlin's checked cast to a function type reads
 * an object's arity as the first it implements (2), so `as` to any other arity fails. This cast is
 * unchecked, and the call through [T] finds the arity it needs.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(lambda: Any?): T = lambda as T
