/*
 * Maps JSON objects holding imdb_id, season, episode and three segment objects to
 * IntroDbSegmentsResponse and back. fromJson tracks seen keys in a bitmask and hands intro, recap
 * and outro to one IntroDbSegment adapter obtained from Moshi. The mask then decides between the
 * direct constructor and a cached reflective defaults constructor. toJson writes the six keys in a
 * fixed order. A value of the wrong JSON type makes a field adapter throw, which ends the whole
 * parse.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [IntroDbSegmentsResponse].
 */
class IntroDbSegmentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IntroDbSegmentsResponse>() {

    /**
     * Filled on the first parse that lacks a key and reused afterwards; volatile makes the stored
     * constructor visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<IntroDbSegmentsResponse>? = null

    /**
     * Position is both the selectName index and the mask bit: intro is index 3, so reading it
     * clears 8.
     */
    private val options = JsonReader.Options.of(
        "imdb_id",
        "season",
        "episode",
        "intro",
        "recap",
        "outro"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imdbId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "season")
    /**
     * Shared by intro, recap and outro; nested objects are parsed by whatever adapter Moshi
     * resolves for IntroDbSegment.
     */
    private val nullableIntroDbSegmentAdapter: JsonAdapter<IntroDbSegment?> =
        moshi.adapter(IntroDbSegment::class.java, emptySet(), "intro")

    override fun toString(): String = "GeneratedJsonAdapter(IntroDbSegmentsResponse)"

    override fun fromJson(reader: JsonReader): IntroDbSegmentsResponse {
        var imdbId: String? = null
        var season: Int? = null
        var episode: Int? = null
        var intro: IntroDbSegment? = null
        var recap: IntroDbSegment? = null
        var outro: IntroDbSegment? = null
        // Bit n is cleared once field n was read; bits still set use the constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imdbId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    season = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    episode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    intro = nullableIntroDbSegmentAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    recap = nullableIntroDbSegmentAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    outro = nullableIntroDbSegmentAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                else -> {
                    // The unmatched name is still unread, so it is skipped along with its value,
                    // and unknown keys never touch the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing six bits of -1 gives -64. Every default in this class is null, so a missing key
        // and an explicit null produce the same result.
        if (mask == -64) {
            return IntroDbSegmentsResponse(
                imdbId = imdbId,
                season = season,
                episode = episode,
                intro = intro,
                recap = recap,
                outro = outro,
            )
        }
        // Some fields were absent: go through the synthetic defaults constructor
        val localConstructor = constructorRef ?: IntroDbSegmentsResponse::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            IntroDbSegment::class.java,
            IntroDbSegment::class.java,
            IntroDbSegment::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // A body with only imdb_id leaves the mask at -2, so season through outro take their null
        // defaults.
        return localConstructor.newInstance(
            imdbId,
            season,
            episode,
            intro,
            recap,
            outro,
            mask,
            null
        )
    }

    /**
     * Keys are written in options order. Null segments and ids are passed to the writer's null
     * handling, so serializeNulls decides whether their keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: IntroDbSegmentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imdb_id"); nullableStringAdapter.toJson(writer, value_.imdbId)
        writer.name("season"); nullableIntAdapter.toJson(writer, value_.season)
        writer.name("episode"); nullableIntAdapter.toJson(writer, value_.episode)
        writer.name("intro"); nullableIntroDbSegmentAdapter.toJson(writer, value_.intro)
        writer.name("recap"); nullableIntroDbSegmentAdapter.toJson(writer, value_.recap)
        writer.name("outro"); nullableIntroDbSegmentAdapter.toJson(writer, value_.outro)
        writer.endObject()
    }
}
