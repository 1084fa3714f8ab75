package ui.spinner

import co.valmetro.weply.R

/** The attribute sets that the widgets read by index (the declare-styleables of values/attrs.xml). */
object Styleable {
    /** BeNXTextView, BeNXCheckBoxView, BeNXToolbarView and BeNXTabLayout. */
    @JvmField
    val attrs: IntArray = R.styleable.BeNXView

    /** InformationView and MaxHeightRecyclerView. */
    @JvmField
    val attributes: IntArray = R.styleable.BeNXInformationView

    @JvmField
    val TitledMessageView: IntArray = R.styleable.TitledMessageView
}
