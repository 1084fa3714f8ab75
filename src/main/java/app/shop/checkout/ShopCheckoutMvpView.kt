/*
 * Declares the calls the checkout presenter and its handlers make on the view: scrolling to a
 * missing entry, and showing or hiding the membership, country, shipping, sender and billing
 * sections in the chosen language.
 */
package app.shop.checkout

import app.language2.EvleraLanguage
import co.valmetro.weply.entity.MembershipInformation
import co.valmetro.weply.entity.MembershipUser
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.UserSyvaZa
import currency.CurrencyType

/** The checkout screen's view as its presenter and handlers call it (ShopCheckoutView). */
interface ShopCheckoutMvpView : CheckoutView {
    fun scrollToMissingInfo(missingCheckoutInformation: CheckoutDialogPayload)
    fun showBillingAddress(evleraLanguage: EvleraLanguage, address: UserBillingAddress?, usShop: Boolean, usShopCaution: Boolean)
    fun setBillingAddressVisible(visible: Boolean)
    fun showCountry(evleraLanguage: EvleraLanguage, country: String?)
    fun showMembershipInfo(membershipInformation: MembershipInformation, membershipUser: MembershipUser, evleraLanguage: EvleraLanguage)
    fun showMembershipLayout(visible: Boolean, secondNameVisible: Boolean, phoneVerifyVisible: Boolean)
    fun showShippingCompany(pickedShippingCompany: ShippingCompanyInformation.ShippingCompany?)
    /**
     * The address and sender parameters are nullable, so the view has to handle a section where
     * nothing is chosen yet.
     */
    fun showShippingAddress(evleraLanguage: EvleraLanguage, shippingAddressUser: UserShippingAddress?)
    /**
     * The company list may itself be null. hasAddress and currencyType are passed alongside it.
     */
    fun showShippingCompanies(notice: String?, shippingCompanies: List<ShippingCompanyInformation.ShippingCompany>?, hasAddress: Boolean, currencyType: CurrencyType)
    fun setShippingFolded(folded: Boolean)
    fun showSyvaZa(evleraLanguage: EvleraLanguage, syvaZa: UserSyvaZa?, usShop: Boolean)
    /**
     * success tells whether the phone check passed, and message is shown with it.
     */
    fun showPhoneVerifyMessage(message: String, success: Boolean)
}
