// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse.internal.entity

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

/**
 * The settings of the next pick, shared by every screen (one instance). The stand-in acts on
 * mimeTypeSet, filters and maxSelectable, and keeps preselection (the items picked before) at the
 * head of its answer; the rest shape a gallery it does not show.
 */
class SelectionSpec private constructor() {
    @JvmField var mimeTypeSet: Set<MimeType>? = null
    @JvmField var mediaTypeExclusive = false
    @JvmField var showSingleMediaType = false
    @JvmField var themeId = 0
    @JvmField var orientation = 0
    @JvmField var countable = false
    @JvmField var maxSelectable = 1
    @JvmField var preselection: ArrayList<Item>? = null
    @JvmField var preselectionMode = 0
    @JvmField var filters: MutableList<Filter>? = null
    @JvmField var capture = false
    @JvmField var captureStrategy: Any? = null
    @JvmField var maxImageSelectable = 0
    @JvmField var spanCount = 3
    @JvmField var gridExpectedSize = 0
    @JvmField var thumbnailScale = 0.5f
    @JvmField var imageEngine: ImageEngine? = null
    @JvmField var hasInited = false
    @JvmField var onSelectedListener: OnSelectedListener? = null
    @JvmField var originalMaxSize = Int.MAX_VALUE
    @JvmField var onCheckedListener: OnCheckedListener? = null

    companion object {
        private val instance = SelectionSpec()

        @JvmStatic
        fun getInstance(): SelectionSpec = instance
    }
}
