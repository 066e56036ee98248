/*
 * Converts MetaReleaseDateDto to and from JSON through Moshi, reading each known key with a nested
 * adapter built once from the Moshi instance passed in. fromJson records which keys appeared in a
 * bit mask. When all six appear it calls the primary constructor; otherwise it calls a reflected
 * defaults constructor that it caches on first use. Unknown keys are skipped, and toJson writes
 * all six names in a fixed order.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaReleaseDateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaReleaseDateDto>() {

    /**
     * Stays null until an object arrives with some key missing; concurrent first lookups may each
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MetaReleaseDateDto>? = null

    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("certification", "descriptors", "iso_639_1", "note", "release_date", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "certification")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "descriptors"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): MetaReleaseDateDto {
        var certification: String? = null
        var descriptors: List<String>? = null
        var iso6391: String? = null
        var note: String? = null
        var releaseDate: String? = null
        var type: Int? = null
        // Starts with all bits set, and bit n is cleared once the key at options index n is read,
        // even if its value is null; a repeated key keeps its last value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    descriptors = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    iso6391 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // selectName gives -1 for any other name, so the name and its whole value are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All six properties were present
        if (mask == -64) {
            // Clearing the six low bits of -1 (that is, -1 and ~0x3F) leaves -64.
            return MetaReleaseDateDto(
                certification,
                descriptors,
                iso6391,
                note,
                releaseDate,
                type
            )
        }
        // Some properties were missing: use the defaults constructor with the presence mask
        val localConstructor: Constructor<MetaReleaseDateDto> = this.constructorRef
            ?: MetaReleaseDateDto::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits name the parameters that fall back to their defaults. With only note and type
        // present the mask is -41, so certification, descriptors, iso6391 and releaseDate become
        // null. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            certification,
            descriptors,
            iso6391,
            note,
            releaseDate,
            type,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MetaReleaseDateDto?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its property is null; Moshi's writer then drops that
        // pair unless serializeNulls is on.
        writer.name("certification")
        nullableStringAdapter.toJson(writer, value.certification)
        writer.name("descriptors")
        nullableListOfStringAdapter.toJson(writer, value.descriptors)
        writer.name("iso_639_1")
        nullableStringAdapter.toJson(writer, value.iso6391)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("release_date")
        nullableStringAdapter.toJson(writer, value.releaseDate)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MetaReleaseDateDto)"
}
