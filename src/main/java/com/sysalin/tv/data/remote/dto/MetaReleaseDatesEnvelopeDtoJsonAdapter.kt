/*
 * Reads and writes MetaReleaseDatesEnvelopeDto through Moshi, handing the results array to a list
 * adapter that Moshi builds for MetaReleaseDateCountryDto elements. fromJson tracks with a one-bit
 * mask whether results appeared. It uses the primary constructor when results was present, and
 * otherwise a reflected defaults constructor cached after first use. All other keys are skipped.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaReleaseDatesEnvelopeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaReleaseDatesEnvelopeDto>() {

    /**
     * Filled the first time an object arrives without results.
     */
    @Volatile
    private var constructorRef: Constructor<MetaReleaseDatesEnvelopeDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val nullableListOfMetaReleaseDateCountryDtoAdapter: JsonAdapter<List<MetaReleaseDateCountryDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MetaReleaseDateCountryDto::class.java),
            emptySet(),
            "results"
        )

    override fun fromJson(reader: JsonReader): MetaReleaseDatesEnvelopeDto {
        var results: List<MetaReleaseDateCountryDto>? = null
        // Bit 0 clears when results is read, whatever its value, so a results key that is present
        // but null takes a different constructor path than a missing one.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfMetaReleaseDateCountryDtoAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2, meaning results was read.
        if (mask == -2) {
            return MetaReleaseDatesEnvelopeDto(results)
        }
        // Property was missing: use the defaults constructor with the presence mask
        val localConstructor: Constructor<MetaReleaseDatesEnvelopeDto> = this.constructorRef
            ?: MetaReleaseDatesEnvelopeDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is still -1 here, so the set bit 0 tells the constructor to use the default for
        // results; the trailing null fills the marker slot.
        return localConstructor.newInstance(results, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MetaReleaseDatesEnvelopeDto?) {
        // Null input throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfMetaReleaseDateCountryDtoAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MetaReleaseDatesEnvelopeDto)"
}
