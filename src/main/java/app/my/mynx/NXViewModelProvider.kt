package app.my.mynx

import co.valmetro.base.BaseFragmentPresenter

/** Gives an NX tab's presenter the NX screen's shared view model (the activity's). */
class NXViewModelProvider(val presenter: BaseFragmentPresenter) : () -> NXViewModel {
    override fun invoke(): NXViewModel = presenter.createActivityViewModel(NXViewModel::class.java) as NXViewModel
}
