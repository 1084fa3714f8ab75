/*
 * Shows a single year heading: it inflates its layout into this frame, requires the one text view,
 * and setYear writes the number as plain text.
 */
package app.di

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RootTextBinding
import app.views.ViewFinder
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class MyCashYearView(context: Context): FrameLayout(context, null, 0) {
    @JvmField
    val binding: RootTextBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_my_mynx_cash_year, this, false)
        addView(rootView)
        // Construction fails with the resource name if the layout lacks the year view, so setYear
        // always has a view to write to.
        val yearTextView = ViewFinder.findChildViewById(rootView, R.id.yearTextView) as BeNXTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.yearTextView))
            )
        binding = RootTextBinding(rootView as ConstraintLayout, yearTextView)
    }

    fun setYear(year: Int) {
        binding.textView.text = year.toString()
    }

    /**
     * Returns the same object as the public binding field.
     */
    fun getViewBinding(): RootTextBinding = binding
}
