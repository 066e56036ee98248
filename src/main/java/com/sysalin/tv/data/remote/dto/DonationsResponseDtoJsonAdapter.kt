/*
 * Converts DonationsResponseDto to and from a JSON object with a single known key, "donations",
 * and passes the list itself to a Moshi list adapter of DonationDto. Other keys are skipped. A
 * mask bit tracks whether the key was read: if it was, the list goes to the normal constructor; if
 * not, the cached reflective defaults constructor supplies the empty-list default.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DonationsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DonationsResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("donations")

    private val listOfDonationDtoAdapter: JsonAdapter<List<DonationDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DonationDto::class.java),
        setOf<Annotation>(),
        "donations"
    )

    @Volatile private var constructorRef: Constructor<DonationsResponseDto>? = null

    override fun fromJson(reader: JsonReader): DonationsResponseDto? {
        var mask: Int = -1
        var donations: List<DonationDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    donations = listOfDonationDtoAdapter.fromJson(reader)
                    if (donations == null) {
                        // A JSON null list is an error, not a request for the empty default; only
                        // a missing key gets the default.
                        throw Util.unexpectedNull("donations", "donations", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        if (mask == 0xfffffffe.toInt()) {
            return DonationsResponseDto(donations as List<DonationDto>)
        }

        // Some fields were absent: use the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: DonationsResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Here the mask is still -1, so every defaultable parameter, including donations, takes
        // its declared default and the null passed in is ignored.
        return localConstructor.newInstance(donations, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DonationsResponseDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("donations")
        // The list is always written, as [] when it is empty.
        listOfDonationDtoAdapter.toJson(writer, value.donations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DonationsResponseDto)"
}
