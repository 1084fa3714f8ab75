package app.extensions

import android.view.View
import android.view.ViewGroup

/** The child at [index] (getChildAt), or null past the end. */
fun ViewGroup.childAt(index: Int): View? = getChildAt(index)
