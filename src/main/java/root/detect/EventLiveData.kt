package root.detect

import app.async.jobs.PrefReadTask
import io.reactivex.Single
import tasks.DeferredSingle
import app.data.mapping.FileInfoMapper
import java.io.File
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import api.ApiGateway

/**
 * The helper object that view models and sessions create once and keep in a final field. The
 * shop home reads its web pages' address through it.
 */
class EventLiveData {
    /** Whether the shop's notices count as new: [hasNew], as the notice list is opened. */
    fun getArtistShop(hasNew: Boolean): Single<Boolean> = Single.just(hasNew)

    /** The base address of the shop's web pages (notices, terms, company information). */
    @Suppress("UNCHECKED_CAST")
    fun getAllNotifications(): Single<String> =
        DeferredSingle(PrefReadTask(12), 0).subscribeOn(DeferredSingle.secondaryService) as Single<String>

    companion object {
        /** The upload of one picked file to the file server, whose name for it comes back (FileInformation). */
        @JvmStatic
        fun fromStream(stream: InputStream, name: String, type: MediaType?): Single<*> {
            val body = stream.use { it.readBytes() }.toRequestBody(type)
            return ApiGateway.call(FileInfoMapper(MultipartBody.Part.createFormData("file", name, body), 0))
        }

        @JvmStatic
        fun fromPath(path: String): Single<*> = File(path).let { fromStream(it.inputStream(), it.name, null) }
    }
}
