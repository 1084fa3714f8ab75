package app.base

import co.valmetro.base.BaseFragmentPresenter

/**
 * Lazily supplies the presenter (index 0) or the view of a [BaseFragment2].
 */
class FragmentPresenterProvider(val owner: BaseFragment2<*, *>, val index: Int) :
    Function0<Any> {
    override fun invoke(): Any = when (index) {
        // Index 0 yields the presenter; any other index yields the view, a FragmentBinder.
        0 -> owner.createPresenter() as co.valmetro.base.BaseFragmentPresenter
        else -> owner.createView() as app.base.FragmentBinder
    }

}
