/*
 * Routes checkout callbacks by the integer kind fixed at construction. The untyped invoke casts
 * its argument to the type that kind expects and either acts on it directly or passes it to a
 * typed overload. Kind 0 starts a location request through ApiGateway and returns that call's
 * result. Kinds 2 and 7 take a String, kind 4 a Boolean and kind 13 a UserCash. Every other kind
 * is an error handler for a Throwable, and every path but kind 0 returns Unit. Passing the wrong
 * argument type for a kind fails with ClassCastException at the cast.
 */
package app.shop.checkout

import co.valmetro.weply.entity.UserCash
import co.valmetro.weply.repository.remote.dto.request.UserLocationDto
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.R
import app.billing.register.WebIntents
import common.MessageView
import lambdas.DeferredCall as TaskCallable
import network.ApiErrorParser
import text.StringUtils
import app.webview.WebActivityKey
import retrofit2.HttpException
import api.ApiGateway

internal class CheckoutCallbackHandler(private val presenter: ShopCheckoutPresenter, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val request = UserLocationDto(true)
                return ApiGateway.call(TaskCallable(request, 26))
            }
            // The cast selects the String overload. The value of this branch is discarded, so
            // these kinds still return Unit below.
            2, 7 -> invoke(p1 as String)
            4 -> {
                presenter.autoUseCash = p1 as Boolean
            }
            13 -> {
                val cash = p1 as UserCash
                // This runs only while an order checkout is loaded. With null, the new cash
                // amounts are dropped and nothing scrolls or gains focus.
                presenter.orderCheckout?.apply {
                    ownedCash = cash.ownedCash
                    expectedExpiredCash = cash.expectedExpiredCash
                    // The flag is reset before presenter.usedCash is reapplied, so the reapply
                    // works against the ownedCash and expectedExpiredCash just copied in.
                    presenter.cashInitialized = false
                    presenter.applyUsedCashAmount(presenter.usedCash)
                    val view = presenter.activity.bindingView as ShopCheckoutView
                    val binding = view.binding
                    // The cash view's y offset is truncated to whole pixels and scrolled to the
                    // top, then the used-cash field takes focus.
                    val top = view.binding.cashView.y.toInt()
                    binding.scrollView.scrollTo(0, top)
                    view.binding.cashView.binding.usedCashEditText.requestFocus()
                }
            }
            else -> invoke(p1 as Throwable)
        }
        return Unit
    }

    /**
     * Chooses the error reaction by kind. Kinds 1, 11 and 12 release the presenter lock before
     * anything else.
     */
    fun invoke(e: Throwable) {
        when (kind) {
            1 -> {
                presenter.releaseLock()
                e.toString()
                de.Logger2.log(*arrayOf<Any>())
            }
            3, 5 -> {
                presenter.handleError(e)
            }
            6 -> {
                // This is the only branch that sets a result code and passes true as the extra
                // handleError argument.
                presenter.setResultCode(-10002)
                presenter.handleError(e, true)
            }
            8 -> {
                // Undoes what the String path (kind 7) set up: the stored verification id is
                // cleared and the phone view is reset.
                presenter.membershipUser.vid = null
                (presenter.activity.bindingView as ShopCheckoutView).binding.verifyPhoneNumberView.reset()
                presenter.handleError(e)
            }
            9, 10 -> {
                presenter.handleError(e)
                // After the error is reported, exit is marked as requested and the checkout is
                // reloaded with true.
                presenter.exitRequested = true
                presenter.loadCheckout(true)
            }
            11 -> {
                presenter.releaseLock()
                presenter.membershipUser.validPhoneNumber = false
                // Only an HTTP 400 whose body ApiErrorParser can parse gets code-specific
                // handling. Each of those branches returns, so handleError below runs only for
                // every other error.
                val exception = e as? HttpException
                if (exception != null && exception.code() == 400) {
                    val error = ApiErrorParser.parse(exception)
                    if (error != null) {
                        val activity = presenter.activity
                        when (error.code) {
                            -20040, -20043 -> {
                                (activity.bindingView as ShopCheckoutView).showPhoneVerifyMessage(error.message, false)
                                return
                            }
                            -20042 -> {
                                (activity.bindingView as MessageView).showToast(0, error.message)
                                return
                            }
                            else -> {
                                presenter.showApiError(exception.code(), error, false, true)
                                return
                            }
                        }
                    }
                }
                presenter.handleError(e)
            }
            12 -> {
                presenter.releaseLock()
                e.toString()
                de.Logger2.log(*arrayOf<Any>())
            }
            else -> {
                presenter.handleError(e)
            }
        }
    }

    fun invoke(s: String) {
        when (kind) {
            2 -> {
                // s serves as the base that the ID-example path is appended to. The page opens for
                // a result under request code 10021.
                val url = StringUtils.concat(s, "static/membership/valid-id-example")
                presenter.startActivityForResult(WebIntents.createIntent(presenter.activity.context, presenter.getStringRes(R.string.t_acceptable_forms_of_id), url, WebActivityKey.CLOSE), 10021)
            }
            else -> {
                // Any kind other than 2 lands here, and only kind 7 reaches it from the untyped
                // invoke. s is treated as the verification id: a toast confirms the code was sent,
                // the id is stored, the countdown starts and the lock is released last.
                val view = presenter.activity.bindingView
                val message = presenter.getStringRes(R.string.t_sent_verification_code)
                (view as MessageView).showToast(0, message)
                presenter.membershipUser.vid = s
                (presenter.activity.bindingView as ShopCheckoutView).binding.verifyPhoneNumberView.startTimer()
                presenter.releaseLock()
            }
        }
    }
}
