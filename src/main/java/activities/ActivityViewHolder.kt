/*
 * Holds an ActivityView for a list row and gives it an ActivityCardPresenter at creation, so its
 * clicks have a presenter to reach.
 */
package activities

import androidx.recyclerview.widget.RecyclerView
import app.checkout2.CheckoutAdapter
import co.valmetro.weply.entity.TeldaNo

class ActivityViewHolder(
	val presenter: CheckoutAdapter, val activityView: ActivityView
) : RecyclerView.ViewHolder(activityView) {

	var activity: TeldaNo? = null

	init {
		activityView.listener = ActivityCardPresenter(this, presenter)
	}
}
