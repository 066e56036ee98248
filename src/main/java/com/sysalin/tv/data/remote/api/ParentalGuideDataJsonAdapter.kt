/*
 * Converts ParentalGuideData to and from a JSON object with five optional string fields. fromJson
 * reads the names in any order, keeps each value in a local and clears one bit of mask0 for each
 * field it sees. When all five were present it calls the normal constructor; otherwise it passes
 * the locals and the mask to a reflected default-argument constructor cached in constructorRef.
 * toJson writes the same five names back in a fixed order.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParentalGuideDataJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ParentalGuideData>() {
    @Volatile
    private var constructorRef: Constructor<ParentalGuideData>? = null

    /**
     * selectName returns the position in this list, so this order must match the when branches 0
     * to 4 and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nudity", "violence",
            "profanity", "alcohol", "frightening")

    /**
     * One String adapter serves all five properties, since they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nudity")

    override fun fromJson(reader: JsonReader): ParentalGuideData {
        var nudity: String? = null
        var violence: String? = null
        var profanity: String? = null
        var alcohol: String? = null
        var frightening: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    nudity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    violence = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    profanity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    alcohol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    frightening = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2, 4, 8 and 16 from -1 leaves -32, so this holds only when every name
        // appeared; with only nudity and violence present, mask0 is -4 and the reflected path
        // runs.
        if (mask0 == -32) {
            return ParentalGuideData(
                nudity = nudity,
                violence = violence,
                profanity = profanity,
                alcohol = alcohol,
                frightening = frightening
            )
        }
        // Missing properties take their default values through the synthetic constructor.
        val localConstructor: Constructor<ParentalGuideData> = this.constructorRef
            ?: ParentalGuideData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(nudity, violence, profanity, alcohol, frightening,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ParentalGuideData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nudity")
        // Null property values are passed to the adapter rather than skipped here.
        nullableStringAdapter.toJson(writer, value_.nudity)
        writer.name("violence")
        nullableStringAdapter.toJson(writer, value_.violence)
        writer.name("profanity")
        nullableStringAdapter.toJson(writer, value_.profanity)
        writer.name("alcohol")
        nullableStringAdapter.toJson(writer, value_.alcohol)
        writer.name("frightening")
        nullableStringAdapter.toJson(writer, value_.frightening)
        writer.endObject()
    }

    /**
     * The capacity of 39 is exactly 21 + 17 + 1, the lengths of the three appended pieces.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ParentalGuideData")
            append(')')
        }
}
