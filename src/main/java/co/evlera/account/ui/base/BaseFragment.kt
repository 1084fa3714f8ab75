/*
 * Base for fragments that own a view binding, one message dialog and navigation helpers. The
 * subclass passes its binding's inflate function. onCreateView stores the binding and
 * onDestroyView clears it, so binding can only be read between those two calls. Navigation calls
 * log and swallow any exception instead of crashing, and each new message replaces the dialog,
 * which is dismissed when the fragment is destroyed.
 */
package co.evlera.account.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import co.evlera.account.R
import co.evlera.account.extension.showToast
import co.evlera.account.ui.widget.simpledialog.SimpleDialog
import co.evlera.account.ui.widget.simpledialog.extra.Builder
import co.evlera.account.util.Logx

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null

    private var dialog: SimpleDialog? = null

    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = requireNotNull(_binding)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed view alive while the fragment
        // instance lives on, for example on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    fun showToastRes(@StringRes stringRes: Int) {
        context?.let { showToast(it.getString(stringRes)) }
    }

    fun navigate(navDirections: NavDirections) {
        try {
            findNavController().navigate(navDirections)
        } catch (e: Exception) {
            Logx.e(e)
        }
    }

    fun navigateTo(@IdRes destination: Int) {
        try {
            findNavController().navigate(destination, null, null)
        } catch (e: Exception) {
            Logx.e(e)
        }
    }

    // Navigates to the destination while popping the back stack up to that same destination
    fun popUpTo(@IdRes destination: Int, inclusive: Boolean, saveState: Boolean = false, singleTop: Boolean) {
        try {
            val popBuilder = NavOptions.Builder()
                .setPopUpTo(destination, inclusive, saveState)
                .setLaunchSingleTop(singleTop)

            findNavController().navigate(destination, null, popBuilder.build())
        } catch (e: Exception) {
            Logx.e(e)
        }
    }

    fun showMessageDialog(title: String?, message: String?) {
        // Nothing is shown when both are null or empty, but either one alone still yields a
        // dialog.
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) return
        context?.let { context ->
            val builder = Builder(context)
                .setCancelable(true)
                .setBtnConfirmText(getString(R.string.wa_button_ok))
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            if (!message.isNullOrEmpty()) builder.setContent(message)
            // Any earlier dialog is dismissed first, so at most one stays open and referenced.
            dialog?.dismiss()
            dialog = SimpleDialog(builder).apply { show() }
        }
    }

    fun showToast(content: String?) {
        // Posting to the root view defers the toast to the view's message queue.
        if (isDetached || isRemoving || lifecycle.currentState == Lifecycle.State.DESTROYED) return
        binding.root.post { context?.showToast(content) }
    }
}
