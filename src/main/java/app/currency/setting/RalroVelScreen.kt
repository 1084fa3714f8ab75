/*
 * Sets up the currency settings screen. It inflates the layout, gives the toolbar a close icon and
 * a back handler, and attaches a ClickDispatcher to the bottom button.
 */
package app.currency.setting

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ButtonToolbarBaseBinding
import app.dialog.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXToolbarView

class RalroVelScreen(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_currency_setting_data)
        val binding: ButtonToolbarBaseBinding = this.binding as ButtonToolbarBaseBinding
        binding.toolbarView.apply {
            backImageResource = R.drawable.vector_appbar_close_black
            // Kind 0 sends the back press to the presenter's refreshIfNeeded instead of changing
            // the selection.
            setOnBackClickListener(CurrencyOptionClickListener(this@RalroVelScreen, 0))
        }
        binding.button.setOnClickListener(ClickDispatcher(18, binding, this))
    }
}
