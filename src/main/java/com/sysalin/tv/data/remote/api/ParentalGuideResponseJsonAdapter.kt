/*
 * Converts ParentalGuideResponse to and from a JSON object with seven properties, one of which is
 * a nested ParentalGuideData object. fromJson walks the names in any order, hands each value to a
 * type-specific adapter from the Moshi instance and records its presence in mask0. A full set of
 * names goes to the primary constructor, and a partial set goes to a reflected default-argument
 * constructor cached in constructorRef. hasData is the only non-null property and is rejected when
 * its value is null. toJson writes all seven names in a fixed order.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParentalGuideResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ParentalGuideResponse>() {
    @Volatile
    private var constructorRef: Constructor<ParentalGuideResponse>? = null

    /**
     * The order maps to the when indexes 0 to 6; inserting a name shifts every later index and its
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imdbId", "parentalGuide",
            "hasData", "seriesId", "season", "episode", "cached")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imdbId")

    /**
     * The nested object is parsed by whatever adapter this Moshi instance supplies for
     * ParentalGuideData.
     */
    private val nullableParentalGuideDataAdapter: JsonAdapter<ParentalGuideData?> =
            moshi.adapter(ParentalGuideData::class.java, emptySet(), "parentalGuide")

    /**
     * Primitive boolean adapter for the one non-null property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasData")

    /**
     * The boxed Int type lets season and episode be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "season")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cached")

    override fun fromJson(reader: JsonReader): ParentalGuideResponse {
        // The placeholder false matters only when hasData is absent; then bit 4 stays set and the
        // constructor swaps in the declared default.
        var hasData: Boolean = false
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        var imdbId: String? = null
        var parentalGuide: ParentalGuideData? = null
        var seriesId: String? = null
        var season: Int? = null
        var episode: Int? = null
        var cached: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imdbId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    parentalGuide = nullableParentalGuideDataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A null result raises a JsonDataException that names hasData and the reader's
                    // path instead of storing null into a Boolean.
                    hasData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasData",
                            "hasData", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    seriesId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    season = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    episode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    cached = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 through 64 from -1 gives -128, so this means all seven names appeared;
        // with only imdbId and hasData present, mask0 is -6 and control falls through to the
        // reflected constructor.
        if (mask0 == -128) {
            return ParentalGuideResponse(
                imdbId = imdbId,
                parentalGuide = parentalGuide,
                hasData = hasData,
                seriesId = seriesId,
                season = season,
                episode = episode,
                cached = cached
            )
        }
        // Missing properties take their default values through the synthetic constructor.
        val localConstructor: Constructor<ParentalGuideResponse> = this.constructorRef
            ?: ParentalGuideResponse::class.java.getDeclaredConstructor(String::class.java,
                    ParentalGuideData::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The argument order mirrors the getDeclaredConstructor types: seven values, then the mask
        // as a primitive int, then null for the marker.
        return localConstructor.newInstance(imdbId, parentalGuide, hasData, seriesId, season,
                episode, cached, mask0, null)
    }

    /**
     * Only a null object throws; null properties inside it are written through the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ParentalGuideResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imdbId")
        nullableStringAdapter.toJson(writer, value_.imdbId)
        writer.name("parentalGuide")
        nullableParentalGuideDataAdapter.toJson(writer, value_.parentalGuide)
        writer.name("hasData")
        booleanAdapter.toJson(writer, value_.hasData)
        writer.name("seriesId")
        nullableStringAdapter.toJson(writer, value_.seriesId)
        writer.name("season")
        nullableIntAdapter.toJson(writer, value_.season)
        writer.name("episode")
        nullableIntAdapter.toJson(writer, value_.episode)
        writer.name("cached")
        nullableBooleanAdapter.toJson(writer, value_.cached)
        writer.endObject()
    }

    /**
     * 43 = 21 + 21 + 1, the lengths of the appended pieces.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ParentalGuideResponse")
            append(')')
        }
}
