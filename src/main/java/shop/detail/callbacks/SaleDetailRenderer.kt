/*
 * Takes a loaded sale detail and fills the presenter's state and each section of the shop detail
 * screen from it. The method first records the sale name and publishes the detail to the
 * presenter's state. It may then save a recently viewed entry on the io scheduler. Next it fills
 * the toolbar, pickup message, images, badges, prices, dates, banner, description web view,
 * information lists and shipping rows. Last, it calls showSaleState, releases the presenter's
 * lock, replays and clears any pending postAction, and at most once asks for location agreement.
 * Most sections are set both ways, shown or hidden, so a second render with another detail hides
 * sections the first one showed.
 */
package shop.detail.callbacks

import android.view.View
import app.async.jobs.BackgroundTask
import app.config.AppConfig
import ui.spinner.ActionButtonType
import app.ui.click.ClickDispatcher
import app.util.AppHelper
import app.country.CountryNameResolver
import app.util.DateField
import app.util.DisplayUtils
import app.artist.shop.InformationViewClickListener
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.entity.SaleBadges
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.repository.local.db.AppDatabase
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import consumers.ConsumerWrapper
import shopdetail.CheckoutLocationCallback
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import io.reactivex.internal.operators.single.SingleDefer
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * Renders a loaded SaleDetail into the shop detail screen. The Boolean in the pair is used only at
 * the end, where it is passed to checkLocationAgreement.
 */
class SaleDetailRenderer(private val presenter: ShopDetailPresenter) : Function1<Pair<Boolean, SaleDetail>, Unit> {
  /**
   * The recently viewed save reads artistId and saleId from the presenter, not from saleDetail, so
   * those presenter fields must already be set for the save to happen.
   */
  override fun invoke(pair: Pair<Boolean, SaleDetail>) {
    val arg = pair.first
    val saleDetail = pair.second
    val saleName = saleDetail.name
    // This is assigned before the check below because that check and RecentlyProduct.name read
    // presenter.saleName, not the local value.
    presenter.saleName = saleName

    presenter.detailState().saleDetailSource.setValue(saleDetail)
    // The detail is written to saleDetailSource and then read back from saleDetail. Only this
    // read-back value gates the recently viewed save; if it is null the save is skipped, while the
    // rest of the method still renders from the pair's saleDetail.
    val saleDetail2 = presenter.detailState().saleDetail.getValue()
    val baseActivity2 = presenter.activity
    if (saleDetail2 != null) {
      val saleThumbList = saleDetail2.thumbnailImageUrlList

      // All five conditions must hold. For example, artistId 0, a whitespace-only name or an empty
      // thumbnail list skips the save silently.
      if (saleThumbList != null && presenter.artistId > 0L && presenter.saleId > 0L && !presenter.saleName.isBlank() && !saleThumbList.isEmpty()) {
        val hostContext = baseActivity2.hostContext
        val recentlyProduct = RecentlyProduct()
        recentlyProduct.artistId = presenter.artistId
        recentlyProduct.shop = presenter.currentShop()
        recentlyProduct.saleId = presenter.saleId
        recentlyProduct.name = presenter.saleName
        // Only the first thumbnail is kept as the entry's image.
        recentlyProduct.imageUrl = saleThumbList.first()

        // store the product in the recently viewed list off the main thread
        val appDatabase = AppDatabase.Companion.getInstance(hostContext)
        val backgroundTask = BackgroundTask(1, recentlyProduct, appDatabase)
        // SingleDefer calls the BackgroundTask Callable only when subscribed, and subscribeOn
        // moves that call onto the io scheduler, so the database write does not run on the calling
        // thread.
        val completable = SingleDefer(backgroundTask as Callable<SingleSource<Any?>>).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val consumerWrapper = ConsumerWrapper(4, Consumers.ON_SUCCESS)
        val consumerWrapper2 = ConsumerWrapper(5, Consumers.ON_ERROR)
        // ConsumerSingleObserver is itself a Disposable, so the same object both receives the
        // result and is handed to the presenter below.
        val callbackObserver = ConsumerSingleObserver(consumerWrapper, consumerWrapper2)
        completable.subscribe(callbackObserver)
        presenter.addDisposable(callbackObserver)
      }
    }

    // The cast throws ClassCastException if the activity's bindingView is not a ShopDetailView.
    val shopDetailView = baseActivity2.bindingView as ShopDetailView

    val cartUsable = saleDetail.isCartUsable
    val shareEnable = saleDetail.isShareEnable

    // The cart and share items are added independently of each other. The integer given to
    // ShopDetailClickHandler is the only thing that tells the two handlers apart.
    if (cartUsable) {
      val toolbarView = shopDetailView.binding.toolbarView
      val cartButton = ActionButtonType.CART
      val listener = ShopDetailClickHandler(shopDetailView, 3)
      toolbarView.addMenuItem(cartButton, listener)
    }

    if (shareEnable) {
      val toolbarView2 = shopDetailView.binding.toolbarView
      val shareButton = ActionButtonType.SHARE
      val listener2 = ShopDetailClickHandler(shopDetailView, 4)
      toolbarView2.addMenuItem(shareButton, listener2)
    }

    val language = AppConfig.language
    val currencyType = AppConfig.currency

    // A null podInformation or a null or false enableCustomMadeButton falls back to the buy-now
    // label. The chosen resource is only used at the end, by showSaleState.
    val buyButtonTextRes = if (saleDetail.podInformation?.enableCustomMadeButton == true) {
      presenter.getStringRes(R.string.pod_goto_editor_button)
    } else {
      presenter.getStringRes(R.string.t_buy_now)
    }

    val isEvleraLogin = presenter.isLoggedIn()
    val isOnSitePickup = saleDetail.sectionType == OrderItem.SectionType.ON_SITE_PICKUP

    val pickupInfo = saleDetail.pickupInformation
    // The top message needs all three conditions: an on-site pickup section, pickup information
    // present, and isDistanceLimit true.
    val isDistanceLimitMessageShown = isOnSitePickup && pickupInfo != null && pickupInfo.isDistanceLimit
    val isDigitalTicket = saleDetail.sectionType == OrderItem.SectionType.DIGITAL_TICKET

    val binding = shopDetailView.binding
    binding.topMessageBackgroundLayout.visibility = if (isDistanceLimitMessageShown) View.VISIBLE else View.GONE
    binding.topMessageTextView.visibility = if (isDistanceLimitMessageShown) View.VISIBLE else View.GONE

    if (isDistanceLimitMessageShown) {
      val pickupInfoForMileage = saleDetail.pickupInformation
      val distanceLimit = pickupInfoForMileage?.distanceLimit
      // distanceLimit is in metres here. For example, 2500 gives 2.5 km, which is later shown
      // through toString as "2.5".
      val kmValue = if (pickupInfoForMileage != null && distanceLimit != null) {
        distanceLimit.toDouble() / 1000
      } else {
        0.0
      }
      // metres to miles
      val mileageValue = if (pickupInfoForMileage != null && distanceLimit != null) {
        // For example, 5000 metres gives 3.106856 miles.
        0.0006213712 * distanceLimit.toLong()
      } else {
        0.0
      }

      // The three arguments are the location name, km and miles, in that order, matching the
      // positions the format string receives.
      val formatArgs = Array<Any>(3) { "" }
      val pickupInfoForName = saleDetail.pickupInformation
      formatArgs[0] = pickupInfoForName?.locationName ?: ""
      formatArgs[1] = kmValue.toString()
      val format = DecimalFormat("0.0")
      // DOWN truncates instead of rounding. So 3.106856 becomes "3.1", and 0.99 becomes "0.9"
      // rather than "1.0".
      format.roundingMode = RoundingMode.DOWN
      formatArgs[2] = format.format(mileageValue)

      val message = shopDetailView.getFormattedText2(R.string.t_possible_pickup_area, *formatArgs)
      binding.topMessageTextView.text = message
    }

    val imageUrlList = saleDetail.thumbnailImageUrlList
    val imageAdapter = shopDetailView.imageAdapter
    imageAdapter.replaceItems(imageUrlList)
    imageAdapter.notifyDataSetChanged()

    val binding2 = shopDetailView.binding
    val isMembershipOnly = saleDetail.isMembershipOnly
    val isOnSitePickupProp = saleDetail.isOnSitePickup
    val isPod = saleDetail.isPod
    val isExclusive = saleDetail.isExclusive
    val isGift = saleDetail.isGift
    val isVisitorOnly = saleDetail.isVisitorOnly

    val defaultInfoView = binding2.defaultInformationView
    val defaultInfoBinding = defaultInfoView.binding
    // The badge view is shown if at least one flag is set, and hidden otherwise.
    if (isMembershipOnly || isOnSitePickupProp || isPod || isExclusive || isGift || isVisitorOnly) {
      val saleBadgesView = defaultInfoBinding.shopDetailSaleBadgesView
      saleBadgesView.visibility = View.VISIBLE
      val badges = ArrayList<String>()
      // Badges are added in a fixed order: membership, pickup, POD, visitor, BENEFIT for gift,
      // then ONLY for exclusive. This order differs from the order the flags are tested in the
      // condition above.
      if (isMembershipOnly) badges.add("MEMBERSHIP_ONLY")
      if (isOnSitePickupProp) badges.add("ON_SITE_PICKUP")
      if (isPod) badges.add("POD")
      if (isVisitorOnly) badges.add("VISITOR_ONLY")
      if (isGift) badges.add("BENEFIT")
      if (isExclusive) badges.add("ONLY")
      val saleBadges = SaleBadges(false, false, badges)
      // If setBadges throws, the whole badge view is hidden instead of letting the exception stop
      // the render.
      try {
        saleBadgesView.setBadges(saleBadges)
      } catch (e: Exception) {
        saleBadgesView.visibility = View.GONE
      }
    } else {
      defaultInfoBinding.shopDetailSaleBadgesView.visibility = View.GONE
    }

    val artistName = saleDetail.artistName
    // A null, empty or whitespace-only artist name hides the artist row.
    if (artistName != null && !artistName.isBlank()) {
      defaultInfoView.setArtistNameVisible(true)
      defaultInfoView.setArtistName(saleDetail.artistName)
    } else {
      defaultInfoView.setArtistNameVisible(false)
    }

    defaultInfoView.setName(saleDetail.name)

    val discountPrice = saleDetail.discountPrice
    val originPrice = saleDetail.originalPrice
    val isTaxDeductible = saleDetail.isTaxDeductible
    val isTaxIncluded = saleDetail.isTaxIncluded

    var sale = currencyType.format(discountPrice, true)
    // The included-taxes text is appended in parentheses directly after the formatted price, with
    // no space between them.
    if (isTaxIncluded) {
      val taxText = defaultInfoView.getContext().getString(R.string.t_included_taxes)
      sale = sale + "(" + taxText + ")"
    }

    defaultInfoBinding.discountPriceTextView.text = sale

    // compareTo ignores BigDecimal scale, so 10.0 and 10.00 count as equal. The original price is
    // shown only when it is non-zero and the discount price is lower, for example 8000 against
    // 10000; equal prices hide it.
    if (originPrice.compareTo(BigDecimal.ZERO) != 0 && discountPrice.compareTo(originPrice) < 0) {
      defaultInfoBinding.priceTextView.visibility = View.VISIBLE
      defaultInfoBinding.priceTextView.text = currencyType.format(originPrice, true)
    } else {
      defaultInfoBinding.priceTextView.visibility = View.GONE
    }

    defaultInfoBinding.taxDeductibleTextView.visibility = if (isTaxDeductible) View.VISIBLE else View.GONE
    defaultInfoView.setDiscount(saleDetail.discount)

    // Zero cash in any scale, such as 0.00, hides the cash row.
    if (saleDetail.earnedCash.compareTo(BigDecimal.ZERO) == 0) {
      defaultInfoView.setCashVisible(false)
    } else {
      defaultInfoView.setCashVisible(true)
      val cashFormatted = shopDetailView.getFormattedText2(R.string.t_cash_formatter,
        currencyType.format(saleDetail.earnedCash, true))
      defaultInfoView.setCash(cashFormatted)
    }

    // A blank start time becomes null, which takes the hidden branch below.
    val saleStartAt = saleDetail.saleStartAt.takeIf { it.isNotBlank() }

    if (saleStartAt != null) {
      val yyyyMmDdHhMm = defaultInfoView.getContext().getString(R.string.t_yyyy_mm_dd_hh_mm)
      defaultInfoView.setSaleStart(AppHelper.formatDate(saleStartAt, yyyyMmDdHhMm))
      defaultInfoView.setSaleStartVisible(true)
    }
    if (saleStartAt == null) {
      defaultInfoView.setSaleStartVisible(false)
    }

    defaultInfoView.setPreOrderVisible(saleDetail.isPreOrder)

    val deliveryDateInfo = saleDetail.deliveryDate.takeIf { it.isNotBlank() }

    if (deliveryDateInfo != null) {
      val startFormat = defaultInfoView.getContext().getString(R.string.t_yyyy_mm_dd)
      val formattedStart = AppHelper.formatDate(deliveryDateInfo, startFormat)
      val endFormat = defaultInfoView.getContext().getString(R.string.t_yyyy_mm_dd)
      // The same delivery date string is formatted twice. The end value is the only one that also
      // passes DateField.DAY_OF_MONTH and deliveryAllowDays to formatDate.
      val formattedEnd = AppHelper.formatDate(deliveryDateInfo, endFormat, DateField.DAY_OF_MONTH, saleDetail.deliveryAllowDays)
      val deliveryDateText = defaultInfoView.getContext().getString(R.string.t_delivery_date, formattedStart, formattedEnd)
      defaultInfoView.setDeliveryDate(deliveryDateText)
      defaultInfoView.setDeliveryDateVisible(true)
    }
    if (deliveryDateInfo == null) {
      defaultInfoView.setDeliveryDateVisible(false)
    }

    val reservedDeliveryInfo = saleDetail.reservedDeliveryInfo
    // A blank reserved delivery text is turned into null so the row is hidden below.
    val reservedDeliveryText = if (reservedDeliveryInfo.isNotBlank()) reservedDeliveryInfo else null

    if (reservedDeliveryText != null) {
      defaultInfoView.setDeliveryInformation(saleDetail.reservedDeliveryInfo)
      defaultInfoView.setDeliveryInformationVisible(true)
    }
    if (reservedDeliveryText == null) {
      defaultInfoView.setDeliveryInformationVisible(false)
    }

    defaultInfoView.setOnSitePickupVisible(saleDetail.sectionType == OrderItem.SectionType.ON_SITE_PICKUP)

    val pickupInfoForLimit = saleDetail.pickupInformation
    // Missing pickup information counts as no distance limit.
    defaultInfoView.setOnSiteDeliveryTextView(pickupInfoForLimit?.isDistanceLimit ?: false)
    // The limited-quantity mark and the order limit description both follow whether
    // orderLimitInformationList is empty.
    defaultInfoView.setLimitedQuantityVisible(!saleDetail.orderLimitInformationList.isEmpty())

    if (saleDetail.orderLimitInformationList.isEmpty()) {
      defaultInfoView.setOrderLimitDescriptionVisible(false)
    } else {
      defaultInfoView.setOrderLimitDescriptionVisible(true)
      defaultInfoView.setOrderLimitDescriptionList(saleDetail.orderLimitInformationList)
    }

    val bannerInfo = saleDetail.banner
    if (bannerInfo != null) {
      defaultInfoView.setBannerVisible(true)
      // The click listener is built before the layout branch and is attached after it in every
      // case. That includes a null exposeType, which maps to -1, matches no branch and sets no
      // banner content.
      val bannerListener = ClickDispatcher(18, shopDetailView, bannerInfo)
      val exposeType = bannerInfo.exposeType
      val typeIndex = exposeType?.ordinal ?: -1
      val shopBannerView = defaultInfoBinding.shopDetailBannerView

      when (typeIndex) {
        0 -> {
          shopBannerView.setImageUrl(bannerInfo.imageUrl)
          shopBannerView.setTextVisible(true)
          val title = bannerInfo.title
          // Colours are converted only when present. A null colour leaves the text view's current
          // colour unchanged.
          val titleColorInt = bannerInfo.titleColor?.toInt()
          val singleBinding = shopBannerView.binding
          singleBinding.titleTextView.text = title
          if (titleColorInt != null) singleBinding.titleTextView.setTextColor(titleColorInt)
          val subTitle = bannerInfo.subTitle
          val subTitleColorInt = bannerInfo.subTitleColor?.toInt()
          singleBinding.subTitleTextView.text = subTitle
          if (subTitleColorInt != null) singleBinding.subTitleTextView.setTextColor(subTitleColorInt)
        }
        1 -> {
          // Layout 1 matches layout 0 except that a background colour replaces the image.
          shopBannerView.setImageBackgroundColor(bannerInfo.backgroundColor)
          shopBannerView.setTextVisible(true)
          val title = bannerInfo.title
          val titleColorInt = bannerInfo.titleColor?.toInt()
          val singleBinding = shopBannerView.binding
          singleBinding.titleTextView.text = title
          if (titleColorInt != null) singleBinding.titleTextView.setTextColor(titleColorInt)
          val subTitle = bannerInfo.subTitle
          val subTitleColorInt = bannerInfo.subTitleColor?.toInt()
          singleBinding.subTitleTextView.text = subTitle
          if (subTitleColorInt != null) singleBinding.subTitleTextView.setTextColor(subTitleColorInt)
        }
        2 -> {
          // Layout 2 shows the image only and hides both text rows.
          shopBannerView.setImageUrl(bannerInfo.imageUrl)
          shopBannerView.setTextVisible(false)
        }
      }
      shopBannerView.setOnClickListener(InformationViewClickListener(bannerListener, 1))
    } else {
      defaultInfoView.setBannerVisible(false)
    }

    val descriptionImageList = saleDetail.descriptionImageList
    // The screen width in pixels is the width every description image is scaled to in the height
    // sum below.
    val screenWidthReq = DisplayUtils.getScreenWidth(shopDetailView.activity.hostContext)

    val webView = shopDetailView.binding.imagesWebView
    webView.settings.setLoadWithOverviewMode(false)
    webView.settings.setLoadWithOverviewMode(true)
    webView.setInitialScale(0)
    webView.clamped = false

    // total height of all description images scaled to the screen width
    var totalHeight = 0
    for (imageUrl in descriptionImageList) {
      val width = imageUrl.width
      // This is integer arithmetic that truncates. For example, a 1080x540 image on a 720-wide
      // screen adds 540*720/1080 = 360. A zero width adds 0 instead of dividing by zero.
      val heightReq = if (width == 0) 0 else imageUrl.height * screenWidthReq / width
      totalHeight += heightReq
    }
    // The summed height is set before the HTML is loaded.
    shopDetailView.binding.imagesWebView.setImageHeight(totalHeight)

    val urlList = descriptionImageList.map { it.url }

    // Zero margins, padding and borders with img width 100% make the images stack edge to edge at
    // screen width, which is the layout the height sum assumes. Zoom is allowed from 1.0 to 2.0.
    val stringBuilder = StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=2.0, user-scalable=yes \"><style>* { margin: 0; padding: 0; border: 0; }img { width: 100%; vertical-align: middle }body {  height: 100%; overflow: auto; }</style></head><body>")
    // URLs are inserted unchanged, in list order, one img tag each.
    urlList.forEachIndexed { _, url ->
      stringBuilder.append("<img src=\"" + url + "\" />")
    }
    val htmlContent = stringBuilder.append("</body></html>").toString()
    webView.loadData(htmlContent, "text/html", "UTF-8")

    val descriptionInfoList = saleDetail.descriptionInformationList
    val defaultDescView = shopDetailView.binding.defaultInformationDescriptionView
    val isDescriptionVisible = !descriptionInfoList.isEmpty()
    // The list is passed even when empty; only visibility depends on its size.
    defaultDescView.setDescriptionVisible(isDescriptionVisible)
    defaultDescView.setDescriptionList(descriptionInfoList)

    // The benefit goods view is hidden when its list is empty, and otherwise shown and filled.
    if (saleDetail.benefitGoodsList.isEmpty()) {
      shopDetailView.binding.benefitGoodsInformationView.visibility = View.GONE
    } else {
      shopDetailView.binding.benefitGoodsInformationView.visibility = View.VISIBLE
      shopDetailView.binding.benefitGoodsInformationView.setBenefitGoodsList(saleDetail.benefitGoodsList)
    }

    // The pickup view is shown only for on-site pickup sections. Its name, guide and image are
    // null when pickupInformation is absent. Digital tickets and every other section type hide it
    // alike.
    if (isOnSitePickup) {
      shopDetailView.binding.pickupInformationView.visibility = View.VISIBLE
      val locationName = saleDetail.pickupInformation?.locationName
      val pickupGuide = saleDetail.pickupInformation?.pickupGuide
      shopDetailView.binding.pickupInformationView.setPickupInformation(locationName, pickupGuide)
      val imageUrl = saleDetail.pickupInformation?.locationImageUrl
      shopDetailView.binding.pickupInformationView.setInfographicImage(imageUrl)
    } else if (isDigitalTicket) {
      shopDetailView.binding.pickupInformationView.visibility = View.GONE
    } else {
      shopDetailView.binding.pickupInformationView.visibility = View.GONE
    }

    val isShippingAddressRequired = saleDetail.isShippingAddressRequired
    val shippingCountryObj = saleDetail.shippingCountry

    // Shipping rows have four exclusive cases, tested in order: no address needed, not logged in,
    // no country chosen yet, and a known country.
    if (!isShippingAddressRequired) {
      val shippingCountryView = shopDetailView.binding.shippingCountryView
      shippingCountryView.visibility = View.GONE
      val shippingCostView = shopDetailView.binding.shippingCostView
      shippingCostView.visibility = View.GONE
    } else if (!isEvleraLogin) {
      val loginText = shopDetailView.getText2(R.string.product_detail_Login_instructions)
      shopDetailView.showShippingCountry(loginText)
    } else if (shippingCountryObj == null) {
      val selectCountryText = shopDetailView.getText2(R.string.any_shipping_address_message)
      shopDetailView.showShippingCountry(selectCountryText)
    } else {
      val cautionLayout = shopDetailView.binding.cautionLayout
      // An invalid country shows both cautionLayout and the caution inside shippingCountryView.
      cautionLayout.visibility = if (!shippingCountryObj.isValidShippingCountry) View.VISIBLE else View.GONE

      val shippingCountryView = shopDetailView.binding.shippingCountryView
      shippingCountryView.visibility = View.VISIBLE
      shippingCountryView.isEnabled = true
      val isValid = shippingCountryObj.isValidShippingCountry
      shippingCountryView.setCautionVisible(!isValid)

      var countryName = CountryNameResolver.resolve(shippingCountryView.getContext(), language, shippingCountryObj.countryCode)
      if (!shippingCountryObj.isValidShippingCountry) {
        // For an invalid country, the resolved name and the cannot-be-shipped text are joined
        // through the t_formatter_formatter string.
        countryName = shippingCountryView.getContext().getString(R.string.t_formatter_formatter, countryName, shippingCountryView.getContext().getString(R.string.t_cannot_be_shipped))
      }
      shippingCountryView.setText(countryName)

      val shippingCostView = shopDetailView.binding.shippingCostView
      // The cost row is visible only for a valid country with a shipping policy. Its text is still
      // filled whenever a policy exists, even while the row is hidden.
      shippingCostView.visibility = if (shippingCountryObj.isValidShippingCountry && shippingCountryObj.shippingPolicy != null) View.VISIBLE else View.GONE
      val shippingPolicy = shippingCountryObj.shippingPolicy
      if (shippingPolicy != null) {
        // A non-blank deliveryDisplayName is prefixed to the minimum cost with one space; a blank
        // one adds nothing.
        val prefix = if (!shippingCountryObj.deliveryDisplayName.isBlank()) {
          shippingCountryObj.deliveryDisplayName + " "
        } else {
          ""
        }
        val minShippingCost = prefix + shippingPolicy.getMinShippingCostString(shippingCostView.getContext(), currencyType)
        shippingCostView.setText(minShippingCost)
        val freeShippingCost = shippingPolicy.getFreeShippingCostString(shippingCostView.getContext(), currencyType)
        shippingCostView.setOption(freeShippingCost)
        // The free-shipping option text is always set here, but it is shown only when
        // freeShippingCost is non-null.
        shippingCostView.setOptionVisible(shippingPolicy.freeShippingCost != null)
      }
    }

    val notificationInfoList = saleDetail.notificationInformationList
    // Notification and caution lists each hide their view when empty, and otherwise show it and
    // pass the list in.
    if (notificationInfoList.isEmpty()) {
      shopDetailView.binding.productDetailInformationView.visibility = View.GONE
    } else {
      shopDetailView.binding.productDetailInformationView.visibility = View.VISIBLE
      shopDetailView.binding.productDetailInformationView.setProductDetailInformationList(notificationInfoList)
    }

    val cautionInfoList = saleDetail.cautionInformationList
    if (cautionInfoList.isEmpty()) {
      shopDetailView.binding.cautionInformationView.visibility = View.GONE
    } else {
      shopDetailView.binding.cautionInformationView.visibility = View.VISIBLE
      shopDetailView.binding.cautionInformationView.setCautionInformationList(cautionInfoList)
    }

    val binding7 = shopDetailView.binding
    val returnInfoList = saleDetail.returnInformationList
    // The return list is passed with no visibility change, unlike the sections above.
    binding7.returnInformationView.setDescriptionList(returnInfoList)

    // The low-stock background text is shown exactly when isLimitedTimeOffer is true.
    shopDetailView.binding.lowOfStockBackgroundTextView.visibility = if (saleDetail.isLimitedTimeOffer) View.VISIBLE else View.GONE
    shopDetailView.showSaleState(saleDetail, buyButtonTextRes)
    // The lock is released only after the whole screen has been filled, and before any pending
    // action runs.
    presenter.releaseLock()

    // resume the action that was pending before the detail was loaded
    val postAction = presenter.postAction
    // Membership sections never replay a pending action, but it is still cleared below.
    if (postAction != null && saleDetail.sectionType != OrderItem.SectionType.MEMBERSHIP) {
      when (postAction.ordinal) {
        0 -> presenter.onBuyClick()
        // Options are shown only when the detail has no postConditionInformation.
        1 -> if (saleDetail.postConditionInformation == null) presenter.showOptions()
        // Ordinal 2 intentionally does nothing.
        2 -> {}
        3 -> presenter.downloadCoupon()
        4 -> presenter.requestRestockNotification(saleDetail)
      }
    }

    // The action is cleared in every case, so a pending action runs at most once and later renders
    // do not repeat it.
    presenter.postAction = null

    val pickupInfoForCheck = saleDetail.pickupInformation
    if (pickupInfoForCheck != null) {
      val isChecked = presenter.isPickupChecked
      // isPickupChecked is set before the call, so the location agreement is requested at most
      // once per presenter, and only for on-site pickup with a distance limit.
      if (!isChecked && saleDetail.sectionType == OrderItem.SectionType.ON_SITE_PICKUP && pickupInfoForCheck.isDistanceLimit) {
        presenter.isPickupChecked = true
        val pickupLoginAction = CheckoutLocationCallback(presenter)
        // The Boolean from the pair is used only here, passed through as the first argument.
        presenter.checkLocationAgreement(arg, 10010, 10012, pickupLoginAction, false)
      }
    }
  }
}
