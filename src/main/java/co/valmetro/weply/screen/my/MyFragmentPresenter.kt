/*
 * Drives the My tab by loading page data as RxJava Singles, moving results to the main thread and
 * handing each success or error to a callback object built from this presenter and a number.
 * Loading is gated by the inherited exitRequested flag and lock. onInit, onActivityResult and deep
 * links set the flag, onStart and onResume read it, and reload clears it and locks before
 * fetching. Most menu actions return early while isBusy reports true. Each observer subscribed
 * here is also passed to addDisposable.
 */
package co.valmetro.weply.screen.my

import adapters.ZipFunctionAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.base.BaseFragment2
import app.databinding.IconTextBinding
import bindings.MyPageBinding
import build.BuildInfo
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.InProgressOrderSheet
import co.evlera.account.external.EvleraAccountClient
import co.evlera.account.external.model.EvleraToken
import app.config.AppConfig
import config.DeviceInfo
import consumers.ConsumerWrapper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zhihu.matisse.engine.impl.GlideEngine
import app.artist.SafeRunner
import app.base.BaseActivity2
import search.address.us.Function2Adapter
import helpers.RxCalls
import mypage.ContactUsCallback
import mypage.FaqDetailCallback
import app.my.MenuAction
import app.my.MyDataView
import mypage.MyDataZipper
import app.my.MyFragmentAction
import app.my.MyFragmentCallback
import app.my.MyFragmentClickListener
import app.my.MyFragmentView
import mypage.MyPairCombiner
import app.my.MyRepositoryProvider
import mypage.MyResultConsumer
import mypage.MyViewModelInitializer
import app.my.menu.InProgressOrderItem
import repository.MyPageRepository
import repository.RepositoryCallable
import repository.RepositoryTask
import request.DataType
import server.ServerConfig
import app.services.AnalyticsServices
import app.download.NetworkHelper
import app.main.BadgeViewModel
import app.main.FunctionObserver
import androidx.appcompat.app.AppCompatDialog
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway
import api.HelpCenterRequest

class MyFragmentPresenter(
    fragment: BaseFragment2<*, *>,
    domainInterface: MyRepositoryProvider
) : BaseExceptionFragmentPresenter<MyDataView, MyRepositoryProvider>(
    fragment,
    domainInterface
),
    MyFragmentView {
    companion object {
        // Maps the in-progress order sheets to list items, numbering them from startPosition.
        @JvmStatic
        fun toInProgressOrderItems(
            startPosition: Int,
            orders: List<InProgressOrderSheet>?
        ): ArrayList<InProgressOrderItem>? {
            // A null list gives null rather than an empty list, so callers must handle both.
            if (orders == null) {
                return null
            }
            // Capacity matches the input, so adding never grows the list.
            val items = ArrayList<InProgressOrderItem>(orders.size)
            // Positions run on from startPosition: with startPosition 3 and two orders, the items
            // get positions 3 and 4.
            orders.forEachIndexed { index, order ->
                items.add(
                    InProgressOrderItem(
                        order.statusDisplayColor,
                        order.orderItemCount,
                        startPosition + index,
                        order.orderSheetNumber,
                        order.orderItemId,
                        order.statusDisplayName,
                        order.saleName,
                        order.imageUrl,
                        order.isMembership
                    )
                )
            }
            return items
        }

        /** The name the list builder calls toInProgressOrderItems by. */
        @JvmStatic
        fun toOrderItems(startPosition: Int, orders: List<InProgressOrderSheet>?) = toInProgressOrderItems(startPosition, orders)
    }

    /**
     * Held so that a new network-error dialog replaces the old one, and so that onDestroy can
     * dismiss it.
     */
    var errorDialog: AppCompatDialog? = null
    val tracker = GlideEngine()
    /**
     * Built on the first read of viewModel, by the initializer that is given this presenter.
     */
    val viewModelLazy: Lazy<BadgeViewModel> = lazy(MyViewModelInitializer(this))
    val viewModel: BadgeViewModel
        get() = viewModelLazy.value
    val orderSheets = ArrayList<Any>()

    // Zips the four sources the page needs, each delivered on the main thread.
    fun loadAllData(): Single<*> {
        // Unlike the three repository sources below, this one gets no subscribeOn here, so it runs
        // wherever ApiGateway.call schedules it.
        val first = SingleObserveOn(ApiGateway.call(DataType.MY), AndroidSchedulers.mainThread())
        val io = Schedulers.io()
        // SingleDefer builds each repository Single only when it is subscribed, and
        // subscribeOn(io) runs that work off the main thread.
        val second = SingleDefer(RepositoryCallable(15)).subscribeOn(io)
        val secondOnMain = SingleObserveOn(second, AndroidSchedulers.mainThread())
        val third = SingleDefer(RepositoryCallable(13)).subscribeOn(io)
        val thirdOnMain = RxCalls.observeOn(third, third, AndroidSchedulers.mainThread(), 0)
        val fourth = SingleDefer(RepositoryCallable(11)).subscribeOn(io)
        val fourthOnMain = RxCalls.observeOn(fourth, fourth, AndroidSchedulers.mainThread(), 0)
        // zip emits once all four sources succeed and fails as soon as any one fails, so one
        // failing source loses the whole page's data. The combined value comes from MyDataZipper.
        return Single.zip(first, secondOnMain, thirdOnMain, fourthOnMain, ZipFunctionAdapter(MyDataZipper(this), 1))
    }

    fun showFaqDetail(faq: Long){
        // Returns without loading while isBusy reports true.
        if(isBusy()){
            return
        }
        // The help-center data is loaded as a whole. The faq id travels only in the success
        // callback, not in the request.
        val single = SingleObserveOn(HelpCenterRequest.load(), AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            ConsumerWrapper(26, FaqDetailCallback(this, faq)),
            ConsumerWrapper(27, MyFragmentCallback(this, 4))
        )
        single.subscribe(observer)
        addDisposable(observer)
    }

    fun loadAndShow() {
        val source = loadAllData()
        // The flatMap step runs the consumer on the zipped result before the observer sees it, so
        // a failure there also reaches the error consumer.
        val withSuccess = SingleFlatMap(source, MyResultConsumer(0, MyFragmentCallback(this, 2)) as Function<Any?, SingleSource<Any?>>)
        val single = SingleObserveOn(withSuccess, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            MyResultConsumer(1, MyFragmentCallback(this, 3)),
            MyResultConsumer(2, MyFragmentCallback(this, 17))
        )
        single.subscribe(observer)
        addDisposable(observer)
    }

    @Synchronized
    fun reload(forPick: Boolean) {
        // Offline, the error dialog is shown and the lock released before the flag is checked, so
        // exitRequested stays set for the next attempt.
        if(!NetworkHelper.isNetworkConnected(activity)) {
            showErrorDialog()
            releaseLock()
            return
        }
        // Only a pending, unlocked reload goes on. Because the flag is cleared and the lock taken
        // first, a second call during the fetch falls to the else branch and returns. The method
        // is also synchronized.
        if (!isLocked && exitRequested) {
            exitRequested = false
            setLocked(true)
            // For a logged-in user the full data load runs, and the doFinally action runs after
            // success, error or disposal.
            if(isLoggedIn()){
                val source = loadAllData()
                val withSuccess = SingleFlatMap(source, ConsumerWrapper(22, MyFragmentCallback(this, 0)) as Function<Any?, SingleSource<Any?>>)
                val single = SingleObserveOn(withSuccess, AndroidSchedulers.mainThread())
                val withFinally = SingleDoFinally(single, MyFragmentAction(this, 0))
                val observer = ConsumerSingleObserver(
                    ConsumerWrapper(23, MyFragmentCallback(this, 1)),
                    ConsumerWrapper(24, MyFragmentCallback(this, 13))
                )
                withFinally.subscribe(observer)
                addDisposable(observer)
            }else {
                // When logged out, loadAndShow fetches without this lock. The welcome view then
                // replaces the list at once, the lock is released and the refresh spinner stops.
                loadAndShow()
                (fragment.fragmentView as MyDataView).setRecyclerVisible(false)
                (fragment.fragmentView as MyDataView).setWelcomeVisible(true)
                releaseLock()
                ((fragment.fragmentView as MyDataView).binding as MyPageBinding).refreshLayout.isRefreshing = false
            }
        }else{
            return
        }
    }

    fun showErrorDialog(){
        // No dialog is built once the presenter is inactive.
        if(isInactive) return
        // Any dialog already showing is dismissed before its reference is replaced.
        errorDialog?.dismiss()
        errorDialog = AppCompatDialog(activity)
        val errorBinding: IconTextBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.view_network_error_data,
                null,
                false
            )
        errorBinding.iconImage.setOnClickListener(
            MyFragmentClickListener(
                this,
                0
            )
        )
        errorBinding.labelText.setOnClickListener(
            MyFragmentClickListener(
                this,
                1
            )
        )
        errorDialog?.setContentView(errorBinding.root)
        errorDialog?.show()

    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        // Observing with lifecycleOwner ties delivery of notice data to that owner's lifecycle.
        viewModel.noticeData.observe(lifecycleOwner, FunctionObserver(2, MyFragmentCallback(this, 5)))
        // With no cached notice data the page is marked for loading, which onStart or onResume
        // then performs through reload.
        if(viewModel.noticeData.getValue() == null) exitRequested = true
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDialog?.dismiss()
    }

    fun observeLoginState(lifecycleOwner: LifecycleOwner, context: Context){
        // The action runs on an io thread, and the observer's callbacks run on the main thread.
        val completable = CompletableFromAction(app.callbacks.PairAction(16, lifecycleOwner, context)).subscribeOn(Schedulers.io())
        val onMain: io.reactivex.Completable = CompletableObserveOn(completable, AndroidSchedulers.mainThread())
        val observer = CallbackCompletableObserver(
            MyResultConsumer(4, MyFragmentCallback(this, 15)),
            MyFragmentAction(this, 4)
        )
        onMain.subscribe(observer)
        addDisposable(observer)
    }

    override fun onResume() {
        super.onResume()
        // onStart and onResume both reload while the flag is set. The first to run clears it
        // inside reload, unless it is offline, so the other normally finds it false. A page view
        // is tracked on every resume.
        if (exitRequested) reload(true)
        AnalyticsServices.tryBlock(MenuAction.PAGE_VIEW)
    }

    override fun onStart() {
        if (exitRequested) reload(true)
    }

    fun loadNotices(){
        if(isBusy()){
            return
        }
        // Notices come from a deferred repository task on io, while settings come straight from
        // MyPageRepository, and zip waits for both.
        val notices = SingleDefer(RepositoryTask(4, false)).subscribeOn(Schedulers.io())
        val settings = MyPageRepository.getSettings()
        val combined = Single.zip(notices, settings, Function2Adapter(MyPairCombiner.NOTICES, 9))
        val single = SingleObserveOn(combined, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            MyResultConsumer(6, MyFragmentCallback(this, 6)),
            MyResultConsumer(7, MyFragmentCallback(this, 7))
        )
        single.subscribe(observer)
        addDisposable(observer)
        AnalyticsServices.tryBlock(MenuAction.NOTICES)
    }


    fun openCustomerCare(){
        if(isBusy()){
            return
        }
        // When logged in, the customer-care page opens in the browser at once and the lock is
        // released directly. Otherwise customer-care data is fetched, and the doFinally action
        // runs after it.
        if(isLoggedIn()){
            openEvleraShop()
            releaseLock()
        }else{
            val single = SingleObserveOn((domainInterface as MyRepositoryProvider).getCustomerCare(activity), AndroidSchedulers.mainThread())
            val withFinally = SingleDoFinally(single, MyFragmentAction(this, 1))
            val observer = ConsumerSingleObserver(
                MyFragmentAction(this, 2),
                ConsumerWrapper(25, MyFragmentCallback(this, 8))
            )
            withFinally.subscribe(observer)
            addDisposable(observer)
        }
        AnalyticsServices.tryBlock(MenuAction.CUSTOMER_CARE)
    }

    fun openNoticeList(){
        if(isBusy()){
            return
        }
        // Unlike loadNotices, this takes notices from MyPageRepository.getNotices and applies no
        // subscribeOn here.
        val notices = MyPageRepository.getNotices(false)
        val settings = MyPageRepository.getSettings()
        val combined = Single.zip(notices, settings, Function2Adapter(MyPairCombiner.NOTICE_LIST, 8))
        val single = SingleObserveOn(combined, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            ConsumerWrapper(28, MyFragmentCallback(this, 11)),
            ConsumerWrapper(29, MyFragmentCallback(this, 12))
        )
        single.subscribe(observer)
        addDisposable(observer)
            AnalyticsServices.tryBlock(MenuAction.NOTICE_LIST)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The lock is released for every result, before the request code is looked at. Request
        // code 10004, used by startShippingAddressList, is in neither group below, so that return
        // only releases the lock.
        releaseLock()

        // Returning from these screens marks the page for reloading.
        when (requestCode) {
            10002, 10003, 10006, 10008, 10009, 10014 -> {
                // For this group, only RESULT_OK or the code -10002 marks the page for reload, and
                // any other result leaves it as it is.
                if (resultCode == -10002 || resultCode == AppCompatActivity.RESULT_OK) {
                    exitRequested = true
                }
            }
            // For this group, any result, including a cancel, marks the page for reload.
            10010, 10011, 10012, 10013 -> {
                exitRequested = true
            }
        }
    }


    fun openEvleraShop(){
        // The page is reached through the integration URL, which receives the access token and a
        // redirectUri that points at the customer-care URL.
        val departureUrl = ServerConfig.getInstance().integrationUrl
        val deliveryUrl = ServerConfig.getInstance().customerCareUrl
        val evleraToken: EvleraToken? = EvleraAccountClient.getEvleraToken()
        val accessToken = evleraToken?.accessToken
        val region = AppConfig.region
        var language = AppConfig.language.code
        // The language code is lowercased before it goes into the URL.
        language = language.lowercase()
        val version = BuildInfo.versionName
        val deviceId = DeviceInfo.deviceId
        // The inner query values are added raw. Only the whole inner URL, with clientid appended,
        // is encoded with Uri.encode as it becomes the redirectUri value, so its ? and & do not
        // split the outer query.
        val url2 = "$deliveryUrl" + "evlera/" +
                "?service_user_id=" + region +
                "&service=evlera&os=Android" +
                "&language=" + language +
                "&version=" + version + "&deviceid=" + deviceId


        openUrl(departureUrl + "?departure=weverseshop" +
                "&destination=cs-integration" +
                "&accessToken=" + accessToken +
                "&redirectUri=" + Uri.encode("$url2&clientid=weverseshop"))
    }

    fun handleDeepLink(uri: Uri, link: String){
        when (link){
            "faqDetail" -> {
                // A faqId that is not a number makes toLong throw NumberFormatException, which is
                // recorded to Crashlytics, and nothing opens. A missing faqId also opens nothing.
                try {
                    val faq: String? = uri.getQueryParameter("faqId")
                    if (faq != null) {
                        showFaqDetail(faq.toLong())
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                return
            }
            "noticeList" -> {openNoticeList();return}
            "customerCare" ->  {openCustomerCare();return}
            "contactUs" -> {openContactUs();return}
        }
        // Any other link value forces a reload. The flag is set first so that reload's check
        // passes when the presenter is unlocked and online.
        exitRequested = true
        reload(true)
    }
    private fun openContactUs() {
        // Unlike the other menu actions, this one does not check isBusy first.
        val single = SingleObserveOn(HelpCenterRequest.load(), AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            ConsumerWrapper(20, ContactUsCallback(this)),
            ConsumerWrapper(21, MyFragmentCallback(this, 16))
        )
        single.subscribe(observer)
        addDisposable(observer)
    }

    // The members the tab's callbacks and menu rows call under other names, and those they need.
    var isRefreshRequested: Boolean
        get() = exitRequested
        set(value) { exitRequested = value }
    fun refresh(forPick: Boolean) = reload(forPick)
    fun stringRes(res: Int) = getStringRes(res)
    val repository: MyRepositoryProvider get() = domainInterface as MyRepositoryProvider
    val safeRunner: SafeRunner.Companion get() = SafeRunner

    /** A link the tab itself handles (a My-tab deep link it was handed). */
    fun openUrl(uri: Uri, view: String) = handleDeepLink(uri, view)

    /** A page of the shop's site, in the browser. */
    fun openUrl(url: String) {
        try {
            // If no app can handle the intent, startActivity throws. The exception is recorded and
            // the tap does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /** The account menu's address entries open the shipping-address book (the address part's screen, by name). */
    fun startShippingAddressList(activity: BaseActivity2, context: Context) =
        startActivityForResult(Intent().setClassName(context, "co.valmetro.weply.screen.common.shippingaddress.list.ShippingAddressListActivity"), 10004)
}
