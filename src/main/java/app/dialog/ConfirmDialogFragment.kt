/*
 * Shows a confirmation dialog whose title, message, button texts, colors and cancel behavior come
 * from a DialogParams read from the fragment's arguments. createContentView stores the binding,
 * setupArguments stores the params, and setupViews and setupListeners read both lateinit
 * properties. Those two therefore need the first two to have run, and Kotlin throws
 * UninitializedPropertyAccessException if either property is still unset. Button clicks reach the
 * caller's positiveListener or negativeListener through DialogClickListener.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DisplayUtils
import viewbinding.DialogDefaultBinding

class ConfirmDialogFragment : BaseDialogFragment() {

    /**
     * Run by the DialogClickListener(this, 0) given to the positive button; null means the click
     * calls nothing here.
     */
    var positiveListener: ((DialogInterface) -> Unit)? = null
    var negativeListener: ((DialogInterface) -> Unit)? = null
    /**
     * Assigned only in createContentView; the setup methods read it afterwards.
     */
    lateinit var viewBinding: DialogDefaultBinding
    lateinit var dialogParams: DialogParams

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createContentView(inflater: LayoutInflater): LinearLayout {
        viewBinding = DialogDefaultBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun setupArguments() {
        // A fragment shown without any arguments bundle fails here.
        val args = arguments ?: throw IllegalArgumentException()
        // A missing or mistyped entry leaves the params unset without failing
        val params = if (Build.VERSION.SDK_INT >= 33) {
            ArgumentReader.readParcelable(args) as Parcelable?
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("dialogParams") as? DialogParams
        }
        dialogParams = params as DialogParams? ?: return
    }

    override fun setupViews() {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The width is 280 passed through DisplayUtils.dpToPx; -2 is the WRAP_CONTENT
                // value, so the height follows the content.
                window.setLayout(DisplayUtils.dpToPx(requireContext(), 280f), -2)
            }
            // The single cancelable flag drives both back-key cancelling and outside-touch
            // cancelling.
            dialog.setCancelable(dialogParams.cancelable)
            dialog.setCanceledOnTouchOutside(dialogParams.cancelable)
        }
    }

    override fun setupListeners() {
        val params = dialogParams
        val title = params.title
        val message = params.message
        // isBlank also rejects whitespace, so a title of "  " with a null message still throws.
        if ((title == null || title.isBlank()) &&
            (message == null || message.isBlank())
        ) {
            throw IllegalArgumentException("Must have title or message")
        }

        val titleTextView = viewBinding.titleView
        // Here length is tested rather than isBlank, so a whitespace-only title passes the check
        // above when a message exists and is still shown.
        if (title == null || title.length == 0) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = title
        }

        if (message != null && message.length != 0) {
            val contentTextView = viewBinding.contentView
            contentTextView.text = message
            // Lets a long message scroll inside its own text view; with no message the content
            // view is left untouched.
            contentTextView.movementMethod = ScrollingMovementMethod.getInstance()
        }

        // The bar is hidden only when both texts are null; an empty string still counts as
        // present.
        if (params.positiveButtonText == null && params.negativeButtonText == null) {
            val buttonBar = viewBinding.buttonLayout
            val buttonBarView = when (buttonBar.layoutKind) {
                0 -> buttonBar.rootView as ConstraintLayout
                else -> buttonBar.rootView as ConstraintLayout
            }
            buttonBarView.visibility = View.GONE
        }

        // -1 and -2 equal DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, and action 0 or 1
        // picks which fragment callback the click runs.
        bindButton(
            -1,
            viewBinding.buttonLayout.confirmTextView as AppCompatTextView,
            params.positiveButtonText,
            params.positiveTextColorId,
            DialogClickListener(this, 0),
        )
        bindButton(
            -2,
            viewBinding.buttonLayout.cancelTextView as AppCompatTextView,
            params.negativeButtonText,
            params.negativeTextColorId,
            DialogClickListener(this, 1),
        )
    }
}
