/*
 * Loads the user's cash history and turns each page into adapter rows: an optional summary, year
 * headers, dated entries and a footer that holds the paging state. refresh clears the header maps
 * and the page, then sends a CashHistoryRequest whose result is handled on the main thread by
 * NXCashPresenterAction actions. yearHeaders and dayHeaders persist across calls to buildItems, so
 * a year header or first-of-day mark is produced once per refresh even when a year or day spans
 * pages.
 */
package co.valmetro.weply.screen.my.mynx.cash

import android.content.Context
import android.os.Bundle
import app.base.BaseFragment2
import cash.NXCashDomainInterface
import app.cash.NXCashFragmentView
import app.cash.NXCashPresenterAction
import cash.NXCashView
import cash.NXCashViewModelProvider
import cashrequest.CashHistoryRequest
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.EvleraCashHistory
import co.valmetro.weply.screen.my.mynx.BaseNXFragmentPresenter
import app.config.AppConfig
import functions.FunctionConsumer
import app.main.FunctionObserver
import app.util.AppHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class NXCashFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: NXCashDomainInterface) : BaseNXFragmentPresenter<NXCashFragmentView, NXCashDomainInterface>(fragment, domainInterface), NXCashView {

    val viewModel by lazy(NXCashViewModelProvider(this))
    val analytics = root.detect.DisposableList()

    /**
     * Maps each year to the header row already added for it; entries stay until refresh clears
     * them.
     */
    val yearHeaders = linkedMapOf<Int, AnyItem>()
    /**
     * Formatted day strings already seen; the values are plain markers and only the keys are
     * checked.
     */
    val dayHeaders = linkedMapOf<String, Any>()
    val items: ArrayList<AnyItem> = arrayListOf()
    /**
     * Paging cursor read through nextCursor; refresh sets it to 0.
     */
    var page: Long = 0
    var hasMore: Boolean = false

    /** The paging state under the names the actions and the footer read it by. */
    var isRequestPagination: Boolean
        get() = hasMore
        set(value) { hasMore = value }
    var loaded: Boolean
        get() = initialized
        set(value) { initialized = value }
    val nextCursor: Long get() = page
    fun showLoading(show: Boolean) = setLocked(show)

    /**
     * Uses the same guard as the activity screen: initialized is cleared here, so further calls
     * return until it is true again. The header maps are cleared here, but items is not.
     */
    fun refresh(progress: Boolean) {
        synchronized(this) {
            if (isInactive || !initialized) {
                return
            }

            initialized = false

            setLocked(progress)

            page = 0

            yearHeaders.clear()
            dayHeaders.clear()

            val request = ApiGateway.call(CashHistoryRequest(null, 0))
            val observed = SingleObserveOn(request, AndroidSchedulers.mainThread())
            // The flatMap step and both subscriber consumers run on the main thread, because the
            // response is observed there before and after it.
            val mapped = SingleFlatMap(observed, FunctionConsumer(19, NXCashPresenterAction(this, 5)) as Function<Any?, SingleSource<Any?>>)
            val result = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(
                FunctionConsumer(20, NXCashPresenterAction(this, 6)),
                FunctionConsumer(21, NXCashPresenterAction(this, 7))
            )
            result.subscribe(observer)
            addDisposable(observer)
        }
    }

    override fun onInit(context: Context, arguments: Bundle?) {
        super.onInit(context, arguments)

        (fragment.getFragmentView() as NXCashFragmentView).adapter.currencyType = AppConfig.currency

        // Data and error streams go to NXCashPresenterAction actions 0 and 2, bound to
        // lifecycleOwner.
        viewModel.onChangeData.observe(lifecycleOwner, FunctionObserver(4, NXCashPresenterAction(this, 0)))
        viewModel.onError.observe(lifecycleOwner, FunctionObserver(4, NXCashPresenterAction(this, 2)))

        initialized = true
    }

    override fun onStart() {
        if (initialized) {
            refresh(progress = true)
        }
    }

    /**
     * Builds rows by item type: 1 for the summary, which carries the whole response, 4 for a year
     * header, 2 for each cash entry and 3 for the closing footer.
     */
    fun buildItems(data: EvleraCashHistory, hasSummary: Boolean, hasMore: Boolean): ArrayList<AnyItem> {
        val list = arrayListOf<AnyItem>()

        if (hasSummary) {
            list.add(
                AnyItem(
                    1,
                    data
                )
            )
        }

        val cashes = data.cashes

        cashes.forEach { item ->
            val locale = Locale.getDefault()
            val timeZone = Calendar.getInstance().timeZone

            // 날짜를 읽지 못하면 0년으로 처리
            var year = 0
            // The year comes from createdAt parsed in the default locale and the current time
            // zone; a parse that throws or returns null leaves year 0, so all such entries share
            // one header for year 0.
            try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale)
                format.timeZone = timeZone
                val date = format.parse(item.createdAt)
                if (date != null) {
                    year = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
                }
            } catch (e: Exception) {
            }

            // A year header is emitted only the first time a year appears since refresh; entries
            // from one year spread over two pages yield one header, on the first of them.
            if (yearHeaders[year] == null) {
                AnyItem(
                    4,
                    year
                ).let {
                    list += it
                    yearHeaders[year] = it
                }
            }

            // The day key is createdAt reformatted with the localized t_yyyy_mm_dd pattern, so
            // entries group by calendar day.
            val date = AppHelper.convertDate(
                item.createdAt,
                dstFormat = getStringRes(R.string.t_yyyy_mm_dd)
            )

            // Only the first entry for each day key is marked isFirstOfDay; later entries that day
            // keep whatever flag they already had.
            if (dayHeaders[date] == null) {
                item.isFirstOfDay = true

                dayHeaders[date] = Any()
            }

            list.add(AnyItem(
                2,
                item
            ))
        }

        // The footer always closes the page and carries the hasMore passed in, written onto
        // data.property before the footer row is added.
        data.property.hasMore = hasMore
        list.add(AnyItem(
            3,
            data.property
        ))

        return list
    }
}
