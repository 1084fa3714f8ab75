/*
 * Holds a SectionView and sets its listener to an ActivityItemWrapper built from the adapter.
 */
package activities

import androidx.recyclerview.widget.RecyclerView
import app.checkout2.CheckoutAdapter

class SectionViewHolder(presenter: CheckoutAdapter, val sectionView: SectionView) : RecyclerView.ViewHolder(sectionView) {

	init {
		sectionView.listener = ActivityItemWrapper(presenter)
	}
}
