/*
 * Runs a sale detail screen. It reads the sale and artist from intent extras or from a deep link,
 * binds the view model's LiveData to the bound view, and loads the sale detail once per
 * exitRequested flag. It switches the footer and option picker between the DETAIL and OPTION
 * states, and routes buy, cart, custom-made, pickup and link taps, signing the user in first where
 * needed. The lock and unlock calls bracket every asynchronous step, and most handlers return
 * early while locked. onReceiveIntent sets exitRequested, so the first onStart or onResume loads
 * the sale, and loadSaleData clears the flag so the other lifecycle call does not load again.
 */
package co.valmetro.weply.screen.shop.detail

import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.AnalyticsSaleProperty
import app.analytics.SaleDetails
import app.artist.SafeRunner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.util.AppHelper
import core.BaseActivity
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PreConditionInformation
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.StoredDeepLink
import co.valmetro.weply.repository.remote.dto.request.AddOptionDto
import co.valmetro.weply.repository.remote.dto.request.AddOptionsDto
import app.billing.register.WebIntents as WebActivity
import co.valmetro.weply.screen.main.MainActivity
import app.config.AppConfig
import crash.CrashReporter
import app.databinding.ShopDetailBaseBinding
import dialog.showAlertDialog
import dialog.showDualButtonDialog
import log.Logger
import app.download.DeepLinkParser as SelectArtistHelper
import shop.detail.option.ShopDetailOptionView2 as ShopDetailOptionView
import app.elsalin.ShopCurrencyPrefs as AppPreferences
import io.reactivex.Single
import rxandroid.Schedulers
import app.async.jobs.ShippingSingles as ShippingSingle
import activities.BackStateHandler
import shopdetail.CheckoutLocationCallback
import shop.detail.callbacks.ProductDetailEvents as OverriddenDescriptorNeighbors
import shop.detail.callbacks.PopupEventListener
import shop.detail.callbacks.RestartState
import shop.detail.callbacks.SaleDetailRenderer
import shop.detail.callbacks.SaleTrackingState
import shop.detail.callbacks.ShopDetailView
import shop.detail.callbacks.ShopDetailViewModel
import shop.detail.callbacks.ViewState
import app.download.LinkType
import shopdetail.LocationCallback
import shopdetail.ShopDetailContract
import app.download.LocationProvider
import androidx.core.text.HtmlCompat as HtmlText
import co.evlera.account.extension.hideSoftInput as hideKeyboard

/**
 * Presenter for the sale detail activity. The view is always reached by casting
 * activity.bindingView to ShopDetailView, and its binding to ShopDetailBaseBinding.
 */
class ShopDetailPresenter(activity: BaseActivity, domainInterface: SaleTrackingState) :
    BaseExceptionPresenter<PopupEventListener, SaleTrackingState>(activity, domainInterface), BackStateHandler, ShopDetailContract {

    /**
     * Comes from the "artistId" extra or the deep link's artistId query parameter, and stays 0
     * when neither is present.
     */
    var artistId = 0L
    /**
     * Any value of 0 or less left after intent parsing finishes the activity, so every later
     * handler can assume a positive id.
     */
    var saleId = 0L
    /**
     * Passed unchanged into every analytics call made through neighbors.
     */
    var saleProperty: AnalyticsSaleProperty? = null
    /**
     * Built only when a deep link carries a storeDuringAuthenticating parameter that parses as a
     * Long. requireLogin writes it to preferences before starting the sign-in.
     */
    private var storedDeepLink: StoredDeepLink? = null
    private var isDeepLink = false
    /**
     * Saved and restored by enum name across recreation. The sign-in callbacks set it to
     * CUSTOM_MADE or POD_ADD_CART, and a successful reminder result sets it to REMINDER.
     */
    private var restartState: RestartState? = null
    /**
     * Every analytics event this presenter sends goes through this one instance.
     */
    private val neighbors = OverriddenDescriptorNeighbors()
    internal var lastLocation: Location? = null
    private var pendingRefresh = false
    /**
     * Kept as a Lazy, not only a delegate, so onDestroy can ask isInitialized() and avoid creating
     * a provider just to stop it.
     */
    val locationProviderLazy = lazy { LocationProvider(activity) }
    private val locationProvider by locationProviderLazy
    /**
     * Shown in the default information view before the detail arrives, and empty when the extra is
     * absent.
     */
    var saleName = ""
    /** What the loaded detail runs once shown (SaleDetailRenderer, by ordinal): the restart state. */
    var postAction: Enum<*>?
        get() = restartState
        set(value) { restartState = value as RestartState? }
    /** Set once the pickup distance check has started for the loaded sale. */
    var isPickupChecked = false
    /**
     * Scoped to the activity, so the same instance survives configuration changes and is shared
     * with anything else that asks the same activity for ShopDetailViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[ShopDetailViewModel::class.java]
    }

    /**
     * Changed only through changeState. handleBackPressed, onBuyClick, onCustomMadeClick and
     * onPodAddCartClick read it to decide whether the option picker is open.
     */
    private var state = ViewState.DETAIL

    /** A coupon sale's download (the loaded detail's post action 3): no coupon request in this presenter yet. */
    fun downloadCoupon(): Unit = throw IllegalStateException("kind waits on the coupon download")

    /** The shop the detail was opened in, as the recently viewed list keys it. */
    fun currentShop() = AppConfig.artistShop.shopType

    /** The view model under the name the zoomable description reads it by, and its zoom log (sent once). */
    fun detailState(): ShopDetailViewModel = viewModel
    val zoomLogger = ZoomLogger()
    class ZoomLogger { var logged = false }

    /**
     * Intentionally empty. The sale shown stays the one read in onReceiveIntent.
     */
    override fun onNewIntent(intent: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs before the switch on requestCode, so a lock held while the other screen was open is
        // released whatever code comes back. reload below would otherwise return at once while
        // locked.
        unlock()
        when (requestCode) {
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Records that the detail reloads after a reminder. The value survives
                    // recreation through onSaveState.
                    restartState = RestartState.REMINDER
                    isDeepLink = true
                    // Passes -10002 back to the caller. This presenter treats the same code from
                    // its own 10004 and 10014 requests as a reason to reload.
                    setResult(-10002)
                    reload()
                }
            }
            10004 -> {
                if (resultCode == -10002 || resultCode == Activity.RESULT_OK) {
                    // Only raises the flag; the reload itself happens in the next onStart or
                    // onResume through loadSaleData.
                    exitRequested = true
                }
            }
            10010 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Result of request 10010: on RESULT_OK the location request for checkout runs
                    // again. isAgreed is true, so no agreement dialog appears.
                    checkLocationAgreement(true, 10010, 10012, CheckoutLocationCallback(this), false)
                }
            }
            10011 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPickupClick()
                }
            }
            10012 -> {
                // Unlike 10010, this one retries whatever resultCode comes back.
                checkLocationAgreement(true, 10010, 10012, CheckoutLocationCallback(this), false)
            }
            10013 -> {
                // Result 10013 repeats the pickup location lookup whatever the resultCode, while
                // 10011 needs RESULT_OK.
                onPickupClick()
            }
            10014 -> {
                if (resultCode == -10002) {
                    // The in-app web page opened from openLink (request 10014) asks for a reload
                    // only by returning -10002.
                    exitRequested = true
                }
            }
            10015 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Request 10015 opens the cart only on RESULT_OK.
                    openCart()
                }
            }
        }
    }

    /**
     * Reads the ids either from plain extras or from a "deepLink" Uri extra. Every branch that
     * cannot find a positive saleId finishes the activity and returns before any observer is
     * registered. A null intent finishes at once.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra("deepLink").not()) {
                artistId = intent.getLongExtra("artistId", 0L)
                intent.getStringExtra("artistName")
                saleId = intent.getLongExtra("productId", 0L)
                saleName = intent.getStringExtra("productName") ?: ""
                saleProperty = intent.getParcelableExtra("saleProperty")
                if (saleId <= 0L) {
                    finishActivity()
                    return
                }
            } else {
                // A "deepLink" extra that holds no Uri finishes the activity; the let block
                // returns from onReceiveIntent itself.
                val data: Uri = intent.getParcelableExtra<Uri>("deepLink")
                    ?: let { finishActivity(); return }
                val linkData = SelectArtistHelper.parseUri(data)
                if (linkData != null) {
                    isDeepLink = true
                    setResult(-10002)
                    // Only links whose view is "shopDetail" stay on this screen. Any other view
                    // finishes the activity.
                    if (linkData.view != "shopDetail") {
                        finishActivity()
                        return
                    } else {
                        // The block's value is the storeDuringAuthenticating parameter. If saleId
                        // or artistId is not numeric, toLong throws and the catch logs it and
                        // yields null. Ids read before the failure are kept. Example: saleId=12
                        // and artistId=abc leave saleId at 12 and give no stored deep link.
                        val storeDuringAuthenticating = try {
                            linkData.getQueryParam("saleId")?.let { saleId = it.toLong() }
                            linkData.getQueryParam("artistId")?.let { artistId = it.toLong() }
                            linkData.getQueryParam("artistName")
                            linkData.getQueryParam("storeDuringAuthenticating")
                        } catch (e: Exception) {
                            Logger.logMessage()
                            CrashReporter.getInstance().log("deepLink : ${linkData.uri}")
                            CrashReporter.getInstance().recordException(e)
                            null
                        }
                        // A storeDuringAuthenticating value that is not a number fails toLong, and
                        // the empty catch leaves storedDeepLink null.
                        if (storeDuringAuthenticating != null) {
                            try {
                                storedDeepLink = StoredDeepLink(
                                    storeDuringAuthenticating.toLong(),
                                    linkData,
                                    System.currentTimeMillis()
                                )
                            } catch (e: Exception) {
                            }
                        }
                        if (saleId <= 0L) {
                            finishActivity()
                            return
                        }
                    }
                }
            }

            // All observers use the activity as lifecycle owner, so each one runs only while the
            // activity is started and is removed when it is destroyed.
            viewModel.quantity.observe(activity) {
                (activity.bindingView as ShopDetailView).setQuantity(it)
            }
            viewModel.optionCountMap.observe(activity) {
                (activity.bindingView as ShopDetailView).setOptionCounts(it)
            }
            viewModel.purchasableQuantity.observe(activity) {
                (activity.bindingView as ShopDetailView).setPurchasableQuantity(it)
            }
            // A new detail event only re-applies the current state, which rebuilds the footer from
            // the loaded sale.
            viewModel.saleDetailEvent.observe(activity) {
                changeState(state)
            }
            viewModel.conditionalOrderInformation.observe(activity) {
                (activity.bindingView as ShopDetailView).setConditionalOrderInformation(it)
            }
            viewModel.error.observe(activity) {
                // A failed view model request releases the lock so the buttons respond again.
                unlock()
            }
            viewModel.preConditionInformation.observe(activity) {
                // The pre-condition dialog calls unlock itself before it is shown.
                showPreConditionDialog(it)
            }

            // The option picker's buttons: close, add to cart, buy now, and the POD sale's two.
            viewModel.loadingState.observe(activity) { handleBackPressed() }
            viewModel.restockAlarmState.observe(activity) { onBuyClick() }
            // cartEvent and pickupEvent both lead to purchase, the direct checkout.
            viewModel.cartEvent.observe(activity) { purchase() }
            viewModel.pickupEvent.observe(activity) { purchase() }
            viewModel.purchaseEvent.observe(activity) { onPodAddCartClick() }
            viewModel.navigationEvent.observe(activity) { onCustomMadeClick() }

            // Uses a fixed title resource, while the sale name comes from the intent until the
            // detail loads.
            val title = getStringRes(R.string.t_product_detail)
            ((activity.bindingView as ShopDetailView).binding as ShopDetailBaseBinding).toolbarView.setTitleText(title)
            ((activity.bindingView as ShopDetailView).binding as ShopDetailBaseBinding).defaultInformationView.setName(saleName)
            // Arms the first load. Whichever of onStart and onResume runs first calls
            // loadSaleData, which clears the flag, so the second one skips loading.
            exitRequested = true
        } else {
            finishActivity()
        }
    }

    override fun onResume() {
        if (exitRequested) {
            loadSaleData(true)
        }
        // Sent on every resume, with no check of the flag, so a start followed by a resume sends
        // two view events.
        neighbors.sendProductDetailView(artistId, saleId, saleProperty)
    }

    override fun onStart() {
        if (exitRequested) {
            loadSaleData(true)
        }
        // Same view event as onResume, also sent on every call.
        neighbors.sendProductDetailView(artistId, saleId, saleProperty)
    }

    override fun onPause() {

    }

    override fun onSaveState(outState: Bundle) {
        // Nothing is written when restartState is null, and onRestoreState then reads null back.
        restartState?.let { outState.putString(KEY_RESTART_STATE, it.name) }
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // A stored name that is no longer a RestartState constant makes valueOf throw. The catch
        // turns it into null and does not crash the restore.
        restartState = try {
            savedInstanceState.getString(KEY_RESTART_STATE)?.let { RestartState.valueOf(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns true when the presenter consumed the back press. In DETAIL it returns false. In
     * OPTION it always consumes the press, but only closes the picker when not locked.
     */
    override fun handleBackPressed(): Boolean {
        return when (state) {
            ViewState.DETAIL -> {
                false
            }
            ViewState.OPTION -> {
                if (isLocked) {
                    return true
                }
                // Both handlers are empty. The value and any error from closing the picker are
                // dropped, and the disposable is tracked only for cleanup.
                addDisposable(fetchSaleDetail().subscribe({ }, { }))
                true
            }
        }
    }

    /**
     * Performs no network call. It switches to DETAIL, hides the picker and keyboard at call time,
     * and returns a Single that succeeds when the view's hideOptionLayout signals the emitter.
     * State changes even if the Single is never subscribed.
     */
    private fun fetchSaleDetail(): Single<Any> {
        changeState(ViewState.DETAIL)
        viewModel.showOption.value = false
        val root = ((activity.bindingView as ShopDetailView).binding as ShopDetailBaseBinding).root
        root.hideKeyboard()
        val view = activity.bindingView as ShopDetailView
        // subscribeOn puts the hideOptionLayout call on the main thread, whatever thread the
        // subscription starts from.
        return Single.create<Any> { emitter -> view.hideOptionLayout(emitter) }.subscribeOn(
            Schedulers.mainThread()
        )
    }

    /**
     * Works only with a loaded detail, the OPTION state and no lock. A signed-in user's non-empty
     * selection goes to the cart through addOptions; an empty one just releases the lock. The buy
     * click event is sent in both cases. A guest is sent to sign in, and the method runs again on
     * success.
     */
    fun onBuyClick() {
        val saleDetail = viewModel.saleDetail.value ?: return
        if (state != ViewState.OPTION || isLocked) {
            return
        }
        if (isLoggedIn()) {
            val optionCounts = viewModel.selectedOptionCounts
            if (!optionCounts.isNullOrEmpty()) {
                addOptions(optionCounts)
            } else {
                unlock()
            }
            neighbors.sendBuyClick(
                artistId,
                saleDetail,
                viewModel.selectedOptionCounts?.map { count -> count.option.id },
                saleProperty
            )

        } else {
            requireLogin {
                onBuyClick()
            }
        }
    }

    /**
     * Runs the view's checkout with saleId and the given list. A membership sale with valid
     * confirm info first needs the agreement dialog's primary button. Cancel or dismiss send only
     * analytics and do not check out.
     */
    private fun startCheckout(secretCodes: ArrayList<String>, saleDetail: SaleDetail) {
        val action: () -> Unit = {
            (activity.bindingView as ShopDetailView).startCheckout(saleId, secretCodes)
        }
        val confirmInfo = saleDetail.saleDetailConfirmInfo
        if (
            saleDetail.sectionType == OrderItem.SectionType.MEMBERSHIP &&
            confirmInfo != null && confirmInfo.isValid()
        ) {
            // The lock is released before the dialog waits on the user, because the checkout may
            // never start.
            unlock()
            activity.bindingView.showDualButtonDialog(
                format = "ShopDetail.startCheckout : shop=${AppConfig.artistShop.name}, artistId=${saleDetail.artistId}, saleId=${saleDetail.id}",
                title = confirmInfo.title,
                content = confirmInfo.description?.let { HtmlText.fromHtml(it, 0) },
                primaryButtonText =
                if (saleDetail.isMembershipAdditionalPurchase) {
                    getStringRes(R.string.purchase_more_button)
                } else getStringRes(R.string.membership_transfer_agreement),
                secondaryButtonText = getStringRes(R.string.t_cancel),
                onPrimaryButtonClick = {
                    neighbors.sendMembershipAgreeClick(artistId, saleProperty, saleDetail)
                    action()
                },
                onSecondaryButtonClick = {
                    neighbors.sendMembershipPopupCloseClick(artistId, saleProperty, saleDetail)
                },
                onDismissListener = {
                    neighbors.sendMembershipPopupDismiss(artistId, saleProperty, saleDetail)
                }
            )
            // The popup view event is sent right after the dialog is requested, before any button
            // is pressed.
            neighbors.sendMembershipAgreementPopupView(artistId, saleProperty, saleDetail)

        } else {
            action()
        }
    }

    /**
     * Buy now: a signed-in member's picked options go to the checkout; signing in comes first.
     */
    fun purchase() {
        val saleDetail = viewModel.saleDetail.value ?: return
        if (!isLoggedIn()) {
            requireLogin { purchase() }
            return
        }
        // With no selection the list is empty and checkout still starts with it.
        val optionIds = viewModel.selectedOptionCounts?.map { it.option.id } ?: emptyList()
        startCheckout(ArrayList(optionIds), saleDetail)
    }

    /**
     * The footer's right button: a sale that is sold out (or soon back) asks for the restock
     * reminder, any other opens the option picker.
     */
    override fun onFooterClick(buttonText: String?) {
        val saleDetail = viewModel.saleDetail.value ?: return
        // A locked screen ignores the footer entirely, including the restock path.
        if (isLocked) return
        when (saleDetail.status) {
            co.valmetro.weply.entity.Sale.Status.SOLD_OUT, co.valmetro.weply.entity.Sale.Status.BACK_IN_STOCK_SOON,
            co.valmetro.weply.entity.Sale.Status.STOPPED_SELLING -> requestRestockNotification(saleDetail)
            else -> {
                // This lock is released by showOptions when the view reports the picker layout
                // shown or failed.
                lock = true
                showOptions()
            }
        }
    }

    /** The restock reminder of the sale (its result reloads the detail, request 10001). */
    fun requestRestockNotification(saleDetail: SaleDetail) {
        val intent = Intent(activity.hostContext, co.valmetro.weply.screen.shop.detail.reminder.ReminderActivity::class.java)
            .putExtra("productId", saleId)
            .putExtra("productName", saleDetail.name)
            .putExtra("imageUrl", saleDetail.thumbnailImageUrlList?.firstOrNull() ?: "")
        // The result comes back to onActivityResult as request 10001, which reloads the detail on
        // RESULT_OK.
        startActivityForResult(intent, 10001)
    }

    /** The artist's name opens that artist's shop home. */
    fun onArtistNameClick() {
        if (isLocked) return
        val intent = MainActivity.createIntent(
            activity.hostContext,
            Uri.parse("weverseshop://shop.example?view=shop&artistId=$artistId&shop=${AppConfig.artistShop.shopType?.name}")
        )
        // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task, which receives the
        // link as a new intent instead of a second copy being stacked.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        // The artist home click is reported only when a detail is loaded, and runs through
        // SafeRunner.tryBlock.
        viewModel.saleDetail.value?.let { app.artist.SafeRunner.tryBlock(shop.detail.callbacks.ArtistHomeClickAction(saleId, saleProperty, it)) }
    }

    fun onPickupClick() {
        // Without pickup information the method returns at once, and no location is requested.
        val pickupInformation = viewModel.saleDetail.value?.pickupInformation ?: return
        val onLocationUnavailable: () -> Unit = { unlock() }
        // showProgress is true, so checkLocationAgreement locks while the location is requested
        // and unlocks when it arrives. The null case unlocks once more through
        // onLocationUnavailable.
        checkLocationAgreement(
            true,
            10011,
            10013,
            LocationCallback { location ->
                if (location == null) {
                    onLocationUnavailable()
                } else {
                    (activity.bindingView as ShopDetailView).showPickupLocation(pickupInformation, location)
                }
            },
            true
        )
    }

    /**
     * Needs a loaded detail with POD information, the OPTION state and no lock. A guest gets a
     * sign-in whose success only marks restartState CUSTOM_MADE; the dialog is not shown in this
     * call. A signed-in user gets the editor agreement dialog.
     */
    fun onCustomMadeClick() {
        val saleDetail = viewModel.saleDetail.value ?: return
        val requestData = saleDetail.podInformation ?: return
        if (state != ViewState.OPTION || isLocked) {
            return
        }
        // Read once, so both checks below use the same sign-in state even though requireLogin
        // starts asynchronously.
        val wasLoggedIn = isLoggedIn()

        if (wasLoggedIn.not()) {
            requireLogin { restartState = RestartState.CUSTOM_MADE }
        }
        if (wasLoggedIn.not()) {
            unlock()
            return
        }

        activity.bindingView.showDualButtonDialog(
            format = "ShopDetail.onCustomMadeClick : shop=${AppConfig.artistShop.name}, artistId=${saleDetail.artistId}, saleId=${saleDetail.id}",
            title = getStringRes(R.string.pod_editor_agreement),
            content = getStringRes(R.string.pod_editor_agreement_detail),
            primaryButtonText = getStringRes(R.string.pod_editor_agreement_button),
            secondaryButtonText = getStringRes(R.string.t_close),
            onPrimaryButtonClick = {
                (activity.bindingView as ShopDetailView).openLanveTro(requestData)
            }
        )

        // Sent as soon as the dialog is requested, and the lock is released without waiting for an
        // answer.
        neighbors.sendCustomMadeClick(artistId, saleDetail, saleProperty)
        unlock()
    }

    /**
     * Same gating and sign-in handling as onCustomMadeClick, but the success callback marks
     * POD_ADD_CART. The agreement dialog opens the cart editor with the whole sale detail, and
     * close and dismiss are reported separately.
     */
    fun onPodAddCartClick() {
        val saleDetail = viewModel.saleDetail.value ?: return
        val requestData = saleDetail.podInformation ?: return
        if (state != ViewState.OPTION || isLocked) {
            return
        }
        val wasLoggedIn = isLoggedIn()
        if (wasLoggedIn.not()) {
            requireLogin { restartState = RestartState.POD_ADD_CART }
        }
        if (wasLoggedIn.not()) {
            unlock()
            return
        }
        // Reported as a buy click with the selected option ids before the agreement dialog is
        // shown.
        neighbors.sendBuyClick(
            artistId,
            saleDetail,
            viewModel.selectedOptionCounts?.map { count -> count.option.id },
            saleProperty
        )
        activity.bindingView.showDualButtonDialog(
            format = "ShopDetail.onPodAddCartClick : shop=${AppConfig.artistShop.name}, artistId=${saleDetail.artistId}, saleId=${saleDetail.id}",
            title = getStringRes(R.string.pod_editor_agreement),
            content = getStringRes(R.string.pod_editor_agreement_detail),
            primaryButtonText = getStringRes(R.string.pod_editor_agree_addcart_button),
            secondaryButtonText = getStringRes(R.string.t_close),
            onPrimaryButtonClick = {
                (activity.bindingView as ShopDetailView).openLanveTroForCart(saleDetail)
            },
            onSecondaryButtonClick = {
                neighbors.sendPopupCloseClick(artistId, saleProperty, saleDetail)
            },
            onDismissListener = {
                neighbors.sendPopupDismiss(artistId, saleProperty, saleDetail)
            }
        )
        neighbors.sendPodAgreementPopupView(artistId, saleProperty, saleDetail)
        // The lock is released right after the dialog is requested, without waiting for the user's
        // choice.
        unlock()

    }

    fun onPostConditionClick() {
        // The return inside also exits onPostConditionClick itself, so a locked screen sends no
        // analytics and skips the final unlock.
        viewModel.saleDetail.value?.also { saleDetail ->
            if (isLocked) {
                return
            }
            neighbors.sendPostConditionClick(artistId, saleDetail, saleProperty)
            // Link types with a link open it. PLAIN_TEXT does nothing. A missing post-condition
            // link type starts the purchase only for membership sales.
            when (val linkType = saleDetail.postConditionInformation?.linkType) {
                LinkType.INTERNAL, LinkType.EXTERNAL, LinkType.APP_DEEP_LINK ->
                    saleDetail.postConditionInformation?.link?.let {
                        openLink(linkType, it)
                    }
                LinkType.PLAIN_TEXT -> {
                }
                null -> {
                    if (saleDetail.sectionType == OrderItem.SectionType.MEMBERSHIP) {
                        // Unlocked before purchase so the checkout path is not blocked by a lock
                        // still held.
                        unlock()
                        purchase()
                    }
                }
                else -> {
                }
            }
            // Runs after every branch, including those that did nothing.
            unlock()
        }
    }

    /**
     * Any exception from opening the link is caught and logged, so a link that cannot be opened
     * leaves the screen as it was. INTERNAL links open in the in-app web screen with request
     * 10014.
     */
    fun openLink(linkType: LinkType, link: String) {
        try {
            when (linkType) {
                LinkType.APP_DEEP_LINK -> {
                    openDeepLink(link)
                }
                LinkType.INTERNAL -> {
                    startActivityForResult(
                        WebActivity.createIntent(activity.hostContext, "", link),
                        10014
                    )
                }
                LinkType.EXTERNAL -> {
                    openExternalBrowser(link)
                }
                LinkType.PLAIN_TEXT -> {
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Logger.logException()
        }
    }

    /** Reports a banner's tap once openLink has opened its link. */
    fun onLinkOpened() = SafeRunner.tryBlock {
        ActionHandler.launch(TrackingScreen.PRODUCT_DETAIL, EventAction.CLICK, AnalyticsCategory.BANNER,
            SaleDetails(saleId = saleId.toString(), staticProperty = AnalyticsParams.buildEventParams("product_detail")))
    }

    /**
     * "evlera" links open only if an app from AppHelper.appList is installed. Otherwise, or if
     * launching fails, the market page opens instead.
     */
    private fun openDeepLink(deepLink : String) {
        // Inside apply, this and scheme refer to the parsed Uri.
        Uri.parse(deepLink).apply {
            when (scheme) {
                "evlera" -> {
                    // Launching is tried only when AppHelper finds one of its listed apps
                    // installed. A failed launch and a missing app both end at the same market
                    // page.
                    if (AppHelper.isAnyAppInstalled(activity.hostContext, AppHelper.appList)) {
                        try {
                            val targetUrl = Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(targetUrl)
                        } catch (e: Exception) {
                            AppHelper.openMarketApp(
                                activity.hostContext,
                                "co.valmetro.evlera",
                                true
                            )
                        }
                    } else {
                        AppHelper.openMarketApp(
                            activity.hostContext,
                            "co.valmetro.evlera",
                            true
                        )

                    }
                    // Returns so the default launch below does not run for this scheme.
                    return
                }
                "weverseshop", "weply" -> {
                    // The app's own schemes launch with no NEW_TASK flag and no local catch, so a
                    // failure goes to the caller.
                    val target = Intent(Intent.ACTION_VIEW, this)
                    startActivity(target)
                    return
                }
                else -> {}
            }
            //default
            try {
                // Any other scheme opens with ACTION_VIEW in a new task, and a failure is silently
                // ignored.
                val targetUrl = Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(targetUrl)
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        // The base cleanup runs first, then the view's dialog is dismissed.
        super.onDestroy()
        (activity.bindingView as ShopDetailView).dismissDialog()
        // The location provider is stopped only if one was created. Calling locationProvider
        // directly would create it here.
        if (locationProviderLazy.isInitialized()) {
            locationProvider.stopLocationUpdates()
        }
    }

    companion object {
        /**
         * Bundle key under which onSaveState stores restartState.name.
         */
        internal const val KEY_RESTART_STATE = "RestartState"
    }

    /**
     * Synchronized on the presenter and guarded by exitRequested, which is cleared before the
     * request starts. Repeated calls therefore run one load until something sets the flag again.
     * Every call site passes true for isBackgroundLoading.
     */
    private fun loadSaleData(isBackgroundLoading: Boolean) = synchronized(this) {
        if (isFinishingOrDestroyed.not() && exitRequested) {
            exitRequested = false
            lock = true
            // Zip waits for both the country data set and the sale detail and keeps only the
            // detail. A failure in either one finishes the activity.
            val disposable = Single.zip(
                ShippingSingle.fetchCountryDataSet(),
                api.saleRepository.getSaleDetail(saleId)
            ) { _, saleDetail -> saleDetail }
                .doFinally { unlock() }
                .observeOn(Schedulers.mainThread())
                .doFinally(shop.detail.callbacks.PresenterRunnable(this, 0))
                .subscribe({ saleDetail ->
                    viewModel.setSaleDetail(saleDetail)
                    // The view model gets the detail first, so the renderer and the observers read
                    // the new sale.
                    SaleDetailRenderer(this).invoke(Pair(isBackgroundLoading, saleDetail))
                }, {
                    finishActivity()
                })
            addDisposable(disposable)
        }
    }

    /**
     * Sends the selection to the cart and closes the picker at the same time, then unlocks when
     * both finish or either fails. fetchSaleDetail is called while the zip is built, so the state
     * switches to DETAIL before the cart reply arrives.
     */
    private fun addOptions(counts: ArrayList<OptionCount>) {
        lock = true
        // Every stock id of an option gets that option's full quantity. Example: stock ids [5, 6]
        // with quantity 2 give two entries, (5, 2) and (6, 2).
        val addOptionsDto = AddOptionsDto(
            counts.map { count ->
                count.option.saleStockIds.map { stockId -> AddOptionDto(stockId, count.quantity) }
            }.flatten().toList()
        )
        val disposable = Single.zip(
            api.cartRepository.addOptions(addOptionsDto),
            fetchSaleDetail()
        ) { _, _ ->
            Any()
        }
            .observeOn(Schedulers.mainThread())
            .subscribe({
                unlock()
            }, {
                unlock()
            })
        addDisposable(disposable)
    }

    fun clearOptionCounts() {
        val optionCountMap = viewModel.optionCountMap
        // The map is cleared in place and then set back as the value, so observers are notified
        // although the instance is the same.
        optionCountMap.value?.let {
            it.clear()
            optionCountMap.value = it
        }
        (activity.bindingView as ShopDetailView).optionFragment?.let { fragment ->
            (fragment.fragmentView as ShopDetailOptionView).headerAdapter.apply {
                items.clear()
                notifyDataSetChanged()
            }
        }
    }

    fun reload() {
        // A locked screen does not reload. onActivityResult unlocks before calling it for that
        // reason.
        if (isLocked) {
            return
        }
        clearOptionCounts()
        // Re-arms the guard, because loadSaleData does nothing while exitRequested is false.
        exitRequested = true
        loadSaleData(true)
    }

    /**
     * 수량 선택 화면으로 변경함
     */
    fun showOptions() {
        // State changes at once, while the layout change finishes asynchronously through the
        // emitter.
        changeState(ViewState.OPTION)
        viewModel.showOption.value = true
        val view = activity.bindingView as ShopDetailView
        val disposable = Single.create<Any> { emitter -> view.showOptionLayout(emitter) }
            .subscribeOn(Schedulers.mainThread())
            .observeOn(Schedulers.mainThread())
            .subscribe({
                // Releases the lock taken in onFooterClick, on success and on error alike.
                unlock()
            }, {
                unlock()
            })
        addDisposable(disposable)
    }

    /**
     * Stores the state even when no detail is loaded. The footer is updated only once a detail
     * exists.
     */
    private fun changeState(state: ViewState) {
        this.state = state
        val saleDetail = viewModel.saleDetail.value
        if (saleDetail != null) {
            // POD sales with the custom-made button get the editor label, and all others get buy
            // now.
            val buttonName = if (saleDetail.podInformation?.enableCustomMadeButton == true) {
                getStringRes(R.string.pod_goto_editor_button)
            } else {
                getStringRes(R.string.t_buy_now)
            }
            (activity.bindingView as ShopDetailView).setFooterState(saleDetail, this.state, buttonName)
        }
    }

    private fun showPreConditionDialog(info: PreConditionInformation) {
        // Unlocked first so the dialog's buttons and the screen behind respond.
        unlock()
        activity.bindingView.showDualButtonDialog(
            format = "ShopDetail.showPreConditionDialog : shop=${AppConfig.artistShop.name}, artistId=${AppConfig.artist.id}, saleId=${info.saleId}",
            title = info.title,
            primaryButtonText = info.buttonTitle,
            secondaryButtonText = getStringRes(R.string.t_cancel),
            onPrimaryButtonClick = {
                info.link?.let { openDeepLink(it) }
            }
        )
    }

    /**
     * With isAgreed, asks the provider for a location and hands the result, possibly null, to the
     * callback, holding the lock around it when showProgress is true. Otherwise it shows an
     * agreement alert whose agree button re-enters with isAgreed true.
     */
    fun checkLocationAgreement(
        isAgreed: Boolean,
        requestCode: Int,
        settingsRequestCode: Int,
        callback: LocationCallback,
        showProgress: Boolean
    ) {
        if (isAgreed) {
            if (showProgress) {
                lock = true
            }
            locationProvider.requestLocation { location ->
                if (showProgress) {
                    // Unlocked before the callback, so the callback may lock again or open other
                    // screens.
                    unlock()
                }
                callback.onLocation(location)
            }
        } else {
            activity.bindingView.showAlertDialog(
                getStringRes(R.string.t_agreed_location),
                getStringRes(R.string.t_agree),
                {
                    // The request codes and callback pass through unchanged to the re-entry.
                    checkLocationAgreement(true, requestCode, settingsRequestCode, callback, showProgress)
                },
                getStringRes(R.string.t_disagree),
                false
            )
        }
    }

    fun openCart() {
        val intent = MainActivity.createIntent(
            activity.hostContext,
            Uri.parse("weverseshop://shop.example?view=cart")
        )
        // Same flags as onArtistNameClick, so an existing main screen shows the cart instead of a
        // second one being stacked.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    private fun requireLogin(function: () -> Unit) {
        // keep the deep link so it can be restored after login
        storedDeepLink?.let { link ->
            val editor = AppPreferences.prefsEditor
            val json = link.toJson()
            editor?.putString("140", json)?.commit()
        }
        // The callback runs only on success. The lock is released on success, error and disposal,
        // and released a second time on error.
        val disposable = api.login(activity.hostContext)
            .observeOn(Schedulers.mainThread())
            .doFinally { unlock() }
            .subscribe({
                function()
            }, {
                unlock()
            })
        addDisposable(disposable)
    }

}
