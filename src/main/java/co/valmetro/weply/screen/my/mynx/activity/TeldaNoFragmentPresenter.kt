/*
 * Loads the activity feed for the chosen artist filter and turns each response page into typed
 * rows for the fragment's adapter. refresh resets the paging fields and header flags, then sends
 * an ActivitiesRequest whose result is handled on the main thread by ActivityCallback actions.
 * buildItems keeps state across pages through the header flags and lastDateTime, so section and
 * month headers appear once per refresh rather than once per page. Reward downloads can wait:
 * pendingReward is held until onActivityResult reports success for request code 10002.
 */
package co.valmetro.weply.screen.my.mynx.activity

import activities.ActivityItem
import activities.DateItem
import activities.SectionItem
import activityrequest.ActivitiesRequest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseFragment2
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.NXActivities
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.screen.my.mynx.BaseNXFragmentPresenter
import app.config.AppConfig
import app.download.DownloadHelper
import functions.FunctionConsumer
import app.main.FunctionObserver
import app.teldano.ActivityCallback
import app.teldano.TeldaNoView
import teldano.TeldaNoViewModelProvider
import teldano.NXBaseView
import app.teldano.NXDomainInterface
import app.teldano.NXView
import app.util.AppHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class TeldaNoFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: NXDomainInterface) : BaseNXFragmentPresenter<NXView, NXDomainInterface>(fragment, domainInterface), NXBaseView {

    /**
     * Created on first access from a provider that is given this presenter; onInit subscribes to
     * its data and error streams.
     */
    val viewModel by lazy(TeldaNoViewModelProvider(this))

    /**
     * Rows gathered for the current load; emptied at the start of every refresh.
     */
    val items: ArrayList<Any> = arrayListOf()
    var hasMore: Boolean = false
    var selectedArtistId: Long? = null
    var artistId: Long = 0
    /**
     * createdAt of the activity that last produced a month header; blank means none has been
     * emitted since the last refresh, so the next activity always gets one.
     */
    var lastDateTime: String = ""
    /**
     * These two flags keep each section header to one per refresh, since buildItems runs once per
     * page and only refresh resets them.
     */
    var surveyHeaderShown = false
    var artistHeaderShown = false
    /**
     * Reward waiting for a successful result of request code 10002 before downloadReward is tried.
     */
    var pendingReward: NXReward? = null

    /** The paging cursor and the artists the filter offers, under the names the paging and the filter read. */
    val lastId: Long get() = artistId
    @Suppress("UNCHECKED_CAST")
    val artists: List<co.valmetro.weply.entity.Artist> get() = items as List<co.valmetro.weply.entity.Artist>

    /**
     * Starts a fresh load from the first page. The synchronized block and the initialized check
     * let only one load start: initialized is set false here, so later calls return at once until
     * it is true again.
     */
    fun refresh(progress: Boolean) {
        synchronized(this) {
            if (isInactive || !initialized) {
                return
            }

            initialized = false

            // progress decides whether the screen is locked while the request runs; onStart passes
            // true.
            setLocked(progress)

            artistId = 0
            lastDateTime = ""
            items.clear()
            surveyHeaderShown = false
            artistHeaderShown = false

            // The request is filtered by selectedArtistId, not by artistId, which was just reset
            // to 0.
            val request = ApiGateway.call(ActivitiesRequest(3, selectedArtistId, null))
            // The response is moved to the main thread both before and after the flatMap step, so
            // the ActivityCallback actions run on the main thread.
            val observed = SingleObserveOn(request, AndroidSchedulers.mainThread())
            val mapped = SingleFlatMap(observed, FunctionConsumer(13, ActivityCallback(this, 5)) as Function<Any?, SingleSource<Any?>>)
            val result = SingleObserveOn(mapped, AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(
                FunctionConsumer(14, ActivityCallback(this, 6)),
                FunctionConsumer(15, ActivityCallback(this, 7))
            )
            result.subscribe(observer)
            // Registered so the subscription is disposed with the presenter's other disposables.
            addDisposable(observer)
        }
    }

    override fun onInit(context: Context, arguments: Bundle?) {
        super.onInit(context, arguments)

        // Both streams are bound to lifecycleOwner and routed to ActivityCallback actions 0 and 1.
        viewModel.onChangeData.observe(lifecycleOwner, FunctionObserver(3, ActivityCallback(this, 0)))

        viewModel.onError.observe(lifecycleOwner, FunctionObserver(3, ActivityCallback(this, 1)))

        // Set only after the observers are attached, so a refresh started from onStart cannot run
        // before them.
        initialized = true

        (fragment.getFragmentView() as TeldaNoView).adapter.setLanguage(AppConfig.language)
        (fragment.getFragmentView() as TeldaNoView).adapter.currency = AppConfig.currency
    }

    override fun onDestroy() {
        super.onDestroy()
        (fragment.getFragmentView() as TeldaNoView).dialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, including cancelled ones and other request codes.
        releaseLock()
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // pendingReward is cleared only on this success path; on any other result it stays
            // set.
            pendingReward?.let { downloadReward(it) }
            pendingReward = null
        }
    }

    override fun onStart() {
        if (initialized) {
            refresh(progress = true)
        }
    }

    /**
     * Starts a download of the reward's main image. It returns without effect when the reward is
     * not downloadable, its URL fails to parse, its path is already a value in
     * DownloadHelper.downloadPaths, or the screen is locked.
     */
    fun downloadReward(reward: NXReward) {
        if (!reward.isDownloadable) {
            return
        }

        // A parse that throws and one that yields null both end the method.
        val imageUri = try {
            Uri.parse(reward.mainImageUrl)
        } catch (e: Exception) {
            null
        } ?: return

        if (DownloadHelper.downloadPaths.containsValue(imageUri.path)) {
            // 이미 등록된 파일
            return
        }

        if (isLocked) {
            return
        }

        DownloadHelper.startDownload(imageUri, reward.title)
        releaseLock()
    }

    /**
     * Turns one page into rows by item type: 4 for the unfinished-survey section, 2 for each
     * activity, 12 for the activities section and 8 for a month header. Unfinished activities are
     * built with false in ActivityItem, the regular list with true.
     */
    fun buildItems(data: NXActivities, artistId: Long?): ArrayList<AnyItem> {
        val list = arrayListOf<AnyItem>()

        if (data.unfinishedActivityCount > 0) {
            if (surveyHeaderShown.not()) {
                surveyHeaderShown = true
                val itemValue =
                    SectionItem(
                        title = getPluralString(
                            R.plurals.t_unfinished_survey_formatter,
                            data.unfinishedActivityCount
                        ),
                        subtitle = "",
                        shouldShowArtist = false,
                        nums = data.unfinishedActivityCount
                    )
                list += AnyItem(
                    4,
                    itemValue
                )
            }
            data.unfinishedActivityList.forEach {
                list += AnyItem(
                    2,
                    ActivityItem(false, it)
                )
            }
        }

        // this.artistId is the paging field, not the parameter; when it is -1 and the total is 0,
        // the activities header is still emitted once so the empty result has a section title.
        if (this.artistId == -1L && data.totalActivityCount == 0 && !artistHeaderShown) {
            artistHeaderShown = true
            val itemValue =
                SectionItem(
                    title = getFormattedString(
                        R.string.t_activities,
                        getPluralString(R.plurals.activity_counts, data.totalActivityCount)
                    ),
                    subtitle = when {
                        data.artistList.isEmpty() -> ""
                        data.artistList.size == 1 -> data.artistList.first().name
                        else -> if (artistId != null) data.artistList.find { artistId == it.id }?.name
                            else getStringRes(R.string.t_all)
                    } ?: "",
                    shouldShowArtist = data.artistList.size > 1,
                    nums = data.totalActivityCount
                )
            list += AnyItem(
                12,
                itemValue
            )
        }

        if (data.activityList.isNotEmpty()) {
            if (artistHeaderShown.not()) {
                artistHeaderShown = true
                val itemValue =
                    SectionItem(
                        title = getFormattedString(
                            R.string.t_activities,
                            getPluralString(R.plurals.activity_counts, data.totalActivityCount)
                        ),
                        subtitle = when {
                            data.artistList.isEmpty() -> ""
                            data.artistList.size == 1 -> data.artistList.first().name
                            else -> if (artistId != null) data.artistList.find { artistId == it.id }?.name
                                else getStringRes(R.string.t_all)
                        } ?: "",
                        shouldShowArtist = data.artistList.size > 1,
                        nums = data.totalActivityCount
                    )
                list += AnyItem(
                    12,
                    itemValue
                )
            }
            data.activityList.forEach { activity ->
                // 월이 바뀌면 날짜 헤더 추가
                if (lastDateTime.isBlank()
                    || activity.createdAt.isBlank()
                    || (AppHelper.parseDateDefault(lastDateTime, format = "yyyy-MM").time - AppHelper.parseDateDefault(activity.createdAt, format = "yyyy-MM").time) / 86400000 != 0L
                ) {
                    // Moving lastDateTime forward makes the following activities compare against
                    // this header's month.
                    lastDateTime = activity.createdAt
                    list += AnyItem(
                        8,
                        DateItem(activity.createdAt)
                    )
                }

                list += AnyItem(
                    2,
                    ActivityItem(true, activity)
                )
            }
        }

        return list
    }
}
