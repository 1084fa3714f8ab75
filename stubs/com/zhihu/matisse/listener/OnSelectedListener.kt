// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse.listener

import android.net.Uri

/** Told the media picked so far, by address and by path. */
fun interface OnSelectedListener {
    fun onSelected(uriList: List<Uri>, pathList: List<String>)
}
