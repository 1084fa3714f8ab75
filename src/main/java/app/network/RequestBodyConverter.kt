package app.network

import bytes.ByteSinkBuffer
import bytes.ImmutableBytes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonUtf8Writer
import converter.BodyConverter
import factory.ContentTypeFactory
import media.ContentType
import app.data.mapping.StreamRequestBody

/**
 * Serializes the value to UTF-8 JSON in memory and wraps the whole byte buffer as a request body.
 */
class RequestBodyConverter(@JvmField val adapter: JsonAdapter<Any>) : BodyConverter {
    override fun convert(value: Any): Any {
        val buffer = ByteSinkBuffer()
        val writer = JsonUtf8Writer(buffer)
        adapter.toJson(writer, value)
        val content: ImmutableBytes = buffer.readImmutableBytes(buffer.size)
        return StreamRequestBody(MEDIA_TYPE, content, 2)
    }

    /**
     * Parsed once and shared by every body this converter creates.
     */
    companion object {
        @JvmField
        val MEDIA_TYPE: ContentType = ContentTypeFactory.parse("application/json; charset=UTF-8")
    }
}
