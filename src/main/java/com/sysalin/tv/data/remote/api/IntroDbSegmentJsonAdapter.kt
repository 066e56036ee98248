/*
 * Converts between JSON objects with snake_case keys and IntroDbSegment values. fromJson reads
 * keys in any order, sends each known one through a field adapter shared per value type, and
 * records in a bitmask which fields appeared. toJson writes all seven keys in a fixed order. If
 * every key appeared, the public constructor is called directly; otherwise a reflective
 * constructor that fills defaults for the missing fields is looked up once and cached.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [IntroDbSegment].
 */
class IntroDbSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<IntroDbSegment>() {

    /**
     * Holds the reflective constructor once the first parse with a missing key has looked it up;
     * volatile makes a value stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<IntroDbSegment>? = null

    /**
     * Position here is the index selectName returns, from 0 for start_sec to 6 for updated_at, and
     * bit n of the mask belongs to index n.
     */
    private val options = JsonReader.Options.of(
        "start_sec",
        "end_sec",
        "start_ms",
        "end_ms",
        "confidence",
        "submission_count",
        "updated_at"
    )

    /**
     * Shared by start_sec, end_sec and confidence; the name argument only labels error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "startSec")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startMs")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "submissionCount")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updatedAt")

    override fun toString(): String = "GeneratedJsonAdapter(IntroDbSegment)"

    override fun fromJson(reader: JsonReader): IntroDbSegment {
        var startSec: Double? = null
        var endSec: Double? = null
        var startMs: Long? = null
        var endMs: Long? = null
        var confidence: Double? = null
        var submissionCount: Int? = null
        var updatedAt: String? = null
        // Bit n is cleared once field n was read; bits still set use the constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1. A repeated key overwrites the earlier value and clears a
            // bit that is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null stores null and still clears the bit, so it overrides
                    // the constructor default instead of falling back to it.
                    startSec = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    endSec = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    startMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    endMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    confidence = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    submissionCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                else -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing the seven low bits of -1 gives -128. With updated_at missing, bit 6 stays set,
        // the mask is -64, and the defaults path is taken.
        if (mask == -128) {
            return IntroDbSegment(
                startSec = startSec,
                endSec = endSec,
                startMs = startMs,
                endMs = endMs,
                confidence = confidence,
                submissionCount = submissionCount,
                updatedAt = updatedAt
            )
        }
        // Some fields were absent: go through the synthetic defaults constructor
        val localConstructor = constructorRef ?: IntroDbSegment::class.java.getDeclaredConstructor(
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with their declared defaults;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            startSec,
            endSec,
            startMs,
            endMs,
            confidence,
            submissionCount,
            updatedAt,
            mask,
            null
        )
    }

    /**
     * A null property goes through the writer's null handling, so whether its key is emitted
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: IntroDbSegment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_sec"); nullableDoubleAdapter.toJson(writer, value_.startSec)
        writer.name("end_sec"); nullableDoubleAdapter.toJson(writer, value_.endSec)
        writer.name("start_ms"); nullableLongAdapter.toJson(writer, value_.startMs)
        writer.name("end_ms"); nullableLongAdapter.toJson(writer, value_.endMs)
        writer.name("confidence"); nullableDoubleAdapter.toJson(writer, value_.confidence)
        writer.name("submission_count"); nullableIntAdapter.toJson(writer, value_.submissionCount)
        writer.name("updated_at"); nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
