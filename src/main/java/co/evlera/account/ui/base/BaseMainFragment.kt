/*
 * Gives main-flow fragments a shared MainViewModel and one place to react to its events. On
 * creation the fragment collects the main view model's event stream through repeatOnStarted.
 * collectViewModelEvent adds the same routing for another view model and forwards its loading flag
 * to the host activity. Every collected event goes through handleEvent, which turns it into a
 * toast, a navigation, a dialog or a sign-up cancellation.
 */
package co.evlera.account.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import co.evlera.account.R
import co.evlera.account.WaNavigationMainDirections
import co.evlera.account.extension.repeatOnStarted
import co.evlera.account.ui.scene.main.Event
import co.evlera.account.ui.scene.main.MainActivity
import co.evlera.account.ui.scene.main.MainViewModel
import co.evlera.account.ui.webview.WebViewActivity
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder

abstract class BaseMainFragment<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(bindingInflater) {
    /**
     * Scoped to the host activity, so every fragment under that activity shares one instance and
     * its events.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    fun getViewModel(): MainViewModel = mainViewModel

    /**
     * Null when the host is not a MainActivity, which makes cancelSignUp and the loading indicator
     * no-ops; the cast runs once, on first use, and its result is kept.
     */
    private val mainActivity: MainActivity? by lazy {
        activity as? MainActivity
    }

    /**
     * Open so subclasses can change cancellation; the CancelSignUp and InvalidSocialIdToken events
     * both route here with their text.
     */
    open fun cancelSignUp(result: String? = null) {
        mainActivity?.cancelSignUp(result)
    }

    fun launchWebView(launcher: ActivityResultLauncher<Intent>?, url: String) {
        // Returns without building an intent when the fragment has no activity; a null launcher
        // still builds the intent but launches nothing.
        val context = activity ?: return
        val intent = WebViewActivity.newInstance(context, url)
        launcher?.launch(intent)
    }

    /**
     * Its events share handleEvent with the main view model's, and its loading state drives the
     * activity's indicator.
     */
    fun collectViewModelEvent(viewModel: BaseViewModel) {
        repeatOnStarted {
            viewModel.isLoading.collect { isLoading ->
                mainActivity?.showLoading(isLoading)
            }
        }
        repeatOnStarted {
            viewModel.event.collect { handleEvent(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repeatOnStarted {
            mainViewModel.event.collect { handleEvent(it) }
        }
    }

    /**
     * Each branch ends the call after acting, and unmatched events are ignored, so a subclass can
     * override this and pass unknown cases to super.
     */
    open fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowNetworkError -> {
                showToastRes(R.string.wa_message_network_retry)
                return
            }

            is Event.ExceedSocialConnection -> {
                navigateTo(R.id.waExceedSocialConnectionFragment)
                return
            }

            is Event.CancelSignUp -> {
                cancelSignUp(event.text)
                return
            }

            is Event.InvalidSocialIdToken -> {
                cancelSignUp(event.text)
                return
            }

            is Event.UserStatusRetire -> { // 탈퇴 처리된 계정
                showToastRes(R.string.wa_message_your_account_is_retired)
                return
            }

            is Event.ShowErrorPage -> {
                // The event text is formatted into the error description string, which becomes the
                // error page's argument.
                val msg = getString(R.string.wa_account_connection_error_description, event.text)
                navigate(
                    WaNavigationMainDirections.actionGlobalErrorPageFragment(
                        msg
                    )
                )
                return
            }

            is Event.ShowNoKidsPage -> {
                navigate(WaNavigationMainDirections.actionGlobalErrorNoKidsFragment())
                return
            }

            is Event.ShowKidsSnsErrorPage -> {
                navigate(WaNavigationMainDirections.actionGlobalErrorKidsSnsFragment())
                return
            }

            is Event.ShowDialog -> {
                showMessageDialog(event.title, event.text)
                return
            }

            is Event.ShowToast -> {
                showToast(event.text)
                return
            }

            is Event.Error -> {
                showToast(event.exception.message)
                return
            }

            is Event.UserStatusEmailVerifyRequiredForKids -> {
                // Falls back to the default verify-email text when the event has no message; if
                // the fragment is detached, no dialog is shown.
                val message = event.message ?: getString(R.string.wa_message_verify_email)
                val confirmRequest = ConfirmRequestListener(this, event.email)
                val context = context ?: return
                val builder = Builder(context)
                    .setCancelable(true)
                    .setContent(message)
                    .setBtnConfirmText(getString(R.string.wa_message_request_verification))
                    .setBtnCancelText(getString(R.string.wa_button_close))
                    .onConfirm(confirmRequest)
                SimpleDialog(builder).show()
                return
            }

            else -> return
        }
    }
}
