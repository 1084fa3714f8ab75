package app.base

import app.emblem.view.EmblemPagerAdapter
import binder.ActivityBinder
import co.valmetro.base.BasePresenter
import controller.ActivityController
import loader.ActivityLoader

/**
 * Lazily supplies the presenter, the view or a helper of a [BaseActivity2], chosen by [index].
 */
class PresenterProvider(val owner: BaseActivity2, val index: Int) :
    Function0<Any> {
    /**
     * Each call builds a new object. Index 0 and 1 cast the owner's factories, and any index
     * outside 0 to 4 yields ActivityController.
     */
    override fun invoke(): Any = when (index) {
        0 -> owner.createPresenter() as co.valmetro.base.BasePresenter
        1 -> owner.createView() as app.base.ActivityViewBase
        2 -> EmblemPagerAdapter(owner)
        3 -> ActivityBinder(owner)
        4 -> ActivityLoader(owner)
        else -> ActivityController(owner)
    }

}
