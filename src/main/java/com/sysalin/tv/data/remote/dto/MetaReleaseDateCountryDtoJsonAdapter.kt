/*
 * Converts MetaReleaseDateCountryDto to and from JSON, handing each field to an adapter taken from
 * the given Moshi at construction. Reading matches names against options and records in a mask
 * whether release_dates appeared. It then builds the object through the primary constructor, or
 * through a default-arguments constructor found by reflection and cached in constructorRef.
 * Writing emits both names in a fixed order.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaReleaseDateCountryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MetaReleaseDateCountryDto>() {

    /**
     * Filled on first use by fromJson; volatile so other threads see the cached lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MetaReleaseDateCountryDto>? = null

    /**
     * Name order fixes selectName's results: 0 for iso_3166_1 and 1 for release_dates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iso_3166_1", "release_dates")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iso31661")

    private val nullableListOfMetaReleaseDateDtoAdapter: JsonAdapter<List<MetaReleaseDateDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MetaReleaseDateDto::class.java), emptySet(), "releaseDates"
        )

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(MetaReleaseDateCountryDto)") }

    override fun fromJson(reader: JsonReader): MetaReleaseDateCountryDto {
        reader.beginObject()
        var iso31661: String? = null
        var releaseDates: List<MetaReleaseDateDto>? = null
        // Mask for the default-arguments constructor, where a set bit asks for that parameter's
        // default; -1 sets every bit.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while a missing key fails only after the
                    // loop.
                    iso31661 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iso31661", "iso_3166_1", reader)
                }
                1 -> {
                    releaseDates = nullableListOfMetaReleaseDateDtoAdapter.fromJson(reader)
                    // -3 clears only bit 1 (value 2), so an explicit JSON null for this field is
                    // kept as read.
                    i = -3
                }
                -1 -> {
                    // Unmatched names give -1, and both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: the primary constructor can be used directly.
        if (i == -3) {
            return MetaReleaseDateCountryDto(
                iso31661 ?: throw Util.missingProperty("iso31661", "iso_3166_1", reader),
                releaseDates
            )
        }
        // Otherwise go through the synthetic constructor so that defaults are applied.
        val constructor: Constructor<MetaReleaseDateCountryDto> = this.constructorRef
            ?: MetaReleaseDateCountryDto::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With i still -1, releaseDates gets its default of null, and the final null fills the
        // marker parameter.
        return constructor.newInstance(
            iso31661 ?: throw Util.missingProperty("iso31661", "iso_3166_1", reader),
            releaseDates,
            i,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaReleaseDateCountryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iso_3166_1")
        stringAdapter.toJson(writer, value_.iso31661)
        writer.name("release_dates")
        nullableListOfMetaReleaseDateDtoAdapter.toJson(writer, value_.releaseDates)
        writer.endObject()
    }
}
