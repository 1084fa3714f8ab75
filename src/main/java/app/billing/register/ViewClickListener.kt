package app.billing.register

import android.app.Activity
import android.content.Intent
import android.view.View
import app.artist.SafeRunner
import app.common.AppHelpers
import app.dialog.DialogButtonListener
import app.dialog.SimpleListDialog
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressPresenter
import network.ServerConfig
import billing.Mode
import api.ApiGateway

/**
 * The billing form's buttons, by kind: 0 back, 1 copy a shipping address (the shipping address
 * picker, request 10005), 2 the country picker, 3 the default address toggle, 4 delete the
 * address, 5 the privacy policy page. Each is ignored while the screen is locked.
 */
class ViewClickListener(val view: RegisterBillingAddressView, val kind: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        val presenter = view.presenter as RegisterBillingAddressPresenter
        if (kind == 0) return presenter.onBackPressed()
        // The country picker checks the lock itself: a second check within the lock's 5 s window reads locked.
        if (kind != 2 && presenter.isLocked()) return
        val context = presenter.activity.hostContext
        when (kind) {
            1 -> {
                presenter.startActivityForResult(Intent().setClassName(context, SELECT_SHIPPING_ADDRESS).putExtra("mode", presenter.mode.name), 10005)
                SafeRunner.tryBlock(BillingAddressLogger(3, presenter.mode == Mode.EDIT))
            }
            2 -> presenter.openCountrySelection()
            3 -> {
                clicked.isSelected = !clicked.isSelected
                presenter.billingAddress.isDefaultAddress = clicked.isSelected
            }
            4 -> AppHelpers.showConfirmationDialog(view, null, context.getString(R.string.t_delete_this_shipping_address),
                context.getString(R.string.t_yes), DeleteListener(presenter), context.getString(R.string.t_no))
            else -> presenter.startActivityForResult(WebIntents.createIntent(context, context.getString(R.string.t_collect_privacy_policy),
                ServerConfig.resolveEnvironment().webUrl + "static/terms/privacy"), 10004)
        }
    }

    /** Deletes the address being edited; the book reloads on the OK result. */
    class DeleteListener(val presenter: RegisterBillingAddressPresenter) : DialogButtonListener {
        override fun onConfirm(dialog: SimpleListDialog) {
            presenter.setLocked(true)
            val id = presenter.billingAddress.userBillingAddressId
            val single = ApiGateway.call { api: api.WeplyApi -> api.deleteBillingAddress(id) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            presenter.addDisposable(single.subscribe({
                presenter.setResultCode(Activity.RESULT_OK)
                presenter.finishActivity()
            }, { presenter.handleError(it as Throwable) }))
            SafeRunner.tryBlock(BillingAddressLogger(1, presenter.isDefaultAddress))
        }
    }

    companion object {
        const val SELECT_SHIPPING_ADDRESS = "co.valmetro.weply.screen.common.billing_address.register.select.SelectShippingAddressListActivity"
    }
}
