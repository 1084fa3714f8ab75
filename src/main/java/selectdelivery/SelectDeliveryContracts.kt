package selectdelivery

import co.valmetro.weply.entity.ShippingCompanyInformation
import display.DisplayType

/** What the delivery-company choice's view asks of its presenter. */
interface SelectDeliveryPresenterContract : app.base.ActivityPresenter {
    fun isLoginRequired(): Boolean
    fun onConfirmClick()
    fun onDeliveryCompanySelected(company: ShippingCompanyInformation.ShippingCompany)
}

/** What the presenter shows through its view. */
interface SelectDeliveryViewContract {
    fun showShippingCompanies(productCount: Int, information: ShippingCompanyInformation, selectedDeliveryCompanyId: Long,
                              countryCode: String?, displayType: DisplayType)
}
