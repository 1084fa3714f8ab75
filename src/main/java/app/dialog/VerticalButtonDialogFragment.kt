/*
 * Shows a dialog fragment with a title, a scrolling description and two stacked buttons, all
 * filled from fragment arguments. onCreateView inflates the layout and collects its views into an
 * ItemBinding. onViewCreated sizes the window, sets a transparent inset background, checks the
 * arguments and fills the views. This means viewBinding must be set in onCreateView before
 * onViewCreated reads it. Button taps go through ButtonClickListener, which dismisses the dialog
 * and then calls positiveListener or negativeListener. Cancel and dismiss events are forwarded to
 * the optional listeners.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.util.DisplayUtils
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.SmallSolidButton
import co.valmetro.evlera.widget.SmallStrokeButton
import viewbinding.ItemBinding
import viewutil.ViewLookup

class VerticalButtonDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0x00
    }

    var cancelListener: DialogInterface.OnCancelListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * This is set only in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ItemBinding

    /**
     * ButtonClickListener reads these at click time, so they can be assigned any time before a
     * tap; if one is null, the tap only dismisses.
     */
    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    override fun onCancel(dialog: DialogInterface) {
        if(cancelListener != null) {
            cancelListener!!.onCancel(dialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if(dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        // The layout is inflated without a parent and each required child is looked up by ID. A
        // missing child throws NullPointerException with the resource name.
        val view = inflater.inflate(R.layout.evlera_vertical_button_dialog, null, false)

        val descriptionTextView = ViewLookup.findChildViewById(view, R.id.descriptionTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTextView))
        val dividerView = ViewLookup.findChildViewById(view, R.id.dividerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerView))
        val negativeTextView = ViewLookup.findChildViewById(view, R.id.negativeTextView) as SmallStrokeButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.negativeTextView))
        val positiveTextView = ViewLookup.findChildViewById(view, R.id.positiveTextView) as SmallSolidButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.positiveTextView))
        val titleTextView = ViewLookup.findChildViewById(view, R.id.titleTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView))
        val needed = view as ConstraintLayout

        this.viewBinding = ItemBinding(needed,descriptionTextView,dividerView,negativeTextView,positiveTextView,titleTextView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window takes the full width and wraps its height; the visible margins come from the
        // inset drawable set below.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        DisplayUtils.run {
            val minWidth = dpToPx(requireContext(), 360f)
            val screenWidth = getScreenWidth(requireContext())
            val minHorizontalPadding = dpToPx(requireContext(), 20f)
            // Screens narrower than 360dp get a 20dp bottom inset, and all others get 46dp.
            val l = if(screenWidth < minWidth) {
                dpToPx(requireContext(), 20f)
            }
            else {
                dpToPx(requireContext(), 46f)
            }

            // The top inset is l minus the status bar height, clamped at zero. For example, l =
            // 46dp with a 24dp status bar gives a 22dp top inset, a 46dp bottom inset and 20dp on
            // each side.
            val topPadding = l - getStatusBarHeight(requireContext())
            val drawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT),
                minHorizontalPadding, if(topPadding <= 0) 0 else topPadding, minHorizontalPadding, l
            )
            dialog?.window?.setBackgroundDrawable(drawable)
        }

        val args = arguments
        // Arguments are required, and a missing bundle throws IllegalArgumentException with no
        // message.
        args ?: throw IllegalArgumentException()

        val title = args.getCharSequence("title")
        val description = args.getCharSequence("description")
        val positiveButtonText = args.getString("positiveButtonText")
        val negativeButtonText = args.getString("negativeButtonText")

        // At least one of title and description must be non-blank, and whichever is blank is
        // hidden with GONE.
        if(title.isNullOrBlank() && description.isNullOrBlank()) {
            throw IllegalArgumentException("Must have title or description")
        }

        viewBinding.titleTextView.run {
            setText(title)
            visibility = if(title.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        viewBinding.descriptionTextView.run {
            setText(description)
            visibility = if(description.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // Both button labels are required. This check runs only after the title and description
        // views have been filled.
        if(positiveButtonText.isNullOrBlank() || negativeButtonText.isNullOrBlank()) {
            throw IllegalArgumentException("You must have both positiveButtonText and negativeButtonText.")
        }

        viewBinding.positiveTextView.text = positiveButtonText
        viewBinding.negativeTextView.text = negativeButtonText

        viewBinding.descriptionTextView.movementMethod = ScrollingMovementMethod.getInstance()
        // Type 0 marks the positive button and type 1 the negative one.
        viewBinding.positiveTextView.setOnClickListener(ButtonClickListener(this, 0))
        viewBinding.negativeTextView.setOnClickListener(ButtonClickListener(this, 1))
    }
}
