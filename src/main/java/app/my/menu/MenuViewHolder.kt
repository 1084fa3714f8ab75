/*
 * Holds one row of the menu list, built from one of seven view or binding types, and keeps the
 * host that click listeners use to reach the presenter. Each constructor fixes viewType to its own
 * number, so code that reads the holder can branch on viewType and cast viewBinding to the
 * matching class. The click listeners read presenterHolder, and a null host leaves their clicks
 * with no effect.
 */
package app.my.menu

import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.LayoutRootBinding
import app.databinding.ShopSaleGridBinding
import app.my.MyFragmentHost
import viewbinding.ItemBinding
import binding.ViewMyNavigationSupportBinding
import binding.ViewMyNavigationUserInfoBinding
import databinding.ViewMyInProgressOrderTitleBinding
import databinding.ViewMyNavigationOrderInfoBinding

class MenuViewHolder : BaseViewHolder {

    /** Tells which constructor built this holder (0 to 6). */
    val viewType: Int

    /** The binding or view this holder was built from. */
    val viewBinding: Any?

    val presenterHolder: MyFragmentHost?

    constructor(view: InProgressOrderItemView, presenterHolder: MyFragmentHost?) : super(view) {
        // For types 0, 1 and 6 viewBinding holds the view itself, while types 2 to 5 hold a
        // generated binding whose root is passed to the base class.
        viewType = 0
        this.viewBinding = view
        this.presenterHolder = presenterHolder
    }

    constructor(labelTextView: LineHeightTextView, presenterHolder: MyFragmentHost?) : super(labelTextView) {
        viewType = 1
        this.viewBinding = labelTextView
        this.presenterHolder = presenterHolder
    }

    constructor(view: ViewMyInProgressOrderTitleBinding, presenterHolder: MyFragmentHost?) : super(
        view.root
    ) {
        viewType = 2
        this.viewBinding = view
        this.presenterHolder = presenterHolder
    }

    constructor(viewBinding: ViewMyNavigationOrderInfoBinding, presenterHolder: MyFragmentHost?) : super(
        viewBinding.root
    ) {
        viewType = 3
        this.viewBinding = viewBinding
        this.presenterHolder = presenterHolder
    }

    constructor(viewBinding: ViewMyNavigationSupportBinding, presenterHolder: MyFragmentHost?) : super(viewBinding.root) {
        viewType = 4
        this.viewBinding = viewBinding
        this.presenterHolder = presenterHolder
    }

    /**
     * Same binding as viewType 4; the extra argument only selects viewType 5.
     */
    constructor(viewBinding: ViewMyNavigationUserInfoBinding, presenterHolder: MyFragmentHost?, defaultIndex: Int = DEFAULT_INDEX) : super(
        viewBinding.root
    ) {
        // The ViewMyNavigationUserInfoBinding parameter type alone selects this constructor, which
        // sets viewType 5 whatever defaultIndex is passed.
        viewType = 5
        this.viewBinding = viewBinding
        this.presenterHolder = presenterHolder
    }

    constructor(view: ProfileView, presenterHolder: MyFragmentHost?) : super(view) {
        viewType = 6
        this.viewBinding = view
        this.presenterHolder = presenterHolder
    }

    // The names the list adapter and the rows' listeners read the holder by.
    val content: Any? get() = viewBinding
    /**
     * type, host and listener return the same values as viewType and presenterHolder, so host and
     * listener are always equal.
     */
    val type: Int get() = viewType
    val host: MyFragmentHost? get() = presenterHolder
    val listener: MyFragmentHost? get() = presenterHolder

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
