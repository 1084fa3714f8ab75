/*
 * Sets up the service setting screen on a ProgressPagerBinding. It gives the toolbar back button
 * and the bottom button each a ServiceSettingClickListener, with state 0 for back and 1 for the
 * button. It also registers a page-change callback and attaches the pager adapter.
 */
package app.servicesetting

import android.content.Context
import android.os.Build
import co.valmetro.weply.R
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.ProgressPagerBinding
import app.pager.ServiceSettingPagerAdapter

class ServiceSettingActivity2(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {
    val pagerAdapter: ServiceSettingPagerAdapter by lazy { ServiceSettingPagerAdapter(activity) }

    companion object {
        /**
         * On API 33 and up the notification tab sits at CONFIRM_PERMISSION's ordinal; below 33 it
         * is one less, so an ordinal of 5 would give 4.
         */
        val notificationTabIndex: Int
            get() = if (Build.VERSION.SDK_INT >= 33) {
                ServiceSettingStep.CONFIRM_PERMISSION.ordinal
            } else {
                ServiceSettingStep.CONFIRM_PERMISSION.ordinal - 1
            }
    }

    override fun bindContext(context: Context) {
        inflateContent(R.layout.activity_servicesetting_data)

        val binding = binding as ProgressPagerBinding
        val titleClickListener = ServiceSettingClickListener(this, 0)
        binding.toolbarView.setOnBackClickListener(titleClickListener)

        // Keeps up to five pages on each side alive, so the earlier steps keep their views.
        binding.viewPager.offscreenPageLimit = 5
        // Swiping is turned off, so pages change only from code.
        binding.viewPager.setUserInputEnabled(false)

        val callback = ServiceSettingPageChangeCallback(this)
        binding.viewPager.registerOnPageChangeCallback(callback)

        val bottomButtonClickListener = ServiceSettingClickListener(this, 1)
        binding.button.setOnClickListener(bottomButtonClickListener)

        // pagerAdapter is lazy, so unless something read it earlier, the adapter is created at
        // this point.
        binding.viewPager.setAdapter(pagerAdapter)
    }

    fun setToolbarTitle(value: String) {
        (binding as ProgressPagerBinding).toolbarView.titleText = value
    }
}
