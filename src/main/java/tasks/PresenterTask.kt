package tasks

import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsPresenter
import java.util.concurrent.Callable

/**
 * A screen's work run off its presenter, picked by kind: 9 the sub-rewards screen's rows, one per
 * reward it was handed.
 */
class PresenterTask(val presenter: Any, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        9 -> (presenter as NXSubRewardsPresenter).rewards.map { AnyItem(AnyItem.TYPE_ENTRY_VIEW, it) }
        else -> throw IllegalStateException("No task of kind $kind")
    }
}
