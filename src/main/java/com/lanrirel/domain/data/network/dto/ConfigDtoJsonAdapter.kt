/*
 * Converts between a JSON object and ConfigDto with Moshi, using one shared String adapter for all
 * three fields. fromJson matches keys through the options table and keeps one nullable local per
 * field. It builds the DTO only after the object is closed. toJson writes the same three keys back
 * in a fixed order. The JSON keys androidVersionCode and host map to versionCode and
 * webServiceHost, so a rename means editing options, the toJson names and the error labels
 * together.
 */
package com.lanrirel.domain.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigDto>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is competitionName, 1 is
     * androidVersionCode, 2 is host.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionName",
            "androidVersionCode", "host")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "competitionName")

    override fun fromJson(reader: JsonReader): ConfigDto {
        var competitionName: String? = null
        var versionCode: String? = null
        var webServiceHost: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming the property, the key and the
                // reader path; a repeated key just overwrites the earlier value.
                0 -> competitionName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("competitionName", "competitionName", reader)
                1 -> versionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "versionCode", "androidVersionCode", reader)
                2 -> webServiceHost = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("webServiceHost", "host", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here instead, for example an object with only
        // competitionName and androidVersionCode fails on webServiceHost.
        return ConfigDto(
                competitionName =
                        competitionName ?: throw Util.missingProperty("competitionName",
                                "competitionName", reader),
                versionCode = versionCode ?: throw Util.missingProperty("versionCode",
                        "androidVersionCode", reader),
                webServiceHost = webServiceHost ?: throw Util.missingProperty("webServiceHost",
                        "host", reader)
        )
    }

    /**
     * Always emits all three keys; a null DTO throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ConfigDto?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionName")
        stringAdapter.toJson(writer, value.competitionName)
        writer.name("androidVersionCode")
        stringAdapter.toJson(writer, value.versionCode)
        writer.name("host")
        stringAdapter.toJson(writer, value.webServiceHost)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(31) {
                append("GeneratedJsonAdapter(").append("ConfigDto").append(')') }
}
