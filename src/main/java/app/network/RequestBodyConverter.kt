/*
 * Serializes any value to JSON with the given Moshi adapter and wraps the bytes, tagged with a
 * UTF-8 JSON media type, in a StreamRequestBody for Retrofit.
 */
package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okio.Buffer
import okio.ByteString
import retrofit2.Converter
import app.data.mapping.StreamRequestBody

class RequestBodyConverter(@JvmField val adapter: JsonAdapter<Any>) : Converter<Any, Any> {
    override fun convert(value: Any): Any {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)
        // Reads every buffered byte, so the whole serialized body is held in memory before it is
        // wrapped.
        val content: ByteString = buffer.readByteString(buffer.size)
        return StreamRequestBody(MEDIA_TYPE, content, 2)
    }

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
