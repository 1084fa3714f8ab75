/*
 * Handles Play services task completions and input error events in one class whose kind picks the
 * target and argument types. As a task listener, it either removes a finished TaskCompletionSource
 * from a tracker's pending set, or opens the Uri the task produced for a GenericIdpActivity or
 * RecaptchaActivity. It prefers a custom tab and falls back to a browser intent. As an input error
 * listener, it shows an error toast on a shipping form or a cash input. Each callback reads kind
 * on its own, so kind 0 expects different types in onComplete and onInputError.
 */
package auth.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.inputfilter.InputErrorListener
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.weply.screen.shop.checkout.view.CashView
import co.valmetro.evlera.widget.BeNXEditText
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.RecaptchaActivity
import ui.spinner.StyledToast
import o.CustomTabsBuilder
import shipping.register.RegisterShippingView

/**
 * target and argument are cast without checks in each branch, so a pairing that does not match
 * kind fails with ClassCastException when the callback runs.
 */
class AuthTaskCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
): OnCompleteListener<Any?>, InputErrorListener {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Drops the source once its task completes. This is done under tracker.lock so it
            // cannot interleave with other code synchronized on that lock.
            0 -> {
                val tracker = target as TaskTracker
                val completionSource = argument as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(completionSource)
                }
            }
            1 -> {
                val genericIdpActivity = target as GenericIdpActivity
                val intent =  Intent("android.intent.action.VIEW")
                // A null result means no app handles a plain VIEW intent. In that case the
                // activity's zze is called with the package name and nothing is opened.
                val resolveInfo = genericIdpActivity.packageManager.resolveActivity(intent, 0)
                val targetPackageName = argument as String
                if (resolveInfo != null) {
                    val serviceInfos = genericIdpActivity.packageManager.queryIntentServices(
                        Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    // Any installed custom tabs service makes the link open in a custom tab.
                    // Otherwise a VIEW intent that carries the package name as the browser
                    // application id goes to a browser.
                    if (serviceInfos != null && !serviceInfos.isEmpty()) {
                        val builder = CustomTabsBuilder()
                        val customTabsIntent = builder.build()
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                        // task.result must be a Uri, or the cast fails here.
                        customTabsIntent.launchUrl(genericIdpActivity, task.result as Uri)
                    } else {
                        val intent3 = Intent("android.intent.action.VIEW", (task.result as Uri))
                        intent3.putExtra("com.android.browser.application_id", targetPackageName)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
                        intent3.addFlags(0x40000000)
                        intent3.addFlags(0x10000000)
                        genericIdpActivity.startActivity(intent3)
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    genericIdpActivity.zze(targetPackageName, null)
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here. The flow is the same for
                // RecaptchaActivity, except that the custom tab intent also gets the two launch
                // flags the browser intent uses.
                val recaptchaActivity = target as RecaptchaActivity
                val pkgName = argument as String
                val intent = Intent("android.intent.action.VIEW")
                if (recaptchaActivity.packageManager.resolveActivity(intent, 0) != null) {
                    val serviceInfos = recaptchaActivity.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (serviceInfos != null && !serviceInfos.isEmpty()) {
                        val builder = CustomTabsBuilder()
                        val intent = builder.build()
                        (intent.intent as Intent).addFlags(0x40000000)
                        (intent.intent as Intent).addFlags(0x10000000)
                        intent.launchUrl(recaptchaActivity, task.result as Uri)
                    } else {
                        val intent = Intent("android.intent.action.VIEW", task.result as Uri)
                        intent.putExtra("com.android.browser.application_id", pkgName)
                        intent.addFlags(0x40000000)
                        intent.addFlags(0x10000000)
                        recaptchaActivity.startActivity(intent)
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    recaptchaActivity.zze(pkgName, null)
                }
            }
        }
    }

    override fun onInputError() {
        when (kind) {
            0 -> {
                // kind 0: argument supplies the Context used to load the string, and target shows
                // it through showToast with 0 as its first argument.
                val activityDialogHelper = target as RegisterShippingView
                val it = argument as Context
                val errorText = it.getString(R.string.t_please_enter_phone_number_without_any_spaces)

                activityDialogHelper.showToast(0, errorText)
            }
            else -> {
                // Any other kind: the message is loaded through the edit text's own context.
                val editText = target as BeNXEditText
                val context = editText.context
                val message = editText.context.getString(R.string.t_you_cannot_enter_this_character)
                // argument must be a CashView, and its root view is passed along with the current
                // screen height.
                StyledToast.show(
                    context,
                    message,
                    (argument as CashView).binding.root,
                    DisplayUtils.current.screenSize.y
                )
            }
        }
    }
}
