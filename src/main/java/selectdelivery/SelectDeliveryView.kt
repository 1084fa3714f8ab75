/*
 * Builds a screen with a toolbar, a scrolling column of delivery companies and a confirm button at
 * the bottom. showShippingCompanies fills that column with one ShippingCompanyItemView per company
 * and checks the row whose id matches the selected id. Taps on a row and on confirm go to the
 * presenter, which is cast to SelectDeliveryPresenterContract. initView has to run first, because
 * it creates the column that showShippingCompanies fills.
 */
package selectdelivery

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.checkout.ShippingCompanyItemView
import app.config.AppConfig
import co.valmetro.evlera.widget.BeNXToolbarView
import co.valmetro.evlera.widget.SolidButton
import co.valmetro.weply.R
import co.valmetro.weply.entity.ShippingCompanyInformation
import display.DisplayType

/** The delivery-company choice: the companies as the checkout shows them, one checked, and confirm. */
class SelectDeliveryView(activity: BaseActivity2) : ActivityDialogHelper(activity), SelectDeliveryViewContract {

    /**
     * Set only in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var companies: LinearLayout

    override fun initView(context: Context) {
        val toolbar = BeNXToolbarView(context, null).apply {
            setTitleText(context.getString(R.string.t_courier_name))
            setOnBackClickListener { activity.onBackPressed() }
        }
        companies = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val confirm = SolidButton(context, null).apply {
            id = R.id.confirmTextView
            setText(R.string.t_confirm_company_info)
            // The presenter is cast at tap time, so one that does not implement
            // SelectDeliveryPresenterContract throws ClassCastException here.
            setOnClickListener { (getPresenter() as SelectDeliveryPresenterContract).onConfirmClick() }
        }
        activity.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Width -1 is MATCH_PARENT; height 0 with weight 1 gives the scroll area all the
            // height left over by the toolbar and the button, which keeps confirm pinned at the
            // bottom.
            addView(NestedScrollView(context).apply { addView(companies) }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(confirm)
        })
    }

    override fun showShippingCompanies(productCount: Int, information: ShippingCompanyInformation, selectedDeliveryCompanyId: Long,
                                       countryCode: String?, displayType: DisplayType) {
        // Clears the rows first, so each call replaces the list instead of appending to it.
        companies.removeAllViews()
        // Each row is added full width and wrap-content high (-1, -2), in the order of
        // shippingCompanyList.
        information.shippingCompanyList.forEach { company ->
            companies.addView(ShippingCompanyItemView(company.deliveryCompanyId, activity).apply {
                setCheckImageVisible(true)
                setName(company.deliveryCompanyName)
                setCost(AppConfig.currency.format(company.totalShippingCost, true))
                setCostInformationVisible(false)
                // Blank delivery info, empty or only spaces, hides that line.
                setDeliveryInformationVisible(company.deliveryInfo.isNotBlank())
                setDeliveryInformation(company.deliveryInfo)
                // Only rows whose id equals selectedDeliveryCompanyId are checked; if no id
                // matches, nothing is checked.
                isSelected = company.deliveryCompanyId == selectedDeliveryCompanyId
                // This listener only reports the pick and does not set isSelected itself; the
                // check moves only when showShippingCompanies runs again with the new id.
                setOnClickListener { (getPresenter() as SelectDeliveryPresenterContract).onDeliveryCompanySelected(company) }
            }, ViewGroup.LayoutParams(-1, -2))
        }
    }
}
