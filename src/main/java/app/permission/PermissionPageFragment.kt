/*
 * Inflates the permission settings layout through the base helper, and its bindContext sets no
 * data or listeners.
 */
package app.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.valmetro.weply.R
import app.artist.FragmentDialogHelper
import app.artist.ArtistShopContract
import app.base.BaseFragment2
import app.databinding.DetailTextViewsBaseBinding as ServiceSettingPermissionBinding

class PermissionPageFragment(baseFragment: BaseFragment2<*, *>) : FragmentDialogHelper(baseFragment), ArtistShopContract {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflateBinding(R.layout.viewpager_servicesetting_permission_data, inflater, container)

    override fun bindContext(context: Context) {
        // This cast only checks the binding type, and it throws ClassCastException if the inflated
        // binding is not a DetailTextViewsBaseBinding.
        binding as ServiceSettingPermissionBinding
    }

}
