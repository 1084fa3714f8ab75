/*
 * Callback for loading sub-rewards. Kind 0 treats the value as the reward list and kind 1 or any
 * other treats it as an error. A successful result is shown on the RewardsActivity screen, and the
 * presenter's lock is released.
 */
package rewards

import app.support.LambdaBase
import co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsPresenter

class SubRewardsCallback(
    val presenter: NXSubRewardsPresenter,
    val kind: Int,
) : LambdaBase(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val rewards = value as List<MixedItem>
                with(presenter.activity.getView() as RewardsActivity) {
                    // The adapter's items are replaced wholesale, and every row is then redrawn.
                    adapter.replaceItems(rewards)
                    adapter.notifyDataSetChanged()
                    // The lock is released only after the list is refreshed, and only on success.
                    this@SubRewardsCallback.presenter.releaseLock()
                }
            }

            else -> {
                // The value must be a Throwable here; any other type throws ClassCastException.
                presenter.handleException(value as Throwable)
            }
        }
    }
}
