/*
 * Fills a permission explanation page with localized text when the presenter initializes. onInit
 * takes the fragment's view and casts it to PermissionPageFragment. It then writes one localized
 * string into each of the fourteen text views of its binding. No data source or observer is
 * involved. onStart repeats the initialized guard used by the other settings presenters but starts
 * no work inside it.
 */
package co.valmetro.weply.screen.servicesetting.permission

import android.content.Context
import android.os.Bundle
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import app.databinding.DetailTextViewsBaseBinding as PermissionBinding
import domain.BaseDomain
import app.exchangeorder.OrderViewModel
import format.ViewUtils
import java.util.Locale
import app.permission.PermissionPageFragment
import app.base.BaseFragment2
import app.base.BasePresenter2

class PermissionFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: BaseDomain) : BaseExceptionFragmentPresenter<PermissionPageFragment, OrderViewModel>(fragment, domainInterface), BasePresenter2 {
    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment view is another type, and the binding
        // cast below fails the same way for a different binding.
        val binder = fragment.getFragmentView() as PermissionPageFragment

        // with makes the binding the receiver of the block, so the bare textView names below are
        // the binding's fields.
        with(
            binder.binding as PermissionBinding,
            {
                // The default locale is read once, so every string on the page comes from the same
                // locale even if the default changes while the block runs.
                val locale = Locale.getDefault()
                // The text views are not filled in numeric order: textView9 takes the title and
                // textView1 the required-permissions heading, so match views by resource, not by
                // number.
                textView9.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.shop_title_onboarding)
                textView1.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_required_permissions)
                textView10.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_device_and_app_activity)
                textView11.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_for_checking_errors_in_the_app_and_improving_app_usability)
                textView12.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_device_id)
                textView13.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_for_identifying_devices)
                textView14.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_optional_permissions)
                textView2.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_these_permissions_will_be_asked_to_be_granted_for_certain_features_however_you_can_still_use_weply_without_having_to_grant_these_permissions)
                textView3.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_user_location)
                textView4.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_for_location_based_features)
                textView5.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_camera)
                textView6.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_for_scanning_qr_codes)
                textView7.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_photo_media_file)
                textView8.text = ViewUtils.getLocalizedString(binder.getContext2(), locale, R.string.t_for_1_on_1_support)
            }
        )
        // initialized stays false after onInit, so the block in onStart runs only once initialized
        // has been set true.
        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        // This first check skips taking the lock when there is nothing to do.
        if (initialized) {
            // synchronized(this) takes the same monitor that @Synchronized methods on this
            // presenter use.
            synchronized(this) {
                // The check is repeated under the lock because another thread may have cleared
                // initialized or made the presenter inactive since the outer check.
                if (!isInactive && initialized) {
                    initialized = false
                    setLocked(true)
                    // Follows setLocked directly because nothing asynchronous is started.
                    releaseLock()
                }
            }
        }
    }
}
