package app.main

import android.content.Context
import android.view.View
import app.base.ActivityViewBase
import app.common.AppHelpers
import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import app.base.BaseActivity2
import app.databinding.MainFragmentBaseBinding
import app.main.nav.FragmentNavigator
import co.valmetro.weply.R
import co.valmetro.weply.screen.main.MainPresenter

/**
 * The main screen: the tab fragments' container, the tab bar (0 shop, 1 cart, 2 my, 3 more) and
 * the splash layout that covers them until the start-up is done.
 */
class MainScreen(activity: BaseActivity2) : ActivityViewBase(activity) {
    lateinit var navigator: FragmentNavigator

    override fun bindContext(context: Context) {
        inflateContent(R.layout.activity_main_data)
        val binding = binding as MainFragmentBaseBinding
        navigator = FragmentNavigator(binding.fragmentContainer, activity.supportFragmentManager)
        binding.menuBarView.listener = ViewModelHolder(this)
        val presenter = getPresenter() as MainPresenter
        // Tab taps and deep links set tabSelection, the tabs' own screens eventData (a tab to show
        // again, refreshed); the screen follows both. A badge the tabs load updates the tab bar,
        // and whether a notice or an event is new is saved for the My tab (kinds 2 and 3).
        val viewModel = presenter.getViewModel()
        viewModel.tabSelection.observe(activity, FunctionObserver(1, MainPresenterFunction(presenter, 1)))
        viewModel.eventData.observe(activity, FunctionObserver(1, MainPresenterFunction(presenter, 1)))
        viewModel.badgeData.observe(activity, FunctionObserver(10, MainPresenterFunction(presenter, 10)))
        viewModel.newEventData.observe(activity, FunctionObserver(2, MainPresenterFunction(presenter, 2)))
        viewModel.newBadgeData.observe(activity, FunctionObserver(3, MainPresenterFunction(presenter, 3)))
    }

    /** Shows tab [index] and marks it in the tab bar; [refresh] makes its fragment anew. */
    fun navigate(index: Int, refresh: Boolean?) {
        navigator.select(index, refresh == true)
        (binding as MainFragmentBaseBinding).menuBarView.setMenu(index)
    }

    fun hideSplash() {
        (binding as MainFragmentBaseBinding).rootLayout.visibility = View.GONE
    }

    /** A message with one or two buttons that is answered before the start goes on. */
    fun showChoice(title: String?, message: String, positive: String, onPositive: () -> Unit, negative: String?, onNegative: (() -> Unit)?) {
        val positiveListener = object : DialogButtonListener { override fun onClick(dialog: SimpleListDialog) = onPositive() }
        if (negative == null) {
            AppHelpers.showSimpleDialog(this, title, message, positive, positiveListener, null, false)
        } else {
            AppHelpers.showConfirmationDialog(this, title, message, positive, positiveListener, negative,
                object : DialogButtonListener { override fun onClick(dialog: SimpleListDialog) { onNegative?.invoke() } }, null, null, false)
        }
    }
}
