package app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.StrokeButton
import co.valmetro.weply.screen.common.view.DotDescriptionView

/** The views of the cash history's footer (view_my_mynx_cash_footer), looked up by its view. */
class CashFooterBinding(
    private val root: ConstraintLayout,
    @JvmField val cautionTextView: BeNXTextView,
    @JvmField val moreButton: StrokeButton,
    @JvmField val remarkLayout: DotDescriptionView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
