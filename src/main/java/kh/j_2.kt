package kh

import android.os.Build
import android.view.View
import androidx.viewbinding.ViewBindings

/** Small static helpers under their shortened names: g finds a child view by id, r tells an Android 8 or later device. */
object j_2 {
    @JvmStatic
    fun g(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun r(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
