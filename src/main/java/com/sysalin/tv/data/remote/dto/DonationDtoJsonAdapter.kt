/*
 * Converts DonationDto to and from a JSON object with the keys name, amount, currency, date and
 * message. The strings share one nullable adapter, and amount uses a boxed Double adapter; both
 * come from the given Moshi. fromJson clears one mask bit per key it reads. When all five keys
 * were present it calls the constructor directly; otherwise it calls a defaults-filling
 * constructor found by reflection and cached in constructorRef.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DonationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DonationDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "amount", "currency", "date", "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf<Annotation>(), "name")

    /**
     * The boxed Double type lets a JSON null for amount come through as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, setOf<Annotation>(), "amount")

    /**
     * Usually this is looked up once per adapter; if two threads race, both find the same
     * constructor and the last write wins.
     */
    @Volatile private var constructorRef: Constructor<DonationDto>? = null

    override fun fromJson(reader: JsonReader): DonationDto? {
        // Bit i stays set until the key at Options index i is read; a repeated key overwrites the
        // earlier value and clears the same bit again.
        var mask: Int = -1
        var name: String? = null
        var amount: Double? = null
        var currency: String? = null
        var date: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the five options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE0 means bits 0 to 4 were all cleared. If only name and amount arrived, the mask
        // is 0xFFFFFFFC and bits 2 to 4 remain set, so the defaults constructor gives currency,
        // date and message their null defaults.
        if (mask == 0xffffffe0.toInt()) {
            return DonationDto(
                name = name,
                amount = amount,
                currency = currency,
                date = date,
                message = message
            )
        }

        // Some fields were absent: use the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: DonationDto::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            name, amount, currency, date, message, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: DonationDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DonationDto)"
}
