/*
 * Routes clicks from order screens, settings rows, checkout views, shop detail screens and card
 * widgets through one View.OnClickListener whose integer selector picks the action. Each instance
 * is built with a selector, a handler object and a payload object, and onClick casts both to the
 * types that branch expects. A branch then reads view state, updates a presenter or view model,
 * starts an activity with a fixed request code, or subscribes to an Rx Single. Most branches reach
 * a presenter through getPresenter on a view or through a chain of listeners, and many check
 * isLocked or isInactive before acting. Subscriptions are handed to the presenter's addDisposable.
 */
package app.ui.click

import holders.MixedItemAdapter as BaseListenerAdapter
import analytics2.ActionHandler
import analytics2.AnalyticsCategory
import analytics2.EventAction
import analytics2.TrackingScreen
import app.analytics.AnalyticsParams
import app.analytics.SaleDetails
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.async.jobs.ShippingSingles
import app.util.AppHelper
import app.config.AppConfig as ArtistState
import app.data.mapping.PaymentCall
import callbacks.SourceCallable
import app.cart.actions.CartFragmentView
import app.cart.actions.FocusMarginListener as RecentlyProductClickListener
import shop.list.CategoryListAdapterListener
import shop.list.SubCategoryListAdapter
import shop.list.SubCategoryAdapterListener
import checkout.CheckoutCallbackWrapper
import app.shop.checkout.ServiceWrapper as CheckoutCautionListener
import app.shop.checkout.PaymentClickAction as CheckoutClickTask
import app.shop.checkout.CheckoutCallbackHub as CheckoutVerifyPhoneListener
import co.valmetro.weply.R
import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.Category
import co.valmetro.weply.entity.Notice
import co.valmetro.weply.entity.OptionCount
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.PodInformation
import co.valmetro.weply.entity.PreConditionInformation
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.entity.ReturnExchangeOrderSheet
import co.valmetro.weply.entity.Sale
import co.valmetro.weply.entity.SaleDetail
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.repository.remote.dto.request.SyvaZaDto
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.my.MyFragmentPresenter
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.tracking.DeliveryTrackingPresenter
import co.valmetro.weply.screen.my.return_exchange.detail.exchange.ExchangeDetailActivity
import co.valmetro.weply.screen.my.return_exchange.detail.return_.ReturnDetailActivity
import co.valmetro.weply.screen.my.return_exchange.list.ReturnExchangeOrderListPresenter
import co.valmetro.weply.screen.my.return_exchange.tracking.exchange.ExchangeDeliveryTrackingPresenter
import co.valmetro.weply.screen.my.return_exchange.tracking.return_.ReturnDeliveryTrackingPresenter
import co.valmetro.weply.screen.servicesetting.currency.CurrencyFragmentPresenter
import co.valmetro.weply.screen.servicesetting.language.LanguageFragmentPresenter
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.shipping.sender.list.SyvaZaListPresenter
import co.valmetro.weply.screen.shop.checkout.shipping.sender.register.RegisterSyvaZaPresenter
import co.valmetro.weply.screen.shop.checkout.view.CautionNAgreeView
import co.valmetro.weply.screen.shop.checkout.view.VerifyPhoneNumberView
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import co.evlera.account.dto.AgreementItem
import co.evlera.account.ui.scene.main.agreements.AgreementItemAdapter
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.BannerImageCardView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ShortNewsCardView
import app.cart.CartHandler
import app.artist.SafeRunner
import app.download.LinkType
import currency.CurrencyClickTask
import ralrovel.CurrencyPage
import currency2.CurrencyView
import currency.CurrencyType
import app.databinding.DeliveryTrackingBinding
import app.databinding.ExchangeDeliveryTrackingBinding
import app.databinding.RegisterSyvaZaBinding
import app.databinding.ReturnDeliveryTrackingBinding
import app.databinding.SearchInputBaseBinding
import app.databinding.ShopDetailBaseBinding
import app.databinding.ShopDetailOptionBinding
import app.cart.DeliveryTrackingView2
import shop.views.ImageViewHolder
import exchange.tracking.ExchangeDeliveryTrackingView3
import imagelist.ImageListRouter
import language.LanguageClickTask
import app.databinding.TextLayoutTextBindingBase
import app.databinding.ThreeViewBindingBase
import app.language3.LanguageView
import app.language4.LanguageSettingView
import app.language2.EvleraLanguage
import my.MyClickTask
import app.my.MyOrderTask
import app.my.menu.InProgressOrderItem
import app.my.menu.MenuViewHolder
import app.myorder.MyOrderAdapter
import app.my.menu.NavigationUserInfo
import shop.option.OptionAdapter
import shop.option.OptionViewHolder
import pairs.PairCallback
import app.shop2.RecentlyProductHost
import app.shop2.RecentlyProductViewHolder
import registersender.RegisterShippingSenderCallback
import registersender.RegisterShippingSenderView
import app.refund.ReturnExchangeOrderListHost
import app.myorder.MyOrderViewHolder
import returnexchangelist.ReturnExchangeOrderAdapter
import returnorder.ReturnOrderState
import dradetix.ReturnDeliveryTrackingView2
import co.valmetro.weply.screen.shop.detail.ShopDetailActivity as ShopDetailRouter
import rxobserver.MixedObserver
import rxoperator.ObserveOnSingle
import rxscheduler.Schedulers
import rxutil.RxUtils
import app.checkout2.CheckoutAdapter
import syvaza.SyvaZaHolder
import app.shipping.sender.SyvaZaListHost
import app.shop.ShopCallbackWrapper
import app.shop.ShopDataFragment
import app.shop.TrackingAction as ShopDetailRecentlyAction
import app.shop.ShopPresenterCallback
import shopdetail.ShopDetailCallback
import shopdetail.ShopDetailConsumer
import shopdetail.ShopDetailContract
import shopdetail.ShopDetailDialogView
import shop.detail.callbacks.ShopDetailListener as ShopDetailImageListener
import app.shop.list.ShopListViewHolder
import shop.detail.option.ShopDetailOptionView2
import tasks.DtoTask
import format.ViewUtils
import app.billing.register.WebIntents
import weboption.WebButtonType
import api.ApiGateway

/**
 * The three constructor values are fixed for each listener. extraB chooses the branch, and handler
 * and payload mean something different in each branch, so a caller must pair a selector with
 * exactly the types that branch casts to, or onClick throws at the cast. handler is declared
 * nullable, but every branch casts it to a non-null type, so a null handler also throws when the
 * view is clicked.
 */
class ClickDispatcher(
    @JvmField val extraB: Int,
    @JvmField val handler: Any?,
    @JvmField val payload: Any
) : View.OnClickListener {

    /**
     * v is the clicked view. Only branches 7, 8 and 24 and the four card branches at the end read
     * it; every other branch works from handler and payload alone.
     */
    override fun onClick(v: View) {
        // Branches are matched by value, so placing 18 after 24 changes nothing. Any selector not
        // listed, such as 29 or a negative number, falls to the final else.
        when (extraB) {
            0 -> {
                // The keyboard is hidden from the confirm view before the lock check, so it closes
                // even when the presenter is locked and nothing else happens.
                val binding = handler as SearchInputBaseBinding
                val view: ReturnOrderState2View = payload as ReturnOrderState2View
                ViewUtils.hideKeyboard(binding.confirmTextView)
                val presenter = view.getPresenter() as ReturnOrderState2FragmentPresenter
                val returnDetails: String = binding.searchEditText.text.toString()
                if (!presenter.isLocked()) {
                    // The reason text is stored before the state moves to STATE3 and before
                    // completeStep runs, so whatever reacts to the new state finds the reason
                    // already set. An empty field stores an empty string.
                    presenter.viewModel.reasonDetail = returnDetails
                    presenter.viewModel.liveData.setValue(ReturnOrderState.STATE3)
                    presenter.completeStep()
                }
            }
            1 -> {
                val binding = handler as DeliveryTrackingBinding
                val view: DeliveryTrackingView2 = payload as DeliveryTrackingView2
                // Copying happens only while the tracking label is visible; an invisible or gone
                // label makes the click do nothing. Branches 3 and 4 repeat this pattern, each
                // reading a different text view.
                if (binding.trackingOfDeliveryTextView.visibility == View.VISIBLE) {
                    val presenter: DeliveryTrackingPresenter = view.getPresenter() as DeliveryTrackingPresenter
                    val copied: String = binding.invoiceNumberTextView.text.toString()
                    val host = presenter.activity
                    // Copies the raw text of the invoice number view through the host context,
                    // then shows a toast through the host's binding view, which must be a
                    // CartHandler or the cast throws.
                    AppHelper.copyToClipboard(host.getHostContext(), copied)
                    (host.getBindingView() as CartHandler).showToast(
                        0,
                        presenter.getStringRes(R.string.t_copied_tracking_number)
                    )
                }
            }
            2 -> {
                // A holder with no sheet, or an adapter with no listener, ignores the click.
                val holder: MyOrderViewHolder = handler as MyOrderViewHolder
                val adapter: ReturnExchangeOrderAdapter = payload as ReturnExchangeOrderAdapter
                val data: ReturnExchangeOrderSheet? = holder.sheet
                if (data != null) {
                    val listener: ReturnExchangeOrderListHost? = adapter.listener
                    if (listener != null) {
                        val presenter: ReturnExchangeOrderListPresenter =
                            listener.view.getPresenter() as ReturnExchangeOrderListPresenter
                        val orders = data.orderItemList
                        val exchangedStatuses: List<OrderItem.Status> = listOf(
                            OrderItem.Status.EXCHANGE_REQUESTED,
                            OrderItem.Status.EXCHANGE_ACCEPTED,
                            OrderItem.Status.EXCHANGE_PROCESSING,
                            OrderItem.Status.EXCHANGE_RETURNED,
                            OrderItem.Status.EXCHANGE_COMPLETED,
                            OrderItem.Status.EXCHANGE_REJECTED,
                            OrderItem.Status.EXCHANGE_CANCELED
                        )
                        // The loop sets the flag for any item whose status is one of the seven
                        // exchange statuses and never clears it, so one match decides. Example: a
                        // sheet with three items where only the second is EXCHANGE_ACCEPTED opens
                        // the exchange detail; an empty item list leaves the flag false and opens
                        // the return detail.
                        var hasExchange = false
                        if (orders.isNotEmpty()) {
                            for (it in orders) {
                                if (it.status in exchangedStatuses) {
                                    hasExchange = true
                                }
                            }
                        }
                        val context = presenter.activity
                        // Both screens receive the same returnId. They differ only in the activity
                        // class and the request code, 10001 for exchange and 10000 for return.
                        if (hasExchange) {
                            val intent: Intent = ExchangeDetailActivity.createIntent(
                                context.getHostContext(),
                                data.returnId
                            )
                            presenter.startActivityForResult(intent, 10001)
                        } else {
                            val intent: Intent = ReturnDetailActivity.createIntent(
                                context.getHostContext(),
                                data.returnId
                            )
                            presenter.startActivityForResult(intent, 10000)
                        }
                    }
                }
            }
            3 -> {
                val binding = handler as ExchangeDeliveryTrackingBinding
                // Same visibility-gated copy and toast as branch 1, but the number is read from
                // firstTextView.
                val view: ExchangeDeliveryTrackingView3 = payload as ExchangeDeliveryTrackingView3
                if (binding.trackingOfDeliveryTextView.visibility == View.VISIBLE) {
                    val presenter: ExchangeDeliveryTrackingPresenter =
                        view.getPresenter() as ExchangeDeliveryTrackingPresenter
                    val copied: String = binding.firstTextView.text.toString()
                    val host = presenter.activity
                    AppHelper.copyToClipboard(host.getHostContext(), copied)
                    (host.getBindingView() as CartHandler).showToast(
                        0,
                        presenter.getStringRes(R.string.t_copied_tracking_number)
                    )
                }
            }
            4 -> {
                val binding = handler as ReturnDeliveryTrackingBinding
                // Same visibility-gated copy and toast as branch 1, but the number is read from
                // trackingNumberView.
                val view: ReturnDeliveryTrackingView2 = payload as ReturnDeliveryTrackingView2
                if (binding.trackingOfDeliveryTextView.visibility == View.VISIBLE) {
                    val presenter: ReturnDeliveryTrackingPresenter =
                        view.getPresenter() as ReturnDeliveryTrackingPresenter
                    val copied: String = binding.trackingNumberView.text.toString()
                    val host = presenter.activity
                    AppHelper.copyToClipboard(host.getHostContext(), copied)
                    (host.getBindingView() as CartHandler).showToast(
                        0,
                        presenter.getStringRes(R.string.t_copied_tracking_number)
                    )
                }
            }
            5 -> {
                // The holder's host may be null when no listener is attached; the click then does
                // nothing.
                val adapter: MenuViewHolder = handler as MenuViewHolder
                val dto: InProgressOrderItem = payload as InProgressOrderItem
                val listener = adapter.host
                if (listener != null) {
                    // displayOrder, orderItemId and orderSheetNumber are read before the lock
                    // check. Only the id goes into the detail intent, while all three go into the
                    // MyOrderTask passed to SafeRunner.tryBlock after the launch.
                    val index = dto.displayOrder
                    val id = dto.orderItemId
                    val number = dto.orderSheetNumber
                    val presenter: MyFragmentPresenter =
                        listener.view.getPresenter() as MyFragmentPresenter
                    if (!presenter.isLocked()) {
                        val intent: Intent = OrderDetailActivity.createIntent(
                            presenter.activity,
                            id
                        )
                        // Request code 10014. The SafeRunner call below runs only on the unlocked
                        // path.
                        presenter.launchForResult(intent, 10014)
                        SafeRunner.tryBlock(MyOrderTask(index, id, number))
                    }
                }
            }
            6 -> {
                val info: NavigationUserInfo = handler as NavigationUserInfo
                val adapter: MenuViewHolder = payload as MenuViewHolder
                // A null url returns from onClick at once, before the host or the lock is looked
                // at.
                val url: String = info.url ?: return
                val listener = adapter.host
                if (listener != null) {
                    val presenter: MyFragmentPresenter =
                        listener.view.getPresenter() as MyFragmentPresenter
                    if (!presenter.isLocked()) {
                        val context = presenter.activity
                        val title: String = presenter.getStringRes(R.string.t_my_evlera_card)
                        // The title comes from a string resource and the url from the user info.
                        // The screen is launched with request code 10009, and a fixed MyClickTask
                        // constant then goes to SafeRunner.tryBlock.
                        val intent: Intent = WebIntents.webIntent(context, title, url)
                        presenter.launchForResult(intent, 10009)
                        SafeRunner.tryBlock(MyClickTask.MY_EVLERA_CARD)
                    }
                }
            }
            7 -> {
                // Selection is exclusive within the page's contentLayout.
                val view: CurrencyPage = handler as CurrencyPage
                val type: CurrencyType = payload as CurrencyType
                val rv: ViewGroup = (view.getBinding() as ThreeViewBindingBase).contentLayout
                // Each CurrencyView child is marked selected only if it is the clicked view, so
                // exactly one row ends up selected when the clicked view is among them. Example:
                // with three currency rows and the second clicked, the flags become false, true,
                // false. Children of other types keep their state.
                for (i in 0 until rv.childCount) {
                    val child: View = rv.getChildAt(i)
                    if (child is CurrencyView) {
                        child.isSelected = rv.getChildAt(i) == v
                    }
                }
                val presenter: CurrencyFragmentPresenter =
                    view.getPresenter() as CurrencyFragmentPresenter
                // The chosen type is written through domainHolder.value into
                // selectedCurrency.value. The on-screen selection above is updated first, then
                // CurrencyClickTask.INSTANCE goes to SafeRunner.tryBlock.
                presenter.domainHolder
                    .value
                    .selectedCurrency
                    .value = type
                SafeRunner.tryBlock(CurrencyClickTask.INSTANCE)
            }
            8 -> {
                // Mirrors branch 7. Only the LanguageSettingView children of the layout are
                // toggled. selectedLanguage on the view model receives the chosen language, and
                // LanguageClickTask.INSTANCE goes to SafeRunner.tryBlock.
                val view: LanguageView = handler as LanguageView
                val type: EvleraLanguage = payload as EvleraLanguage
                val rv: ViewGroup = (view.getBinding() as TextLayoutTextBindingBase).layout
                for (i in 0 until rv.childCount) {
                    val child: View = rv.getChildAt(i)
                    if (child is LanguageSettingView) {
                        child.isSelected = rv.getChildAt(i) == v
                    }
                }
                val presenter: LanguageFragmentPresenter =
                    view.getPresenter() as LanguageFragmentPresenter
                presenter.viewModel
                    .selectedLanguage.value = type
                SafeRunner.tryBlock(LanguageClickTask.INSTANCE)
            }
            9 -> {
                // The notice id is captured before the lock check and is used only inside the
                // first callback built below.
                val view: ShopDataFragment = handler as ShopDataFragment
                val notice: Notice = payload as Notice
                val presenter: ShopFragmentPresenter = view.getPresenter() as ShopFragmentPresenter
                val id = notice.id
                if (!presenter.isLocked()) {
                    // fetchShopCountries is delivered on the main thread through
                    // RxUtils.observeOn, with the same Single passed as both of its first two
                    // arguments.
                    val single = ShippingSingles.fetchShopCountries()
                    val single1 = RxUtils.observeOn(single, single, Schedulers.mainThread(), 0)
                    // The MixedObserver gets two ShopCallbackWrapper instances. The first wraps a
                    // PaymentCall built from the presenter, the value 8 and the notice id. The
                    // second wraps a ShopPresenterCallback on the same presenter. The observer is
                    // then registered with addDisposable.
                    val observer = MixedObserver(
                        0,
                        ShopCallbackWrapper(16, PaymentCall(presenter, 8, id) as (Any?) -> Any?),
                        ShopCallbackWrapper(17, ShopPresenterCallback(presenter, 15))
                    )
                    single1.subscribe(observer)
                    presenter.addDisposable(observer)

                    // The analytics event fires right after subscribing, without waiting for the
                    // Single to finish, and carries event params built from "shop".
                    val trackingScreen: TrackingScreen = TrackingScreen.SHOP
                    ActionHandler.launch(
                        trackingScreen,
                        EventAction.CLICK,
                        AnalyticsCategory.NOTICE,
                        SaleDetails(
                            staticProperty = AnalyticsParams.buildEventParams("shop")
                        )
                    )
                }
            }
            10 -> {
                val data: PreConditionInformation = handler as PreConditionInformation
                val presenter: ShopCheckoutPresenter = payload as ShopCheckoutPresenter
                // Any link type other than the three listed finishes the presenter instead of
                // opening anything.
                when (data.linkType) {
                    LinkType.DEEP_LINK -> {
                        // A blank deep link is turned into null, so an empty or whitespace-only
                        // value does nothing, the same as a missing one.
                        var str: String? = data.deepLink
                        if (str != null && str.isBlank()) {
                            str = null
                        }
                        if (str != null) {
                            val parse: Uri = Uri.parse(str)
                            // The parsed scheme chooses how the link is opened. A link without a
                            // scheme has a null scheme and takes the else path.
                            when (parse.scheme) {
                                "evlera" -> {
                                    // For this scheme the code first checks whether any app from
                                    // AppHelper.getAppList is installed. If none is, or if
                                    // starting the view intent throws, it opens the market app for
                                    // a fixed package instead.
                                    val host = presenter.activity
                                    if (AppHelper.isAnyAppInstalled(host.getHostContext(), AppHelper.getAppList())) {
                                        try {
                                            presenter.startActivity(
                                                Intent("android.intent.action.VIEW", parse).addFlags(268435456)
                                            )
                                        } catch (e: Exception) {
                                            AppHelper.openMarketApp(host.getHostContext(), "co.valmetro.evlera", true)
                                        }
                                    } else {
                                        AppHelper.openMarketApp(host.getHostContext(), "co.valmetro.evlera", true)
                                    }
                                }
                                "weverseshop", "weply" -> {
                                    // These two schemes start a plain view intent with no extra
                                    // flag and outside any try block.
                                    presenter.startActivity(Intent("android.intent.action.VIEW", parse))
                                }
                                else -> {
                                    try {
                                        // Uses the same added flag as the first scheme; unlike the
                                        // first scheme, there is no market fallback here.
                                        presenter.startActivity(
                                            Intent("android.intent.action.VIEW", parse).addFlags(268435456)
                                        )
                                    } catch (e: Exception) {
                                        // No activity can open this link; the click is ignored.
                                    }
                                }
                            }
                        }
                    }
                    LinkType.OUT_LINK -> {
                        val link: String? = data.link
                        if (link != null) {
                            // An out link goes through openExternalBrowser. An in link opens the in-app web
                            // screen with an empty title. A null link does nothing in either case.
                            presenter.openExternalBrowser(link)
                        }
                    }
                    LinkType.IN_LINK -> {
                        val link: String? = data.link
                        if (link != null) {
                            val context = presenter.activity.getHostContext()
                            val intent: Intent = WebIntents.webIntent(context, "", link)
                            presenter.startActivity(intent)
                        }
                    }
                    else -> presenter.finish()
                }
            }
            11 -> {
                // The adapter holds the current selection in selectedAddress. An optional host
                // lets the surrounding list presenter follow the same choice.
                val adapter: CheckoutAdapter = handler as CheckoutAdapter
                val holder: SyvaZaHolder = payload as SyvaZaHolder
                val data: UserSyvaZa? = holder.syvaZa
                // A holder with no address clears the adapter's selection and returns before the
                // host is touched, so the host presenter keeps its previous syvaZa.
                if (data == null) {
                    adapter.selectedAddress = null
                    return
                }
                // With no host, only selectedAddress changes. With a host, the presenter receives
                // the address and the whole list is redrawn through notifyDataSetChanged before
                // the adapter's own selectedAddress is set.
                val host = adapter.host as SyvaZaListHost?
                if (host != null) {
                    val view = host.listView
                    val presenter: SyvaZaListPresenter = view.getPresenter() as SyvaZaListPresenter
                    presenter.syvaZa = data
                    view.adapter.notifyDataSetChanged()
                }
                adapter.selectedAddress = data
            }
            12 -> {
                val view: RegisterShippingSenderView = handler as RegisterShippingSenderView
                val binding: RegisterSyvaZaBinding = payload as RegisterSyvaZaBinding
                val presenter: RegisterSyvaZaPresenter = view.getPresenter() as RegisterSyvaZaPresenter
                // Form values are read before the inactive check and are applied only while the
                // presenter is active.
                val firstName: String = binding.nameView.firstName
                val lastName: String = binding.nameView.lastName
                val email: String = binding.emailEditText.text.toString()
                val phoneNumber: String = binding.phoneNumberEditText.text.toString()
                if (!presenter.isInactive()) {
                    // The presenter's sender object is changed in place, including the number
                    // inside phoneNumber. The edits stay on the presenter whether or not the
                    // request that follows succeeds.
                    val data: UserSyvaZa = presenter.sender
                    data.firstName = firstName
                    data.lastName = lastName
                    data.email = email
                    data.phoneNumber.number = phoneNumber
                    // An ordinal of 0 registers a new sender and 1 updates an existing one. Any
                    // other ordinal keeps the edits on sender without sending a request.
                    when (presenter.mode.ordinal) {
                        0 -> {
                            // The request copies fields from data after they were overwritten. It
                            // therefore carries the typed values together with the sender's
                            // existing isDefaultSender flag.
                            val registerRequest = SyvaZaDto(
                                data.firstName, data.lastName,
                                data.email, data.isDefaultSender, data.phoneNumber
                            )
                            // The register call is built from a DtoTask tagged 23 and observed on
                            // the main thread. Its two wrappers are tagged 23 and 24 and hold
                            // RegisterShippingSenderCallback variants 0 and 1; the update path
                            // below uses 25 and 26 with variants 2 and 3.
                            val single = ApiGateway.call(DtoTask(registerRequest, 23))
                            val single1 = ObserveOnSingle(single, Schedulers.mainThread(), 0)
                            val observer = MixedObserver(
                                0,
                                CheckoutCallbackWrapper(23, RegisterShippingSenderCallback(presenter, 0)),
                                CheckoutCallbackWrapper(24, RegisterShippingSenderCallback(presenter, 1))
                            )
                            single1.subscribe(observer)
                            presenter.addDisposable(observer)
                        }
                        1 -> {
                            // The update targets the existing record by userSyvaZaId. The
                            // register path sends the same fields with no id.
                            val userSyvaZaId = data.userSyvaZaId
                            val updateRequest = SyvaZaDto(
                                data.firstName, data.lastName,
                                data.email, data.isDefaultSender, data.phoneNumber
                            )
                            // The update call is a PaymentCall carrying the request, the value 7
                            // and the sender id read above.
                            val single = ApiGateway.call(PaymentCall(updateRequest, 7, userSyvaZaId))
                            val single1 = ObserveOnSingle(single, Schedulers.mainThread(), 0)
                            val observer = MixedObserver(
                                0,
                                CheckoutCallbackWrapper(25, RegisterShippingSenderCallback(presenter, 2)),
                                CheckoutCallbackWrapper(26, RegisterShippingSenderCallback(presenter, 3))
                            )
                            single1.subscribe(observer)
                            presenter.addDisposable(observer)
                        }
                    }
                }
            }
            13 -> {
                val callback: CautionNAgreeView = handler as CautionNAgreeView
                val data: Agreement = payload as Agreement
                val listener = callback.listener
                if (listener != null) {
                    val title: String = data.title
                    // orEmpty turns a null link into an empty string, so the isBlank test below
                    // rejects both null and blank links.
                    val link: String = data.link.orEmpty()
                    val presenter: ShopCheckoutPresenter =
                        (listener as CheckoutCautionListener).first.getPresenter() as ShopCheckoutPresenter
                    // Opens the agreement page with a close button and request code 10021, then
                    // passes CheckoutClickTask.agreement to SafeRunner.tryBlock.
                    if (!link.isBlank() && !presenter.isInactive()) {
                        val intent: Intent = WebIntents.webIntent(
                            presenter.activity.getHostContext(), title, link, WebButtonType.CLOSE
                        )
                        presenter.startActivityForResult(intent, 10021)
                        SafeRunner.tryBlock(CheckoutClickTask.agreement)
                    }
                }
            }
            14 -> {
                // Same flow as branch 13, but the presenter comes from the listener's host.
                // Request code 10021 is shared, and nothing is passed to SafeRunner after the
                // launch.
                val callback: VerifyPhoneNumberView = handler as VerifyPhoneNumberView
                val data: Agreement = payload as Agreement
                val listener = callback.listener
                if (listener != null) {
                    val title: String = data.title
                    val link: String = data.link.orEmpty()
                    val presenter: ShopCheckoutPresenter =
                        (listener as CheckoutVerifyPhoneListener).host.getPresenter() as ShopCheckoutPresenter
                    if (!link.isBlank() && !presenter.isInactive()) {
                        val intent: Intent = WebIntents.webIntent(
                            presenter.activity.getHostContext(), title, link, WebButtonType.CLOSE
                        )
                        presenter.startActivityForResult(intent, 10021)
                    }
                }
            }
            15 -> {
                // No lock or inactive check guards this branch. The user call is subscribed
                // without an observeOn step, unlike branches 9 and 12.
                val presenter: ShopDetailPresenter = handler as ShopDetailPresenter
                val order: PodInformation = payload as PodInformation
                val single = ApiGateway.call(SourceCallable.USER)
                // The first consumer is tagged 14 and wraps a PairCallback holding 10, the
                // presenter and the PodInformation. The second is tagged 15 and wraps a
                // ShopDetailCallback with 8.
                val observer = MixedObserver(
                    0,
                    ShopDetailConsumer(14, PairCallback(10, presenter, order)),
                    ShopDetailConsumer(15, ShopDetailCallback(presenter, 8))
                )
                single.subscribe(observer)
                presenter.addDisposable(observer)
            }
            16 -> {
                val data: PreConditionInformation = handler as PreConditionInformation
                val presenter: ShopDetailPresenter = payload as ShopDetailPresenter
                val deepLink: String? = data.deepLink
                // A non-blank deep link goes straight to openDeepLink. A null or blank one falls
                // back to a URI built from the fixed template below.
                if (deepLink != null && !deepLink.isBlank()) {
                    presenter.openDeepLink(deepLink)
                } else {
                    // String.format fills in artistId, saleId and the shop type's name in that
                    // order. Example: artistId 7, saleId 42 and a shop type named A give a query
                    // ending artistId=7&saleId=42&shop=A. A null shop type is written as the text
                    // null.
                    val format: String = String.format(
                        "weverseshop://app.example?view=shopDetail&artistId=%s&saleId=%s&shop=%s",
                        presenter.artistId.toString(),
                        data.saleId.toString(),
                        presenter.getShopType()?.name
                    )
                    // The built URI goes to createDeepLinkIntent with a null third argument and is
                    // launched with request code 10009.
                    val ext: Intent = ShopDetailRouter.createDeepLinkIntent(
                        presenter.activity.getHostContext(),
                        Uri.parse(format),
                        null
                    )
                    presenter.startActivityForResult(ext, 10009)
                }
            }
            17 -> {
                val view: ShopDetailDialogView = handler as ShopDetailDialogView
                val binding: ShopDetailBaseBinding = payload as ShopDetailBaseBinding
                // Passes the presenter cast to ShopDetailContract, the footer's current label text
                // and the value 1 to the static onFooterClick.
                ShopDetailContract.onFooterClick(
                    view.getPresenter() as ShopDetailContract,
                    binding.footerRightTextView.text.toString(),
                    1
                )
            }
            19 -> {
                val binding: ShopDetailOptionBinding = handler as ShopDetailOptionBinding
                val captionedCard: ShopDetailOptionView2 = payload as ShopDetailOptionView2
                // The option list's visibility picks the action: a visible list leads to
                // showCountList, and any other visibility leads to refreshOptionList.
                if (binding.optionRecyclerView.visibility == View.VISIBLE) {
                    val presenter: ShopDetailOptionFragmentPresenter = captionedCard.getPresenter() as ShopDetailOptionFragmentPresenter
                    presenter.showCountList()
                } else {
                    val presenter2: ShopDetailOptionFragmentPresenter = captionedCard.getPresenter() as ShopDetailOptionFragmentPresenter
                    presenter2.refreshOptionList()
                }
            }
            20 -> {
                val view: OptionViewHolder = handler as OptionViewHolder
                val adapter: OptionAdapter = payload as OptionAdapter
                val data: OptionCount? = view.optionCount
                // With no optionCount on the holder, the click does nothing at all.
                if (data != null) {
                    // The option view is marked selected before the listener is checked, so the
                    // mark stays even when no listener is set. Other rows are not cleared here.
                    view.optionView.isSelected = true
                    val listener = adapter.listener
                    if (listener != null) {
                        val presenter: ShopDetailOptionFragmentPresenter = listener.host.getPresenter() as ShopDetailOptionFragmentPresenter
                        // The option goes to the presenter with false as the second argument, and
                        // no lock check comes first.
                        presenter.selectOption(data, false)
                    }
                }
            }
            21 -> {
                val callback: BaseListenerAdapter = handler as BaseListenerAdapter
                val data: ImageViewHolder = payload as ImageViewHolder
                val listener = callback.listener as ShopDetailImageListener?
                if (listener != null) {
                    // imagePosition becomes the starting index in the image list screen.
                    val imagePosition = data.imagePosition
                    val presenter: ShopDetailPresenter = listener.view.getPresenter() as ShopDetailPresenter
                    val sale: Sale? = presenter.detailState().saleDetail.value
                    // Nothing opens until saleDetail holds a value and the presenter is active.
                    // The full thumbnail url list is passed, with request code 10006.
                    if (sale != null && !presenter.isInactive()) {
                        val intent: Intent = ImageListRouter.createIntent(
                            presenter.activity.getHostContext(),
                            presenter.getStringRes(R.string.t_product_images),
                            sale.thumbnailImageUrlList,
                            imagePosition
                        )
                        presenter.startActivityForResult(intent, 10006)
                    }
                }
            }
            22 -> {
                val view: ShopListViewHolder = handler as ShopListViewHolder
                val category: Category = payload as Category
                (view.getPresenter() as ShopListFragmentPresenter).selectSubCategory(category)
            }
            23 -> {
                val holder: SubCategoryListAdapter = handler as SubCategoryListAdapter
                val card: Category = payload as Category
                // Walks three listeners: the sub-category adapter's listener, its category view's
                // listener, and that adapter's listener. A null at any step drops the click, and
                // the last one's view supplies the presenter.
                val host = holder.listener as SubCategoryAdapterListener?
                if (host != null) {
                    val listener = host.categoryView.listener
                    if (listener != null) {
                        val itemListener = (listener as CategoryListAdapterListener).adapter.listener
                        if (itemListener != null) {
                            (itemListener.view.getPresenter() as ShopListFragmentPresenter).selectSubCategory(card)
                        }
                    }
                }
            }
            24 -> {
                val holder: BaseListenerAdapter = handler as BaseListenerAdapter
                val data: RecentlyProductViewHolder = payload as RecentlyProductViewHolder
                // The product comes from the clicked view's tag, not from the holder. A tag that
                // is not a RecentlyProduct makes the click do nothing.
                val tag = v.tag
                if (tag is RecentlyProduct) {
                    val host = holder.listener as RecentlyProductHost?
                    if (host != null) {
                        val product: RecentlyProduct = tag
                        val itemPosition = data.itemPosition
                        // The same host object is cast to RecentlyProductClickListener. Its index
                        // picks the source screen: 0 is the cart, and any other value is the shop.
                        val listener = host as RecentlyProductClickListener
                        when (listener.index) {
                            0 -> {
                                // From the cart, the detail opens with the product's own artistId
                                // and a null artist name, using request code 10002. No tracking
                                // action follows.
                                val cartView: CartFragmentPresenter =
                                    (listener.handler as CartFragmentView).getPresenter() as CartFragmentPresenter
                                if (!cartView.isLocked()) {
                                    val intent: Intent = ShopDetailRouter.createIntent(cartView.activity, product.artistId, null, product.saleId, product.name, null)
                                    cartView.launchForResult(intent, 10002)
                                }
                            }
                            else -> {
                                val presenterView: ShopFragmentPresenter =
                                    (listener.handler as ShopDataFragment).getPresenter() as ShopFragmentPresenter
                                if (!presenterView.isLocked()) {
                                    // From the shop, the artist id and name come from the current
                                    // artist in ArtistState, not from the product. After the
                                    // launch with request code 10001, a ShopDetailRecentlyAction
                                    // holding the item position, 0 and the product goes to
                                    // SafeRunner.tryBlock.
                                    val artist: Artist = ArtistState.currentArtist
                                    val id = artist.id
                                    val name = artist.name
                                    val saleId = product.saleId
                                    val productName = product.name
                                    val intent: Intent = ShopDetailRouter.createIntent(presenterView.activity, id, name, saleId, productName, null)
                                    presenterView.launchForResult(intent, 10001)
                                    SafeRunner.tryBlock(ShopDetailRecentlyAction(itemPosition, 0, product))
                                }
                            }
                        }
                    }
                }
            }
            18 -> {
                val view: ShopDetailDialogView = handler as ShopDetailDialogView
                val data: SaleDetail.Banner = payload as SaleDetail.Banner
                val presenter: ShopDetailPresenter = view.getPresenter() as ShopDetailPresenter
                val type: LinkType? = data.linkType
                // A banner opens only when it has both a link type and a link and the presenter is
                // active. openLink runs before onLinkOpened.
                if (type != null) {
                    val link: String? = data.link
                    if (link != null && !presenter.isInactive()) {
                        presenter.openLink(type, link)
                        presenter.onLinkOpened()
                    }
                }
            }
            // A missing onItemClickListener makes the click do nothing through the safe call.
            // Otherwise the payload item goes to onMoreClick.
            25 -> {
                (handler as AgreementItemAdapter).onItemClickListener?.onMoreClick(payload as AgreementItem)
            }
            26 -> {
                // Branches 26 to 28 and the final else each forward the handler, the payload and
                // the clicked view to the static c of the matching card or message view class.
                InAppMessageFullView.c(handler as InAppMessageFullView, payload as View, v)
            }
            27 -> {
                BannerImageCardView.c(handler as BannerImageCardView, payload as BannerImageCard, v)
            }
            28 -> {
                CaptionedImageCardView.c(handler as CaptionedImageCardView, payload as CaptionedImageCard, v)
            }
            else -> {
                ShortNewsCardView.c(handler as ShortNewsCardView, payload as ShortNewsCard, v)
            }
        }
    }
}
