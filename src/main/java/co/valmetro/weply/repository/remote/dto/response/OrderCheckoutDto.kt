/*
 * Maps a checkout JSON response onto nested classes whose nullable properties are bound to JSON
 * keys by Moshi `@Json` names, then converts the whole tree into an `OrderCheckout` entity through
 * `getOrderCheckout`. That method builds one fresh entity and copies each present top-level field
 * into it. For nested objects it delegates to each nested class's own converter (`getSale`,
 * `getEvleraCard`, `getNotice`, and others). Absent fields leave the entity's defaults in place,
 * monetary doubles become `BigDecimal` through their string form, and entries that cannot be
 * mapped are dropped. No state is shared between calls.
 */
package co.valmetro.weply.repository.remote.dto.response

import co.valmetro.weply.entity.OrderCheckout
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PaymentMethod
import co.valmetro.weply.entity.EvleraCard
import com.squareup.moshi.Json
import java.math.BigDecimal
import logging.CrashReporter

class OrderCheckoutDto {

  @Json(name = "membershipInfo") var membershipInfo: MembershipInformationDto? = null
  @Json(name = "sales") var sales: List<SaleDto>? = null
  @Json(name = "deliveryDate") var deliveryDate: String? = null
  @Json(name = "deliveryAllowDays") var deliveryAllowDays: Int? = null
  @Json(name = "earnedCash") var earnedCash: Double? = null
  @Json(name = "ownedCash") var ownedCash: Double? = null
  @Json(name = "expectedExpiredCash") var expectedExpiredCash: Double? = null
  @Json(name = "isPreOrder") var preOrder: Boolean? = null
  @Json(name = "isTaxDeductible") var taxDeductible: Boolean? = null
  @Json(name = "shippingGroupId") var shippingGroupId: Long? = null
  @Json(name = "paymentMethods") var paymentMethods: List<PaymentMethodDto>? = null
  @Json(name = "salesTax") var salesTax: SalesTaxDto? = null
  @Json(name = "shippingCompanyInfo") var shippingCompanyInfo: ShippingCompanyInfoDto? = null
  @Json(name = "salesVatDescription") var salesVatDescription: String? = null
  @Json(name = "userShippingAddress") var userShippingAddress: UserShippingAddressDto? = null
  @Json(name = "userShippingAddressCount") var userShippingAddressCount: Int? = null
  @Json(name = "userSyvaZa") var userSyvaZa: UserSyvaZaDto? = null
  @Json(name = "userSyvaZaCount") var userSyvaZaCount: Int? = null
  @Json(name = "userBillingAddress") var userBillingAddress: UserBillingAddressDto? = null
  @Json(name = "userBillingAddressCount") var userBillingAddressCount: Int? = null
  @Json(name = "taxDeductionDescriptions") var taxDeductionDescriptions: List<String>? = null
  @Json(name = "agreements") var agreementList: List<AgreementDto>? = null
  @Json(name = "isShippingAddressRequired") var isShippingAddressRequired: Boolean? = null
  @Json(name = "isBillingAddressRequired") var isBillingAddressRequired: Boolean? = null
  @Json(name = "confirmInfo") var confirmInfo: ConfirmInfoDto? = null
  @Json(name = "preConditionInfo") var preConditionInformationDto: PreConditionInformationDto? = null
  @Json(name = "evleraCardPaymentMethod") var evleraCardPaymentMethod: EvleraCardPaymentMethodDto? = null
  @Json(name = "isSyvaZaEditable") var isSyvaZaEditable: Boolean? = null
  @Json(name = "notices") var notices: CheckoutNoticeDto? = null

  /**
   * Each call returns a new `OrderCheckout`. A null field is skipped, and the entity keeps
   * whatever value it was constructed with. The exceptions are `evleraCard`,
   * `paymentMethodTitleNotices` and `checkoutTopNotices`, which are assigned even when the source
   * is null.
   */
  fun getOrderCheckout(): OrderCheckout {
    val checkout = OrderCheckout()
    membershipInfo?.let { info ->
      checkout.membershipInformation = info.getMembershipInfo()
    }
    // Sales are appended in response order, each converted by `SaleDto.getSale`; a null list adds
    // nothing.
    sales?.let { list ->
      list.forEach { dto ->
        checkout.saleList.add(dto.getSale())
      }
    }
    deliveryDate?.let { date ->
      checkout.deliveryDate = date
    }
    deliveryAllowDays?.let { days ->
      checkout.deliveryAllowDays = days
    }
    // Going through `toString()` keeps the double's short decimal form: 0.1 becomes `BigDecimal`
    // 0.1, not the long binary expansion that `BigDecimal(0.1)` would produce.
    earnedCash?.let { cash ->
      checkout.earnedCash = BigDecimal(cash.toString())
    }
    ownedCash?.let { cash ->
      checkout.ownedCash = BigDecimal(cash.toString())
    }
    expectedExpiredCash?.let { cash ->
      checkout.expectedExpiredCash = BigDecimal(cash.toString())
    }
    preOrder?.let { preOrder ->
      checkout.isPreOrder = preOrder
    }
    taxDeductible?.let { taxDeductible ->
      checkout.isTaxDeductible = taxDeductible
    }
    shippingGroupId?.let { shippingGroupId ->
      checkout.shippingGroupId = shippingGroupId
    }
    // Each payment method is mapped inside its own try, so one bad entry is logged and skipped
    // while the rest of the list is still added.
    paymentMethods?.let { list ->
      list.forEach { dto ->
        try {
          // An entry with no `paymentMethod` string is skipped silently. A name that matches no
          // `PaymentMethod` constant makes `valueOf` throw `IllegalArgumentException`, which the
          // catch below logs. For example, a server value "NEW_METHOD" leaves that method out of
          // `paymentMethodList`.
          dto.paymentMethod?.let { value ->
            checkout.paymentMethodList.add(
              OrderCheckout.PaymentMethodInformation(
                paymentMethod = PaymentMethod.valueOf(value),
                enabled = dto.enabled ?: false,
                cautionInformationList = dto.cautionInfos,
                subPaymentMethodImageList = dto.paymentMethodIcons?.mapNotNull { dto1 -> dto1.url } ?: emptyList(),
                notices = dto.notices?.mapNotNull { dto1 -> dto1.getNotice() } ?: emptyList(),
                payPalOneClickProperties = dto.payPalOneClickProperties?.getPayPalOneClickProperties(),
                useBillingPayment = dto.useBillingPayment ?: false
              )
            )
          }
        } catch (e: Exception) {
          // Only the exception's string form is logged; the checkout is still returned with the
          // remaining methods.
          CrashReporter.logger.e("$e")
        }
      }
    }
    salesTax?.let { tax ->
      checkout.salesTax = tax.salesTax
    }
    shippingCompanyInfo?.let { info ->
      checkout.shippingCompanyInformation = info.getShippingCompanyInformation()
    }
    salesVatDescription?.let { description ->
      checkout.salesVatDescription = description
    }
    userShippingAddress?.let { address ->
      checkout.userShippingAddress = address.getUserShippingAddress()
    }
    userShippingAddressCount?.let { count ->
      checkout.userShippingAddressCount = count
    }
    userSyvaZa?.let { sender ->
      checkout.userSyvaZa = sender.getUserSyvaZa()
    }
    userSyvaZaCount?.let { count ->
      checkout.userSyvaZaCount = count
    }
    userBillingAddress?.let { address ->
      checkout.userBillingAddress = address.getUserBillingAddress()
    }
    userBillingAddressCount?.let { count ->
      checkout.userBillingAddressCount = count
    }
    // `addAll` appends the descriptions to the list the new checkout starts with, keeping the
    // server order.
    taxDeductionDescriptions?.let { descriptions ->
      checkout.taxDeductionDescriptionList.addAll(descriptions)
    }
    // Agreement entries whose `agreement` is null are left out rather than added as nulls.
    agreementList?.let { list ->
      list.forEach { dto ->
        dto.agreement?.also { agreement ->
          checkout.agreementList.add(agreement)
        }
      }
    }
    isShippingAddressRequired?.let { isShippingAddressRequired ->
      checkout.isShippingAddressRequired = isShippingAddressRequired
    }
    isBillingAddressRequired?.let { isBillingAddressRequired ->
      checkout.isBillingAddressRequired = isBillingAddressRequired
    }
    confirmInfo?.let { info ->
      checkout.confirmInformation = info.getConfirmInformation()
    }
    preConditionInformationDto?.let { info ->
      checkout.preConditionInformation = info.getPreConditionInformation()
    }
    // Unlike the other fields, setEvleraCard is always called here, and it receives null when the
    // response has no evleraCardPaymentMethod.
    evleraCardPaymentMethod.also { method ->
      checkout.evleraCard = method?.getEvleraCard()
    }
    isSyvaZaEditable?.let { isSyvaZaEditable ->
      checkout.isSyvaZaEditable = isSyvaZaEditable
    }
    // Unlike most fields, this is assigned unconditionally. It becomes null when `notices` or its
    // sub-list is missing, and it becomes a list (possibly empty) when the key is present. Entries
    // with neither title nor content are removed by `getNotice`.
    checkout.paymentMethodTitleNotices = (
      notices?.paymentMethodNotices?.mapNotNull { dto -> dto.getNotice() }
    )
    checkout.checkoutTopNotices = (
      notices?.checkoutTopNotices?.mapNotNull { dto -> dto.getNotice() }
    )
    return checkout
  }

  /**
   * Holds one sale line of the checkout; `getSale` is its only converter and is called once per
   * entry of `sales`.
   */
  class SaleDto {
    @Json(name = "benefitGoods") var benefitGoods: List<BenefitGoodsDto>? = null
    @Json(name = "imageUrl") var imageUrl: String? = null
    @Json(name = "option") var option: OptionDto? = null
    @Json(name = "salePrice") var salePrice: Double? = null
    @Json(name = "isTaxIncluded") var taxIncluded: Boolean? = null
    @Json(name = "saleName") var saleName: String? = null
    @Json(name = "sectionType") var sectionType: String? = null
    @Json(name = "quantity") var quantity: Int? = null
    @Json(name = "pickupInfo") var pickupInformationDto: PickupInformationDto? = null
    @Json(name = "podProjectInfo") var podProjectInformationDto: PodProjectInformationDto? = null

    /**
     * Builds a new `Sale` and overwrites only the properties whose JSON value was present, leaving
     * the `Sale` defaults for the rest.
     */
    fun getSale(): OrderCheckout.Sale {
      val sale = OrderCheckout.Sale()
      benefitGoods?.forEach { dto ->
        sale.benefitGoodsList.add(dto.benefitGoods)
      }
      imageUrl?.let { url ->
        sale.imageUrl = url
      }
      // Option values are written into the `option` object the new `Sale` already holds rather
      // than replacing it. Each of the three values is copied only when present.
      option?.also { dto ->
        dto.saleStockId?.toLong()?.also { id ->
          sale.option.saleStockId = id
        }
        dto.saleOptionName?.also { name ->
          sale.option.saleOptionName = name
        }
        dto.soldOut?.also { soldOut ->
          sale.option.isSoldOut = soldOut
        }
      }
      salePrice?.let { price ->
        sale.salePrice = BigDecimal(price.toString())
      }
      taxIncluded?.let { isTaxIncluded ->
        sale.isTaxIncluded = isTaxIncluded
      }
      saleName?.let { saleName ->
        sale.saleName = saleName
      }
      // Only a present `sectionType` is mapped. An unknown name such as "UNKNOWN_TYPE" makes
      // `valueOf` throw, and the catch falls back to NORMAL. A missing key leaves the `Sale`'s own
      // default.
      sectionType?.let { value ->
        sale.sectionType = (
          try {
            OrderItem.SectionType.valueOf(value)
          } catch (e: Exception) {
            OrderItem.SectionType.NORMAL
          }
        )
      }
      quantity?.let { quantity ->
        sale.quantity = quantity
      }
      pickupInformationDto?.also { dto ->
        sale.pickupInformation = dto.getPickupInformation()
      }
      podProjectInformationDto?.also { dto ->
        sale.podProjectInformation = dto.getPodProjectInformation()
      }
      return sale
    }
  }

  class ConfirmInfoDto {
    @Json(name = "title") var title: String? = null
    @Json(name = "description") var description: String? = null

    /**
     * Copies only non-null title and description, so a missing value keeps the
     * `ConfirmInformation` default.
     */
    fun getConfirmInformation(): OrderCheckout.ConfirmInformation {
      return OrderCheckout.ConfirmInformation().also { info ->
        title?.let { title ->
          info.title = title
        }
        description?.let { description ->
          info.description = description
        }
      }
    }
  }

  class EvleraCardPaymentMethodDto {
    @Json(name = "isSuccess") var isSuccess: Boolean? = null
    @Json(name = "error") var error: ErrorDto? = null
    @Json(name = "cardBenefit") var cardBenefit: String? = null
    @Json(name = "cardBenefitLabel") var cardBenefitLabel: String? = null
    @Json(name = "cardBenefitUri") var cardBenefitUri: String? = null
    @Json(name = "cardCatchphrase") var cardCatchphrase: String? = null
    @Json(name = "cardIntroductoryPhrase") var cardIntroductoryPhrase: String? = null
    @Json(name = "cardApplicationUri") var cardApplicationUri: String? = null
    @Json(name = "cards") var cards: List<CardDto>? = null

    /**
     * `isSuccess == true` turns a missing flag into false. Cards go through `mapNotNull`, so any
     * card that `getCardInformation` rejects is dropped, and a missing list becomes empty.
     */
    fun getEvleraCard(): EvleraCard {
      return EvleraCard(
        isSuccess = isSuccess == true,
        error = error?.getError(),
        cardBenefit = cardBenefit,
        cardBenefitLabel = cardBenefitLabel,
        cardBenefitUri = cardBenefitUri,
        cardCatchphrase = cardCatchphrase,
        cardIntroductoryPhrase = cardIntroductoryPhrase,
        cardApplicationUri = cardApplicationUri,
        cardList = cards?.mapNotNull { dto -> dto.getCardInformation() } ?: emptyList()
      )
    }

    class ErrorDto {
      @Json(name = "title") var title: String? = null
      @Json(name = "description") var description: String? = null
      /**
       * Unlike the other converters, nulls pass straight through to `EvleraCard.Error` with no
       * defaulting.
       */
      fun getError(): EvleraCard.Error {
        return EvleraCard.Error(
          title = title,
          description = description
        )
      }
    }

    class CardDto {
      @Json(name = "billKey") var billKey: String? = null
      @Json(name = "methodCode") var methodCode: String? = null
      @Json(name = "paymentMethod") var paymentMethod: String? = null
      @Json(name = "aliasName") var aliasName: String? = null
      @Json(name = "cardTypeCode") var cardTypeCode: String? = null
      @Json(name = "cardTypeName") var cardTypeName: String? = null
      @Json(name = "favoriteFlag") var favoriteFlag: Boolean? = null
      @Json(name = "minInstallmentAmount") var minInstallmentAmount: Double? = null
      @Json(name = "installments") var installments: List<InstallmentDto>? = null
      @Json(name = "methodImageUrl") var methodImageUrl: String? = null
      @Json(name = "methodInfo") var methodInfo: String? = null
      @Json(name = "methodName") var methodName: String? = null
      @Json(name = "methodRegDate") var methodRegDate: String? = null
      @Json(name = "productCode") var productCode: String? = null
      @Json(name = "productName") var productName: String? = null

      /**
       * Returns null as soon as any of `billKey`, `methodCode` or `paymentMethod` is missing. The
       * `?: return null` inside the argument list leaves the function before the constructor runs,
       * so no partial card is ever built.
       */
      fun getCardInformation(): EvleraCard.CardInformation? {
        return EvleraCard.CardInformation(
          billKey = billKey ?: return null,
          methodCode = methodCode ?: return null,
          paymentMethod = paymentMethod ?: return null,
          aliasName = aliasName,
          cardType = try {
            // `first` throws `NoSuchElementException` when no `Type` has a key equal to
            // `cardTypeCode`, and the catch then falls back to ETC. For example, an unrecognised
            // code "Z9" yields ETC.
            EvleraCard.CardInformation.Type.values().first { type -> type.key == cardTypeCode }
          } catch (e: Exception) {
            EvleraCard.CardInformation.Type.ETC
          },
          cardTypeName = cardTypeName,
          isFavorite = favoriteFlag ?: false,
          minInstallmentAmount = if (minInstallmentAmount != null)
            BigDecimal(minInstallmentAmount.toString()) else BigDecimal.ZERO,
          installmentList = installments?.map { dto -> dto.getInstallment() } ?: emptyList(),
          imageUrl = methodImageUrl,
          methodInfo = methodInfo,
          methodName = methodName
        )
      }
    }

    class InstallmentDto {
      @Json(name = "title") var title: String? = null
      @Json(name = "value") var value: String? = null
      fun getInstallment(): EvleraCard.Installment {
        return EvleraCard.Installment(
          title = title,
          value = value
        )
      }
    }
  }

  /**
   * This class has no converter of its own; `getOrderCheckout` reads its fields directly and
   * applies the defaults there (false for the flags, empty lists for icons and notices).
   */
  class PaymentMethodDto {
    @Json(name = "paymentMethod") var paymentMethod: String? = null
    @Json(name = "isEnabled") var enabled: Boolean? = null
    @Json(name = "cautionInfos") var cautionInfos: List<String>? = null
    @Json(name = "paymentMethodIcons") var paymentMethodIcons: List<PaymentMethodIconDto>? = null
    @Json(name = "notices") var notices: List<NoticeDto>? = null
    @Json(name = "payPalOneClickProperties") var payPalOneClickProperties: PayPalOneClickPropertiesDto? = null
    @Json(name = "useBillingPayment") var useBillingPayment: Boolean? = null
  }

  /**
   * Groups two notice lists from the "notices" object, under the JSON keys "paymentMethodTitle"
   * and "checkoutTop".
   */
  class CheckoutNoticeDto {
    @Json(name = "paymentMethodTitle") var paymentMethodNotices: List<NoticeDto>? = null
    @Json(name = "checkoutTop") var checkoutTopNotices: List<NoticeDto>? = null
  }

  class NoticeDto {
    @Json(name = "title") var title: String? = null
    @Json(name = "content") var content: String? = null

    /**
     * Returns null only when both fields are missing. If just one is missing, it is replaced by an
     * empty string, so title "A" with no content gives `Notice("A", "")`.
     */
    fun getNotice(): OrderCheckout.Notice? {
      if (title == null && content == null) {
        return null
      }
      return OrderCheckout.Notice(
        title = title ?: "",
        content = content ?: ""
      )
    }
  }

  class PaymentMethodIconDto {
    @Json(name = "url") var url: String? = null
    @Json(name = "width") var width: Int? = null
  }

  class PayPalOneClickPropertiesDto {
    @Json(name = "isAccountLinked") var isAccountLinked: Boolean? = null
    @Json(name = "messages") var messages: PayPalOneClickMessagesDto? = null
    /**
     * Never returns null. A missing `isAccountLinked` becomes false, and a missing `messages`
     * object makes all four strings empty, as does any single missing message.
     */
    fun getPayPalOneClickProperties(): OrderCheckout.PayPalOneClickProperties {
      return OrderCheckout.PayPalOneClickProperties(
        isAccountLinked = isAccountLinked ?: false,
        billingAgreementDetails = messages?.billingAgreementDetails ?: "",
        checkboxLabel = messages?.checkboxLabel ?: "",
        checkedPhrase = messages?.checkedPhrase ?: "",
        uncheckedPhrase = messages?.uncheckedPhrase ?: ""
      )
    }
  }

  class PayPalOneClickMessagesDto {
    @Json(name = "billingAgreementDetails") var billingAgreementDetails: String? = null
    @Json(name = "checkboxLabel") var checkboxLabel: String? = null
    @Json(name = "checkedPhrase") var checkedPhrase: String? = null
    @Json(name = "uncheckedPhrase") var uncheckedPhrase: String? = null
  }
}
