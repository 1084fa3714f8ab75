/*
 * Shows a list of sub-rewards passed in through the intent and plays a video in the view's loading
 * view. onReceiveIntent fills rewards and the toolbar title, then sets isExitRequested, or it
 * finishes the screen when the list is empty. isExitRequested works as a one-shot gate: onStart
 * and onResume call loadRewards, the first call clears it and runs PresenterTask(this, 9) on the
 * main scheduler, and later calls return. onPause, onStop and onResume keep the video's position
 * in the loading view's typeCode across the pause.
 */
package co.valmetro.weply.screen.my.mynx.subrewards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.base.BaseActivity2
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.NXSubReward
import co.valmetro.weply.entity.parcel.NXSubRewardParcel
import core.BaseDomainInterface
import app.databinding.RecyclerToolbarBinding2 as RecyclerToolbarBinding
import domain.DomainInterface
import app.download.DownloadHelper
import app.rewards.RxLambdaAdapter
import rewards.RewardsActivity
import rewards.RewardsContract
import nxsubrewards.RewardsPresenterContract
import rewards.SubRewardsCallback
import schedulers.AppSchedulers
import tasks.DeferredSingle
import singles.SchedulerSingle
import subscribers.CallbackObserver
import tasks.PresenterTask

class NXSubRewardsPresenter(activity: BaseActivity2, domainInterface: BaseDomainInterface) : BaseExceptionPresenter<RewardsContract, DomainInterface>(activity, domainInterface), RewardsPresenterContract {

    var title: String? = null
    /**
     * Lateinit; NXSubRewardsActivity assigns an empty list in createPresenter, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rewards: ArrayList<NXSubReward>
    var pendingReward: NXSubReward? = null

    override fun handleBackPressed(): Boolean {
        return false
    }

    fun downloadReward(nxSubReward: NXSubReward) {
        if (!nxSubReward.isDownloadable)
            return

        val uri = try {
            // A non-blank videoUrl wins; with a null or blank videoUrl the main image is
            // downloaded instead.
            Uri.parse(if (nxSubReward.videoUrl.isNullOrBlank()) nxSubReward.mainImageUrl else nxSubReward.videoUrl)
        } catch (e: Exception) {
            return
        }
        // A URI whose path is already among DownloadHelper.downloads values is not queued again.
        if (DownloadHelper.downloads.containsValue(uri.path))
            return

        if (isLocked())
            return

        DownloadHelper.enqueue(uri, nxSubReward.title)

        releaseLock()
    }

    @Synchronized
    fun loadRewards(isLazy: Boolean) {
        val isFinishingOrDestroyed = isFinishingOrDestroyed()
        // Returns unless isExitRequested is set, which only onReceiveIntent does for a non-empty
        // list.
        if (isFinishingOrDestroyed || !isExitRequested)
            return

        // Clearing the flag under Synchronized stops onStart and onResume, which both call in,
        // from starting a second load.
        isExitRequested = false
        setLocked(true)
        val source = DeferredSingle(PresenterTask(this, 9), 0)
        val observedSource = SchedulerSingle(source, AppSchedulers.main(), 0)
        val observer = CallbackObserver(0, RxLambdaAdapter(1, SubRewardsCallback(this, 0)), RxLambdaAdapter(2, SubRewardsCallback(this, 1)))
        observedSource.subscribe(observer)
        // The subscription is registered with addDisposable so it is released with the presenter.
        addDisposable(observer)
    }

    override fun onReceiveIntent(context: Context, intent: Intent?) {
        val rewards = rewards
        if (intent != null) {
            title = intent.getStringExtra("title")
            // A missing extra list adds nothing, which leads to finishActivity below unless
            // rewards already held items.
            intent.getParcelableArrayListExtra<NXSubRewardParcel>("nxSubRewardList")?.forEach {
                rewards.add(it.getNXSubReward())
            }
        }
        if (rewards.size > 0) {
            title?.also {
                ((activity.bindingView as RewardsActivity).binding as RecyclerToolbarBinding).toolbarView.setTitleText(it)
            }
            isExitRequested = true
        } else
            finishActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity.bindingView as RewardsActivity).dismissProgressDialog()
    }

    override fun onPause() {
        (activity.bindingView as RewardsActivity).loadingView?.also { emblemView ->
            emblemView.typeCode = with(emblemView.binding.videoView) {
                if (canPause() && isPlaying)
                    currentPosition
                else
                    null
            } ?: 0
        }
    }

    override fun onStop() {
        (activity.bindingView as RewardsActivity).loadingView?.also { emblemView ->
            with(emblemView.binding.videoView) {
                if (canPause())
                    pause()
            }
        }
    }

    override fun onResume() {
        (activity.bindingView as RewardsActivity).loadingView?.also { emblemView ->
            val seekToPosition = emblemView.typeCode
            emblemView.typeCode = 0
            with(emblemView.binding) {
                with(videoView) {
                    // A video already playing is left alone; otherwise it resumes, seeks to the
                    // saved position and shows the play icon.
                    if (canPause() && !isPlaying) {
                        resume()
                        seekTo(seekToPosition)
                        playImageView.visibility = View.VISIBLE
                    }
                }
            }
        }

        if (isExitRequested) {
            loadRewards(true)
        }
    }

    override fun onStart() {
        if (isExitRequested)
            loadRewards(true)
    }

    override fun onNewIntent(intent: Intent?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The lock is released for every result, before the request code is checked.
        releaseLock()
        when (requestCode) {
            10000 -> {
                // Only an OK result for request 10000 retries the download of pendingReward, and
                // the reward is cleared either way within that case.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    pendingReward?.let { nxSubReward ->
                        downloadReward(nxSubReward)
                    }
                    pendingReward = null
                }
            }
        }
    }
}
