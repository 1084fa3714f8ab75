/*
 * Builds and binds the More screen's layout. `bindContext` gives each of the six menu rows a
 * `MoreMenuClickListener` with its own mode, 0 to 5 (shop, language, currency, notifications,
 * terms, app version/store page). It always hides the debug text and fills in the version title.
 */
package more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment2
import co.valmetro.weply.R
import app.artist.ArtistShopContract
import app.artist.FragmentDialogHelper
import databinding.FragmentMoreDataBinding
import support.CountryNameResolver

class MoreView(fragment: BaseFragment2<*, *>) : FragmentDialogHelper(fragment), ArtistShopContract {
    /**
     * Inflates the layout through `inflateBinding`; after that, `binding` is what `bindContext`
     * casts to `FragmentMoreDataBinding`.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflateBinding(
            R.layout.fragment_more_data,
            inflater,
            parent
        )
    }

    override fun bindContext(context: Context) {
        with(binding as FragmentMoreDataBinding) {
            toolbarView.setBackImageVisible(false)
            // The mode numbers here must match the branches in `MoreMenuClickListener`: the
            // app-version row uses 5, which falls into its store-page branch.
            with(artistShopView) {
                setOnClickListener(MoreMenuClickListener(this@MoreView, 0))
            }
            with(languageView) {
                setOnClickListener(MoreMenuClickListener(this@MoreView, 1))
            }
            with(currencyView) {
                setOnClickListener(MoreMenuClickListener(this@MoreView, 2))
            }
            with(notificationView) {
                setOnClickListener(MoreMenuClickListener(this@MoreView, 3))
            }
            with(termsView) {
                setOnClickListener(MoreMenuClickListener(this@MoreView, 4))
            }
            with(appVersionView) {
                setOnClickListener(MoreMenuClickListener(this@MoreView, 5))
            }
            with(debugInformationTextView) {
                visibility = View.GONE
            }
            // When `versionName` is null, the title keeps its value from the layout.
            CountryNameResolver.versionName?.let { version ->
                appVersionView.titleText = (
                    context2.resources.getString(
                        R.string.t_app_version_formatter,
                        *arrayOf(version)
                    )
                )
            }
        }
    }
}
