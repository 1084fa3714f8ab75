/*
 * Drives a shipping-address registration form with name, country, a country-specific address
 * block, phone number and an optional TIN field. `init` wires the listeners. `setCountry` and
 * `fillAddress` decide which of four address layouts is in use. The phone, TIN and name paths
 * update the validity flags. After each such change, `isFormValid` recomputes the submit button
 * from those flags plus the visible address layout's own check. Submitting hands every field's
 * value to the presenter. `showInvalidAddressTypes` then shows the returned errors and scrolls to
 * the first one. `countryCode` is shared state: `getAddressView`, the scroll targets and
 * validation all read it, so it must be set before any of them runs.
 */
package shipping.register

import android.content.Context
import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import app.address4.AddressEditMode
import app.address4.AddressFieldLayout
import app.base.BaseActivity2
import app.common.AppHelpers
import app.databinding.RegisterAddressBinding3
import app.download.ShopType
import app.filter.PhoneNumberFilterListener
import app.inputfilter.InputValidator
import app.language2.EvleraLanguage
import app.listener.BindingClickListener
import app.string.StringFormatter
import ui.spinner.StyledToast
import app.ui.util.ErrorScrollRunnable
import app.util.CountryCode
import app.util.DisplayUtils
import app.view.BaseActivityView
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import java.util.Locale

/**
 * Android view for the form, also acting as the TIN field view; its flags start false, so the
 * submit button starts disabled.
 */
class RegisterShippingView(activity: BaseActivity2) : BaseActivityView(activity), TinFieldView {

  override val binding: RegisterAddressBinding3
    get() = getViewDataBinding() as RegisterAddressBinding3

  /**
   * One of the five conditions `isFormValid` combines; it is written through `nameValid`.
   */
  var isNameValid: Boolean = false
  /**
   * Set true by `setCountry` when a non-blank country name is given, or by `fillAddress`; no code
   * here sets it back to false.
   */
  var isAddressSet: Boolean = false
  /**
   * Recomputed only by `validatePhoneNumber`, against the calling code shown in `titleTextView`.
   */
  var isPhoneNumberValid: Boolean = false
  @JvmField var countryCode: String? = null
  /**
   * Set by `setTinInfo`; `isFormValid` only consults it while `tinEditText` is visible.
   */
  var isTinRequired: Boolean = false

  /** The name check and the button under the names the listeners set them by. */
  @get:JvmName("nameValidOf") @set:JvmName("assignNameValid")
  var nameValid: Boolean
    get() = isNameValid
    set(value) { isNameValid = value }
  /**
   * Reads the button's live state and writes through `setNextButtonEnabled`, so no separate flag
   * can drift from what the button shows.
   */
  @set:JvmName("assignNextButtonEnabled")
  var nextButtonEnabled: Boolean
    get() = binding.submitButton.isEnabled
    set(value) = setNextButtonEnabled(value)

  /** A field's filter dropped a character: the message about characters it can't take. */
  fun showInvalidCharacterMessage(screenTop: Boolean) = showError(screenTop)

  /**
   * The views a filled address or a settled TIN field scrolls the form to: the selected country's
   * address form and the TIN label.
   */
  class ScrollTargets(val addressTarget: View, val tinTarget: View?)

  /**
   * Whatever view currently holds focus in the base view, or null.
   */
  val focusedField: View? get() = currentFocus

  /**
   * Built from the current `countryCode`, so it returns the right address form only after the
   * country has been set.
   */
  fun scrollTargets(focused: View?): ScrollTargets = ScrollTargets(getAddressView(countryCode), binding.tinTextView)

  /**
   * Uses `view.top`, which is the offset inside the view's own parent, as the scroll position.
   */
  fun scrollToView(view: View) = binding.scrollView.smoothScrollTo(0, view.top)

  /** Scrolls the form [y] pixels down (to a field with an error). */
  fun scrollBy(y: Int) = binding.scrollView.smoothScrollBy(0, y)

  /**
   * Static entry point for Java callers that hold the view as an argument.
   */
  companion object {
    @JvmStatic
    fun showInvalidCharacterMessage(view: RegisterShippingView, screenTop: Boolean) = view.showInvalidCharacterMessage(screenTop)
  }

  /**
   * `inflateContent` must come first, because `binding` casts the data binding that inflation
   * creates.
   */
  override fun init(context: Context) {
    inflateContent(R.layout.activity_register_shipping_data)
    binding.toolbarView.setOnBackClickListener(ShippingClickListener(this, 0))

    binding.nameView.apply {
      setBottomImeOptions(EditorInfo.IME_ACTION_DONE)
      setNameHints("", false)
      setNameDescription(getText(R.string.t_register_shipping_name_guide_information))
      listener = NameViewListener(this@RegisterShippingView, this)
    }
    // The TIN label and field stay hidden until `setTinVisible(true)`.
    setTinVisible(false)
    binding.tinEditText.apply {
      // The TIN field and the phone field share the watcher and focus-listener types and are told
      // apart by the second argument (0 here, 1 below).
      addTextChangedListener(ShippingTextWatcher(this@RegisterShippingView, 0))
      onFocusChangeListener = TinFocusListener(this@RegisterShippingView, 0)
    }
    binding.addressKoreaView.listener = KoreaAddressSearchListener(this)
    binding.addressJapanView.listener = JapanAddressSearchListener(this)

    binding.addressOtherView.listener = ShippingFieldWatcher(this)

    binding.addressUSView.apply {
      listener = UsAddressSearchListener(this@RegisterShippingView, this@RegisterShippingView.binding)
      setAddressDescriptionTextView(getText(R.string.t_register_shipping_address_description_global_us_other))
    }

    // Despite its name, this field holds the phone number: `validatePhoneNumber` and the submit
    // handler read it as such.
    binding.addressEditText.apply {
      val inputValidator = InputValidator(context, PhoneNumberFilterListener(0, this@RegisterShippingView, context))
      // Input is restricted by the validator's digits filter and capped at 15 characters.
      filters = arrayOf(inputValidator.digitsFilter, InputFilter.LengthFilter(15))
      addTextChangedListener(ShippingTextWatcher(this@RegisterShippingView, 1))
      onFocusChangeListener = TinFocusListener(this@RegisterShippingView, 1)
    }

    // A null code falls to the `else` branch: it resets and shows `addressOtherView`, applies the
    // non-China hints and reads the presenter's unsupported-country list, so `presenter` must
    // already be a `RegisterShippingPresenter` here.
    setCountry(null, null)

    binding.countryTextView.setOnClickListener(ShippingClickListener(this, 1))
    binding.subtitleTextView.setOnClickListener(ShippingClickListener(this, 2))

    // With every flag still false, this disables the button; later state changes recompute it.
    setNextButtonEnabled(isFormValid(countryCode))
    // Values from all four address layouts are passed, not only the visible one, together with
    // `countryCode`; the keyboard is hidden after the hand-off.
    binding.submitButton.setOnClickListener {
      (presenter as ShippingFieldListener).onSubmitClick(
        null,
        binding.nameView.firstName,
        binding.nameView.lastName,
        binding.addressEditText.text.toString(),
        binding.addressKoreaView.getZipCode(),
        binding.addressKoreaView.getDetailAddress(),
        binding.addressJapanView.getZipCode(),
        binding.addressJapanView.getProvince(),
        binding.addressJapanView.getCity(),
        binding.addressJapanView.getAddress(),
        binding.addressJapanView.getAddress2(),
        binding.tinEditText.text.toString(),
        countryCode,
        binding.addressUSView.getZipCode(),
        binding.addressUSView.getState(),
        binding.addressUSView.getCity(),
        binding.addressUSView.getAddress(),
        binding.addressUSView.getAddress2(),
        false,
        binding.addressOtherView.getZipCode(),
        binding.addressOtherView.getState(),
        binding.addressOtherView.getCity(),
        binding.addressOtherView.getAddress(),
        binding.addressOtherView.getAddress2(),
        binding.addressOtherView.isPostalCodeSpinnerVisible(),
        false
      )

      hideKeyboard(currentFocus)
    }

    binding.captionTextView.apply {
      // OR-ing in the underline flag keeps the paint flags the view already had.
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      setOnClickListener(ShippingClickListener(this@RegisterShippingView, 3))
    }
    binding.stateTextView.apply {
      paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      setOnClickListener(ShippingClickListener(this@RegisterShippingView, 4))
    }

    binding.detailTextView.setOnClickListener(BindingClickListener(binding, 13))
  }

  /**
   * A null text becomes `""` before the check. The calling code comes from `titleTextView`, which
   * `setPhoneCountry` fills with, say, "+81".
   */
  fun validatePhoneNumber() {
    val phoneNumber = binding.addressEditText.text?.toString() ?: ""
    isPhoneNumberValid = AppHelpers.isValidPhoneNumber(binding.titleTextView.text.toString(), phoneNumber)
    setNextButtonEnabled(isFormValid(countryCode))
  }

  /**
   * Reverse of the swap `showInvalidAddressTypes` makes for a phone error: the description comes
   * back and the error is hidden.
   */
  fun hidePhoneNumberError() {
    binding.phoneNumberErrorTextView.visibility = View.GONE
    binding.phoneNumberDescriptionTextView.visibility = View.VISIBLE
  }

  /**
   * Compares against `Locale` country codes, "KR", "JP" and "US". For example, "CN", null or ""
   * all return `addressOtherView`.
   */
  fun getAddressView(countryCode: String?): AddressFieldLayout {
    return when (countryCode) {
      Locale.KOREA.country -> binding.addressKoreaView
      Locale.JAPAN.country -> binding.addressJapanView
      Locale.US.country -> binding.addressUSView
      else -> binding.addressOtherView
    }
  }

  /**
   * With `screenTop` the message goes to a `StyledToast` on the root view, given the display
   * height. Otherwise it goes to the base `showToast` with 0. The message defaults to the
   * invalid-character text.
   */
  fun showError(screenTop: Boolean, confirmChange: ConfirmChangeListener = ConfirmChangeListener.INVALID_CHARACTER) {
    val errorMessage = getText(confirmChange.str)
    if (screenTop) {
      StyledToast.show(activity.context, errorMessage, binding.root, DisplayUtils.displaySize.y)
    } else {
      showToast(0, errorMessage)
    }

  }

  /**
   * Overwrites `countryCode` from the address but does not change which layout is visible, so the
   * matching layout should already be shown by `setCountry`.
   */
  fun fillAddress(address: UserAddress) {
    countryCode = address.countryCode
    isAddressSet = true
    when (address.countryCode) {
      Locale.KOREA.country -> {
        // Joins area, locality, optional sub-locality and thoroughfare with spaces. For example,
        // "Seoul", "Jongno-gu", blank and "Sejong-daero 1" give "Seoul Jongno-gu Sejong-daero 1";
        // a non-blank sub-locality is inserted before the thoroughfare.
        val detailAddress =
          StringBuilder("${address.administrativeArea} ${address.locality} ").apply {
            if (!address.subLocality.isBlank()) append("${address.subLocality} ")
          }.append(address.thoroughfare).toString()
        val koreaView = binding.addressKoreaView
        koreaView.setAddress(detailAddress)
        koreaView.setAddress2(address.subThoroughfare)
        koreaView.setZipCode(address.postalCode)
      }
      Locale.JAPAN.country -> {
        val postalCode = address.postalCode
        val japanView = binding.addressJapanView
        japanView.setZipCode(postalCode)
        japanView.setProvince(address.administrativeArea)
        japanView.setCity(address.locality)
        japanView.setAddress(address.thoroughfare)
        japanView.setAddress2(address.subThoroughfare)
      }
      Locale.US.country -> {
        val detailAddress = address.thoroughfare
        val usView = binding.addressUSView
        usView.setAddress(detailAddress)
        usView.setAddress2(address.subThoroughfare)
        usView.setState(address.administrativeArea)
        usView.setCity(address.locality)
        usView.setZipCode(address.postalCode)
        // Only the US layout is switched to edit mode after filling.
        usView.setEditAddressText(AddressEditMode.EDIT)
      }
      else -> {
        val detailAddress = address.thoroughfare
        val otherView = binding.addressOtherView
        otherView.setAddress(detailAddress)
        otherView.setAddress2(address.subThoroughfare)
        otherView.setState(address.administrativeArea)
        otherView.setCity(address.locality)
        otherView.setZipCode(address.postalCode)
      }
    }

    setNextButtonEnabled(isFormValid(countryCode))
  }

  fun setNextButtonEnabled(enabled: Boolean) {
    binding.submitButton.isEnabled = enabled
  }

  /**
   * The calling code is shown with a "+" prefix. `when (true)` takes the first true branch.
   */
  fun setPhoneCountry(shopType: ShopType, countryCallingCode: String?) {
    val format = StringFormatter.concat("+", countryCallingCode)
    binding.titleTextView.text = format

    val descriptionGlobal = R.string.t_register_shipping_phonenumber_description_global
    val descriptionJapan = R.string.t_register_shipping_phonenumber_description_japan
    val hint = R.string.t_enter_phone_number_numbers_only
    val (hintText, descriptionText) = when (shopType) {
      // A GLOBAL shop with a KR code gets a Korean-specific hint and description. With a JP code
      // it gets a Japanese hint and the Japan description; any other code gets the generic pair.
      ShopType.GLOBAL -> when (true) {
        CountryCode.KR.isCallingCode(countryCallingCode) -> {
          val hintGlobalKo = R.string.t_register_shipping_phone_number_hint_global_ko
          val descriptionGlobalKo = R.string.t_register_shipping_phone_number_description_global_ko
          Pair(hintGlobalKo, descriptionGlobalKo)
        }
        CountryCode.JP.isCallingCode(countryCallingCode) -> {
          val hintGlobalJa = R.string.t_register_shipping_phone_number_hint_global_ja
          Pair(hintGlobalJa, descriptionJapan)
        }
        else -> Pair(hint, descriptionGlobal)
      }
      else -> when (true) {
        // Other shop types always get the generic hint; only the description changes, to the Japan
        // text, for a JP code.
        CountryCode.JP.isCallingCode(countryCallingCode) -> Pair(hint, descriptionJapan)
        else -> Pair(hint, descriptionGlobal)
      }
    }

    binding.addressEditText.setHint(hintText)
    binding.phoneNumberDescriptionTextView.setText(descriptionText)

    binding.nameView.setNameHints(countryCallingCode ?: "",true)
    // The name guide is hidden for a KR calling code and shown for every other code, including
    // null.
    binding.nameView.setNameDescriptionVisible(!CountryCode.KR.isCallingCode(countryCallingCode))

    // Old TIN and phone errors are cleared. The phone number is then revalidated, because a new
    // calling code can change whether the same digits are valid.
    binding.tinErrorTextView.visibility = View.GONE
    hidePhoneNumberError()
    validatePhoneNumber()
  }

  /**
   * Works in two passes: first every reported error is shown on its field, then the form scrolls
   * to the single field that comes first.
   */
  fun showInvalidAddressTypes(invalidAddressTypes: Map<UserShippingAddress.InvalidAddressType, List<String>>, evleraLanguage: EvleraLanguage) {
    invalidAddressTypes.forEach { (type, messages) ->
      when (type) {
        UserShippingAddress.InvalidAddressType.PHONE_NUMBER_ERROR -> {
          binding.phoneNumberErrorTextView.visibility = View.VISIBLE
          binding.phoneNumberDescriptionTextView.visibility = View.GONE

          val message = messages.joinToString("\n")
          binding.phoneNumberErrorTextView.setText(message)
        }
        UserShippingAddress.InvalidAddressType.FIRST_NAME_ERROR -> {
          binding.nameView.setFirstNameErrorMessages(messages)
          // The name description is hidden for a first-name error only when the name view's
          // language group has ordinal 1, and for a last-name error only when it has ordinal 0.
          binding.nameView.takeIf { it.mainLanguage.languageGroup.ordinal == 1 }?.setNameDescriptionVisible(false)
        }
        UserShippingAddress.InvalidAddressType.LAST_NAME_ERROR -> {
          binding.nameView.setLastNameErrorMessages(messages)
          binding.nameView.takeIf { it.mainLanguage.languageGroup.ordinal == 0 }?.setNameDescriptionVisible(false)
        }
        UserShippingAddress.InvalidAddressType.ADDRESS_ERROR ->
          getAddressView(countryCode).setAddressErrorMessages(messages)
        UserShippingAddress.InvalidAddressType.SUB_ADDRESS_ERROR ->
          getAddressView(countryCode).setDetailAddressErrorMessages(messages)
        UserShippingAddress.InvalidAddressType.LOCALITY_ERROR ->
          getAddressView(countryCode).setCityErrorMessages(messages)
        UserShippingAddress.InvalidAddressType.ADMINISTRATIVE_ERROR ->
          getAddressView(countryCode).setStateErrorMessages(messages)
        UserShippingAddress.InvalidAddressType.SHIPPING_TIN_ERROR -> {
          binding.tinErrorTextView.visibility = View.VISIBLE

          val message = messages.joinToString("\n")
          binding.tinErrorTextView.setText(message)
        }
      }
    }

    // The first invalid field in the display order of the current language
    val type = invalidAddressTypes.keys
      .minByOrNull { type ->
        when (evleraLanguage.languageGroup.ordinal) {
          0 -> type.orderOther
          1 -> type.orderKoJa
          else -> throw NoWhenBranchMatchedException()
        }
      } ?: return

    // Maps the chosen error to its label or input; if the address layout returns null, nothing
    // scrolls.
    val view = when (type) {
      UserShippingAddress.InvalidAddressType.FIRST_NAME_ERROR -> binding.nameView.getNameTextView(true)
      UserShippingAddress.InvalidAddressType.LAST_NAME_ERROR -> binding.nameView.getNameTextView(false)
      UserShippingAddress.InvalidAddressType.ADDRESS_ERROR ->
        getAddressView(countryCode).getInputView(false)
      UserShippingAddress.InvalidAddressType.SUB_ADDRESS_ERROR ->
        getAddressView(countryCode).getInputView(true)
      UserShippingAddress.InvalidAddressType.LOCALITY_ERROR ->
        getAddressView(countryCode).getCityTextView()
      UserShippingAddress.InvalidAddressType.ADMINISTRATIVE_ERROR ->
        getAddressView(countryCode).getStateTextView()
      UserShippingAddress.InvalidAddressType.SHIPPING_TIN_ERROR ->
        binding.tinTextView
      UserShippingAddress.InvalidAddressType.PHONE_NUMBER_ERROR ->
        binding.cityTextView
    } ?: return

    // All three measures are in pixels, so they can be subtracted from the on-screen position
    // directly.
    val toolbarHeight = activity.context.resources.getDimension(R.dimen.toolbar_height).toInt()
    val statusBarHeight = DisplayUtils.getStatusBarHeight(activity.context)
    val location = intArrayOf(0,0)
    view.getLocationOnScreen(location)
    val top = location[1]

    // Offset that brings the field just below the toolbar and status bar
    val scrollTop = top - toolbarHeight - statusBarHeight - view.height
    // Posting queues the scroll on the scroll view's UI thread instead of running it now.
    binding.scrollView.post(ErrorScrollRunnable(scrollTop, 2, this))
  }

  /**
   * A null or blank `country` leaves the label and `isAddressSet` alone, but `countryCode` is
   * always overwritten, even with null. Each branch clears the selected layout and then shows only
   * that one, so switching country discards address input already typed there.
   */
  fun setCountry(country: String?, countryCode: String?) {
    if (!country.isNullOrBlank()) {
      binding.countryTextView.text = country
      isAddressSet = true
    }
    this.countryCode = countryCode
    binding.run {
      when (countryCode) {
        Locale.KOREA.country -> {
          addressKoreaView.binding.run {
            // The Korea layout is cleared through its own binding, including hiding its address
            // error.
            zipEditText.text = null
            detailEditText.text = null
            addressEditText.text = null
            addressErrorText.visibility = View.GONE
          }

          addressKoreaView.visibility = View.VISIBLE
          addressJapanView.visibility = View.GONE
          addressUSView.visibility = View.GONE
          addressOtherView.visibility = View.GONE
        }
        Locale.JAPAN.country -> {
          addressJapanView.clearFields()

          addressKoreaView.visibility = View.GONE
          addressJapanView.visibility = View.VISIBLE
          addressUSView.visibility = View.GONE
          addressOtherView.visibility = View.GONE
        }
        Locale.US.country -> {
          addressUSView.clearAddressFields()

          addressKoreaView.visibility = View.GONE
          addressJapanView.visibility = View.GONE
          addressUSView.visibility = View.VISIBLE
          addressOtherView.visibility = View.GONE
        }
        else -> {
          addressOtherView.reset()

          addressKoreaView.visibility = View.GONE
          addressJapanView.visibility = View.GONE
          addressUSView.visibility = View.GONE
          addressOtherView.visibility = View.VISIBLE

          // For China, the address-2 and state fields allow several lines and take the CN
          // placeholders. The four edit texts receive, in order, the thoroughfare,
          // sub-thoroughfare, locality and administrative-area hints.
          if (countryCode == Locale.CHINA.country) {
            addressOtherView.setAddress2SingleLine(false)
            addressOtherView.setStateSingleLine(false)
            val addressThoroughFareStringId = R.string.shipping_address_cn_address_thoroughfare_placeholder
            val addressSubThoroughFareStringId = R.string.shipping_address_cn_address_subthoroughfare_placeholder
            val addressLocalityStringId = R.string.shipping_address_cn_address_locality_placeholder
            val addressAdministrativeAreaStringId = R.string.shipping_address_cn_address_administrativearea_placeholder
            binding.addressOtherView.binding.run {
              phoneEdit.setHint(getText(addressThoroughFareStringId))
              emailEdit.setHint(getText(addressSubThoroughFareStringId))
              passwordEdit.setHint(getText(addressLocalityStringId))
              nicknameEdit.setHint(getText(addressAdministrativeAreaStringId))
            }
          } else {
            addressOtherView.setAddress2SingleLine(true)
            addressOtherView.setStateSingleLine(true)
            val addressThoroughFareStringId = R.string.t_register_shipping_address_hint_global_us_other
            val addressSubThoroughFareStringId = R.string.t_register_shipping_detail_address_optional_hint_global_us_other
            val addressLocalityStringId = R.string.t_enter_city
            val addressAdministrativeAreaStringId = R.string.t_enter_state_province_region
            binding.addressOtherView.binding.run {
              phoneEdit.setHint(getText(addressThoroughFareStringId))
              emailEdit.setHint(getText(addressSubThoroughFareStringId))
              passwordEdit.setHint(getText(addressLocalityStringId))
              nicknameEdit.setHint(getText(addressAdministrativeAreaStringId))
            }
          }

          // Postal-code support is turned off only when the code appears in the presenter's
          // unsupported list. A null list makes `find` return null, so support stays on.
          addressOtherView.setZipCodePlaceHolder(countryCode)
          val unSupportCountry = (presenter as RegisterShippingPresenter).unSupportCountryCode?.countries?.find { country -> countryCode == country }
          addressOtherView.setPostalCodeSupport(unSupportCountry == null)
        }
      }
    }
    // Reads the field just assigned, which holds the same value as the parameter.
    setNextButtonEnabled(isFormValid(this.countryCode))
  }

  /**
   * `isRequired` is both stored for `isFormValid` and shown as the required mark; visibility is
   * left to `setTinVisible`.
   */
  fun setTinInfo(helperText: String?, tinText: String?, hint: String?, isRequired: Boolean) {
    isTinRequired = isRequired
    binding.tinTextView.text = helperText
    binding.tinTextView.setMarkVisible(isRequired)
    binding.tinEditText.setText(tinText)
    binding.tinEditText.hint = hint
  }

  /**
   * Label and field are toggled together, and hiding them also removes the TIN condition from
   * `isFormValid`.
   */
  fun setTinVisible(isVisible: Boolean) {
    binding.tinTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    binding.tinEditText.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * Short-circuits, so the address layout's own check runs only once name and address flags pass.
   * The TIN term fails only when the field is visible, required and empty. For example, visible
   * and required with length 0 gives false, while a hidden field is ignored.
   */
  fun isFormValid(countryCode: String?): Boolean {
    return isNameValid
      && isAddressSet
      && getAddressView(countryCode).isFormValid()
      && isPhoneNumberValid
      && !(binding.tinEditText.visibility == View.VISIBLE && isTinRequired && binding.tinEditText.length() == 0)
  }
}
