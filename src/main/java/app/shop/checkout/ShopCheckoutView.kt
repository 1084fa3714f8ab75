/*
 * Drives the checkout screen. It inflates the checkout layout, hands each section a small listener
 * object that holds this view, and fills sections such as membership, phone verification, billing,
 * shipping address and companies, memo and the section held in syvaZaView from entity objects. No
 * state is kept in fields: each method reads and writes the binding's views directly, and some
 * also move the scroll view to a section. initView sets the layout and listeners, and the other
 * methods assume those views are already in place.
 */
package app.shop.checkout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.CheckoutBinding
import app.checkout.ActionClickListener
import app.checkout.ShippingCompanyItemView
import app.country.CountryNameResolver
import app.language2.EvleraLanguage
import app.util.CountryCode
import app.util.DisplayUtils
import retrySubject.LinearLayoutParams
import co.valmetro.weply.R
import co.valmetro.weply.entity.MembershipInformation
import co.valmetro.weply.entity.MembershipUser
import co.valmetro.weply.entity.ShippingCompanyInformation
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.UserSyvaZa
import currency.CurrencyType
import java.math.BigDecimal

class ShopCheckoutView(activity: BaseActivity2) : ActivityDialogHelper(activity),
    ShopCheckoutMvpView {
    /**
     * The binding is re-cast from the parent's binding on every access, so a binding of any other
     * type fails here with a ClassCastException.
     */
    override val binding: CheckoutBinding get() = super.binding as CheckoutBinding

    /**
     * Sets the layout first, then attaches listeners, because every listener line reaches views
     * through binding.
     */
    override fun initView(context: Context) {
        // The tool-bar back action goes the way of the back button.
        setContentView(R.layout.activity_shop_checkout_data)

        binding.toolbarView.setOnBackClickListener {
            activity.onBackPressed()
        }

        // Each section gets its own CheckoutCallbackHub instance, all of them built around this
        // same view.
        binding.verifyPhoneNumberView.listener = CheckoutCallbackHub(this)
        binding.membershipView.listener = CheckoutCallbackHub(this)
        // A tap anywhere on the point row flips the switch, so the whole row acts as the switch's
        // touch target.
        binding.pointLayout.setOnClickListener {
            val isEnabled = binding.pointSwitch.isChecked
            binding.pointSwitch.isChecked = isEnabled.not()
        }
        binding.shippingAddressView.listener = CheckoutCallbackHub(this)
        binding.billingAddressView.listener = CheckoutCallbackHub(this)
        binding.syvaZaView.listener = CheckoutCallbackHub(this)
        // The pickup section starts hidden, and no method in this class makes it visible again.
        binding.shippingPickupView.visibility = (View.GONE)
        binding.cashView.listener = CheckoutCallbackHub(this)
        binding.shippingCompanyView.listener = CheckoutListenerB(this)
        binding.paymentTypeView.listener = PaymentMethodSelectionListener(this)
        // Unlike the other listeners, this one is also given the binding, so it can reach views
        // beyond its own section.
        binding.cautionAgreeView.listener = ServiceWrapper(this, binding)
        binding.shippingMemoView.listener = CheckoutListenerA(this)
        // The agreement section starts with payment disabled.
        binding.cautionAgreeView.setPaymentEnabled(false)
    }

    /**
     * Ordinals 7 and 14, and any ordinal above 15, match no branch, so nothing scrolls for them.
     * For ordinals 1 to 4, the focus index passed on is the ordinal minus one. For example,
     * ordinal 3 scrolls to the membership section and, 200 ms later, posts MembershipFocusRunnable
     * with index 2.
     */
    override fun scrollToMissingInfo(missingCheckoutInformation: CheckoutDialogPayload) {
        // Branches follow the declaration order of the missing-information entries.
        when (missingCheckoutInformation.ordinal) {
            0 -> {
                val y = binding.membershipView.y.toInt()
                binding.scrollView.scrollTo(0, y)
            }

            1 -> {
                val y = binding.membershipView.y.toInt()
                binding.scrollView.scrollTo(0, y)
                // The focus step is posted on membershipView with a 200 ms delay, so it runs on
                // that view's UI thread after the scroll call has returned.
                binding.membershipView.postDelayed(MembershipFocusRunnable(this, 0), 200)
            }

            2 -> {
                val y = binding.membershipView.y.toInt()
                binding.scrollView.scrollTo(0, y)
                binding.membershipView.postDelayed(MembershipFocusRunnable(this, 1), 200)
            }

            3 -> {
                val y = binding.membershipView.y.toInt()
                binding.scrollView.scrollTo(0, y)
                binding.membershipView.postDelayed(MembershipFocusRunnable(this, 2), 200)
            }

            4 -> {
                val y = binding.membershipView.y.toInt()
                binding.scrollView.scrollTo(0, y)
                binding.membershipView.postDelayed(MembershipFocusRunnable(this, 3), 200)
            }

            5 -> {
                // Ordinal 5 targets a point 300 dp below the top of the membership section. That
                // 300 dp is converted to pixels for the host context before it is added to the
                // section's y.
                val y =
                    binding.membershipView.y.toInt() + DisplayUtils.dpToPx(activity.hostContext, 300f)
                binding.scrollView.scrollTo(0, y)
            }

            6 -> {
                val y = binding.verifyPhoneNumberView.y.toInt()
                binding.scrollView.scrollTo(0, y)
            }

            8, 12 -> {
                val y = binding.shippingAddressView.y.toInt()
                binding.scrollView.scrollTo(0, y)
            }

            9, 10 -> {
                val y = binding.billingAddressView.y.toInt()
                binding.scrollView.scrollTo(0, y)
            }

            11 -> {
                val y = binding.syvaZaView.y.toInt()
                binding.scrollView.scrollTo(0, y)
            }

            13, 15 -> {
                val y = binding.paymentTypeView.y.toInt()
                binding.scrollView.scrollTo(0, y)
            }
        }
    }

    /**
     * A null address marks billing as unavailable, and a non-null one fills in name, address and
     * phone. In both cases, a US shop with its caution flag shows only the US caution and leaves
     * the general caution as it was.
     */
    override fun showBillingAddress(
        evleraLanguage: EvleraLanguage,
        address: UserBillingAddress?,
        usShop: Boolean,
        usShopCaution: Boolean,
    ) {
        if (address == null) {
            binding.billingAddressView.apply {
                setAvailableBillingAddress(false)

                if (usShop && usShopCaution) {
                    setUSShopCautionVisible(true)
                } else {
                    // With no address, the general caution is always hidden, because there is no
                    // country to check.
                    setCautionVisible(false)
                }
            }
        } else {
            binding.billingAddressView.apply {
                setAvailableBillingAddress(true)
                userName = address.getName(evleraLanguage)
                userAddress = address.address.formattedText
                userPhoneNumber = address.phoneNumber.formattedText

                if (usShop && usShopCaution) {
                    setUSShopCautionVisible(true)
                } else {
                    // The general caution shows exactly when the billing country is reported as
                    // invalid.
                    setCautionVisible(!address.isValidBillingCountry)
                }
            }
        }
    }

    override fun setBillingAddressVisible(visible: Boolean) {
        binding.billingAddressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A null or blank country returns early and leaves whatever country text the membership view
     * already shows.
     */
    override fun showCountry(evleraLanguage: EvleraLanguage, country: String?) {
        if (country == null || country.isBlank()) {
            return
        }
        val resolver: CountryNameResolver = CountryNameResolver
        val hostContext: Context = activity.hostContext
        val countryNameTranslation: String =
            resolver.resolveCountryName(hostContext, evleraLanguage, country)
        binding.membershipView.setCountry(countryNameTranslation)
    }

    /**
     * A country code counts as valid only if it is non-blank and matches a CountryCode constant
     * name exactly. Enum valueOf is case-sensitive and throws on unknown names, which the catch
     * turns into false. A valid code is displayed and locked, while an invalid or missing one
     * leaves the field editable without setting its text here.
     */
    override fun showMembershipInfo(
        membershipInformation: MembershipInformation,
        membershipUser: MembershipUser,
        evleraLanguage: EvleraLanguage,
    ) {
        binding.membershipView.setOfficialDescription(membershipInformation.officialDescription)
        binding.membershipView.setEmail(membershipInformation.email)
        if (membershipInformation.isVisibleCountry) {
            binding.membershipView.setCountryVisible(true)

            val countryCode = membershipInformation.countryCode
            val isValidCountry = if (countryCode != null && !countryCode.isBlank()) {
                try {
                    CountryCode.valueOf(countryCode)
                    true
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
            if (isValidCountry) {
                showCountry(evleraLanguage, membershipInformation.countryCode)
                binding.membershipView.setCountryEnabled(false)
            } else {
                binding.membershipView.setCountryEnabled(true)
            }
        } else {
            binding.membershipView.setCountryVisible(false)
        }
    }

    /**
     * The phone-verify flag drives two things together: the membership view's validity entry keyed
     * by the verify view's id, and that verify view's own visibility.
     */
    override fun showMembershipLayout(
        visible: Boolean,
        secondNameVisible: Boolean,
        phoneVerifyVisible: Boolean,
    ) {
        binding.rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.membershipView.setSecondNameVisible(secondNameVisible)
        binding.membershipView.setFieldValidity(
            binding.verifyPhoneNumberView.id,
            phoneVerifyVisible
        )
        binding.verifyPhoneNumberView.visibility =
            if (phoneVerifyVisible) View.VISIBLE else View.GONE
    }

    /**
     * The selection is re-marked only when the company list is visible. With a null pick,
     * Long.MIN_VALUE is compared instead, so no item whose id differs from it gets selected.
     * Children that are not ShippingCompanyItemView are skipped.
     */
    override fun showShippingCompany(pickedShippingCompany: ShippingCompanyInformation.ShippingCompany?) {
        binding.shippingCompanyView.binding.apply {
            if (shippingCompanySelectLayout.visibility == View.VISIBLE) {
                shippingCompanySelectLayout.children.forEach {
                    if (it is ShippingCompanyItemView) {
                        it.setSelected(it.deliveryCompanyId == (pickedShippingCompany?.deliveryCompanyId
                            ?: Long.MIN_VALUE))
                    }
                }
            }
        }
        // The memo section shows only for a picked company that has memo entries, and its list is
        // refreshed with that company's current selection. A null pick hides the section without
        // touching its list.
        binding.shippingMemoView.apply {
            if (pickedShippingCompany != null) {
                visibility = if (pickedShippingCompany.shippingMemoInfos.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                updateMemoList(
                    pickedShippingCompany.shippingMemoInfos,
                    pickedShippingCompany.selectedShippingMemoInfo
                )
            } else {
                visibility = View.GONE
            }
        }
    }


    /**
     * A null address only flips the registered flag and does not clear name, address or phone text
     * left from an earlier call.
     */
    override fun showShippingAddress(
        evleraLanguage: EvleraLanguage,
        shippingAddressUser: UserShippingAddress?,
    ) {
        if (shippingAddressUser == null) {
            binding.shippingAddressView.setRegisteredInformation(false)
        } else {
            binding.shippingAddressView.setRegisteredInformation(true)
            binding.shippingAddressView.apply {
                userName = shippingAddressUser.getName(evleraLanguage)
                userAddress = shippingAddressUser.tINNAddress
                userPhoneNumber = shippingAddressUser.phoneNumber.formattedText
                validShippingCountry = shippingAddressUser.isValidShippingCountry
                // For an unsupported country, the name shown comes from the address's country
                // code, resolved in the current language.
                if (!shippingAddressUser.isValidShippingCountry) {
                    setShippingUnavailableCountry(
                        CountryNameResolver.resolveCountryName(context, evleraLanguage, shippingAddressUser.address.countryCode)
                    )
                }
            }
        }
    }

    /**
     * The notice is shown only when the notice text is non-blank and at least one company exists.
     * setNotice still receives the notice text, even when it is null or the notice is hidden.
     */
    override fun showShippingCompanies(
        notice: String?,
        shippingCompanies: List<ShippingCompanyInformation.ShippingCompany>?,
        hasAddress: Boolean,
        currencyType: CurrencyType,
    ) {
        val noticeVisible = notice != null && !notice.isBlank() &&
            shippingCompanies != null && shippingCompanies.isNotEmpty()
        binding.shippingCompanyView.setNoticeVisible(noticeVisible)
        binding.shippingCompanyView.setNotice(notice)
        binding.shippingCompanyView.binding.apply {
            if (shippingCompanies != null && shippingCompanies.isNotEmpty()) {
                val multipleShippingCompany = shippingCompanies.size > 1
                registerTextView.visibility = View.GONE
                shippingCompanySelectLayout.apply {
                    visibility = View.VISIBLE
                    // Clearing first keeps repeated calls from stacking duplicate items. The new
                    // items are marked selected only by showShippingCompany, which needs this
                    // layout to be visible, as it is after this branch.
                    removeAllViews()
                    shippingCompanies.forEach {
                        val c = ShippingCompanyItemView(
                            deliveryCompanyId = it.deliveryCompanyId,
                            context = binding.shippingCompanyView.context
                        ).apply {
                            // Check images appear only when there is a choice to make, meaning
                            // more than one company.
                            setCheckImageVisible(multipleShippingCompany)
                            setName(it.deliveryCompanyName)
                            setCost(currencyType.format(it.totalShippingCost, true))
                            // compareTo ignores scale, so an additional cost of 0.00 counts as
                            // zero and hides the breakdown. A cost of 2.50 shows two lines: the
                            // standard fee, then the additional fee, each formatted in the given
                            // currency.
                            if (it.additionalShippingCost.compareTo(BigDecimal.ZERO) == 0) {
                                setCostInformationVisible(false)
                            } else {
                                setCostInformationVisible(true)
                                setCostInformation(
                                    context.getString(R.string.t_standard_shipping_fee) + " " + currencyType.format(
                                        it.shippingCost, true
                                    ) + "\n" +
                                        context.getString(R.string.t_additional_shipping_fee) + " " + currencyType.format(
                                        it.additionalShippingCost, true
                                    )
                                )
                            }
                            if (it.deliveryInfo.isBlank()) {
                                setDeliveryInformationVisible(false)
                            } else {
                                setDeliveryInformationVisible(true)
                                setDeliveryInformation(it.deliveryInfo)
                            }
                            // Each item fills the width, sizes to its content and gets a 12 dp
                            // bottom margin to space it from the next one.
                            val params: ViewGroup.MarginLayoutParams = LinearLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPx(context, 12f)
                            )
                            layoutParams = params
                        }
                        // The click listener gets the item, the company section, this company and
                        // the value 0.
                        c.setOnClickListener(
                            ActionClickListener(c, binding.shippingCompanyView, it, 0)
                        )
                        addView(c)
                    }
                }
                foldingTextView.visibility =
                    if (multipleShippingCompany) View.VISIBLE else View.GONE
            } else {
                // With no companies, the prompt asks the user to change the shipping address if
                // one exists, or to add one otherwise.
                registerTextView.text =
                    binding.shippingCompanyView.context.getString(if (hasAddress) R.string.t_change_shipping_address else R.string.t_add_shipping_address_first_use)
                registerTextView.visibility = View.VISIBLE
                shippingCompanySelectLayout.visibility = View.GONE
                foldingTextView.visibility = View.GONE
            }
        }
    }

    /**
     * After folding, if the scroll position is already past the section's top, the view scrolls
     * back to that top. For example, with top 800 and scrollY 1200 it scrolls to 800, while
     * scrollY 500 is left unchanged. Unfolding never scrolls.
     */
    override fun setShippingFolded(folded: Boolean) {
        binding.shippingCompanyView.setFolded(folded)
        val y = binding.shippingCompanyView.top
        val currentScrollDistance = binding.scrollView.scrollY
        if (folded && currentScrollDistance > y) {
            binding.scrollView.scrollTo(0, y)
        }
    }

    override fun showSyvaZa(
        evleraLanguage: EvleraLanguage,
        syvaZa: UserSyvaZa?,
        usShop: Boolean,
    ) {
        // Inside apply, binding and context are looked up on syvaZaView first, as the lambda's
        // receiver.
        binding.syvaZaView.apply {
            // Without an entry, only the add label and the sixth text show. With an entry, the
            // details group shows with the edit label, and the sixth text is hidden.
            if (syvaZa == null) {
                binding.firstTextView.visibility = View.VISIBLE
                binding.group.visibility = View.GONE
                binding.sixthTextView.visibility = View.VISIBLE

                binding.firstTextView.text = context.getString(R.string.t_add)
            } else {
                binding.firstTextView.visibility = View.VISIBLE
                binding.group.visibility = View.VISIBLE
                binding.sixthTextView.visibility = View.GONE

                binding.firstTextView.text = context.getString(R.string.t_edit)
                binding.fourthTextView.text = syvaZa.getName(evleraLanguage)
                binding.thirdTextView.text = syvaZa.email
                binding.fifthTextView.text = syvaZa.phoneNumber.formattedText
            }

            // The second text is hidden for a US shop, whether or not an entry exists.
            binding.secondTextView.visibility = if (usShop) View.GONE else View.VISIBLE
        }
    }

    override fun showPhoneVerifyMessage(message: String, success: Boolean) {
        // A successful verification hides the verify control and ends the code's countdown. The
        // message is shown in both cases.
        if (success) {
            binding.membershipView.setFieldValidity(binding.verifyPhoneNumberView.id, false)
        }
        // A failed result only passes the message on and leaves the membership view's validity
        // entry for the verify view unchanged.
        binding.verifyPhoneNumberView.onVerificationResult(message, success)
    }
}
