package mypage

import app.main.BadgeViewModel
import co.valmetro.weply.screen.my.MyFragmentPresenter

/** Makes the badge view model the My tab shares with the main screen (one per activity). */
class MyViewModelInitializer(val presenter: MyFragmentPresenter) : () -> BadgeViewModel {
    override fun invoke(): BadgeViewModel = presenter.createViewModel(BadgeViewModel::class.java) as BadgeViewModel
}
