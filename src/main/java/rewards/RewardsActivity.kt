/*
 * Rewards screen view that inflates a toolbar-and-list layout and shows mixed reward items in a
 * two-column grid. SubRewardsCallback fills the adapter from outside. The view also holds a
 * progress dialog and loading view that dismissProgressDialog tears down.
 */
package rewards

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.artist.ActivityDialogHelper
import app.base.BaseActivity2
import app.databinding.RecyclerToolbarBinding2
import app.dialog.ClickDispatcher2
import app.emblem.view.EmblemView
import co.valmetro.weply.R
import holders.MixedItemAdapter

class RewardsActivity(
    activity: BaseActivity2,
) : ActivityDialogHelper(activity), RewardsContract {

    val adapter = MixedItemAdapter(6)
    var progressDialog: Dialog? = null
    var loadingView: EmblemView? = null

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_rewards_data)
        val binding = getBinding() as RecyclerToolbarBinding2
        binding.apply {
            // Back taps are routed through ClickDispatcher2 with code 26.
            toolbarView.setOnBackClickListener(ClickDispatcher2(this@RewardsActivity, 26))
        }
        adapter.callback = AppPackage(this)
        binding.apply {
            listView.layoutManager = GridLayoutManager(activity.hostContext, 2)
            listView.adapter = this@RewardsActivity.adapter
        }
    }

    /**
     * Nothing happens when no dialog is held; otherwise the dialog is closed only if still
     * showing. Both references are then cleared, so a second call does nothing.
     */
    fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            loadingView = null
            progressDialog = null
        }
    }
}
