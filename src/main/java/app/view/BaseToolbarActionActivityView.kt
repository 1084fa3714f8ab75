package app.view

import android.content.Context
import app.base.ActivityViewBase
import app.base.BaseActivity2

/** The view base of the screens with a toolbar and one action button: they set their views up in [setupViewVariable]. */
abstract class BaseToolbarActionActivityView(activity: BaseActivity2) : ActivityViewBase(activity) {
    open fun setupViewVariable(context: Context) {}

    override fun initView(context: Context) = setupViewVariable(context)
}
