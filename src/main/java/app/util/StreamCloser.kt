package app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path of a picked image, as the return and exchange uploads name the file by it. */
object StreamCloser {
    /** A file Uri's own path; for a content Uri the path the media store keeps, else its last segment. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme != "content") return uri.path!!
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment!!
    }
}
