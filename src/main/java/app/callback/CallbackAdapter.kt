package app.callback

import app.emblem.view.EmblemActionListener
import app.permission.PermissionType
import app.rewards.RewardsViewHolder
import app.teldano.TeldaNoView
import app.worker.ActivityArgs
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.NXSubReward
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
import co.valmetro.weply.screen.my.mynx.rewards.NXRewardsFragmentPresenter
import co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsPresenter
import rewards.RewardsActivity

/**
 * The buttons of a reward's emblem dialog, for the screen that showed it: kind 0 the activity
 * feed (screen a TeldaNoView, reward an NXReward), kind 1 the rewards tab (a RewardsViewHolder and
 * an NXReward), kind 2 the sub-rewards screen (a RewardsActivity and an NXSubReward). Close
 * dismisses the dialog; download keeps the reward as the presenter's pending one and asks for the
 * storage permission, whose result starts the download.
 */
class CallbackAdapter(val kind: Int, val screen: Any, val reward: Any) : EmblemActionListener {

    override fun onCloseClick() {
        when (kind) {
            0 -> (screen as TeldaNoView).dialog?.dismiss()
            1 -> (screen as RewardsViewHolder).dialog?.dismiss()
            else -> (screen as RewardsActivity).dismissProgressDialog()
        }
    }

    override fun onPlayClick() {}

    override fun onDownloadClick() {
        val permission = PermissionType.WRITE_EXTERNAL_STORAGE
        when (kind) {
            0 -> {
                val presenter = (screen as TeldaNoView).fragment.presenter.value as TeldaNoFragmentPresenter
                presenter.pendingReward = reward as NXReward
                presenter.startActivityForResult(ActivityArgs.permissionIntent(presenter.context, permission), 10002)
            }
            1 -> {
                val presenter = (screen as RewardsViewHolder).fragment.presenter.value as NXRewardsFragmentPresenter
                presenter.pendingReward = reward as NXReward
                presenter.startActivityForResult(ActivityArgs.permissionIntent(presenter.context, permission), 10000)
            }
            else -> {
                val presenter = (screen as RewardsActivity).activity.getPresenter2() as NXSubRewardsPresenter
                presenter.pendingReward = reward as NXSubReward
                presenter.startActivityForResult(ActivityArgs.permissionIntent(presenter.context, permission), 10000)
            }
        }
    }
}
