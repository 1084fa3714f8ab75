/*
 * Receives the outcome of presenter requests, and the constructor's type decides how the result is
 * read. Type 0 records RESULT_OK and closes the screen, type 1 shows the Throwable as an error
 * toast, type 2 fills the cancel screen from a CancelInformation, and any other value reports a
 * load error. The result arrives untyped, so each branch casts it, and a result of the wrong type
 * throws ClassCastException. Type 2 stores the information on the presenter, binds the title,
 * price text, benefit rows and caution notes, and then releases the presenter's lock.
 */
package app.cancel.membership

import android.app.Activity
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.ToolbarActionBindingBase as ActivityCancelMembershipDataBinding
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.CancelInformation
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipPresenter
import co.valmetro.evlera.widget.BeNXTextView

/**
 * 0: payment cancelled, 1: cancel failed, 2: cancel information loaded, otherwise: loading failed.
 */
class CancelMembershipPresenterCallback(
    private val presenter: CancelMembershipPresenter,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The result code is set before finishing so that it is already in place when the
                // activity closes.
                presenter.setResultCode(Activity.RESULT_OK)
                presenter.finishActivity()
            }
            1 -> {
                presenter.showErrorToast(result as Throwable)
            }
            2 -> {
                val information = result as CancelInformation
                presenter.cancelInformation = information
                // The binding is reached through the presenter's view, which must be a
                // CancelMembershipView holding the cancel-membership data binding; otherwise the
                // casts throw.
                val view = presenter.getBindingView() as CancelMembershipView
                val activity = view.activity
                (view.binding as ActivityCancelMembershipDataBinding).apply {
                    // When membershipCancelInformation is null no view changes, but the
                    // information is still stored above and the lock is still released below.
                    information.membershipCancelInformation?.let {
                        this.titleView.text = it.cancelTitle
                        this.priceView.text = it.cancelDescription

                        val benefits = it.benefits
                        // A null or empty list leaves any rows the container already holds; only a
                        // non-empty list clears the container and rebuilds it.
                        if (!benefits.isNullOrEmpty()) {
                            this.containerLayout.removeAllViews()
                            // The 20 dp margin is converted to pixels once and reused for every
                            // row. With three benefits, three full-width rows are added, each 20
                            // dp below the view before it.
                            val topMargin = DisplayUtils.dpToPx(activity.hostContext, 20f)
                            for (benefit in benefits) {
                                val context = activity.hostContext
                                this.containerLayout.addView(
                                    BeNXTextView(context).apply {
                                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                        setTextColor(ContextCompat.getColor(activity, R.color.black))
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.vector_icon_success,
                                            0,
                                            0,
                                            0
                                        )
                                        compoundDrawablePadding = DisplayUtils.dpToPx(context, 7f)
                                        text = benefit
                                        isSelected = true
                                        setDrawableCompatLeftAndRightFixedFirstLine(true)
                                    },
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        this.topMargin = topMargin
                                    }
                                )
                            }
                        }

                        val cautionInfos = it.cautionInfos
                        // populateDescriptions is called only when there is at least one caution
                        // entry; otherwise the detail view keeps its current content.
                        if (!cautionInfos.isNullOrEmpty()) {
                            this.detailDescriptionView.populateDescriptions(cautionInfos)
                        }
                    }
                }

                // The lock is released only after every bound field has been written.
                presenter.releaseLock()
            }
            else -> {
                BaseExceptionPresenter.showLoadError(presenter, result as Throwable)
            }
        }
    }
}
