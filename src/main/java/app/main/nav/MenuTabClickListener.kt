/*
 * Handles taps on the four main menu bar tabs. A tap on a tab other than the currently selected
 * view moves the bar's selection to that tab's text view. If the bar has a listener, it then posts
 * the tab index to the main presenter's view model and logs a click action. A tap on the already
 * selected tab does nothing.
 */
package app.main.nav

import android.view.View
import app.artist.SafeRunner as Tracker
import co.valmetro.weply.screen.main.MainPresenter
import co.valmetro.weply.screen.main.view.MenuBarView
import kotlin.Pair
import app.main.ViewModelHolder as MainMenuBarListener
import app.main.MainTabClickAction

/**
 * Tab click listener of [MenuBarView]; [kind] 0 is shop, 1 cart, 2 my, any other value more.
 */
class MenuTabClickListener(
    private val menuBar: MenuBarView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                v.performClickShop()
            }

            1 -> {
                v.performClickCart()
            }

            2 -> {
                v.performClickMy()
            }

            else -> {
                v.performClickMore()
            }
        }
    }

    private fun View.performClickShop() {
        // selectedView is compared by identity with the tapped view, so a second tap on the
        // current tab neither reselects nor reposts.
        if (menuBar.selectedView !== this) {
            menuBar.updateSelection(menuBar.selectedView, menuBar.binding.shopTextView)
            // The listener is cast to the holder that exposes the view model. With no listener,
            // the view model update and the tracking are skipped, although the selection above has
            // already moved.
            menuBar.listener?.let { (it as MainMenuBarListener).viewModel.getPresenter() as MainPresenter }?.apply {
                // The first value is the tab index, matching kind 0; all four tabs pass false as
                // the second value.
                getViewModel().tabSelection.value = Pair(0, false)
                Tracker.tryBlock(MainTabClickAction.SHOP_CLICK)
            }
        }
    }

    private fun View.performClickCart() {
        if (menuBar.selectedView !== this) {
            menuBar.updateSelection(menuBar.selectedView, menuBar.binding.cartTextView)
            menuBar.listener?.let { (it as MainMenuBarListener).viewModel.getPresenter() as MainPresenter }?.apply {
                getViewModel().tabSelection.value = Pair(1, false)
                Tracker.tryBlock(MainTabClickAction.CART_CLICK)
            }
        }
    }

    private fun View.performClickMy() {
        if (menuBar.selectedView !== this) {
            menuBar.updateSelection(menuBar.selectedView, menuBar.binding.myTextView)
            menuBar.listener?.let { (it as MainMenuBarListener).viewModel.getPresenter() as MainPresenter }?.apply {
                getViewModel().tabSelection.value = Pair(2, false)
                Tracker.tryBlock(MainTabClickAction.MY_CLICK)
            }
        }
    }

    private fun View.performClickMore() {
        if (menuBar.selectedView !== this) {
            menuBar.updateSelection(menuBar.selectedView, menuBar.binding.moreTextView)
            menuBar.listener?.let { (it as MainMenuBarListener).viewModel.getPresenter() as MainPresenter }?.apply {
                getViewModel().tabSelection.value = Pair(3, false)
                Tracker.tryBlock(MainTabClickAction.MORE_CLICK)
            }
        }
    }
}
