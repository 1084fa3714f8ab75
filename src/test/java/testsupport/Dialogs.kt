package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The shown, non-empty texts of the latest dialog, top to bottom as laid out in its views. */
fun dialogTexts(): List<String> {
    val texts = ArrayList<String>()
    fun collect(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    collect(ShadowDialog.getLatestDialog().window!!.decorView)
    return texts
}
