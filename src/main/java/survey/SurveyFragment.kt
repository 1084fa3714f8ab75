/*
 * Hosts the survey screen's list. setupView inflates the layout, hooks up the toolbar back button,
 * attaches the adapter and prepares a BackStateHandler smooth scroller. notifyVisibleItems redraws
 * the visible rows with a RefreshPayload, scrolls toward a question row and then posts a full
 * refresh.
 */
package survey

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.billing.AnyItemAdapter
import app.dialog.ClickDispatcher2
import app.raffle.BackStateHandler
import app.databinding.RecyclerViewToolbarBinding
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmetro.weply.R
import survey2.RefreshPayload

class SurveyFragment(activity: BaseActivity2): ActivityDialogHelper(activity), ArtistShopObserver {
    val adapter = AnyItemAdapter(2)
    /**
     * This stays null until setupView runs, and the same scroller instance is reused for every
     * scroll.
     */
    var scrollListener: BackStateHandler? = null
    val questionAdapter: AnyItemAdapter get() = adapter
    val viewBinding get() = this.binding as RecyclerViewToolbarBinding

    override fun setupView(context: Context) {
        inflateContent(R.layout.activity_survey_data)
        viewBinding.toolbarView.setOnBackClickListener(ClickDispatcher2(this, 27))
        scrollListener = BackStateHandler(context, 1)
        adapter.listener = AppPackage(this)
        viewBinding.recyclerView.setAdapter(adapter)
    }

    /** Question i's row (position i + 1, after the title) is scrolled to, as the answer rows ask. */
    fun scrollToQuestion(i: Int) = notifyVisibleItems(i)

    fun notifyVisibleItems(i: Int) {
        // Visible rows are refreshed and scrolled only when i is at most the adapter's item count,
        // but the refresh posted below happens in every case.
        if (i <= adapter.getItemCount()) {
            val linearLayoutManager = viewBinding.recyclerView.getLayoutManager() as LinearLayoutManager
            var position = linearLayoutManager.findFirstVisibleItemPosition()
            val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
            // The loop includes both ends, so a single visible row, where first equals last, still
            // gets one refresh.
            if (position <= lastPosition) {
                while (true) {
                    adapter.notifyItemChanged(position, RefreshPayload())
                    if (position == lastPosition) {
                        break
                    }
                    position++
                }
            }
            scrollListener?.lastVisible = i+1
            viewBinding.recyclerView.getLayoutManager()?.startSmoothScroll(scrollListener)
        }
        viewBinding.recyclerView.post(RefreshRunnable(this, 0))
    }
}
