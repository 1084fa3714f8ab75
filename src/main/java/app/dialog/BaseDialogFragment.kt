/*
 * Provides a DialogFragment base whose lifecycle calls the subclass hooks in a fixed order.
 * setupArguments runs in onCreate, createContentView supplies the fragment view, and then
 * setupViews and setupListeners run once that view exists. Optional cancel and dismiss listeners
 * are forwarded from the framework callbacks. bindButton turns a text view into a dialog button
 * that goes through ActionClickListener.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.util.ContextServices
import co.valmetro.weply.R

abstract class BaseDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0x00
    }

    var cancelListener: DialogInterface.OnCancelListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    abstract fun setupArguments()
    abstract fun setupViews()
    abstract fun setupListeners()

    abstract fun createContentView(inflater: LayoutInflater): LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so subclasses can read their arguments here before
        // their views are built.
        setupArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // setupViews runs before setupListeners, so listeners attach to views that are already
        // configured.
        setupListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if(dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        if(cancelListener != null) {
            cancelListener!!.onCancel(dialog)
        }
    }

    fun bindButton(id: Int, view: AppCompatTextView, label: String?, colorId: Int, listener: DialogInterface.OnClickListener) {
        // A null or empty label hides the button with GONE, so it takes no layout space. A colorId
        // of 0 selects the default brand_mint_stroke color.
        if(label.isNullOrEmpty().not()) {
            if(colorId != 0) {
                view.setTextColor(ContextServices.getColor(requireContext(), colorId))
            }
            else {
                view.setTextColor(ContextServices.getColor(requireContext(), R.color.brand_mint_stroke))
            }

            view.text = label

            // Type 0 makes a click call the listener with this fragment's dialog and the id, and
            // then dismiss the fragment.
            view.setOnClickListener(ActionClickListener(listener, this, id, 0))
            view.visibility = View.VISIBLE
        }
        else {
            view.visibility = View.GONE
        }
    }
}
