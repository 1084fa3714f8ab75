/*
 * Sets up the language settings screen: inflates its layout, shows a close icon in the toolbar,
 * and wires the toolbar's back control and the solid button to their click handlers.
 */
package app.language

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ToolbarButtonBinding
import app.dialog.ClickDispatcher
import co.valmetro.weply.R

class LanguageSettingScreen(
    activity: BaseActivity2
) : ActivityDialogHelper(activity), ArtistShopObserver {

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_language_setting_data)

        (getBinding() as ToolbarButtonBinding).apply {
            toolbarView.apply {
                backImageResource = R.drawable.vector_appbar_close_black
                // Mode 0, so this control calls the presenter's retryLoad.
                setOnBackClickListener(LanguageClickListener(this@LanguageSettingScreen,0))
            }
            solidButton.setOnClickListener(ClickDispatcher(20, this, this@LanguageSettingScreen))
        }
    }
}
