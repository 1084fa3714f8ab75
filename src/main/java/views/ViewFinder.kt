package views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

/**
 * View lookups of the bindings and custom views: each find* looks for the id among the
 * descendants of rootView (not rootView itself), as ViewBindings.findChildViewById does, and gives
 * null when none has it. getDrawable resolves a drawable resource, vectors included.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, @IdRes id: Int): T? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun find(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findChildById(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findView(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findViewById(rootView: View, @IdRes id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)
}
