/*
 * Builds a themed Dialog from an AlertDialogBuilder in one of two layouts. If the builder has
 * items, it shows a radio list wired into a ListDialogBinding; otherwise it uses the default text
 * layout through DialogDefaultBinding. The constructor then fills the title, cancel and confirm
 * views from whichever binding was chosen. Last, it copies the builder's cancelable,
 * touch-outside, dismiss and cancel settings. In the list form, confirm hands the adapter's
 * selected items to confirmCallback; in the text form it calls positiveListener with
 * BUTTON_POSITIVE. Either way the dialog dismisses itself afterwards, and show() does nothing once
 * the builder's activity is finishing.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ContextServices
import binding.LayoutBinding
import co.valmetro.simpledialog.widget.SimpleRecyclerView
import co.valmetro.weply.R
import dialogbuilder.AlertDialogBuilder
import holders.MixedItemAdapter
import selection.RadioSelection
import viewbinding.ButtonBarBinding
import viewbinding.DialogDefaultBinding
import viewbinding.ListDialogBinding
import viewutil.ViewLookup

class SimpleListDialog(val builder: AlertDialogBuilder) : Dialog(
    builder.activity, R.style.SimpleDialogTheme) {

    /**
     * items and adapter stay null in the text form; they are set only when the builder supplies
     * items.
     */
    var items: ArrayList<RadioSelection>? = null
    var adapter: MixedItemAdapter? = null

    /**
     * binding is assigned exactly once in init, to either ListDialogBinding or
     * DialogDefaultBinding. All later view lookups and the confirm action branch on which of the
     * two it is.
     */
    val binding: LayoutBinding

    init {
        var listDialogItems = builder.items

        // A list dialog needs a title and a confirmCallback and must not have content. Breaking
        // any of these throws IllegalStateException before anything is inflated.
        if(listDialogItems != null) {
            if (builder.content != null) {
                throw IllegalStateException("validateListDialog - You cannot use it when you have content")
            }

            if (builder.title == null) {
                throw IllegalStateException("validateListDialog - title is not set!")
            }

            if (builder.confirmCallback == null) {
                throw IllegalStateException("validateListDialog - onConfirmWithSelectionCallback is not set!")
            }

            // The list layout is inflated with no parent and each required child is looked up by
            // ID. A missing child throws NullPointerException with the resource name.
            val view = LayoutInflater.from(context).inflate(R.layout.benx_simple_dialog_radio_list, null, false)
            val buttonLayout = ViewLookup.findChildViewById(view, R.id.buttonLayout)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonLayout))
            val buttonBar = ButtonBarBinding.bind(buttonLayout)
            // buttonTopLineView and titleUnderLineView are only checked for presence and are not
            // kept in the binding.
            ViewLookup.findChildViewById(view, R.id.buttonTopLineView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonTopLineView))
            val recyclerView = ViewLookup.findChildViewById(view, R.id.recyclerView) as SimpleRecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
            val titleTextView = ViewLookup.findChildViewById(view, R.id.titleTextView) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView))
            ViewLookup.findChildViewById(view, R.id.titleUnderLineView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleUnderLineView))
            val layout = view as ConstraintLayout

            binding = ListDialogBinding(layout, buttonBar, recyclerView, titleTextView)
            setContentView(layout)

            this.items = listDialogItems
            // items!! cannot fail here, because items was just assigned from the non-null
            // listDialogItems.
            this.adapter = MixedItemAdapter(this, items!!)
            (binding as ListDialogBinding).recyclerView.apply {
                adapter = this@SimpleListDialog.adapter
            }

            adapter!!.notifyDataSetChanged()
        }
        else {
            binding = DialogDefaultBinding.inflate(LayoutInflater.from(context))
            setContentView((binding as DialogDefaultBinding).root)

            // Content is set and made scrollable only when it is non-empty; otherwise the content
            // view keeps what the layout gives it.
            if(!builder.content.isNullOrEmpty()) {
                (binding as DialogDefaultBinding).run {
                    contentView.text = builder.content
                    contentView.movementMethod = ScrollingMovementMethod.getInstance()
                }
            }
        }

        /**
         * Set title and its visibility
         */
        val titleText = builder.title
        // Both layouts expose a title view, and a null or empty builder title hides it.
        val titleView: AppCompatTextView? = when (binding) {
            is ListDialogBinding -> (binding as ListDialogBinding).titleView
            is DialogDefaultBinding -> (binding as DialogDefaultBinding).titleView
            else -> null // Handle other types of bindings
        }
        titleView?.run {
            if (titleText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = titleText
            }
        }

        // The cancel-side view carries negativeText and fires negativeListener, then dismisses. It
        // is only made visible when negativeText is non-empty.
        if(!builder.negativeText.isNullOrEmpty()) {
            when (binding) {
                is ListDialogBinding -> (binding as ListDialogBinding).buttonBar.cancelTextView
                is DialogDefaultBinding -> (binding as DialogDefaultBinding).buttonLayout.cancelTextView
                else -> null // Handle other types of bindings
            }?.run {
                setTextColor(ContextServices.getColor(builder.activity, R.color.brand_mint_stroke))
                text = builder.negativeText
                setOnClickListener {
                    builder.negativeListener?.onClick(this@SimpleListDialog)
                    dismiss()
                }
                visibility = View.VISIBLE
            }
        }

        val confirmView: AppCompatTextView? = when (binding) {
            is ListDialogBinding -> (binding as ListDialogBinding).buttonBar.confirmTextView
            is DialogDefaultBinding -> (binding as DialogDefaultBinding).buttonLayout.confirmTextView
            else -> null // Handle other types of bindings
        }
        confirmView?.run {
            setTextColor(ContextServices.getColor(builder.activity, R.color.brand_mint_stroke))
            // positiveText is applied even when it is null.
            text = builder.positiveText
            setOnClickListener {
                // The confirm action depends on the binding type, and dismiss() runs after the
                // callback in both branches.
                when (binding) {
                    is ListDialogBinding -> {
                        val dialog = this@SimpleListDialog
                        val adapter = adapter
                        val positiveCallback = builder.confirmCallback
                        if (adapter == null) {
                            positiveCallback?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                        } else {
                            // The selections currently held by the adapter are passed to
                            // onConfirmWithSelection together with this dialog.
                            val selectedItems = adapter.getSelectedItems()
                            positiveCallback?.onConfirmWithSelection(dialog, selectedItems)
                        }
                        dismiss() // dismiss dialog
                    } is DialogDefaultBinding -> {
                            builder.positiveListener?.onClick(this@SimpleListDialog, DialogInterface.BUTTON_POSITIVE)
                        dismiss()
                    }
                }
            }
        }


        // These builder settings are applied after all views are wired. The dismiss and cancel
        // listeners are passed as they are, so they may be null.
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        setOnDismissListener(builder.dismissListener)
        setOnCancelListener(builder.cancelListener)
    }

    override fun show() {
        // Showing a dialog over a finishing activity can fail for lack of a valid window, so the
        // call is dropped in that case.
        if(!builder.activity.isFinishing) {
            super.show()
        }
    }
}
