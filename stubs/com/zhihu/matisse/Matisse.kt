// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse

import android.app.Activity
import androidx.fragment.app.Fragment

/** The entry point a screen starts a pick from; the pick is set up on SelectionSpec. */
class Matisse private constructor(val activity: Activity?, val fragment: Fragment?) {
    companion object {
        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity, null)

        @JvmStatic
        fun from(fragment: Fragment): Matisse = Matisse(fragment.activity, fragment)
    }
}
