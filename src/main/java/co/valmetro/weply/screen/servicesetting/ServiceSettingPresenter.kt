/*
 * Drives a step-by-step setup pager. The companion's nextStep and previousStep fix the order
 * CONFIRM_PERMISSION, SELECTED_LANGUAGE, SELECTED_ARTIST, SELECTED_CURRENCY, ENABLE_NOTIFICATION
 * on API 33 and above, then COMPLETE. showStep writes the chosen step into the view model and then
 * sets up the toolbar, progress bar, button and pager for it. onReceiveIntent must run first: it
 * attaches the selection observers and sets exitRequested, which lets the next onStart or onResume
 * call register once. Background work runs as RxJava Singles on the io scheduler, and each
 * observer is handed to addDisposable. Back presses either step backward or push a timestamp into
 * throttleSubject, whose overlapping pairs reach a callback on the main thread.
 */
package co.valmetro.weply.screen.servicesetting

import search.address.us.Function2Adapter
import app.services.AnalyticsServices
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.repository.remote.dto.request.UserConfigurationDto
import app.config.AppConfig
import local.FlagCallable
import local.ReadCallable
import local.StepCallable
import localization.getLocalizedString
import app.base.ActivityPresenter
import app.base.BaseActivity2
import remote.RequestLambda
import app.returndetail.internal.SwitchedFunctionAdapter
import app.servicesetting.AlwaysTrueFunction
import app.servicesetting.CurrencyViewModel
import app.servicesetting.SelectionState
import app.servicesetting.ServiceSettingActivity2
import app.servicesetting.ServiceSettingCallback
import servicesetting.ServiceSettingDomain
import app.servicesetting.ServiceSettingObserver
import app.servicesetting.ServiceSettingTrackEvent
import unnamed.DispatchFunction
import root.detect.DisposableList
import java.util.Locale
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.schedulers.TrampolineScheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import app.databinding.ProgressPagerBinding
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

/**
 * The active step lives in viewModel.step, not in the presenter; currentStep and minimumStep only
 * bound forward progress and backward navigation.
 */
class ServiceSettingPresenter constructor(
    activity: BaseActivity2,
    domainInterface: ServiceSettingDomain
) : BaseExceptionPresenter<ServiceSettingActivity2, ServiceSettingDomain>(
    activity,
    domainInterface
), ActivityPresenter {

    /**
     * Assigned in onReceiveIntent. onDestroy checks isInitialized before removing each one,
     * because destruction can come before that call.
     */
    lateinit var selectedLanguageObserver: ServiceSettingObserver
    lateinit var selectedCurrencyObserver: ServiceSettingObserver
    lateinit var selectedArtistObserver: ServiceSettingObserver
    lateinit var selectedArtistShopObserver: ServiceSettingObserver

    /**
     * Holds the back-press pair subscription made in onReceiveIntent, so that onDestroy can
     * dispose it.
     */
    var subscription: LambdaObserver<Any?>? = null
    var pendingLoad = false
    val actionQueue = DisposableList()
    /**
     * Lowest step handleBackPressed will go back to. A back press that would go below it pushes a
     * timestamp to throttleSubject instead.
     */
    var minimumStep: SelectionState = SelectionState.CONFIRM_PERMISSION
    /**
     * Furthest step recorded by advanceStep; it only ever increases.
     */
    var currentStep: SelectionState = minimumStep
    val delayMillis = 2000
    /**
     * Receives back-press timestamps. It is assigned once, in init.
     */
    val throttleSubject: Subject<Long>

    init {
        // Subject seeded with 0, wrapped for serialized emission
        val seededSubject = BehaviorSubject.createDefault(0L)
        var serialized: Subject<Long> = seededSubject
        // toSerialized returns a subject that is serialized already as it is.
        serialized = seededSubject.toSerialized()
        throttleSubject = serialized
    }

    /**
     * Built on the first access of viewModel and then cached; Kotlin's default lazy mode makes
     * that first build thread-safe.
     */
    val viewModelLazy = lazy(
        DispatchFunction(
            this, 24
        )
    )


    /**
     * Casts the cached value on every access, so a value of any other type fails here with
     * ClassCastException.
     */
    val viewModel: CurrencyViewModel
        get() = viewModelLazy.value as CurrencyViewModel

    companion object {

        /**
         * Maps a step to the one before it. SELECTED_LANGUAGE, CONFIRM_PERMISSION and COMPLETE map
         * to themselves, and null stays null. handleBackPressed relies on the same-step result to
         * tell that there is nowhere to go back to.
         */
        fun previousStep(step: SelectionState?): SelectionState? {
            return when (step) {
                SelectionState.SELECTED_ARTIST -> SelectionState.SELECTED_LANGUAGE
                SelectionState.SELECTED_CURRENCY -> SelectionState.SELECTED_ARTIST
                SelectionState.ENABLE_NOTIFICATION -> SelectionState.SELECTED_CURRENCY
                else -> step
            }
        }

        /**
         * Forward order of the wizard. On API levels below 33 the notification step is skipped, so
         * SELECTED_CURRENCY leads straight to COMPLETE. COMPLETE and null map to themselves.
         */
        fun nextStep(step: SelectionState?): SelectionState? {
            return when (step) {
                SelectionState.CONFIRM_PERMISSION -> SelectionState.SELECTED_LANGUAGE
                SelectionState.SELECTED_LANGUAGE -> SelectionState.SELECTED_ARTIST
                SelectionState.SELECTED_ARTIST -> SelectionState.SELECTED_CURRENCY
                SelectionState.SELECTED_CURRENCY -> {
                    if (Build.VERSION.SDK_INT >= 33) SelectionState.ENABLE_NOTIFICATION
                    else SelectionState.COMPLETE
                }

                SelectionState.ENABLE_NOTIFICATION -> SelectionState.COMPLETE
                else -> step
            }
        }
    }

    /**
     * Indices 0 to 5 map to fixed steps in wizard order. Any other index, such as -1 or 6, returns
     * the step the view model holds now.
     */
    fun getStep(index: Int): SelectionState? {
        return when (index) {
            0 -> SelectionState.CONFIRM_PERMISSION
            1 -> SelectionState.SELECTED_LANGUAGE
            2 -> SelectionState.SELECTED_ARTIST
            3 -> SelectionState.SELECTED_CURRENCY
            4 -> SelectionState.ENABLE_NOTIFICATION
            5 -> SelectionState.COMPLETE
            else -> viewModel.step.value as SelectionState?
        }
    }

    /**
     * Unlike handleBackPressed, this ignores minimumStep. At SELECTED_LANGUAGE the previous step
     * is the same step, so it is just shown again.
     */
    fun goBack() {
        val step = previousStep(viewModel.step.value as SelectionState?)
        showStep(step, true)
    }

    @Synchronized
    fun register(animate: Boolean) {
        if (isFinishingOrDestroyed() || !exitRequested)
            return
        exitRequested = false
        // The lock taken here is released by onActivityResult through releaseLock.
        setLocked(true)

        // SingleDefer runs the callable only on subscription, on the io scheduler. The result
        // returns on the main thread, where ServiceSettingCallback 5 handles success and 6 handles
        // error.
        val single = SingleDefer(ReadCallable(3) as Callable<SingleSource<Any?>>).subscribeOn(Schedulers.io())
        val mainThreadSingle = SingleObserveOn(single, AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver( SwitchedFunctionAdapter(
                11,
                ServiceSettingCallback(this, 5),
            ), SwitchedFunctionAdapter(12, ServiceSettingCallback(this, 6))
        )
        mainThreadSingle.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * A null step is ignored. Otherwise the step is written to viewModel.step first, and then the
     * bound views are updated and an analytics event is sent for that step.
     */
    fun showStep(step: SelectionState?, animate: Boolean) {
        step?.let {
            viewModel.step.value = step
            when (step) {
                // The first page hides the toolbar and progress bar and always enables its button.
                // Its label comes from the device's default Locale rather than from getText2.
                SelectionState.CONFIRM_PERMISSION -> {
                    val view = activity.getBindingView() as ServiceSettingActivity2
                    val sysLocale = Locale.getDefault()
                    (view.binding as ProgressPagerBinding).apply {
                        toolbarView.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        button.text =
                            view.activity.hostContext.getLocalizedString(sysLocale, R.string.t_i_agree_lets_get_started)

                        button.isEnabled = true
                        // This jump is never animated, whatever the animate flag says; pager pages
                        // are addressed by the step's ordinal.
                        viewPager.currentItem = step.ordinal
                    }
                    AnalyticsServices.tryBlock(ServiceSettingTrackEvent.CONFIRM_PERMISSION)

                }

                // The back arrow is hidden on the first selection page. The button stays disabled
                // until a language is chosen.
                SelectionState.SELECTED_LANGUAGE -> {
                    val view = activity.getBindingView() as ServiceSettingActivity2
                    val buttonEnabled = viewModel.selectedLanguage.value != null
                    view.setToolbarTitle(view.getText2(R.string.t_getting_started))

                    (view.binding as ProgressPagerBinding).apply {
                        toolbarView.visibility = View.VISIBLE
                        toolbarView.backImageVisible = false
                        progressBar.visibility = View.VISIBLE
                        // Integer percentage of the step's ordinal over notificationTabIndex, with
                        // the remainder dropped. For example, an ordinal of 1 over an index of 3
                        // gives 33.
                        progressBar.progress = step.ordinal * 100 / ServiceSettingActivity2.notificationTabIndex
                        button.text = view.getText2(R.string.t_next)
                        button.isEnabled = buttonEnabled
                        viewPager.setCurrentItem(step.ordinal, animate)
                    }
                    AnalyticsServices.tryBlock(ServiceSettingTrackEvent.SELECTED_LANGUAGE)
                }

                SelectionState.SELECTED_ARTIST -> {
                    val view = activity.getBindingView() as ServiceSettingActivity2
                    // Both an artist and an artist shop must be chosen before Next is enabled.
                    val buttonEnabled =
                        viewModel.selectedArtist.value != null && viewModel.selectedArtistShop.value != null
                    view.setToolbarTitle(view.getText2(R.string.t_getting_started))

                    (view.binding as ProgressPagerBinding).apply {
                        toolbarView.visibility = View.VISIBLE
                        toolbarView.backImageVisible = true
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = step.ordinal * 100 / ServiceSettingActivity2.notificationTabIndex
                        button.text = view.getText2(R.string.t_next)
                        button.isEnabled = buttonEnabled
                        viewPager.setCurrentItem(step.ordinal, animate)
                    }
                    AnalyticsServices.tryBlock(ServiceSettingTrackEvent.SELECTED_ARTIST)

                }

                SelectionState.SELECTED_CURRENCY -> {
                    val view = activity.getBindingView() as ServiceSettingActivity2
                    // Next is enabled only once a currency is set.
                    val buttonEnabled = viewModel.selectedCurrency.value != null
                    view.setToolbarTitle(view.getText2(R.string.t_getting_started))

                    (view.binding as ProgressPagerBinding).apply {
                        toolbarView.visibility = View.VISIBLE
                        toolbarView.backImageVisible = true
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = step.ordinal * 100 / ServiceSettingActivity2.notificationTabIndex
                        button.text = view.getText2(R.string.t_next)
                        button.isEnabled = buttonEnabled
                        viewPager.setCurrentItem(step.ordinal, animate)
                    }
                    AnalyticsServices.tryBlock(ServiceSettingTrackEvent.SELECTED_CURRENCY)

                }

                // The notification page's button is enabled without needing any selection.
                SelectionState.ENABLE_NOTIFICATION -> {
                    val view = activity.getBindingView() as ServiceSettingActivity2
                    view.setToolbarTitle(view.getText2(R.string.t_getting_started))
                    (view.binding as ProgressPagerBinding).apply {
                        toolbarView.visibility = View.VISIBLE
                        toolbarView.backImageVisible = true
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = step.ordinal * 100 / ServiceSettingActivity2.notificationTabIndex
                        button.text = view.getText2(R.string.t_enable_notification_button)
                        button.isEnabled = true
                        viewPager.setCurrentItem(step.ordinal, animate)
                    }
                    AnalyticsServices.tryBlock(ServiceSettingTrackEvent.ENABLE_NOTIFICATION)

                }

                // A logged-in user's language, currency and artist shop are sent to the server (the
                // user configuration the home's artist choice sends), zipped with the local flag
                // write. Both must succeed before the success callback runs. Otherwise only the
                // flag is written.
                SelectionState.COMPLETE -> {
                    if (isLoggedIn()) {
                        val language = AppConfig.language
                        val currencyEnum = AppConfig.currency
                        // shopType may be null; the request then carries a null shop type name.
                        val dto = UserConfigurationDto(language.code, currencyEnum.name, AppConfig.artist.id, AppConfig.artistShop.shopType?.name)
                        val r1 = (ApiGateway.call(
                            RequestLambda(
                                dto,
                                24,
                            )
                        ))
                        // Same flag write as the logged-out branch. SingleDefer holds it back
                        // until the zip subscribes.
                        val r2 = (SingleDefer(FlagCallable(0, false) as Callable<SingleSource<Any?>>).subscribeOn(Schedulers.io()))
                        // Single.zip fails as soon as either source fails, and the error callback
                        // then runs. The success callback gets the combined value only when both
                        // sources succeed.
                        val zipped = Single.zip(
                            r1,
                            r2
                            , Function2Adapter(AlwaysTrueFunction, 11)
                        )
                        val mainThreadSingle = SingleObserveOn(zipped, AndroidSchedulers.mainThread())
                        val observer = ConsumerSingleObserver( SwitchedFunctionAdapter(
                                13, ServiceSettingCallback(this, 0)
                            ), SwitchedFunctionAdapter(
                                14, ServiceSettingCallback(this, 1)
                            )
                        )
                        mainThreadSingle.subscribe(observer)
                        addDisposable(observer)


                    } else {
                        // Without a login nothing is sent. Only the flag write runs, with
                        // callbacks 2 and 3.
                        val single = SingleDefer(FlagCallable(0, false) as Callable<SingleSource<Any?>>).subscribeOn(Schedulers.io())
                        val mainThreadSingle = SingleObserveOn(single, AndroidSchedulers.mainThread())
                        val observer = ConsumerSingleObserver( SwitchedFunctionAdapter(
                                15, ServiceSettingCallback(this, 2)
                            ), SwitchedFunctionAdapter(
                                16, ServiceSettingCallback(this, 3)
                            )
                        )
                        mainThreadSingle.subscribe(observer)
                        addDisposable(observer)
                    }
                }
            }

        }
    }

    /**
     * Enum comparison follows declaration order, so an earlier or equal target does nothing. The
     * new ordinal is written on the io scheduler and its result is discarded. An error goes to
     * Functions.ON_ERROR_MISSING, which reports it through RxJavaPlugins.onError.
     */
    fun advanceStep(target: SelectionState) {
        if (currentStep < target) {
            currentStep = target
            val single = SingleDefer(StepCallable(target.ordinal) as Callable<SingleSource<Any?>>).subscribeOn(Schedulers.io())
            val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
            single.subscribe(observer)
            addDisposable(observer)
        }
    }


    /**
     * The lock is released for every result, but only request code 10000 moves the wizard forward
     * one step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        releaseLock()
        if (requestCode == 10000) {
            val nextStep = nextStep(viewModel.step.value as SelectionState?)
            showStep(nextStep, true)
        }
    }

    /**
     * Always consumes the back press. If the previous step is at or above minimumStep and differs
     * from the current step, the wizard goes back. Otherwise, for example at SELECTED_LANGUAGE,
     * where previousStep returns the same step, the current time goes to throttleSubject. With a
     * null current step nothing happens.
     */
    override fun handleBackPressed(): Boolean {
        val previousStep = previousStep(viewModel.step.value as SelectionState?)
        if (previousStep != null) {
            if (minimumStep.ordinal <= previousStep.ordinal && previousStep != viewModel.step.value)
                showStep(previousStep, true)
            else {
                val value = System.currentTimeMillis()
                throttleSubject.onNext(value)
            }
        }
        return true
    }


    /**
     * Wires the four selection observers, numbered 0 to 3, to the view model, with the activity as
     * lifecycle owner. It then subscribes to the back-press pairs and finally sets exitRequested.
     */
    override fun onReceiveIntent(context: Context, intent: Intent?) {
        selectedLanguageObserver = ServiceSettingObserver(this, 0)
        selectedArtistObserver = ServiceSettingObserver(this, 1)
        selectedArtistShopObserver = ServiceSettingObserver(this, 2)
        selectedCurrencyObserver = ServiceSettingObserver(this, 3)
        viewModel.apply {

            selectedLanguage.observe(activity, selectedLanguageObserver)
            selectedCurrency.observe(activity, selectedCurrencyObserver)
            selectedArtist.observe(activity, selectedArtistObserver)
            selectedArtistShop.observe(activity, selectedArtistShopObserver)
        }

        // Back-press times in overlapping pairs, delivered on the main thread
        val subject = throttleSubject
        // These checks cover the arguments passed to buffer and observeOn below; each one throws
        // if its value is not positive.
        ObjectHelper.verifyPositive(2, "count")
        ObjectHelper.verifyPositive(1, "skip")
        // With count 2 and skip 1, each new value is paired with the one before it. Because the
        // subject starts at 0, the first back press already gives [0, t1], and a second gives [t1,
        // t2].
        val buffered = subject.buffer(2, 1)
        val mainThread = AndroidSchedulers.mainThread()
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        val observer = LambdaObserver<Any?>(SwitchedFunctionAdapter(17, ServiceSettingCallback(this, 4)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        try {
            // On a trampoline scheduler observeOn would change nothing, so the buffered stream is
            // subscribed directly.
            if (mainThread is TrampolineScheduler) {
                buffered.subscribe(observer)
            } else {
                buffered.observeOn(mainThread, false, bufferSize).subscribe(observer)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Only a NullPointerException may leave the subscribe call
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        // Kept so that onDestroy can dispose the back-press subscription.
        subscription = observer

        // Set last, so register starts the load only after the observers and the subscription
        // exist.
        exitRequested = true
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onPause() {

    }

    /**
     * Both this hook and onStart call register. Whichever comes first after onReceiveIntent starts
     * the load, because register clears exitRequested.
     */
    override fun onResume() {
        if (exitRequested)
            register(true)
    }

    /**
     * Mirrors onResume. The flag check keeps a later call from loading a second time.
     */
    override fun onStart() {
        if (exitRequested)
            register(true)
    }

    /**
     * super.onDestroy runs first. Each observer is removed only if onReceiveIntent assigned it,
     * and any exception from disposing the back-press subscription is swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::selectedArtistObserver.isInitialized) {
            viewModel.apply {
                selectedArtist.removeObserver(selectedArtistObserver)
            }
        }
        if (this::selectedArtistShopObserver.isInitialized) {
            viewModel.apply {
                selectedArtistShop.removeObserver(selectedArtistShopObserver)
            }
        }

        if (this::selectedLanguageObserver.isInitialized) {
            viewModel.apply {
                selectedLanguage.removeObserver(selectedLanguageObserver)
            }
        }

        if (this::selectedCurrencyObserver.isInitialized) {
            viewModel.apply {
                selectedCurrency.removeObserver(selectedCurrencyObserver)
            }
        }
        try {
            subscription?.let { it.dispose() }
        } catch (_: Exception) {

        }
    }
}
