/*
 * Owns the sale detail screen's widgets. It inflates the layout, wires the image pager, image web
 * view, pull-to-refresh and footer buttons to their handlers, and embeds the option picker
 * fragment. The footer is the main state it drives: showSaleState works out from the
 * post-condition or the sale status which of the disabled label, right button, solid button and
 * stroke button appear. setFooterState then applies that choice in one pass. The remaining methods
 * slide the option layout through AnimationEmitter, start checkout or the podInformation editor
 * through the presenter, and show a fixed shipping country.
 */
package shop.detail.callbacks

import android.app.Dialog
import android.content.Context
import android.view.View
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.ShopDetailBinding
import app.ui.click.ClickDispatcher
import app.ui.list.ListSnapHelper as PageSnapper
import co.valmetro.weply.R
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.entity.SaleDetail
import holders.MixedItemAdapter
import app.shop.PagerIndicatorAdapter as RecyclerPageAttacher
import shop.detail.option.ShopDetailOptionFragment

class ShopDetailView(activity: BaseActivity2) : ActivityDialogHelper(activity), PopupEventListener {

    /**
     * This is valid only after inflateContent in initView has set contentBinding; the cast fails
     * for any other binding type.
     */
    override val binding: ShopDetailBinding get() = contentBinding as ShopDetailBinding
    var optionFragment: ShopDetailOptionFragment? = null

    /**
     * The adapter is created with the view, before initView attaches it to imageRecyclerView and
     * sets its callback.
     */
    val imageAdapter: MixedItemAdapter = MixedItemAdapter(8)

    override fun initView(context: Context) {
        // If the layout cannot be inflated, the activity is finished and no listener is wired, so
        // binding must not be used after that.
        try {
            inflateContent(R.layout.activity_shop_detail_data)
        } catch (e: Exception) {
            baseActivity.finish()
            return
        }

        with(binding) {
            toolbarView.setOnBackClickListener(ShopDetailClickHandler(this@ShopDetailView, 0))
            imageAdapter.callback = ShopDetailListener(this@ShopDetailView)
            PageSnapper().attach(imageRecyclerView)
            imageRecyclerView.adapter = imageAdapter
            pageIndicator.attachToPager(imageRecyclerView, RecyclerPageAttacher(1))
            defaultInformationView.listener = ShopDetailListener(this@ShopDetailView)
            // The footer starts hidden until showSaleState shows it. The option layout is
            // INVISIBLE rather than GONE, so it keeps its layout space while hidden.
            footerLayout.visibility = View.GONE
            footerRightTextView.setOnClickListener(ClickDispatcher(17, this@ShopDetailView, this))
            footerStrokeTextView.setOnClickListener(ShopDetailClickHandler(this@ShopDetailView, 1))
            footerSolidTextView.setOnClickListener(ShopDetailClickHandler(this@ShopDetailView, 2))
            optionLayout.visibility = View.INVISIBLE
            // The fragment is kept in optionFragment and placed in optionLayout with
            // commitAllowingStateLoss, so the transaction does not throw if the activity has
            // already saved its state.
            optionFragment = ShopDetailOptionFragment().also { fragment ->
                activity.supportFragmentManager.beginTransaction().replace(R.id.optionLayout, fragment, null).commitAllowingStateLoss()
            }
            scrollView.let {
                imagesWebView.setParentScrollView(it)
                imagesWebView.listener = ShopDetailListener(this@ShopDetailView)
            }
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
            swipeRefreshLayout.setOnRefreshListener(app.callbacks.ScreenAction(this@ShopDetailView, 6))
        }
    }

    /**
     * Synchronized, so concurrent calls dismiss and clear the dialog only once; a second call
     * finds null and does nothing.
     */
    @Synchronized
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun setRightButtonEnabled(enabled: Boolean) {
        // The enabled state of a hidden right button is left untouched; setFooterState shows or
        // hides the button separately.
        if (binding.footerRightTextView.visibility == View.VISIBLE) {
            binding.footerRightTextView.isEnabled = enabled
        }
    }

    fun setFooterState(
        isDisableFooterVisible: Boolean = false,
        isFooterRightTextVisible: Boolean = false,
        isSolidTextVisible: Boolean = false,
        isStrokeTextVisible: Boolean = false,
        solidText: String? = null,
        strokeText: String? = null,
        disableText: String? = null,
        rightButtonText: String? = null
    ) {
        // Every flag sets a visibility, so each call hides any part it does not name. The texts,
        // in contrast, change only when non-null and otherwise keep their previous value.
        binding.leftFooterLayout.visibility = if (isDisableFooterVisible) View.VISIBLE else View.GONE
        binding.disableStatusTextView.visibility = if (isDisableFooterVisible) View.VISIBLE else View.GONE
        binding.footerRightTextView.visibility = if (isFooterRightTextVisible) View.VISIBLE else View.GONE
        binding.footerSolidTextView.visibility = if (isSolidTextVisible) View.VISIBLE else View.GONE
        binding.footerStrokeTextView.visibility = if (isStrokeTextVisible) View.VISIBLE else View.GONE

        if (solidText != null) {
            binding.footerSolidTextView.text = solidText
        }

        if (strokeText != null) {
            binding.footerStrokeTextView.text = strokeText
        }

        if (disableText != null) {
            binding.disableStatusTextView.text = disableText
        }

        if (rightButtonText != null) {
            binding.footerRightTextView.text = rightButtonText
        }
    }

    fun showSaleState(saleDetail: SaleDetail, buyButtonText: String?) {
        // leftFooterLayout is shown here, but setFooterState below sets it again from
        // isDisableFooterVisible, so it stays visible only in disabled states.
        binding.footerLayout.visibility = View.VISIBLE
        binding.leftFooterLayout.visibility = View.VISIBLE
        // A post-condition overrides the sale status entirely. When enabled, it shows a solid
        // button if linkType is null and the section is MEMBERSHIP, and a stroke button otherwise,
        // both titled buttonTitle. When not enabled, it shows the disabled label with that title.
        if (saleDetail.postConditionInformation != null) {
            val membershipOnly = saleDetail.postConditionInformation?.linkType == null && saleDetail.sectionType == OrderItem.SectionType.MEMBERSHIP
            val buttonTitle = saleDetail.postConditionInformation?.buttonTitle
            if (saleDetail.postConditionInformation?.isEnabled == true) {
                if (membershipOnly) {
                    setFooterState(isSolidTextVisible = true, solidText = buttonTitle)
                } else {
                    setFooterState(isStrokeTextVisible = true, strokeText = buttonTitle)
                }
            } else {
                setFooterState(isDisableFooterVisible = true, disableText = buttonTitle)
            }
            return
        }

        when (saleDetail.status) {
            // Sold-out, back-in-stock-soon and stopped sales show the status name as disabled
            // text, with the restock-alert button beside it only when isRestockAlarmSetting is
            // true. Coming soon shows only a label, and any other status shows the buy button with
            // buyButtonText.
            Sale.Status.SOLD_OUT, Sale.Status.BACK_IN_STOCK_SOON, Sale.Status.STOPPED_SELLING -> setFooterState(isDisableFooterVisible = true, isFooterRightTextVisible = saleDetail.isRestockAlarmSetting, disableText = saleDetail.status.getName(activity.hostContext), rightButtonText = getString(R.string.t_get_restock_alerts))
            Sale.Status.COMING_SOON -> setFooterState(isDisableFooterVisible = true, disableText = getString(R.string.t_coming_soon))
            else -> setFooterState(isFooterRightTextVisible = true, rightButtonText = buyButtonText)
        }
    }

    /** Slides the option picker in (or out) and signals [emitter] when it is done. */
    fun showOptionLayout(emitter: io.reactivex.SingleEmitter<Any>) = AnimationEmitter(this, 1).subscribe(emitter)
    fun hideOptionLayout(emitter: io.reactivex.SingleEmitter<Any>) = AnimationEmitter(this, 0).subscribe(emitter)

    /** The footer follows the sale only in DETAIL; in OPTION the picker hides it. */
    fun setFooterState(saleDetail: SaleDetail, state: ViewState, buyButtonText: String?) {
        // Other states leave the footer views as they were.
        if (state == ViewState.DETAIL) showSaleState(saleDetail, buyButtonText)
    }

    /** The picked options' total count, what is left to buy (-1: no limit) and the post-condition, as the view model has them. */
    private var pickedQuantity = 0
    private var purchasable = -1
    private var postCondition: co.valmetro.weply.entity.PostConditionInformation? = null
    fun setQuantity(quantity: Int) { pickedQuantity = quantity }
    fun setPurchasableQuantity(quantity: Int) { purchasable = quantity }
    fun setConditionalOrderInformation(information: co.valmetro.weply.entity.PostConditionInformation?) { postCondition = information }

    /** The footer's buy button works once at least one option is picked (PresenterObserver kind 1). */
    fun setOptionCounts(counts: Map<String, *>) = setRightButtonEnabled(counts.isNotEmpty())

    /** Buy now: the picked options' stock, counts and price on the order sheet (request 10004). */
    fun startCheckout(saleId: Long, secretCodes: ArrayList<String>) {
        val presenter = getPresenter() as co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
        // Without a loaded sale detail, the method returns and starts nothing.
        val saleDetail = presenter.detailState().saleDetail.value ?: return
        // Only options with quantity above zero become items, each priced at discountPrice. For
        // example, picks of 3 and 0 give one item of quantity 3.
        val items = presenter.detailState().selectedOptionCounts.orEmpty().filter { it.quantity > 0 }.map { count ->
            co.valmetro.weply.entity.CheckoutItem().apply {
                saleStockIds = count.option.saleStockIds
                quantity = count.quantity
                salePrice = saleDetail.discountPrice
            }
        }
        presenter.startActivityForResult(app.billing.shipping.ActivityIntents.createCheckoutIntent(activity, items), 10004)
    }
    /** The pickup map from the detail waits on its part. */
    fun showPickupLocation(pickupInformation: Any, location: android.location.Location): Unit = throw IllegalStateException("kind waits on the pickup location screen")

    /** The POD editor on the picked options (request 10015), once the member is loaded (ShopCallbackFunction kind 10). */
    fun openLanveTro(podInformation: co.valmetro.weply.entity.PodInformation) {
        val presenter = getPresenter() as co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
        // The refresh result, delivered on the main thread, is passed to that callback's invoke,
        // and errors go to presenter.handleError. The subscription is kept through addDisposable.
        presenter.addDisposable(presenter.api.refresh().observeOn(rxandroid.Schedulers.mainThread())
            .subscribe({ app.shop.callbacks.ShopCallbackFunction(10, presenter, podInformation).invoke(it) }, { presenter.handleError(it) }))
    }
    /**
     * Does nothing when the sale has no podInformation.
     */
    fun openLanveTroForCart(saleDetail: SaleDetail) { saleDetail.podInformation?.let { openLanveTro(it) } }

    fun showShippingCountry(country: String?) {
        // Shows the country in a disabled field with its caution off and hides the caution and
        // shipping cost views; a null country shows as empty text.
        binding.cautionLayout.visibility = View.GONE
        binding.shippingCostView.visibility = View.GONE
        binding.shippingCountryView.visibility = View.VISIBLE
        binding.shippingCountryView.isEnabled = false
        binding.shippingCountryView.setCautionVisible(false)
        binding.shippingCountryView.setText(country ?: "")
    }

}
