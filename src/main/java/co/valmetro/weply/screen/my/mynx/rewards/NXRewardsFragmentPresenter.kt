/*
 * Shows a paged rewards list inside a fragment and lets the user download a reward's image. onInit
 * observes the view model's rewards and error data and sets isInitialized, which lets the next
 * onStart call loadRewards. loadRewards clears that flag, so it runs once per init. It resets
 * offset, requests the first page through ApiGateway on the main scheduler and hands the success
 * and error paths to RewardsPresenterCallback instances bound to this presenter. downloadReward
 * and onActivityResult share a lock and pendingReward, and buildRewardItems turns a page of
 * rewards into list rows.
 */
package co.valmetro.weply.screen.my.mynx.rewards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseFragment2
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.NXRewards
import co.valmetro.weply.screen.my.mynx.BaseNXFragmentPresenter
import consumers.ConsumerAdapter
import app.download.DownloadHelper
import nxrewards.NXViewModelInitializer
import nxrewards.RewardsFragmentCallback
import nxrewards.RewardsFragmentView
import app.rewards.RewardsPresenterCallback
import nxrewards.RewardsRepository
import nxrewards.RewardsView
import app.main.FunctionObserver
import app.data.mapping.RewardsQuery
import schedulers.AppSchedulers
import singles.SchedulerSingle
import subscribers.CallbackObserver
import app.my.mynx.NXViewModel
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import api.ApiGateway

class NXRewardsFragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: RewardsRepository) : BaseNXFragmentPresenter<RewardsView, RewardsRepository>(fragment, domainInterface), RewardsFragmentCallback {

    /**
     * Backing flag for both canLoadMore and hasMore, so a write through either alias changes the
     * other.
     */
    var hasNextPage: Boolean = false
    var offset: Long = 0L
    /**
     * Read and then cleared in onActivityResult, and downloaded only when request 10000 returns
     * RESULT_OK.
     */
    var pendingReward: NXReward? = null

    /** The paging state under the names the callbacks and the paging read it by. */
    var canLoadMore: Boolean
        get() = hasNextPage
        set(value) { hasNextPage = value }
    var hasMore: Boolean
        get() = hasNextPage
        set(value) { hasNextPage = value }
    /**
     * Read-only view of offset, which loadRewards resets to 0 before each first-page request.
     */
    val lastId: Long get() = offset

    /**
     * Built on first access by NXViewModelInitializer with this presenter; onInit is the first
     * place that touches it.
     */
    val viewModel: NXViewModel by lazy(NXViewModelInitializer(this))

    override fun onDestroy() {
        super.onDestroy()
        // Assumes the fragment's view is a RewardsFragmentView; a dialog still showing is
        // dismissed so no window outlives the destroyed screen.
        val dialog = (fragment.fragmentView as RewardsFragmentView).dialog
        if (dialog != null && dialog.isShowing)
            dialog.dismiss()
    }

    fun downloadReward(nxReward: NXReward) {
        // Each guard returns silently: not downloadable, unparseable URL, path already queued, or
        // lock held.
        if (!nxReward.isDownloadable)
            return

        val uri = try {
            Uri.parse(nxReward.mainImageUrl)
        } catch (e: Exception) {
            return
        }
        // DownloadHelper.downloads is matched by value against the URI path, so a second tap on a
        // reward with the same image path enqueues nothing.
        if (DownloadHelper.downloads.containsValue(uri.path))
            return

        if (isLocked())
            return

        DownloadHelper.enqueue(uri, nxReward.title)

        releaseLock()
    }

    @Synchronized
    fun loadRewards(isLazy: Boolean) {
        val isInactive = isInactive()
        if (isInactive || !isInitialized)
            return

        isInitialized = false
        setLocked(isLazy)
        offset = 0L
        // Offset is reset before the request, so any earlier paging position is dropped.
        val source = ApiGateway.call(RewardsQuery(null, 1))
        val observedSource = SchedulerSingle(source, AppSchedulers.main(), 0)
        val transformed = SingleFlatMap(observedSource, ConsumerAdapter(25, RewardsPresenterCallback(this, 5)) as Function<Any?, SingleSource<Any?>>)
        val result = SchedulerSingle(transformed, AppSchedulers.main(), 0)
        // The subscription is registered with addDisposable so it is released with the presenter.
        val observer = CallbackObserver(0, ConsumerAdapter(26, RewardsPresenterCallback(this, 6)), ConsumerAdapter(27, RewardsPresenterCallback(this, 7)))
        result.subscribe(observer)
        addDisposable(observer)
    }

    override fun onInit(context: Context, bundle: Bundle?) {
        super.onInit(context, bundle)
        val viewModel = viewModel
        // Both observers are bound to lifecycleOwner, so LiveData stops delivering once that owner
        // is destroyed.
        viewModel.rewardsData.observe(lifecycleOwner, FunctionObserver(5, RewardsPresenterCallback(this, 0)))
        viewModel.errorData.observe(lifecycleOwner, FunctionObserver(5, RewardsPresenterCallback(this, 1)))
        isInitialized = true
    }

    override fun onStart() {
        if (isInitialized)
            loadRewards(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, before the request code is checked.
        releaseLock()
        when (requestCode) {
            10000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    pendingReward?.let { nxReward ->
                        downloadReward(nxReward)
                    }
                    pendingReward = null
                }
            }
        }
    }

    companion object {

        // Lays the rewards out two per row, headed by the total count unless more rows are appended.
        @JvmStatic
        fun buildRewardItems(presenter: NXRewardsFragmentPresenter, nxRewards: NXRewards, isMore: Boolean): ArrayList<AnyItem> {
            val anys = ArrayList<AnyItem>()

            // Example: five rewards with isMore false give a header AnyItem(1, totalCount) and
            // then rows (0,1), (2,3) and (4,null), four items in all; with isMore true the header
            // is left out so the rows can be appended to a list that already has one.
            if (!isMore)
                anys.add(AnyItem(1, nxRewards.totalCount))

            val size = nxRewards.rewardList.size
            for (index in 0 until size step 2) {
                val nxReward = nxRewards.rewardList[index]
                val nextReward = if (index + 1 < size) nxRewards.rewardList[index + 1] else null

                anys.add(AnyItem(2, Pair(nxReward, nextReward)))
            }

            return anys
        }
    }
}
