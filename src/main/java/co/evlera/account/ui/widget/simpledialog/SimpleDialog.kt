/*
 * Builds a modal dialog from a Builder's settings and reports button presses back to the Builder's
 * listeners. On construction it dims the window and inflates one of two layouts: one places a
 * caller-supplied view inside a scroll area, the other shows content text. Both paths end in
 * bindBuilderState, which styles the title and buttons, tags each button with a BtnAction, and
 * wires the click, cancel and dismiss listeners. Button clicks and cancels with cancelable set go
 * to onClick, which calls the confirm or cancel listener and then dismisses. A lazily created host
 * object gets START and STOP events from the dialog and is passed to each button's click
 * registration.
 */
package co.evlera.account.ui.widget.simpledialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import co.evlera.account.R
import co.evlera.account.databinding.WaSimpleDialogCustomBinding
import co.evlera.account.databinding.WaSimpleDialogDefaultBinding
import co.evlera.account.databinding.WaSimpleDialogIncludeButtonsBinding
import co.evlera.account.extension.setOnClick
import co.evlera.account.ui.widget.simpledialog.extra.Builder

import unnamed.ShippingAddressActivityHost

@SuppressLint("InflateParams")
class SimpleDialog(val builder: Builder) :
    Dialog(builder.context, R.style.EvleraAccount_SimpleDialog), View.OnClickListener {

    /**
     * Set during inflateContent to the root layout of whichever variant was inflated;
     * bindBuilderState and the height calculation read it with !!, so they must run after it is
     * assigned.
     */
    private var dialogLayout: ConstraintLayout? = null
    /**
     * Only assigned in the custom-view branch; stays null for the default layout.
     */
    private var scrollLayout: ScrollView? = null

    /**
     * Created on first access, which happens while binding buttons during construction or at
     * onStart, whichever comes first.
     */
    private val lifecycleOwner = lazy { ShippingAddressActivityHost() }


    /**
     * Stored as a view tag on each clickable view so a single onClick can tell which action was
     * taken.
     */
    enum class BtnAction {
        CONFIRM, CANCEL, DIALOG_OUTSIDE
    }

    /**
     * The window check must come before the attributes are assigned and before inflation, since
     * both need the window; the attributes object is new, so only the dim flag and a 0.3 dim
     * amount are set on it.
     */
    init {
        val wlp = WindowManager.LayoutParams()
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wlp.dimAmount = 0.3f
        if (window == null) {
            throw DialogException("Bad window token, you cannot show a dialog before an Activity/Fragment is created or after it's hidden.")
        }
        window!!.attributes = wlp

        inflateContent(this)
    }

    /**
     * Runs the Builder's cancel listener first, then, only if the dialog is cancelable, tags the
     * root layout as DIALOG_OUTSIDE and routes it through onClick so the Builder's
     * onCancelListener fires and the dialog dismisses.
     */
    private fun onDialogCancel(di: DialogInterface) {
        builder.cancelListener?.onCancel(di)
        if (builder.cancelable) {
            dialogLayout?.apply{
                tag = BtnAction.DIALOG_OUTSIDE
                onClick(this)
            }
        }
    }

    /**
     * Mirrors the dialog's start and stop onto the host's lifecycle, so anything observing that
     * owner follows the dialog's visibility.
     */
    override fun onStart() {
        super.onStart()
        lifecycleOwner.value.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        lifecycleOwner.value.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Either button view or the guideline may be null; each is skipped via safe calls, while
     * dialogLayout must already be non-null.
     */
    private fun bindBuilderState(
        dialog: SimpleDialog,
        confirmView: AppCompatTextView?,
        cancelView: AppCompatTextView?,
        centerGuideline: Guideline?
    ) {
        with(builder) {
            dialogLayout!!.let { layout ->
                layout.findViewById<TextView>(R.id.dialogTitleTextView).let { view ->
                    val line = layout.findViewById<View>(R.id.line1)
                    // An empty or null title collapses the title view: text cleared, padding
                    // zeroed and size set to 5dip, and the divider line is hidden.
                    if (!titleText.isNullOrEmpty()) {
                        if(isTitleBold) {
                            view.setTypeface(null, Typeface.BOLD)
                        }
                        view.visibility = View.VISIBLE
                        line?.visibility = View.VISIBLE
                        view.text = titleText
                        // The stored value is converted to an Int and resolved as a color resource
                        // id.
                        titleTextColor?.let {
                            view.setTextColor(ContextCompat.getColor(context, it.toInt()))
                        }
                    } else {
                        view.text = null
                        line?.visibility = View.GONE
                        view.setPadding(0, 0, 0, 0)
                        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5f)
                    }
                }
            }

            // Cancel color precedence is a non-zero resource id, then a color string, then the
            // wa_bk default. For example, cancelTextColor 0 and the string "#FF0000" gives red. A
            // string that Color.parseColor cannot read makes it throw.
            if (cancelText?.isNotEmpty() == true) {
                cancelView?.let { textView ->
                    val cancelTextColorString = cancelTextColorString
                    val color = if (cancelTextColor != 0) {
                        ContextCompat.getColor(context, cancelTextColor)
                    } else if (cancelTextColorString != null) {
                        Color.parseColor(cancelTextColorString)
                    } else {
                        ContextCompat.getColor(context, R.color.wa_bk)
                    }
                    textView.setTextColor(color)
                    cancelTextSize?.let {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
                    }
                    if (isCancelTextBold) {
                        textView.setTypeface(null, Typeface.BOLD)
                    }
                    if (cancelText != null) {
                        textView.text = cancelText
                    }
                    // The tag is required: onClick casts the tag to BtnAction and would throw for
                    // any other value.
                    textView.tag = BtnAction.CANCEL
                    textView.setOnClick(lifecycleOwner.value) {
                        this@SimpleDialog.onClick(it)
                    }
                    textView.visibility = View.VISIBLE
                }
            } else {
                // With no cancel text the cancel button is hidden and the center guideline is
                // moved to 0% of the width.
                cancelView?.visibility = View.GONE
                centerGuideline?.setGuidelinePercent(0f) // 0% the width
            }

            // Confirm color uses a color state list when a resource id is given, so the color can
            // follow states such as isEnabled below; otherwise it uses the string, then the
            // wa_mt01 default.
            if (confirmText?.isNotEmpty() == true) {
                confirmView?.let { textView ->
                    if (confirmTextColor != 0) {
                        textView.setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                confirmTextColor
                            )
                        )
                    } else {
                        val color =
                            confirmTextColorString?.let { Color.parseColor(it) }
                                ?: ContextCompat.getColor(context, R.color.wa_mt01)
                        textView.setTextColor(color)
                    }
                    confirmTextSize?.let {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
                    }
                    if (isConfirmTextBold) {
                        textView.setTypeface(null, Typeface.BOLD)
                    }
                    if (confirmText != null) {
                        textView.text = confirmText
                    }
                    // A disabled confirm view still carries its tag and listener.
                    textView.isEnabled = isConfirmEnabled
                    textView.tag = BtnAction.CONFIRM
                    textView.setOnClick(lifecycleOwner.value) {
                        this@SimpleDialog.onClick(it)
                    }
                    textView.visibility = View.VISIBLE
                }
            } else {
                // With no confirm text the confirm button is hidden and the guideline is moved to
                // 100% of the width.
                confirmView?.visibility = View.GONE
                centerGuideline?.setGuidelinePercent(1f) // 100% the width
            }

            dialog.setCancelable(cancelable)
            if (builder.dismissListener != null) {
                dialog.setOnDismissListener(builder.dismissListener)
            }
            // Routes dialog cancellation through onDialogCancel.
            dialog.setOnCancelListener { di ->
                onDialogCancel(
                    di
                )
            }
            if (builder.cancelListener != null) {
                dialog.setOnCancelListener(builder.cancelListener)
            }
        }
    }



    /**
     * Must run before bindBuilderState because it assigns dialogLayout and inflates the button
     * views that bindBuilderState styles.
     */
    private fun inflateContent(dialog: SimpleDialog) {
        with(builder) {
            if (customView != null) {
                // A custom view cannot be combined with content text
                if (contentText != null) {
                    // Thrown during construction, so a Builder with both a custom view and content
                    // text never produces a dialog.
                    throw IllegalStateException("validateCustomDialog - You cannot use it when you have content")
                }

                val dialogBinding =
                    WaSimpleDialogCustomBinding.inflate(LayoutInflater.from(this@SimpleDialog.context))
                setContentView(dialogBinding.root)

                dialogLayout = dialogBinding.customDialogLayout
                scrollLayout = dialogBinding.layoutScroll

                // Both views are measured unconstrained to get their natural heights before the
                // scroll area is sized.
                customView?.let {
                    // Measure custom dialog height
                    it.measure(
                        MeasureSpec.makeMeasureSpec(
                            0,
                            MeasureSpec.UNSPECIFIED
                        ),
                        MeasureSpec.makeMeasureSpec(
                            0,
                            MeasureSpec.UNSPECIFIED
                        )
                    )
                    dialogLayout?.measure(
                        MeasureSpec.makeMeasureSpec(
                            0,
                            MeasureSpec.UNSPECIFIED
                        ),
                        MeasureSpec.makeMeasureSpec(
                            0,
                            MeasureSpec.UNSPECIFIED
                        )
                    )
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = wm.defaultDisplay
                    val screenSize = Point()
                    display.getSize(screenSize) // Get display screen size

                    // Caps the scroll height when the custom view is too tall. Example: screen
                    // height 2000 and dialog layout 400 give availableHeight 1600 and maxHeight
                    // 1300. A custom view measured at 1500 exceeds 1300, so the height becomes
                    // 1300, or 1250 when titleText is non-null. A view at or under 1300 keeps
                    // WRAP_CONTENT.
                    scrollLayout?.let { scroll ->
                        scroll.layoutParams =
                            (scroll.layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                val availableHeight =
                                    screenSize.y - dialogLayout!!.measuredHeight
                                val maxHeight = availableHeight - 300
                                if (it.measuredHeight > maxHeight) {
                                    this.height = maxHeight
                                    titleText?.let {
                                        this.height = availableHeight - 350
                                    }

                                }
                            }
                        // The custom view is added only when scrollLayout is non-null.
                        scroll.addView(customView) // Add view to scroll layout
                    }
                }

                val buttonBinding = WaSimpleDialogIncludeButtonsBinding.bind(dialogBinding.buttonInclude.root)

                bindBuilderState(
                    dialog,
                    buttonBinding.dialogConfirmTextView,
                    buttonBinding.dialogCancelTextView,
                    buttonBinding.centerGuideline
                )
            } else {
                val dialogBinding =
                    WaSimpleDialogDefaultBinding.inflate(LayoutInflater.from(this@SimpleDialog.context))
                setContentView(dialogBinding.root)

                dialogLayout = dialogBinding.defaultDialogLayout

                val dialogContentTextView = dialogBinding.dialogContentTextView

                // When content text is null or empty, the content view is left as inflated.
                if (!contentText.isNullOrEmpty()) {
                    // The extra left padding is added on top of the view's existing left padding
                    // rather than replacing it.
                    contentPaddingLeft?.let {
                        dialogContentTextView.setPadding(
                            dialogContentTextView.paddingLeft + it,
                            dialogContentTextView.paddingTop,
                            dialogContentTextView.paddingRight,
                            dialogContentTextView.paddingBottom
                        )
                    }
                    dialogContentTextView.text = contentText
                    // Lets long content scroll inside the text view itself.
                    dialogContentTextView.movementMethod = ScrollingMovementMethod.getInstance()
                }

                val buttonBinding = WaSimpleDialogIncludeButtonsBinding.bind(dialogBinding.buttonInclude.root)

                // Hides both buttons first. bindBuilderState makes a button visible again when
                // that button's text is non-empty.
                if (isNoneButton) {
                    buttonBinding.dialogCancelTextView.visibility = View.GONE
                    buttonBinding.dialogConfirmTextView.visibility = View.GONE
                }
                bindBuilderState(
                    dialog,
                    buttonBinding.dialogConfirmTextView,
                    buttonBinding.dialogCancelTextView,
                    buttonBinding.centerGuideline
                )

            }
        }
    }

    /**
     * Exposes the Builder's tag so callers can identify this dialog; it is unrelated to the view
     * tags holding BtnAction values.
     */
    val tag: Any?
        get() = builder.tag

    /**
     * Calls the listener for the tagged action, then always dismisses, even when no listener is
     * set. CANCEL and DIALOG_OUTSIDE share the cancel listener.
     */
    override fun onClick(v: View) {
        when (v.tag as BtnAction) {
            BtnAction.CONFIRM -> {
                builder.onConfirmListener?.onClick(this)
            }

            BtnAction.CANCEL, BtnAction.DIALOG_OUTSIDE -> {
                builder.onCancelListener?.onClick(this)
            }
        }
        dismiss()
    }

    /**
     * Subclassing BadTokenException lets callers that already catch that exception also catch the
     * missing-window failure from init.
     */
    class DialogException(message: String) : WindowManager.BadTokenException(message)

    fun interface OnButtonClickListener {
        fun onClick(dialog: SimpleDialog)
    }
}
