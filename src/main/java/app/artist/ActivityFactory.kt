package app.artist

import androidx.databinding.ViewDataBinding
import app.base.BaseActivity2

/**
 * The type BaseActivity2.createView returns: the view side of an activity screen.
 * app.base.ActivityViewBase implements it.
 */
interface ActivityFactory {
    val activity: BaseActivity2
    val binding: ViewDataBinding

    fun showToast(kind: Int, message: String?)
}
