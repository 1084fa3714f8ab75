/*
 * Serializes a value to JSON with the given type adapter into an in-memory buffer, then wraps the
 * buffered UTF-8 bytes in a request body tagged with the JSON media type.
 */
package app.network.converter

import app.async.StreamOutputAdapter
import app.data.mapping.StreamRequestBody
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okio.Buffer
import retrofit2.Converter

class GsonRequestBodyConverter<T> (
        val gson: Gson,
        val typeAdapter: TypeAdapter<T>
) : Converter<T?, Any> {

    override fun convert(value: T?): Any {
        val buffer = Buffer()
        val writer = OutputStreamWriter(StreamOutputAdapter(buffer), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing the JSON writer closes and flushes the writer chain, so the buffer holds every
        // byte before its full size is read.
        jsonWriter.close()
        return StreamRequestBody(MEDIA_TYPE, buffer.readByteString(buffer.size), 2)
    }

    companion object {

        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        val UTF_8 = Charset.forName("UTF-8")
    }
}
