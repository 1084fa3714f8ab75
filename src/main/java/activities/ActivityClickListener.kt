/*
 * Routes taps on an activity card either to the survey screen or to the reward display, chosen by
 * the mode passed at construction. Each tap goes from the ActivityView's listener (cast to
 * ActivityCardPresenter?) to its entity's activity, then through the fetcher's TeldaNoItemListener
 * to the fragment's TeldaNoFragmentPresenter. A null at any step ends the tap without doing
 * anything. Work happens only while that presenter is not locked.
 */
package activities

import android.view.View
import app.artist.SafeRunner
import app.callback.CallbackAdapter
import app.emblem.view.EmblemType
import app.emblem.view.EmblemView
import app.teldano.TeldaNoEventAction
import app.teldano.TeldaNoItemListener
import app.teldano.TeldaNoView
import app.util.DisplayUtils
import app.worker.ActivityArgs
import co.valmetro.base.BaseFragmentPresenter
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
import co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryActivity

class ActivityClickListener : View.OnClickListener {

	private val activityView: ActivityView
	private val mode: Int

	constructor(view: ActivityView, mode: Int) {
		this.activityView = view
		this.mode = mode
	}

	override fun onClick(view: View?) {
		when (mode) {
			// ActivityView creates this mode for quantityTextView; every other mode value falls
			// into the reward branch below.
			0 -> { // survey entry clicked
				val cardPresenter = activityView.listener as ActivityCardPresenter?
				if (cardPresenter != null) {
					val teldaNo = cardPresenter.entity.activity
					if (teldaNo != null) {
						val itemListener = cardPresenter.fetcher.listener as TeldaNoItemListener?
						if (itemListener != null) {
							val presenter = itemListener.fragment.presenter as TeldaNoFragmentPresenter
							// A tap while the presenter is locked is ignored, so repeated taps do
							// not start the survey screen again.
							if (!presenter.isLocked) {
								presenter.startActivityForResult(SurveyEntryActivity.launcher.newIntent(presenter.context, teldaNo.surveyId), 10001)
								SafeRunner.tryBlock(TeldaNoEventAction.CLICK)
							}
						}
					}
				}
			}

			else -> { // reward clicked
				val cardPresenter = activityView.listener as ActivityCardPresenter?
				if (cardPresenter != null) {
					val teldaNo = cardPresenter.entity.activity
					if (teldaNo != null) {
						val itemListener = cardPresenter.fetcher.listener as TeldaNoItemListener?
						if (itemListener != null) {
							// Although it is typed as BaseFragmentPresenter, the value is still
							// cast to TeldaNoFragmentPresenter, so a presenter of any other type
							// throws ClassCastException here.
							val presenter: BaseFragmentPresenter = itemListener.fragment.presenter as TeldaNoFragmentPresenter
							val reward = teldaNo.reward
							if (reward != null && !presenter.isLocked) {
								when (reward.rewardType) {
									NXReward.Type.EMBLEM -> {
										val activityScreen = presenter.fragment.fragmentView as TeldaNoView
										// The dialog is built only while the host activity is not
										// finishing, but releaseLock below runs in both cases.
										if (!activityScreen.activity.isFinishing) {
											// Any dialog that is still showing is dismissed before
											// the reference is replaced below, so this path leaves
											// at most one emblem dialog on screen.
											activityScreen.dialog?.run {
												if (isShowing) {
													dismiss()
												}
											}

											// The dialog is 80% of the screen width, computed with
											// integer arithmetic; for example, 1080 px gives 1080
											// * 8 / 10 = 864.
											val width = DisplayUtils.getScreenWidth(activityScreen.getContext2()) * 8 / 10
											val emblemView = EmblemView(activityScreen.getContext2())
											if (reward.rewardType == NXReward.Type.EMBLEM) {
												emblemView.setEmblemType(EmblemType.IMAGE)
												emblemView.setEmblemImage(reward.mainImageUrl)
											}
											emblemView.setTitle(reward.message)
											emblemView.setDownloadVisible(reward.isDownloadable)
											emblemView.listener = CallbackAdapter(0, activityScreen, reward)
											activityScreen.dialog = activityScreen.showDialog(emblemView, width)
										}
										presenter.releaseLock()
									}

									// These reward types open the sub-reward list; unlike the
									// other branches, this one does not call releaseLock.
									NXReward.Type.LOVE_YOURSELF_CARD, NXReward.Type.COLLECTION -> {
										presenter.launchForResult(ActivityArgs.createIntent(presenter.context, reward.title, reward.subRewardList), 10000)
									}

									else -> {
										// For any other reward type, the tap only releases the
										// lock.
										presenter.releaseLock()
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
