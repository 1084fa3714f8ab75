/*
 * Draws the notification settings page. It inflates the page layout and, once a context is bound,
 * sets the push alert illustration. A failure while setting the image is logged and sent to the
 * crash reporter, and the rest of the page is left as inflated.
 */
package notificationsetting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.artist.FragmentDialogHelper as AlertDelegate
import app.artist.ArtistShopContract as NavigationAction
import app.base.BaseFragment2
import app.databinding.DescriptionBaseBinding
import co.valmetro.weply.R
import crash.CrashReporter
import logging.Logger2

class NotificationSettingPageView(fragment: BaseFragment2<*, *>) : AlertDelegate(fragment), NavigationAction {

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View =
        inflateBinding(R.layout.viewpager_servicesetting_notification_data, layoutInflater, viewGroup)

    override fun bindContext(context: Context) {
        // The layout's binding must be a DescriptionBaseBinding, or this cast throws outside the
        // try block.
        val binding = binding as DescriptionBaseBinding
        try {
            binding.descriptionImageView.setImageResource(R.drawable.img_pushalert)
        } catch (e: Exception) {
            Logger2.logError()
            CrashReporter.getInstance().recordException(e)
        }
    }
}
