/*
 * Builds the cancel-membership screen. setupViewVariable inflates the content layout and then
 * attaches two CancelMembershipViewClickListener instances: type 0 on the toolbar back button and
 * type 1 on the action button. The binding is cast and read only after inflateContent has run.
 */
package app.cancel.membership

import android.content.Context
import app.base.BaseActivity2
import app.databinding.ToolbarActionBindingBase as ActivityCancelMembershipDataBinding
import app.view.BaseToolbarActionActivityView
import co.valmetro.weply.R

class CancelMembershipView(activity: BaseActivity2) :
    BaseToolbarActionActivityView(activity), CancelMembershipViewInterface {

    override fun setupViewVariable(context: Context) {
        inflateContent(R.layout.activity_cancel_membership_data)

        (binding as ActivityCancelMembershipDataBinding).apply {
            this.toolbarView.setOnBackClickListener(
                CancelMembershipViewClickListener(
                    this@CancelMembershipView,
                    0
                )
            )
            this.actionButton.setOnClickListener(
                CancelMembershipViewClickListener(
                    this@CancelMembershipView,
                    1
                )
            )
        }
    }
}
