/*
 * Reads and writes a JSON object whose only known key is "metas", which holds a list of
 * MetaPreviewDto. fromJson walks the keys and hands the list to a list adapter taken from the
 * given Moshi. A bit mask records whether the key appeared. A full mask picks the plain
 * constructor; otherwise a constructor that fills defaults is found by reflection on first need
 * and cached in constructorRef.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CatalogResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CatalogResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("metas")

    private val listOfMetaPreviewDtoAdapter: JsonAdapter<List<MetaPreviewDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MetaPreviewDto::class.java),
        setOf<Annotation>(),
        "metas"
    )

    @Volatile private var constructorRef: Constructor<CatalogResponseDto>? = null

    override fun fromJson(reader: JsonReader): CatalogResponseDto? {
        // All bits start set, and bit 0 is cleared when "metas" is read, so a mask still at -1
        // after the loop means the key never appeared.
        var mask: Int = -1
        var metas: List<MetaPreviewDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    metas = listOfMetaPreviewDtoAdapter.fromJson(reader)
                    if (metas == null) {
                        // An explicit JSON null for metas is rejected with a data exception that
                        // names the field and the reader path, rather than falling back to a
                        // default.
                        throw Util.unexpectedNull("metas", "metas", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFE here means metas was read, so the cast below cannot meet null.
        if (mask == 0xfffffffe.toInt()) {
            return CatalogResponseDto(metas as List<MetaPreviewDto>)
        }

        // Some fields were absent: use the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: CatalogResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(metas, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CatalogResponseDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("metas")
        listOfMetaPreviewDtoAdapter.toJson(writer, value.metas)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CatalogResponseDto)"
}
