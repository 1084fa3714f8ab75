/*
 * Runs the main screen's start-up and deep-link routing. When its intent arrives it starts
 * listening to back-press times and loads container data. On resume it checks the network and, in
 * WAIT_UPDATE, runs the config chain in checkUpdate. scheduleNavigation marks the state READY and
 * then routes to a stored deep link, or else calls navigate(0, false). Deep links wait in the view
 * model's noticeData: handleDeepLink fills it, and handleCachedNavigation reads it and sets
 * tabSelection.
 */
package co.valmetro.weply.screen.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.artist.SafeRunner as BlockRunner
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.exceptions.Exceptions as FatalErrors
import co.valmetro.weply.screen.common.ExitActivity as ExitLauncher
import app.async.jobs.ShippingSingles
import io.reactivex.plugins.RxJavaPlugins as StreamCloser
import io.reactivex.disposables.CompositeDisposable as DisposableList
import app.data.mapping.ResponseMapper2
import app.common.AppHelpers
import shipping.register.RxLambdaAdapter
import app.download.DeepLinkParser
import io.reactivex.internal.schedulers.TrampolineScheduler
import app.base.BaseActivity2
import app.download.NetworkHelper
import app.main.BadgeViewContract
import app.main.BadgeViewModel
import app.main.MainCallbackFunction
import app.main.MainMappers
import app.main.MainTabTask as MainPresenterBlock
import app.main.MainPresenterFunction
import app.main.MainScreen
import app.main.MainState
import app.main.MainTabClickAction as MainTabBlocks
import app.main.MainDialogAction
import app.main.MainTabTask
import app.main.MainViewModel2
import app.main.MainViewModelContract
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import api.ApiGateway

class MainPresenter(activity: BaseActivity2, domainInterface: MainViewModel2) :
    BaseExceptionPresenter<MainScreen, MainViewModelContract>(activity, domainInterface),
    BadgeViewContract {

    /**
     * Observer of the back-press pairs, set in onReceiveIntent. It is not passed to addDisposable,
     * so onDestroy disposes it itself.
     */
    @JvmField
    var subscription: LambdaObserver<Any?>? = null
    @JvmField
    val gate = DisposableList()
    /**
     * Start-up phase. checkUpdate resets it to DEFAULT_CONFIG and scheduleNavigation sets READY;
     * onResume runs checkUpdate only in WAIT_UPDATE, and onNewIntent runs its task only in READY.
     */
    @JvmField
    var state: MainState = MainState.DEFAULT_CONFIG
    @JvmField
    val delayMillis = 1000
    /**
     * Created on the first getViewModel call, which casts the value to BadgeViewModel.
     */
    @JvmField
    val viewModel: Lazy<*> = lazy(MainPresenterBlock(this, 0))
    /**
     * Back-press times, serialized so that onNext calls from different threads reach subscribers
     * one at a time.
     */
    @JvmField
    val timeSubject: Subject<Long>

    init {
        // The 0 seed is replayed to the subscriber, so the very first press already completes a
        // pair.
        val behaviorSubject: Subject<Long> = BehaviorSubject.createDefault(0L)
        timeSubject = behaviorSubject.toSerialized()
    }

    /**
     * While true, onNewIntent and onResume return without doing anything.
     */
    @JvmField
    var deepLinkHandled = false

    override fun handleBackPressed(): Boolean {
        // Every back press pushes its time into timeSubject and is handled here; the activity's
        // own back never runs.
        timeSubject.onNext(System.currentTimeMillis())
        return true
    }

    override fun onReceiveIntent(
        context: Context,
        intent: Intent?
    ) {
        // AppsFlyer's conversion results (a deferred deep link) reach this screen's view model.
        tracking.AppsFlyerListener.target = app.main.AppsflyerListener(this)
        // buffer(2, 1) yields overlapping pairs of a press and the one before it: after the seed
        // 0, presses at 5000 and 5600 emit [0, 5000] and then [5000, 5600].
        val subject = timeSubject
        // Checks that the count and skip given to buffer are positive.
        ObjectHelper.verifyPositive(2, "count")
        ObjectHelper.verifyPositive(1, "skip")
        val buffered = subject.buffer(2, 1)
        val scheduler = AndroidSchedulers.mainThread()
        // The library's default queue size for observeOn, which must also be positive.
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // The error consumer is ON_ERROR_MISSING, so stream errors go to the global RxJava error
        // handler.
        val observer = LambdaObserver<Any?>(RxLambdaAdapter(23, MainPresenterFunction(this, 8)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        try {
            // A trampoline scheduler runs work on the calling thread, so no observeOn hop is
            // added.
            if (scheduler is TrampolineScheduler) {
                buffered.subscribe(observer)
            } else {
                buffered.observeOn(scheduler, false, bufferSize).subscribe(observer)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Fatal errors are rethrown as they are; any other error goes to the global handler
            // and is then thrown inside a NullPointerException, the one exception subscribe may
            // throw.
            FatalErrors.throwIfFatal(e)
            StreamCloser.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
        subscription = observer
        // Container data is loaded, then handled on the main thread: success goes to MainTabTask
        // together with the incoming intent, and errors go to a separate handler.
        val containerSingle = ApiGateway.call(ResponseMapper2.loadContainer as Function1<*, *>)
        val observedContainer = containerSingle.observeOn(AndroidSchedulers.mainThread())
        val containerObserver = ConsumerSingleObserver(
            RxLambdaAdapter(21, MainTabTask(this, intent)),
            RxLambdaAdapter(22, MainPresenterFunction(this, 11))
        )
        observedContainer.subscribe(containerObserver)
        addDisposable(containerObserver)
    }

    /**
     * Stores any deep link from the new intent. Before READY the link only waits, and
     * scheduleNavigation's call to handleCachedNavigation picks it up later.
     */
    override fun onNewIntent(intent: Intent?) {
        if (deepLinkHandled) {
            return
        }
        handleDeepLink(intent)

        if (state == MainState.READY) {
            lifecycleTasks.execute(MainPresenterBlock(this, 1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Copied into a local so that the null check and dispose act on the same value.
            val subscription = subscription
            if (subscription != null) {
                subscription.dispose()
            }
        } catch (e: Exception) {
            // Failures while disposing are ignored
        }
    }

    override fun onStart() {
    }

    /**
     * Only stores the link; nothing navigates until handleCachedNavigation reads noticeData. A
     * missing extra or a null Uri leaves any earlier link in place.
     */
    fun handleDeepLink(intent: Intent?) {
        if (intent != null && intent.hasExtra("deepLink")) {
            val deepLink = intent.getParcelableExtra<Uri>("deepLink")
            if (deepLink != null) {
                getViewModel().noticeData.value = DeepLinkParser().apply { uri = deepLink }
            }
        }
    }

    /**
     * Returns false when no link is stored. Browser and settings links open another activity,
     * clear the link and return true only if a tab is already selected, so that scheduleNavigation
     * still opens a screen. Shop links select tab 0, cart tab 1 and other known views tab 2;
     * unknown views are cleared and return false.
     */
    fun handleCachedNavigation(): Boolean {
        val deepLink = getViewModel().noticeData.value ?: return false
        when (deepLink.getView()) {
            "internalBrowser" -> {
                val url = deepLink.getQueryParam("url") ?: return false
                // Started by class name with an empty title and the url taken from the link.
                startActivity(Intent().setClassName(activity.hostContext, WEB_ACTIVITY).putExtra("title", "").putExtra("url", url))
                getViewModel().noticeData.value = null
                if (getViewModel().tabSelection.value == null) return false
                return true
            }

            "notificationSettingsDetail", "notificationSettings" -> {
                val uri = deepLink.uri
                if (uri != null) {
                    startActivityForResult(Intent().setClassName(activity.hostContext, NOTIFICATION_ACTIVITY).putExtra("deepLink", uri), 10003)
                }
                getViewModel().noticeData.value = null
                if (getViewModel().tabSelection.value == null) return false
                return true
            }

            "externalBrowser" -> {
                val url = deepLink.getQueryParam("url") ?: return false
                openExternalBrowser(url)
                getViewModel().noticeData.value = null
                if (getViewModel().tabSelection.value == null) return false
                return true
            }
        }
        when (deepLink.getView()) {
            "shopDetail", "noticeDetail", "shopList", "eventDetail", "shop", "shopCheckout", "raffleGuide" -> {
                getViewModel().tabSelection.value = Pair(0, false)
                BlockRunner.tryBlock(MainTabBlocks.SHOP_CLICK)
                return true
            }
        }
        if (deepLink.getView() == "cart") {
            val refresh = deepLink.getQueryParam("refresh")
            // A missing refresh parameter counts as false; toBoolean is true only for "true" in
            // any case, so "1" also gives false.
            val shouldRefresh = if (refresh != null) refresh.toBoolean() else false
            getViewModel().tabSelection.value = Pair(1, shouldRefresh)
            BlockRunner.tryBlock(MainTabBlocks.CART_CLICK)
        } else {
            // Cleared and reported as not handled, so the caller falls back to navigate(0, false).
            if (!deepLink.isKnownView()) {
                getViewModel().noticeData.value = null
                return false
            }
            getViewModel().tabSelection.value = Pair(2, false)
            BlockRunner.tryBlock(MainTabBlocks.MY_CLICK)
        }
        return true
    }

    /**
     * The lock is released for every result. Only request 10000 is acted on: RESULT_OK continues
     * to scheduleNavigation, and any other result starts the exit screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        releaseLock()
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                scheduleNavigation()
            } else {
                ExitLauncher.start(activity.hostContext, true)
            }
        }
    }

    /**
     * Fetches the config, maps it, then runs five further steps in order; each flatMap starts only
     * after the previous Single succeeds. The first error skips the remaining steps and goes to
     * the error callback on the main thread.
     */
    fun checkUpdate(context: Context) {
        state = MainState.DEFAULT_CONFIG
        val configSingle = ShippingSingles.fetchConfig()
        val mapped = configSingle.map(RxLambdaAdapter(13, MainMappers.configMapper))
        val firstStep = mapped.map(RxLambdaAdapter(14, MainPresenterFunction(this, 13)))
        val secondStep = firstStep.flatMap(RxLambdaAdapter(15, MainPresenterFunction(this, 14)) as Function<Any?, Single<Any?>>)
        val thirdStep = secondStep.flatMap(RxLambdaAdapter(16, MainPresenterFunction(this, 15)) as Function<Any?, Single<Any?>>)
        val fourthStep = thirdStep.flatMap(RxLambdaAdapter(17, MainPresenterFunction(this, 16)) as Function<Any?, Single<Any?>>)
        val fifthStep = fourthStep.flatMap(RxLambdaAdapter(18, MainPresenterFunction(this, 17)) as Function<Any?, Single<Any?>>)
        val observed = fifthStep.observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            RxLambdaAdapter(19, MainCallbackFunction(this, context, 2)),
            RxLambdaAdapter(20, MainCallbackFunction(this, context, 3))
        )
        observed.subscribe(observer)
        addDisposable(observer)
    }

    fun scheduleNavigation() {
        // A finishing or destroyed activity gets no state change and no navigation.
        if (isFinishingOrDestroyed) return
        state = MainState.READY
        // The delay runs off the main thread, and observeOn brings ScreenAction back to it after
        // 1000 ms.
        val delayed = Completable.complete().delay(1000L, TimeUnit.MILLISECONDS)
        val completable = delayed.observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackCompletableObserver(app.callbacks.ScreenAction(this, 8))
        completable.subscribe(observer)
        addDisposable(observer)
        // Navigation runs at once, without waiting for the delayed action.
        if (!handleCachedNavigation()) {
            (activity.getBindingView() as MainScreen).navigate(0, false)
        }
    }


    /**
     * Needs initialized and no handled deep link. The network check runs on each such resume
     * unless the state is READY, and the config check runs only in WAIT_UPDATE.
     */
    override fun onResume() {
        if (initialized && !deepLinkHandled) {
            handleState(state)
            if (state == MainState.WAIT_UPDATE) {
                checkUpdate(activity.hostContext)
            }
        }
    }

    override fun onPause() {
    }

    // region handle state

    fun handleState(state: MainState) {
        // READY needs nothing. Any other state shows a try-again or cancel dialog when there is no
        // network, and does nothing when online.
        when (state) {
            MainState.READY -> {
            }

            else -> {
                val activity = activity
                if (!NetworkHelper.isNetworkConnected(activity.hostContext)) {
                    AppHelpers.showConfirmationDialog(
                        activity.getBindingView(),
                        null,
                        getStringRes(R.string.t_please_check_your_network_connection_or_try_again),
                        getStringRes(R.string.t_try_again),
                        MainDialogAction(this, 0),
                        getStringRes(R.string.t_cancel),
                        MainDialogAction(this, 1),
                        null,
                        null,
                        false
                    )
                }
            }
        }
    }

    // endregion

    fun getViewModel(): BadgeViewModel = viewModel.value as BadgeViewModel

    /** After the main data was loaded again: a waiting deep link is acted on now. */
    fun reload() {
        handleCachedNavigation()
    }

    /** Runs the start-up check again. */
    fun refresh() {
        // This also resets state to DEFAULT_CONFIG, because checkUpdate does that first.
        checkUpdate(activity.hostContext)
    }

    companion object {
        /** Screens of later parts, started by name so that the main screen does not wait for them. */
        const val WEB_ACTIVITY = "co.valmetro.weply.screen.common.web.WebActivity"
        const val NOTIFICATION_ACTIVITY = "co.valmetro.weply.screen.more.notification.NotificationActivity"

        /**
         * Builds a Single that fetches the main data and then flatMaps into the presenter's step;
         * nothing runs until a caller subscribes.
         */
        @JvmStatic
        fun createLoadStream(presenter: MainPresenter): Single<*> {
            val mainData = ShippingSingles.fetchMainData()
            val flatMapper = RxLambdaAdapter(24, MainPresenterFunction(presenter, 7))
            return mainData.flatMap(flatMapper as Function<Any?, Single<Any?>>)
        }

        /**
         * The cast throws ClassCastException if the binding view is not a MainScreen.
         */
        @JvmStatic
        fun screenOf(presenter: MainPresenter): MainScreen {
            return presenter.activity.getBindingView() as MainScreen
        }
    }
}
