/*
 * Handles taps on two cart buttons, with kind choosing which one: kind 0 offers to remove sold-out
 * items, and any other kind leads the user to the shop. Both paths read the CartFragmentPresenter
 * from the view and do nothing while it reports it is blocked. Kind 0 opens a yes/no dialog whose
 * buttons and dismissal go to CartDialogClickListener and CartDialogDismissListener, or shows an
 * OK alert instead. The other kind either opens a shop deep link for a logged-in user or runs a
 * fetch whose result and errors go to CartPresenterTask and CartErrorAction.
 */
package app.cart.actions

import android.net.Uri
import android.view.View
import app.callbacks.ConsumerAdapter
import app.config.AppConfig
import app.reactive.android.MainThreadSchedulers
import app.reactive.observers.CallbackObserver
import app.reactive.single.ScheduledSingle
import app.my.MyRepositoryProvider
import app.artist.DismissDispatchListener
import app.artist.SafeRunner
import app.ui.DialogUtil
import co.valmetro.weply.R
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.main.MainActivity
import io.reactivex.internal.operators.single.SingleDoFinally

class CartClickListener(
    val fragment: CartFragmentView,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val presenter = fragment.getPresenter() as CartFragmentPresenter
                if (!presenter.isBlocked()) {
                    // The sold-out delete event is recorded through SafeRunner.tryBlock before
                    // either dialog is shown.
                    SafeRunner.tryBlock(SoldOutTracker.SOLD_OUT_DELETE)
                    // needsReload picks the dialog: true asks the user to confirm removing
                    // sold-out items, and false only reports that everything is in stock.
                    if (presenter.needsReload) {
                        val fragment2 = presenter.fragment.getMvpView()
                        val string = presenter.getString(R.string.t_remove_all_sold_out_items)
                        val string2 = presenter.getString(R.string.t_yes)
                        // Yes maps to kind 0 of CartDialogClickListener, which starts the removal
                        // request; No maps to kind 1, which only hides loading and records the
                        // cancel.
                        val yesLambda = CartDialogClickListener(presenter, 0)
                        val string3 = presenter.getString(R.string.t_no)
                        val noLambda = CartDialogClickListener(presenter, 1)
                        val dismissLambda = CartDialogDismissListener(presenter, 0)
                        // the trailing number is the default-argument mask
                        DialogUtil.showConfirmDialog(
                            fragment2,
                            string,
                            string2,
                            yesLambda,
                            string3,
                            noLambda,
                            dismissLambda,
                            null,
                            129
                        )
                    } else {
                        val fragment3 = presenter.fragment.getMvpView()
                        val string4 = presenter.getString(R.string.t_all_items_are_in_stock)
                        val string5 = presenter.getString(R.string.t_ok)
                        val positiveLambda2 = DismissDispatchListener(presenter, 2)
                        DialogUtil.showAlertDialog(fragment3, string4, string5, positiveLambda2, 9)
                    }
                }
            }
            else -> {
                val presenter2 = fragment.getPresenter() as CartFragmentPresenter
                if (!presenter2.isBlocked()) {
                    // Logged-in users go straight to the shop screen, and everyone else triggers
                    // the repository fetch below instead.
                    if (presenter2.isLoggedIn()) {
                        val context = presenter2.getContext()
                        // The artist id and the shop type name fill the two placeholders; if
                        // shopType is null, the safe call gives null and String.format writes the
                        // text null into the link.
                        val deeplinkUrl = String.format(
                            "appshop://shop.example?view=shop&artistId=%s&shop=%s",
                            AppConfig.artist.id,
                            presenter2.shopType?.name
                        )
                        val intent = MainActivity.createDeepLinkIntent(context, Uri.parse(deeplinkUrl))
                        // A bitwise OR adds flags, so any flags that createDeepLinkIntent already
                        // set are kept.
                        intent.flags = intent.flags or 0x24020000
                        presenter2.startActivity(intent)
                    } else {
                        val shopRequest = (presenter2.domain as MyRepositoryProvider).fetch(presenter2.getContext())
                        // The fetch result is delivered on the main scheduler, so the callbacks
                        // below may touch views.
                        val observed = ScheduledSingle(shopRequest, MainThreadSchedulers.main(), 0)
                        // CartPresenterTask kind 3 runs when the single ends, whether it succeeds
                        // or fails, and only hides loading.
                        val withFinally = SingleDoFinally(observed, CartPresenterTask(presenter2, 3))
                        // On success, CartPresenterTask kind 4 posts Pair(1, true) to the view
                        // model's tabSelection; errors pass through ConsumerAdapter to
                        // CartErrorAction kind 8.
                        val observer = CallbackObserver(
                            0,
                            CartPresenterTask(presenter2, 4),
                            ConsumerAdapter(16, CartErrorAction(presenter2, 8))
                        )
                        withFinally.subscribe(observer)
                        // The observer is registered with the presenter's disposables so it can be
                        // disposed together with them.
                        presenter2.addDisposable(observer)
                    }
                }
            }
        }
    }
}
