/*
 * Holds small helpers for the UI layer: two functions store two floats as raw bits in one Long,
 * two pointer-input extensions run a gesture block repeatedly and wait for every finger to lift
 * between runs, a getValue extension reads a value from a function, and a composable maps English
 * genre names to localized strings. Packed Longs always keep the first float in the high 32 bits.
 */
package app.ui.util

import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.util.fastAny
import com.skrcatelog.app.R
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.isActive

object CompatUtils {
    var cachedIcon: ImageVector? = null
    var cachedSecondIcon: ImageVector? = null
    var cachedThirdIcon: ImageVector? = null

    // Packs the raw bits of two floats into one Long, the first in the high half.
    fun packFloatPair(left: Float, right: Float): Long {
        val leftBits = left.toRawBits().toLong() shl 32
        // The mask matters because toLong sign-extends, so a negative bit pattern such as that of
        // -1f would otherwise fill the high half with ones and corrupt the left value.
        val rightBits = right.toRawBits().toLong() and 4294967295L
        return (leftBits and -4294967296L.toLong()) or rightBits
    }

    // Halves both floats of a packed pair.
    fun halvePackedFloats(packed: Long): Long {
        // shr is arithmetic, but toInt keeps only the low 32 bits, so the sign fill is dropped;
        // packing 4f and 6f and halving gives a pair holding 2f and 3f.
        val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
        val second = Float.fromBits((packed and 4294967295L).toInt()) / 2.0f
        val firstBits = first.toRawBits().toLong()
        // Rebuilds the Long in the same order as packFloatPair, with the first value shifted back
        // into the high half.
        return (second.toRawBits().toLong() and 4294967295L) or (firstBits shl 32)
    }
}

// Suspends until no pointer of the current or following events is pressed.
suspend fun AwaitPointerEventScope.awaitAllPointersUp(pass: PointerEventPass) {
    // When nothing is pressed already, it returns at once without waiting for another event.
    if (currentEvent.changes.fastAny { it.pressed }) {
        do {
            val event = awaitPointerEvent(pass)
        } while (event.changes.fastAny { it.pressed })
    }
}

// Runs the block for each gesture while the calling coroutine stays active.
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    // The context is captured outside awaitPointerEventScope so that the loop follows cancellation
    // of the calling coroutine.
    val context = coroutineContext
    awaitPointerEventScope {
        while (context.isActive) {
            block()
            // Waiting for every pointer to lift stops the next block from starting during a press
            // that is still held; the Final pass lets other handlers see those events first.
            awaitAllPointersUp(PointerEventPass.Final)
        }
    }
}

/**
 * Calls the function every time it is read, so nothing is cached, and the property argument is
 * ignored.
 */
fun <T> (() -> T).getValue(p: KProperty<*>): T {
    return invoke()
}

/**
 * Must run inside composition because of stringResource.
 */
@Composable
fun getLocalizedGenreName(genre: String): String {
    // Input is lowercased and trimmed, so " Sci-Fi & Fantasy " still matches; an unknown genre
    // comes back unchanged, spaces included.
    return when(genre.lowercase().trim()) {
        "action" -> stringResource(R.string.genre_action)
        "adventure" -> stringResource(R.string.genre_adventure)
        "action & adventure" -> stringResource(R.string.genre_action_adventure)
        "animation" -> stringResource(R.string.genre_animation)
        "comedy" -> stringResource(R.string.genre_comedy)
        "crime" -> stringResource(R.string.genre_crime)
        "documentary" -> stringResource(R.string.genre_documentary)
        "drama" -> stringResource(R.string.genre_drama)
        "family" -> stringResource(R.string.genre_family)
        "fantasy" -> stringResource(R.string.genre_fantasy)
        "history" -> stringResource(R.string.genre_history)
        "horror" -> stringResource(R.string.genre_horror)
        "kids" -> stringResource(R.string.genre_kids)
        "music" -> stringResource(R.string.genre_music)
        "mystery" -> stringResource(R.string.genre_mystery)
        "news" -> stringResource(R.string.genre_news)
        "reality" -> stringResource(R.string.genre_reality)
        "romance" -> stringResource(R.string.genre_romance)
        "sci-fi & fantasy" -> stringResource(R.string.genre_sci_fi_fantasy)
        "science fiction" -> stringResource(R.string.genre_science_fiction)
        "soap" -> stringResource(R.string.genre_soap)
        "talk" -> stringResource(R.string.genre_talk)
        "thriller" -> stringResource(R.string.genre_thriller)
        "tv movie" -> stringResource(R.string.genre_tv_movie)
        "war" -> stringResource(R.string.genre_war)
        "war & politics" -> stringResource(R.string.genre_war_politics)
        "western" -> stringResource(R.string.genre_western)
        else -> genre
    }
}
