/*
 * Builds the tabbed screen. initView inflates the layout and wires the back button and the main
 * button to the presenter through ActionSwitchMap. setupTabs joins a ViewPager2, a lazily made
 * pager adapter and the tab layout. showResultDialog shows an emblem-image dialog 80% of the
 * screen wide, first dismissing any dialog5 still showing, and toasts the message when there is
 * one.
 */
package app.my.mynx

import android.app.Dialog
import android.content.Context
import app.callbacks.ScreenAction
import androidx.viewpager2.adapter.d_2
import androidx.viewpager2.widget.ViewPager2
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.TabPagerBinding
import app.emblem.view.EmblemPagerAdapter
import app.emblem.view.EmblemType
import app.emblem.view.EmblemView
import app.util.DisplayUtils
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import co.valmetro.weply.R
import ui.spinner.StyledToast

class MyNXTabScreen(
    activity: BaseActivity2,
) : ActivityDialogHelper(activity), ArtistShopObserver {
    var dialog5: Dialog? = null

    /**
     * There is one tab per NxTabType entry.
     */
    val tabCount = NxTabType.entries.size

    /**
     * The adapter is created on first access, for example when setupTabs assigns it to the pager.
     */
    val pagerAdapter by lazy { EmblemPagerAdapter(activity) }

    val pageCallback = d_2(this, 2)

    /** The presenter under the name the page callback reads it by. */
    val tabPresenter get() = presenter

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_my_mynx_tab_data)
        val tabBinding = binding as TabPagerBinding
        tabBinding.toolbarView.setOnBackClickListener(ActionSwitchMap(this, 0))
        tabBinding.button.setOnClickListener(ActionSwitchMap(this, 1))
    }

    companion object {
        @JvmStatic
        fun setupTabs(
            pager: ViewPager2,
            screen: MyNXTabScreen,
            titles: Array<String>
        ) {
            // The pager needs its adapter before attach() runs, because TabLayoutMediator.attach
            // throws if the ViewPager2 has no adapter.
            pager.adapter = screen.pagerAdapter
            val tabBinding = screen.binding as TabPagerBinding
            val tabConfiguration = ScreenAction(titles, 10)
            // Passing true as autoRefresh makes the mediator rebuild the tabs whenever the
            // adapter's data changes.
            TabMediator(tabBinding.tabLayout, pager, true, tabConfiguration).attach()
        }
    }

    fun showResultDialog(
        imageUrl: String,
        title: String,
        resultMessage: String
    ) {
        // A finishing activity gets no new dialog or toast.
        if (activity.isFinishing) return

        val dialog = dialog5
        if (dialog != null && dialog.isShowing)
            dialog.dismiss()

        // Multiplying before dividing keeps integer precision. For example, 1080 px gives 1080 * 8
        // / 10 = 864.
        val width = DisplayUtils.getScreenWidth(activity.hostContext) * 8 / 10 // 80%

        val view = EmblemView(activity.hostContext).apply {
            setEmblemType(EmblemType.IMAGE)
            setEmblemImage(imageUrl)
            setTitle(title)
            setDownloadVisible(false)
            listener = DialogDismissListener(this@MyNXTabScreen)
        }
        dialog5 = createDialog(view, width)

        // A blank or whitespace-only message skips the toast, while the dialog is still created.
        if (!resultMessage.isBlank()) {
            StyledToast.show(activity.hostContext, resultMessage, 0)
        }
    }
}
