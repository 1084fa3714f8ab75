// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse.filter

import android.content.Context
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/** A check every medium of a pick goes through; a cause turns the medium down. */
abstract class Filter {
    abstract fun filter(context: Context, item: Item): IncapableCause?
}
