package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import api.ApiGateway

/**
 * Saves reward images and videos to the device's Downloads through the system download manager.
 * [downloads] maps each started download's id to the path of the file it fetches, so that a file
 * already on its way is not asked for twice.
 */
object DownloadHelper {
    @JvmField
    val downloads: MutableMap<Long, String> = LinkedHashMap()

    /** The name the activity feed reads the started downloads by. */
    @JvmStatic
    val downloadPaths: MutableMap<Long, String> get() = downloads

    @JvmStatic
    fun enqueue(uri: Uri, title: String) {
        val context = ApiGateway.context ?: return
        val request = DownloadManager.Request(uri)
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: title)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloads[manager.enqueue(request)] = uri.path ?: ""
    }

    @JvmStatic
    fun startDownload(uri: Uri, title: String) = enqueue(uri, title)
}
