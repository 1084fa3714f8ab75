/*
 * Loads a fragment's shop-related data when the screen becomes active and handles the results of
 * the activities it starts. loadData checks connectivity and requires a shop type, opening the
 * artist shop selection screen if there is none. It then zips five Singles on a background
 * scheduler, flat-maps the combined value and delivers it on the main thread, registering the
 * subscription through addDisposable. The initialized flag gates loading: onInit and the
 * 10003/10008 results set it, onStart and onResume call loadData only while it is true, and
 * loadData clears it and takes the lock before subscribing.
 */
package co.valmetro.weply.screen.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.callbacks.PairAction
import app.shop.callbacks.ShopCallbackFunction
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.parcel.ArtistParcel
import co.valmetro.weply.entity.parcel.ArtistShopParcel
import co.valmetro.weply.screen.shop.selectartist.SelectArtistActivity as ArtistShopSettingActivity
import combine.MoreRequestBinder
import app.config.AppConfig
import currency.CurrencyType
import app.databinding.IconTextBinding
import androidx.appcompat.app.AppCompatDialog as AppDialog
import app.download.NetworkHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.main.BadgeViewModel
import more.MoreBlockAction
import more.MoreDialogClickListener
import more.MoreDomainInterface
import more.MoreFragmentConsumer
import more.MoreResultFunction
import more.MoreView
import more.StringMapper
import app.base.BaseFragment2
import androidx.lifecycle.LifecycleObserver
import app.services.AnalyticsServices
import app.async.jobs.PrefReadTask as ShippingSource
import root.detect.DisposableList as AddressTracker
import unnamed.DispatchFunction as MainFragmentTask
import co.valmetro.weply.base.BaseDefaultSettingFragmentPresenter
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class MoreFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: MoreDomainInterface) :
    BaseExceptionFragmentPresenter<MoreView, MoreDomainInterface>(fragment, domainInterface), LifecycleObserver {
    private val pendingRequests = AddressTracker()
    /**
     * Kept so an earlier dialog can be dismissed before a new one is shown, and again in
     * onDestroy.
     */
    var networkErrorDialog: AppDialog? = null
    /**
     * Built on the first read of value by MainFragmentTask(this, 11); the cast is unchecked, so
     * the element type is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST") private val viewModel: Lazy<BadgeViewModel> = lazy(MainFragmentTask(this, 11)) as Lazy<BadgeViewModel>

    fun openArtistShopSetting() {
        // Does nothing while locked; otherwise it passes the current artist and shop as extras
        // under request code 10000, which onActivityResult handles.
        if (isLocked()) return

        startActivityForResult(
            Intent(activity, ArtistShopSettingActivity::class.java)
                .putExtra("artist", ArtistParcel(AppConfig.artist))
                .putExtra("artistShop", ArtistShopParcel(AppConfig.artistShop)),
            10000
        )
    }

    /**
     * Synchronized so that two concurrent callers cannot both pass the initialized check before it
     * is cleared and start two loads.
     */
    @Synchronized
    fun loadData(isOnResume: Boolean) {
        // When offline, the lock is released so the screen is not left locked, and initialized
        // stays true so a later onStart or onResume tries again.
        if (!NetworkHelper.isNetworkConnected(activity)) {
            showNetworkError()
            releaseLock()
            return
        }

        // With no shop type nothing is loaded; the user is sent to choose one, and the 10000
        // result path saves it.
        val shopType = shopType ?: run {
            openArtistShopSetting()
            return
        }

        if (isInactive || !initialized) return

        // Clearing initialized here makes any further call return at the check above until
        // something sets it true again.
        initialized = false
        setLocked(true)

        // zip emits only after all five sources succeed, combining their values with
        // MoreRequestBinder(this, 1); an error from any of them goes to MoreResultFunction(this,
        // 7).
        Single.zip(
            SingleDefer(ShippingSource(5) as Callable<SingleSource<Any?>>)
                .subscribeOn(AnalyticsServices.secondaryService),
            (domainInterface as MoreDomainInterface).shippingSingles.fetchCountryGroups(),
            (domainInterface as MoreDomainInterface).shippingSingles.fetchConfig()
                .map(StringMapper),
            (domainInterface as MoreDomainInterface).saveShopType(shopType),
            MoreRequestBinder(this, 1)
        )
            .subscribeOn(AnalyticsServices.secondaryService)
            .let { SingleFlatMap(it, MoreResultFunction(this, 6) as Function<Any?, SingleSource<Any?>>) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MoreFragmentConsumer(this, 1), MoreResultFunction(this, 7))
            .apply { addDisposable(this) }
    }

    private fun showNetworkError() {
        // No dialog is created while the activity is finishing.
        if (isActivityFinishing) return

        // Dismissing the previous dialog first keeps at most one network error dialog open.
        networkErrorDialog?.dismiss()

        networkErrorDialog = AppDialog(activity).apply {
            setContentView(
                DataBindingUtil.inflate<IconTextBinding>(
                    LayoutInflater.from(activity), R.layout.view_network_error_data, null, false
                ).apply {
                    iconImage.setOnClickListener(MoreDialogClickListener(this@MoreFragmentPresenter, 0))
                    labelText.setOnClickListener(MoreDialogClickListener(this@MoreFragmentPresenter, 1))
                }.root
            )
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every request code before the result is dispatched.
        releaseLock()
        when (requestCode) {
            10000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val artist = (data.getParcelableExtra<Parcelable?>("artist") as ArtistParcel?)?.artist
                    // A missing shop or shop type ends handling without changes; artist may be
                    // null and is passed on unchanged.
                    val artistShop = (data.getParcelableExtra<Parcelable?>("artistShop") as ArtistShopParcel?)?.artistShop ?: return

                    val shopType = artistShop.shopType ?: return

                    // Settings are updated first, then the saved shop type runs through two
                    // chained flat-map steps before MoreFragmentConsumer(this, 0) receives the
                    // result on the main thread.
                    BaseDefaultSettingFragmentPresenter.update(this, null, artist, artistShop)

                    (domainInterface as MoreDomainInterface).saveShopType(shopType)
                        .let { SingleFlatMap(it, MoreResultFunction(this, 1) as Function<Any?, SingleSource<Any?>>) }
                        .let { SingleFlatMap(it, MoreResultFunction(this, 2) as Function<Any?, SingleSource<Any?>>) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MoreFragmentConsumer(this, 0), MoreResultFunction(this, 3))
                        .apply { addDisposable(this) }
                }
            }

            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Posts the pair (3, true) to the badge view model's eventData.
                    viewModel.value.eventData.setValue(Pair(3, true))
                }
            }

            10002 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra is cast to a non-null CurrencyType, so a successful result must
                    // include it.
                    val currencyType = data.getSerializableExtra("currencyType") as CurrencyType

                    (domainInterface as MoreDomainInterface)
                        .saveArtistShop(currencyType, AppConfig.language, AppConfig.artist, AppConfig.artistShop)
                        .let { SingleFlatMap(it, app.main.Function1Wrapper(5, ShopCallbackFunction(5, this, currencyType)) as Function<Any?, SingleSource<Any?>>) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PairAction(9, this, currencyType), MoreResultFunction(this, 4))
                        .apply { addDisposable(this) }
                }
            }

            // Returning from either request sets initialized, so the next onStart or onResume
            // loads again.
            10003, 10008 -> initialized = true
        }
    }

    override fun onInit(context: Context, bundle: Bundle?) {
        // initialized is set only when there is no notice value yet; otherwise the first load
        // waits until another path sets it.
        viewModel.value.noticeData.observe(lifecycleOwner, MoreResultFunction(this, 0))

        if (viewModel.value.noticeData.value == null) {
            initialized = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        networkErrorDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // When loadData gets past its checks it clears initialized, so whichever of onStart and
        // onResume runs second returns early.
        if (initialized) loadData(true)
        pendingRequests.tryBlock(MoreBlockAction)
    }

    override fun onStart() {
        if (initialized) loadData(true)
    }
}
