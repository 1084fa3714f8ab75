/*
 * Routes several listener callbacks through one class whose target and mode decide the outcome.
 * For input errors, mode 0 and unlisted modes show a phone-number toast, while mode 1 re-sets the
 * focused name field and shows a name-format toast in a checkout view. In mode 0, a failed task
 * reschedules a token refresh with a doubling delay when the error is a network failure. In other
 * modes, and for every success and cancellation, target is treated as a CountDownLatch and counted
 * down, so the no-argument constructor yields a one-shot waiter that any outcome releases.
 */
package app.tasks

import android.content.Context
import android.view.View

import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.view.MembershipView
import co.valmetro.evlera.widget.BeNXEditText

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseNetworkException

import java.util.concurrent.CountDownLatch

import layout.ToastOffset
import refresh.RefreshHolder
import text.StringConcat
import toast.ToastProvider
import ui.spinner.StyledToast
import app.inputfilter.InputErrorListener

class TaskCallback(@JvmField val target: Any?, @JvmField var mode: Int) : OnFailureListener, OnSuccessListener<Any?>, OnCanceledListener, InputErrorListener {

    /**
     * Mode 0, in which onFailure treats target as a RefreshHolder.
     */
    constructor(holder: RefreshHolder) : this(holder, 0)

    override fun onInputError() {
        when (mode) {
            0 -> {
                val context = target as Context
                val message = context.getString(R.string.t_please_enter_phone_number_without_any_spaces)
                StyledToast.show(context, message, 0)
            }
            1 -> {
                // Mode 1: the text of whichever name field has focus is set back into it and the
                // cursor is moved to its end. Then the name-format message goes to toaster.r with
                // the anchor view and the standard y offset.
                val view = target as MembershipView
                val focused = (view.binding.primaryNameInput as BeNXEditText).isFocused
                val binding = view.binding
                if (focused) {
                    val text: CharSequence? = (binding.primaryNameInput as BeNXEditText).text
                    if (text != null) {
                        (binding.primaryNameInput as BeNXEditText).setText(text)
                        (binding.primaryNameInput as BeNXEditText).setSelection(text.length)
                    }
                } else if (binding.secondaryNameInput.isFocused) {
                    val text: CharSequence? = binding.secondaryNameInput.text
                    if (text != null) {
                        binding.secondaryNameInput.setText(text)
                        binding.secondaryNameInput.setSelection(text.length)
                    }
                }
                val toaster = ToastProvider.toaster
                val context = view.context
                val message = view.context.getString(R.string.t_checkout_enter_hangul_or_alpha)
                val rootId = binding.rootId
                val y = ToastOffset.standard.y
                toaster.r(context, message, binding.anchorView, y)
            }
            else -> {
                // Any other mode expects the edit text itself as target and takes the context from
                // it.
                val view: View = target as BeNXEditText
                val context = view.context
                val message = view.context.getString(R.string.t_please_enter_phone_number_without_any_spaces)
                StyledToast.show(context, message, 0)
            }
        }
    }

    /**
     * Mode 1 with a count of 1, so the first success, failure or cancellation releases waiters;
     * countDown on a latch already at zero has no further effect.
     */
    constructor() : this(CountDownLatch(1), 1)

    // The argument is ignored; the callback always waits on a fresh latch
    constructor(flags: Int) : this()

    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                // Only network failures reschedule; any other exception in mode 0 is ignored.
                if (e is FirebaseNetworkException) {
                    val logger = TokenRefresher.logger
                    logger.log("Failure to refresh token; scheduling refresh after failure")
                    val refresher = (target as RefreshHolder).refresher as TokenRefresher
                    val seconds = refresher.refreshDelaySeconds.toInt()
                    // Double the delay up to 960 seconds; any other value restarts at 30
                    val delay: Long
                    // For example 120 becomes 240, 480 becomes 960, 960 stays 960, and a value
                    // such as 45 resets to 30. The comparison uses the Int value; the doubling
                    // uses the stored Long.
                    if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                        delay = if (seconds != 960) 30L else 960L
                    } else {
                        val current = refresher.refreshDelaySeconds
                        delay = current + current
                    }
                    refresher.refreshDelaySeconds = delay
                    val currentTimeMillis = System.currentTimeMillis()
                    // The next refresh time is now plus the delay in milliseconds, so 240 seconds
                    // gives now + 240000. The same millisecond delay is used to post the refresh
                    // runnable.
                    refresher.nextRefreshTimeMillis = refresher.refreshDelaySeconds * 1000L + currentTimeMillis
                    logger.log(StringConcat.concat("Scheduling refresh for ", refresher.nextRefreshTimeMillis))
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.refreshDelaySeconds * 1000L)
                }
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Counts down the target latch whatever the result; the result value itself is not kept.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * A cancellation releases waiters the same way a success or failure does.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }
}
