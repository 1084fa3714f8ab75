package viewutil

import android.view.View
import androidx.annotation.IdRes
import views.ViewFinder

/** views.ViewFinder's lookup for callers that name no view type: it gives a plain View. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, @IdRes id: Int): View? = ViewFinder.findChildViewById(rootView, id)
}
