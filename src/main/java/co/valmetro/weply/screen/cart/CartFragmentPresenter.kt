/*
 * Drives the cart screen. onInit picks the empty-state text for logged-in or logged-out users and
 * observes the badge view model's noticeData. The `initialized` flag gates fetchCart, and each
 * fetch clears it. A fetch loads the account and cart from the server when logged in, or shipping
 * groups from the offline store otherwise. onPause sends quantities that differ between
 * previousSaleList and currentSaleList. checkout first has the server check stock, then runs the
 * pickup location flow (requests 10005/10006, handled again in onActivityResult) or opens checkout
 * directly.
 */
package co.valmetro.weply.screen.cart

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import callbacks.RemoteCall
import callbacks.RxCallback
import callbacks.RxCallbackAdapter
import app.cart.actions.CartActionBase
import app.cart.actions.CartCheckoutLauncher
import cart.CartDialogClickListener
import cart.CartErrorLogger
import app.cart.actions.CartFragmentView
import cart.CartPresenterAction
import cart.CartPresenterCallback
import app.cart.actions.CartPresenterContract
import app.cart.actions.CartPresenterTaskProvider
import app.cart.actions.CartView
import app.cart.actions.CartViewModel
import app.cart.actions.CheckoutDialogListener
import app.cart.actions.CartItemsDeleteListener
import app.cart.actions.CartItemsRemoveListener
import app.cart.actions.CartDialogDismissListener
import app.cart.actions.DeleteSaleCallable
import app.ui.DialogUtil
import tasks.DeferredSingle
import app.cart.actions.FocusMarginListener
import app.cart.actions.PickupLocationCallback
import app.cart.actions.PresenterObserver
import app.cart.actions.SoldOutTracker
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PickupInformation
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.repository.remote.dto.request.CartDto
import co.valmetro.weply.repository.remote.dto.request.CartsDto
import app.artist.SafeRunner
import common.ShippingGroupsMapper
import app.config.AppConfig
import app.databinding.CartBinding
import app.databinding.IconTextBinding
import root.detect.IoHelper
import local.OfflineCartStore
import app.main.BadgeViewModel
import mvp.BaseFragment
import remote.UpdateCartCall
import app.download.LocationProvider
import app.download.NetworkHelper
import app.download.ShopType
import co.valmetro.weply.repository.remote.dto.request.CartItemDto
import co.valmetro.weply.repository.remote.dto.request.CartItemsDto
import io.reactivex.functions.Consumer
import requests.RequestCallable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.appcompat.app.AppCompatDialog
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.MaybeSource
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.internal.operators.maybe.MaybeDoFinally
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class CartFragmentPresenter(fragment: BaseFragment, domainInterface: CartViewModel) :
    BaseExceptionFragmentPresenter<CartFragmentView, CartView>(fragment, domainInterface),
    CartPresenterContract {
    /**
     * Reading this getter creates viewModel on first access, through
     * CartPresenterTaskProvider(this, 1), and casts its value to BadgeViewModel.
     */
    val cartViewModel: BadgeViewModel
        get() = viewModel.value as BadgeViewModel
    lateinit var deepLinkObserver: PresenterObserver
    val viewModel = lazy(CartPresenterTaskProvider(this, 1))

    var needsReload = false
    /**
     * At most one network error dialog is kept: showNetworkErrorDialog dismisses the old one
     * before replacing it, and onDestroy dismisses the current one.
     */
    var networkErrorDialog: AppCompatDialog? = null
    /**
     * Cast to LocationProvider wherever it is used; onDestroy checks isInitialized so that tearing
     * down never creates the provider just to stop it.
     */
    val apiClientLazy = lazy(CartPresenterTaskProvider(this, 0))


    var currentLocation: Location? = null
    /**
     * Set only after a successful stock check in checkout; checkPickupInformation reads it again
     * when the pickup flow resumes from onActivityResult.
     */
    var checkoutItems: List<CheckoutItem>? = null
    val actionHolder = CartActionBase()

    /**
     * onPause matches the sales in these two lists by optionHashKey, and a sale counts as changed
     * when its quantities differ.
     */
    val currentSaleList = ArrayList<ShippingGroup.Sale>()
    val previousSaleList = ArrayList<ShippingGroup.Sale>()

    override fun onInit(context: Context, bundle: Bundle?) {
        deepLinkObserver = PresenterObserver(this, 0)
        cartViewModel.noticeData.observe(lifecycleOwner, deepLinkObserver)
        // When noticeData already holds a value, initialized is not set here, so onStart and
        // onResume do not fetch until something else sets it.
        if (cartViewModel.noticeData.value == null) initialized = true
        getCartView(this).run {
            // Logged in shows the group list with a "shop now" prompt; logged out hides the list
            // and asks the user to log in.
            if (isLoggedIn()) {
                (binding as CartBinding).shippingGroupRecyclerView.visibility = View.VISIBLE
                (binding as CartBinding).descriptionTextView.text = getString(R.string.t_your_cart_is_empty)
                (binding as CartBinding).moveTextView.text = getString(R.string.t_shop_now)
            } else {
                (binding as CartBinding).shippingGroupRecyclerView.visibility = View.GONE
                (binding as CartBinding).descriptionTextView.text =
                    getString(R.string.t_please_log_in_to_see_whats_inside_your_cart)
                (binding as CartBinding).moveTextView.text = getString(R.string.t_log_in_or_sign_up)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onStart runs first and its successful fetch clears initialized, so this call normally
        // does nothing. It fetches again only if onStart returned early, for example on the
        // network check, which leaves the flag set.
        if (initialized) fetchCart(true)
        val cartView = getCartView(this)
        cartView.showDialog(FocusMarginListener(cartView, 0))
    }

    override fun onPause() {
        // Send the quantities that changed since the cart was loaded
        previousSaleList.mapNotNull { previousSale ->
            currentSaleList.find {
                it.optionHashKey == previousSale.optionHashKey
            }?.takeIf {
                it.quantity != previousSale.quantity
            }
        }.takeIf {
            it.isNotEmpty()
        }?.filter {
            it.sectionType != OrderItem.SectionType.MEMBERSHIP
        }?.takeIf {
            it.isNotEmpty()
        }?.let { saleList ->
            val cartList = ArrayList<CartDto>()
            for (sale in saleList) {
                val option = sale.option
                // A sale with no option cannot name a saleStockId, so it is left out of the
                // request.
                if (option != null) {
                    cartList.add(
                        CartDto(
                            sale.quantity,
                            option.saleStockId,
                            sale.podProjectInformation?.projectCode
                        )
                    )
                }
            }
            val cartsDto = CartsDto(cartList)
            // The call is not added to the presenter's disposables; errors go to
            // CartErrorLogger.DEFAULT through the adapter.
            ApiGateway.call(UpdateCartCall(cartsDto, 8))
                .subscribe(ConsumerSingleObserver(RxCallback(2), RxCallbackAdapter(7, CartErrorLogger.DEFAULT)))
        }

        // Keyboard hiding and view pausing happen whether or not an update was sent.
        getCartView(this).run {
            hideKeyboard()
            pauseView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        networkErrorDialog?.dismiss()
        // Undoes the observe call made in onInit.
        cartViewModel.noticeData.removeObserver(deepLinkObserver)
        if(apiClientLazy.isInitialized()) {
            (apiClientLazy.value as LocationProvider).stopLocationUpdates()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unlocks first, because confirmPickup locks before asking for permission, and the result
        // comes back here.
        releaseLock()
        when (requestCode) {
            // For 10002 and 10003 (checkout), result -1 (RESULT_OK) or -10002 sets initialized, so
            // the cart reloads on the next onStart or onResume. Request 10005 reruns the pickup
            // check only on RESULT_OK, and 10006 reruns it whatever the result.
            10002,
            10003 -> if (resultCode == -10002 || resultCode == -1) initialized =
                true

            10005 -> if (resultCode == -1) checkPickupInformation()

            10006 -> checkPickupInformation()
        }
    }

    override fun onStart() {
        if (initialized) fetchCart(true)
        SafeRunner.tryBlock(SoldOutTracker.SOLD_OUT_VIEW)
    }

    /**
     * Synchronized so that the check and the clearing of initialized happen under the presenter's
     * lock. The network check comes first, so the error dialog appears even when no fetch is due.
     * Inactive or uninitialized states return without touching the lock.
     */
    @Synchronized
    fun fetchCart(showLoader: Boolean) {
        if (!NetworkHelper.isNetworkConnected(activity)) {
            showNetworkErrorDialog()
            releaseLock()
            return
        }
        if (isInactive) return
        if (!initialized) return
        // Cleared before loading, so another fetch needs initialized to be set again.
        initialized = false
        val artist = AppConfig.artist
        val shopType = shopType
        // Without a shop type the app is restarted instead of loading a cart.
        shopType ?: run {
            // 초기화가 되지 않은 상태, 재시작
            restartApp(activity)
            return
        }
        // The lock is taken only when showLoader is true, and always before either load starts.
        setLocked(showLoader)
        if (isLoggedIn()) {
            // The account and cart requests run side by side, each with its own success and error
            // callbacks.
            loadAccount()
            loadCartItemsOnline(artist.id, shopType)
        } else {
            loadCartItemsOffline(artist.id, shopType)
        }
    }

    fun loadAccount() {
        SingleObserveOn(ApiGateway.call(RemoteCall.ACCOUNT), AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerSingleObserver(
                    RxCallbackAdapter(8, CartPresenterCallback(this, 11)),
                    RxCallbackAdapter(9, CartPresenterCallback(this, 12))
                )
            )
    }

    fun loadCartItemsOnline(artistId: Long, shopType: ShopType) {
        // The CART result is mapped by callback 13 and switched to the main thread.
        // ShippingGroupsMapper then turns it into a Maybe. An empty Maybe reaches the completion
        // action CartPresenterAction(this, 2) rather than success callback 1, and errors go to
        // callback 14.
        val cartItems = SingleMap(
            ApiGateway.call(RemoteCall.CART),
            RxCallbackAdapter(10, CartPresenterCallback(this, 13))
        )
        val shippingGroups = SingleFlatMapMaybe(
            SingleObserveOn(cartItems, AndroidSchedulers.mainThread()),
            RxCallbackAdapter(11, ShippingGroupsMapper(this, artistId, shopType)) as Function<Any?, MaybeSource<Any?>>
        )
        val observer = MaybeCallbackObserver(
            RxCallbackAdapter(12, CartPresenterCallback(this, 1)),
            RxCallbackAdapter(13, CartPresenterCallback(this, 14)),
            CartPresenterAction(this, 2)
        )
        // CartPresenterAction(this, 1) runs once the Maybe ends or is disposed. The observer is
        // added to the presenter's disposables.
        MaybeObserveOn(MaybeDoFinally(shippingGroups, CartPresenterAction(this, 1)), AndroidSchedulers.mainThread())
            .subscribe(observer)
        addDisposable(observer)
    }

    fun loadCartItemsOffline(artistId: Long, shopType: ShopType) {
        // Offline shipping groups are delivered on the main thread: success goes to callback 2,
        // errors to callback 3, and CartPresenterAction(this, 0) runs at the end.
        val shippingGroups = loadShippingGroups(artistId, shopType)
        ConsumerSingleObserver(
            RxCallbackAdapter(5, CartPresenterCallback(this, 2)),
            RxCallbackAdapter(6, CartPresenterCallback(this, 3))
        ).also {
            SingleDoFinally(SingleObserveOn(shippingGroups, AndroidSchedulers.mainThread()), CartPresenterAction(this, 0)).subscribe(it)
        }.also { addDisposable(it) }
    }

    /**
     * A null shopType yields an empty list without touching the offline store; fetchCart returns
     * before calling with null.
     */
    fun loadShippingGroups(artistId: Long, shopType: ShopType?) =
        if (shopType == null) {
            Single.just(ArrayList<ShippingGroup>())
        } else {
            OfflineCartStore.loadShippingGroups(activity, artistId, shopType)
        }

    fun confirmPickup(
        requestPermission: Boolean,
        pickupInformation: PickupInformation?,
        launcher: CartCheckoutLauncher
    ) {
        // The callback carries request 10006, and both CheckoutDialogListener instances use 10005
        // and 10006, the codes that onActivityResult routes back to checkPickupInformation.
        val callback = PickupLocationCallback(
            this, pickupInformation, launcher, 10006, 0
        )
        // With requestPermission, the screen locks and LocationProvider checks or requests the
        // location permission. Otherwise the user first sees an agree/disagree dialog about
        // location use, with the same listener setup.
        if (requestPermission) {
            setLocked(true)
            (apiClientLazy.value as LocationProvider).checkPermissionAndRequest(
                CheckoutDialogListener(
                    10005,
                    10006,
                    0,
                    this@CartFragmentPresenter,
                    callback,
                    true
                )
            )
        } else IoHelper.showDialog(
            fragment.getFragmentView(), getString(R.string.t_agreed_location),
            getString(R.string.t_agree),
            CheckoutDialogListener(
                10005,
                10006,
                0,
                this@CartFragmentPresenter,
                callback
            ),
            getString(R.string.t_disagree)
        )
    }

    fun checkPickupInformation() {
        // Nothing happens when checkoutItems is null or empty. The first item's pickupInformation
        // stands for the whole order, and permission is always requested on this path.
        checkoutItems?.takeIf {
            it.isNotEmpty()
        }?.let { checkoutItems ->
            confirmPickup(
                true, checkoutItems[0].pickupInformation,
                CartCheckoutLauncher(
                    this@CartFragmentPresenter,
                    checkoutItems,
                    0
                )
            )
        }
    }

    /**
     * Orders the checked sales of [shippingGroup] that can be ordered: the server checks their
     * stock first, then checkout opens with them (request 10003), after the pickup questions when
     * they are picked up on site. With none checked, the user is told to check some.
     */
    fun checkout(shippingGroup: ShippingGroup) {
        // A sale with a null option fails the `== false` test just like a sold-out one, so every
        // sale kept here has an option, which the `!!` calls below rely on. A quantity of 0 is
        // also left out.
        val sales = shippingGroup.checkedOptionHashMap.values.filter { sale ->
            sale.option?.isSoldOut == false && sale.quantity > 0
        }
        if (sales.isEmpty()) {
            // Unlocks here in case the caller locked before calling checkout.
            releaseLock()
            IoHelper.showMessage(fragment.getFragmentView(), getString(R.string.cart_check_items_to_order), getString(R.string.t_ok))
            return
        }
        // Builds one CheckoutItem per sale, each holding exactly one saleStockId.
        val items = sales.map { sale ->
            CheckoutItem().apply {
                artistId = AppConfig.artist.id
                saleId = sale.saleId
                saleStockIds = listOf(sale.option!!.saleStockId)
                quantity = sale.quantity
                salePrice = sale.salePrice
                projectCode = sale.podProjectInformation?.projectCode
                sectionType = sale.sectionType
                pickupInformation = sale.pickupInformation
            }
        }
        // Builds one stock-check entry per sale, with its price as a Double. For example, two
        // checked sales with quantities 2 and 1 give two CartItemDto entries.
        val stockCheck = CartItemsDto(sales.map { CartItemDto(it.option!!.saleStockId, it.quantity, it.salePrice.toDouble()) })
        setLocked(true)
        // On success: unlock, remember the items for later pickup retries, and run
        // CartPresenterTaskProvider(items, 2) through SafeRunner. Pickup is judged by the first
        // item only: if it has pickup information the pickup flow runs, otherwise checkout
        // launches right away. Errors go to handleError.
        val observer = ConsumerSingleObserver(Consumer<Any?> {
            releaseLock()
            checkoutItems = items
            SafeRunner.tryBlock(CartPresenterTaskProvider(items, 2))
            if (items[0].pickupInformation != null) checkPickupInformation()
            else CartCheckoutLauncher(this, items, 0).invoke()
        }, Consumer<Throwable> { handleError(it) })
        SingleObserveOn(ApiGateway.call(RequestCallable(stockCheck, 9)), AndroidSchedulers.mainThread()).subscribe(observer)
        addDisposable(observer)
    }

    /** The progress over the screen, under the names the cart's callbacks use. */
    fun showLoading(show: Boolean) = setLocked(show)

    fun hideLoading() = releaseLock()

    /**
     * Asks whether to delete [saleList] from the cart: yes deletes them and takes them out of the
     * list (CartItemsDeleteListener), no only releases the lock (CartItemsRemoveListener).
     */
    fun confirmDeleteSales(saleList: List<ShippingGroup.Sale>) {
        // The dismiss listener and the value 129 are passed as given to
        // DialogUtil.showConfirmDialog.
        DialogUtil.showConfirmDialog(
            fragment.getFragmentView(),
            getString(R.string.t_do_you_want_to_remove_the_selected_product),
            getString(R.string.t_yes),
            CartItemsDeleteListener(this, saleList, DeferredSingle(DeleteSaleCallable(this, saleList), 0)),
            getString(R.string.t_no),
            CartItemsRemoveListener(this, saleList),
            CartDialogDismissListener(this, 0),
            null,
            129
        )
    }

    fun showNetworkErrorDialog() {
        // Skips showing a dialog on a finishing activity; any older dialog is dismissed before a
        // new one is built.
        if (isActivityFinishing) return
        networkErrorDialog?.dismiss()
        networkErrorDialog = AppCompatDialog(activity)
        // Inflated with a null parent and no attach, because the dialog takes the root through
        // setContentView.
        val binding = androidx.databinding.DataBindingUtil.inflate<IconTextBinding>(
            LayoutInflater.from(activity),
            R.layout.view_network_error_data,
            null,
            false
        ) as IconTextBinding
        // The icon and the label get separate CartDialogClickListener modes, 0 and 1.
        binding.iconImage.setOnClickListener(
            CartDialogClickListener(
                this,
                0
            )
        )
        binding.labelText.setOnClickListener(
            CartDialogClickListener(
                this,
                1
            )
        )
        networkErrorDialog?.setContentView(binding.root)
        networkErrorDialog?.show()
    }

    companion object {
        /**
         * JvmStatic exposes these helpers as static methods to callers outside this class.
         */
        @JvmStatic
        fun showRecentlyProducts(cartFragmentPresenter: CartFragmentPresenter, success: List<Any?>) {
            success.takeIf {
                it.isNotEmpty()
            }?.let {
                getCartView(cartFragmentPresenter).run {
                    updateRecentlyLayout(true)
                    secondaryAdapter.replaceItems(success)
                }
            } ?: run {
                getCartView(cartFragmentPresenter).run {
                    updateRecentlyLayout(false)
                }
            }
        }

        @JvmStatic
        fun getCartView(cartFragmentPresenter: CartFragmentPresenter) =
            cartFragmentPresenter.fragment.getFragmentView() as CartFragmentView
    }
}
