/*
 * Routes taps on member rows to the presenter: actionId 0 opens the notice list, 1 loads notices
 * and any other id opens customer care, while a holder with no host ignores the tap.
 */
package app.my.menu

import android.view.View
import co.valmetro.weply.screen.my.MyFragmentPresenter

class MemberActionClickListener(
    val holder: MenuViewHolder,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {

            0 -> holder.presenterHolder?.let { (it.viewProvider.get() as MyFragmentPresenter).openNoticeList() }
            1 -> holder.presenterHolder?.let { (it.viewProvider.get() as MyFragmentPresenter).loadNotices() }
            else -> holder.presenterHolder?.let { (it.viewProvider.get() as MyFragmentPresenter).openCustomerCare() }
        }
    }
}
