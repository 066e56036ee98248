/*
 * Reads and writes MetaResponseDto through Moshi, handing the meta value to an adapter Moshi
 * supplies for MetaDto. fromJson marks with one bit whether meta appeared. It builds through the
 * primary constructor if meta was present, and otherwise through a reflected defaults constructor
 * cached in constructorRef. Unknown keys are skipped.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaResponseDto>() {

    @Volatile
    private var constructorRef: Constructor<MetaResponseDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val nullableMetaDtoAdapter: JsonAdapter<MetaDto?> =
        moshi.adapter(MetaDto::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): MetaResponseDto {
        var meta: MetaDto? = null
        // Bit 0 set means meta was absent; reading meta clears it and gives -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    meta = nullableMetaDtoAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return MetaResponseDto(meta)
        }
        // Property was missing: use the defaults constructor with the presence mask
        val localConstructor: Constructor<MetaResponseDto> = this.constructorRef
            ?: MetaResponseDto::class.java.getDeclaredConstructor(
                MetaDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only with mask -1, so the constructor applies the default for meta; the final
        // null fills the marker parameter.
        return localConstructor.newInstance(meta, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MetaResponseDto?) {
        // A null object throws rather than being written; wrapping the adapter with nullSafe
        // allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        nullableMetaDtoAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MetaResponseDto)"
}
