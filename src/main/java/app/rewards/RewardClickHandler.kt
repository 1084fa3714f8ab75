/*
 * Handles a tap on a reward item and does nothing while the presenter is locked. Video and emblem
 * rewards replace any dialog that is showing with a new EmblemView dialog, then release the lock.
 * Love-yourself-card and collection rewards launch an activity for result with request code 10000.
 * Other reward types are ignored.
 */
package app.rewards

import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
import app.emblem.view.EmblemType
import app.emblem.view.EmblemView
import listener.CallbackAdapter
import app.worker.ActivityArgs
import app.util.DisplayUtils

/**
 * Click handler installed as the rewards adapter's item callback.
 */
class RewardClickHandler(val holder: RewardsViewHolder) {

    fun onItemClick(nxReward: NXReward) {
        val viewHolder = holder.getPresenter() as NXRewardsFragmentPresenter
        if (viewHolder.isLocked()) return

        when (nxReward.rewardType) {
            NXReward.Type.VIDEO, NXReward.Type.EMBLEM -> {
                val fragment = viewHolder.fragment.getFragmentView() as RewardsViewHolder
                val context = fragment.getContext2()
                // The dialog is built only when a context exists and the activity is not
                // finishing, but the lock is released even when this step is skipped.
                if (context != null && !fragment.activity.isFinishing) {
                    fragment.dialog?.let { d ->
                        if (d.isShowing) {
                            d.dismiss()
                        }
                    }

                    // The width uses integer arithmetic, so a 1080-pixel-wide screen gives 1080 *
                    // 4 / 5 = 864 pixels.
                    val width = DisplayUtils.getScreenWidth(fragment.getContext2()) * 4 / 5
                    val emblemView = EmblemView(fragment.getContext2())

                    // Only emblem rewards get an image, so video rewards show just the title and
                    // the download option.
                    when (nxReward.rewardType) {
                        NXReward.Type.EMBLEM -> {
                            emblemView.setEmblemType(EmblemType.IMAGE)
                            emblemView.setEmblemImage(nxReward.mainImageUrl)
                        }
                        else -> {}
                    }

                    emblemView.setTitle(nxReward.message)
                    emblemView.setDownloadVisible(nxReward.isDownloadable)
                    emblemView.listener = CallbackAdapter(1, fragment, nxReward)
                    fragment.dialog = fragment.showDialog(emblemView, width)
                }
                viewHolder.releaseLock()
            }
            NXReward.Type.LOVE_YOURSELF_CARD, NXReward.Type.COLLECTION -> {
                // Unlike the branch above, this path leaves the presenter lock as it is.
                viewHolder.launchForResult(
                    ActivityArgs.createIntent(
                        viewHolder.activity,
                        nxReward.title,
                        nxReward.subRewardList
                    ),
                    10000
                )
            }
            else -> {}
        }
    }
}
