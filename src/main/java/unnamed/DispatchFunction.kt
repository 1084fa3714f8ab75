/*
 * Holds a target object and an integer case number, and on each invoke picks one branch by that
 * number, casts the target to the one type that branch expects, and builds or runs something from
 * it. The branches create view models, view bindings, popups, adapters, database statements and
 * open helpers, or they register a file path or show a dialog. Nothing is cached, so every invoke
 * runs its branch again. The target and case number must match, because a target of the wrong type
 * fails with ClassCastException at the cast.
 */
package unnamed

import shop.shipping.ShippingAddressView2
import android.app.Application
import android.database.sqlite.SQLiteOpenHelper
import android.view.LayoutInflater
import android.widget.ListPopupWindow
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.lifecycle.l1_2
import androidx.lifecycle.y_2
import app.config.AppConfig
import callbacks.OrdinalMapSource
import callbacks.PaymentMethodOrdinalMapAlt
import app.checkout.InstallmentPopup
import app.checkout.PopupItemClickListener
import co.valmetro.base.BasePresenter
import co.valmetro.weply.R
import co.valmetro.weply.screen.more.MoreFragmentPresenter
import co.valmetro.weply.screen.my.mynx.MyNXTabPresenter
import co.valmetro.weply.screen.my.orders.cancel.membership.CancelMembershipPresenter
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.ExchangeOrderPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state1.ExchangeOrderState1FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderPresenter
import co.valmetro.weply.screen.my.orders.return_order.state1.ReturnOrderState1FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter
import co.valmetro.weply.screen.servicesetting.ServiceSettingPresenter
import co.valmetro.weply.screen.servicesetting.notification.NotificationFragmentPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.AppHelpers
import app.servicesetting.CurrencyViewModel
import app.databinding.ShippingAddressViewBinding
import db.AppDatabase
import app.download.LocationProvider
import app.emblem.view.EmblemView
import app.exchange.ExchangeOrderViewModel
import filestore.NavController
import holder.ReferenceHolder
import java.io.File
import app.main.BadgeViewModel
import app.cancel.membership.CancelMembershipClickListener
import membership.CancelMembershipContract
import app.cancel.membership.CancelOrderTracking
import membership.UITextView
import app.my.mynx.NXViewModel
import openhelper.DatabaseOpenHelper
import openhelper.OpenHelperConfig
import option.OptionAdapter
import option.OptionHost
import app.progress.ProgressDialogController
import returnorder.ReturnViewModel
import app.artist.SafeRunner
import app.shipping.ShippingView
import shop.detail.callbacks.ShopDetailViewModel
import support.StatementHolder
import app.util.DisplayUtils

/**
 * Function object whose [caseId] selects which of several small factories runs on [target].
 */
class DispatchFunction(
        val target: Any,
        val caseId: Int,
) : () -> Any? {

    /**
     * Returns the branch's product as Any?, so callers cast it back. Side-effect branches such as
     * 14 and 15 return Unit.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> return y_2(target as LifecycleSource)
            1 -> {
                // Calls the target's path producer once and then, before returning the File,
                // records its absolute path in a set that every NavController shares.
                val file = ((target as NavController).producePath.invoke() as File).
                        also { file ->
                            val filePath = file.absolutePath
                            // The shared lock makes the contains check and the add one atomic
                            // step, so two threads can't both pass the check for the same path.
                            synchronized(NavController.lock) {
                                // check throws IllegalStateException with this message if the path
                                // is already in the set. A second invoke for the same file fails
                                // unless something else removes the path first.
                                check(!NavController.activeFiles.contains(filePath)) {
                                    "There are multiple DataStores active for the same file: $file. You " +
                                            "should either maintain your DataStore as a singleton or confirm that " +
                                            "there is no two DataStore's active on the same file (by confirming " +
                                            "that the scope is cancelled)."
                                }
                                // The path stays registered after this branch returns, since this
                                // code never removes it.
                                NavController.activeFiles.add(filePath)
                            }
                        }
                // Returns the same File that also received, not a copy.
                return file
            }
            2 -> return (target as Fragment).defaultViewModelProviderFactory
            3 -> return androidx.lifecycle.x0.e(target as l1_2)
            4 -> {
                val state = target as OrdinalMapSource
                // Builds the map from the source's two values, passed in primary then secondary
                // order.
                return PaymentMethodOrdinalMapAlt(state.primary, state.secondary)
            }
            5 -> {
                val holder = target as StatementHolder
                val sql = holder.sqlString()
                val database = holder.database as AppDatabase
                // Both assertions run before any database work, so a call from inside a suspending
                // transaction or on the main thread fails before the helper is opened.
                database.assertNotSuspendingTransaction()
                database.assertNotMainThread()
                // Compiles the holder's SQL against the writable database, which opens it first if
                // it isn't open yet. Each invoke compiles a new statement.
                return database.openHelper.writableDatabase.compileStatement(sql)
            }
            6 -> {
                val config = target as OpenHelperConfig
                // Named databases that opt out of backups are placed in the no-backup directory
                val helper: SQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                    // Resolves the bare name against the app's no-backup directory. For example,
                    // name "app.db" becomes "<noBackupFilesDir>/app.db", passed as an absolute
                    // path.
                    val file = File(config.context.noBackupFilesDir, config.name)
                    DatabaseOpenHelper(config.context, file.absolutePath, ReferenceHolder(null, 13),
                            config.callback, config.allowDataLossOnRecovery)
                } else {
                    // Here the name goes through unchanged, null included, whenever
                    // useNoBackupDirectory is false or the name is null.
                    DatabaseOpenHelper(config.context, config.name, ReferenceHolder(null, 13),
                            config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set after construction, on whichever helper was built, so
                // both paths take the config's wal flag.
                helper.setWriteAheadLoggingEnabled(config.wal)
                return helper
            }
            // Each invoke builds a new controller for the presenter's current activity.
            7 -> return ProgressDialogController((target as BasePresenter).activity)
            // getInstance is given the Application and returns the library's analytics instance
            // for it.
            8 -> return FirebaseAnalytics.getInstance(target as Application)
            9 -> {
                val viewBinding = target as ShippingView
                val inflater = LayoutInflater.from(viewBinding.context)
                // Cases 9 and 10 run the same inflation for two different view types, each passing
                // itself as parent and its own context to the inflater.
                return ShippingAddressViewBinding.inflate(inflater, viewBinding)
            }
            10 -> {
                val viewBinding = target as ShippingAddressView2
                val inflater = LayoutInflater.from(viewBinding.context)
                return ShippingAddressViewBinding.inflate(inflater, viewBinding)
            }
            11 -> return (target as MoreFragmentPresenter).createActivityViewModel(BadgeViewModel::class.java)
            12 -> return (target as MyNXTabPresenter).createViewModel(NXViewModel::class.java)
            13 -> return MediaController((target as EmblemView).context)
            14 -> {
                ((target as UITextView).getPresenter() as CancelMembershipContract).let {
                    // The cast fails if the view's presenter implements the contract but is not a
                    // CancelMembershipPresenter.
                    val presenter = (it as CancelMembershipPresenter)
                    val cancelInformation = presenter.cancelInformation
                    // If either the cancel information or its membership part is null, no dialog
                    // is shown, no tracking runs, and the branch still returns Unit.
                    cancelInformation?.let { cancelInformation ->
                        (cancelInformation.membershipCancelInformation)?.let { membershipCancelInformation ->
                            AppHelpers.showDualButtonDialog(presenter.activity.getBindingView(),
                                    "CancelMembership.onCancelClick : shop=${AppConfig.artistShop.name}, " + "artistId=${AppConfig.artist.id}, orderSheetNumber=${presenter.orderSheetNumber}",
                                    membershipCancelInformation.cancelConfirmTitle,
                                    membershipCancelInformation.cancelConfirmDescription,
                                    presenter.getStringRes(R.string.t_cancel_membership_i_continue), presenter.getStringRes(R.string.t_cancel_membership_i_want_to_cancel),
                                    CancelMembershipClickListener(presenter, 0),
                                    CancelMembershipClickListener(presenter, 1),
                                    null, null, 896)
                            // Tracking runs only after the dialog call returns, wrapped in
                            // SafeRunner.tryBlock with the presenter's order sheet number.
                            val orderSheetNumber = presenter.orderSheetNumber
                            SafeRunner.tryBlock(CancelOrderTracking(orderSheetNumber, 0))
                        }
                    }
                    return Unit
                }
            }
            15 -> {
                (target as OrderDetailPresenter).releaseLock()
                // Returns Unit after releasing the lock; the presenter call itself produces no
                // value here.
                return Unit
            }
            // Cases 16 to 23 pair each exchange or return presenter with its view model class. The
            // top-level presenters call createViewModel, and the state fragment presenters call
            // createActivityViewModel.
            16 -> return (target as ExchangeOrderPresenter).createViewModel(ExchangeOrderViewModel::class.java)
            17 -> return (target as ExchangeOrderState1FragmentPresenter).createActivityViewModel(ExchangeOrderViewModel::class.java)
            18 -> return (target as ExchangeOrderState2FragmentPresenter).createActivityViewModel(ExchangeOrderViewModel::class.java)
            19 -> return (target as ExchangeOrderState3FragmentPresenter).createActivityViewModel(ExchangeOrderViewModel::class.java)
            20 -> return (target as ReturnOrderPresenter).createViewModel(ReturnViewModel::class.java)
            21 -> return (target as ReturnOrderState1FragmentPresenter).createActivityViewModel(ReturnViewModel::class.java)
            22 -> return (target as ReturnOrderState2FragmentPresenter).createActivityViewModel(ReturnViewModel::class.java)
            23 -> return (target as ReturnOrderState3FragmentPresenter).createActivityViewModel(ReturnViewModel::class.java)
            // Case 24 re-checks caseId, which is 24, so it takes the first inner branch and builds
            // the view model from a ServiceSettingPresenter.
            24 -> return when (caseId) {
                24 -> (target as ServiceSettingPresenter).createViewModel(CurrencyViewModel::class.java)
                else -> (target as NotificationFragmentPresenter).createActivityViewModel(CurrencyViewModel::class.java)
            }

            // With caseId 25 the inner when matches no 24 and falls to else, so case 25 builds the
            // view model from a NotificationFragmentPresenter.
            25 -> return when (caseId) {
                24 -> (target as ServiceSettingPresenter).createViewModel(CurrencyViewModel::class.java)
                else -> (target as NotificationFragmentPresenter).createActivityViewModel(CurrencyViewModel::class.java)
            }
            // The provider gets the checkout activity's host context, not the presenter itself.
            26 -> return LocationProvider((target as ShopCheckoutPresenter).activity.getHostContext())
            27 -> return ((target as InstallmentPopup).let { installmentPopup ->
                (ListPopupWindow(installmentPopup.context).also {
                    // The popup's width is the screen width minus twice the popup's contentWidth.
                    // For example, a 1080-pixel screen with contentWidth 40 gives 1080 - 80 =
                    // 1000.
                    it.setContentWidth(DisplayUtils.getScreenWidth(installmentPopup.context) - (installmentPopup.contentWidth * 2))
                    // The listener gets the popup and case 0, and the popup's own adapter supplies
                    // the rows.
                    it.setOnItemClickListener(PopupItemClickListener(installmentPopup, 0))
                    it.setAdapter(installmentPopup.adapter)
                })
                })
            // The adapter takes the host and the host activity's context.
            28 -> return (target as OptionHost).let { (OptionAdapter(it, it.activity.getHostContext())) }
            else -> {
                // Any caseId outside 0 to 28, including negative values, lands here and expects a
                // ShopDetailOptionFragmentPresenter target.
                return (target as ShopDetailOptionFragmentPresenter).createActivityViewModel(ShopDetailViewModel::class.java)
            }
        }
    }
}
