/*
 * Builds an app bar from a data-bound layout inflated into this frame, with a back image, a title
 * and a row of icon menu items. titleText, backImageResource and backImageVisible each write
 * through to the binding on set, and initAttributes fills the first two from XML. Menu items come
 * from a fixed enum, are inflated one binding per item into the menu layout, and are tracked in a
 * list that rejects duplicates; clearMenuItems empties the list and the layout together.
 */
package co.valmetro.weply.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import b.v.N
import co.valmetro.weply.R
import com.shop.app.databinding.ViewToolbarDataBinding
import com.shop.app.databinding.ViewToolbarMenuItemDataBinding

public class BeNXToolbarView : FrameLayout {
    public constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        initAttributes(context, attrs)
    }

    /**
     * Each entry carries the drawable shown for that item.
     */
    public enum class MenuItem(
            @DrawableRes public val iconResource: Int
    ) {
        SEARCH(R.drawable.vector_appbar_search_black),
        CART(R.drawable.vector_appbar_cart_black),
        SHARE(R.drawable.vector_appbar_share_black),
        INFO(R.drawable.vector_appbar_info_black)
    }

    /**
     * Setters write straight into the binding, which is initialised before any constructor body
     * runs initAttributes.
     */
    public var titleText: String = ""
        set(value) {
            field = value
            viewDataBinding.titleTextView.text = value
        }

    @DrawableRes public var backImageResource: Int = 0
        set(value) {
            field = value
            viewDataBinding.beckImageView.setVectorImageResource(value)
        }

    /**
     * N.a(value, 0, 1) supplies the visibility value as it stands.
     */
    public var backImageVisible: Boolean = false
        set(value) {
            field = value
            viewDataBinding.beckImageView.visibility = N.a(value, 0, 1)
        }

    /**
     * Inflated and attached to this frame at construction.
     */
    public val viewDataBinding: ViewToolbarDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_toolbar_data, this, true)

    /**
     * Pairs each enum value with its inflated binding; it is the only record that containsMenuItem
     * consults.
     */
    private val menuItemList: MutableList<Pair<MenuItem, ViewToolbarMenuItemDataBinding>> by lazy {
        mutableListOf<Pair<MenuItem, ViewToolbarMenuItemDataBinding>>()
    }

    /**
     * A second add of the same item is ignored, keeping the first listener.
     */
    public fun addMenuItem(menuItem: MenuItem, listener: View.OnClickListener): Unit {
        if (containsMenuItem(menuItem)) {
            return
        }

        // Re-shows the row, which clearMenuItems hides.
        if (viewDataBinding.menuItemLayout.visibility != View.VISIBLE) {
            viewDataBinding.menuItemLayout.visibility = View.VISIBLE
        }

        // Inflating with attach true adds the item view to menuItemLayout in call order.
        val pair = Pair<MenuItem, ViewToolbarMenuItemDataBinding>(
                menuItem,
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.view_toolbar_menu_item_data,
                        viewDataBinding.menuItemLayout,
                        true
                )
        )

        pair.second.menuItemImageView.setVectorImageResource(menuItem.iconResource)

        pair.second.menuItemImageView.setOnClickListener(listener)

        menuItemList.add(pair)
    }

    public fun setOnBackClickListener(listener: View.OnClickListener): Unit {
        viewDataBinding.beckImageView.setOnClickListener(listener)
    }

    /**
     * List, visibility and child views are all reset, so a later addMenuItem starts from an empty,
     * re-shown row.
     */
    public fun clearMenuItems(): Unit {
        menuItemList.clear()

        if (viewDataBinding.menuItemLayout.visibility == View.VISIBLE) {
            viewDataBinding.menuItemLayout.visibility = View.GONE
        }

        viewDataBinding.menuItemLayout.removeAllViews()
    }

    public fun containsMenuItem(menuItem: MenuItem): Boolean = menuItemList.any {
        it.first == menuItem
    }

    /**
     * Without attrs nothing is set here, so backImageResource stays 0 and its setter never runs.
     */
    public fun initAttributes(context: Context, attrs: AttributeSet?): Unit {
        if (attrs == null) {
            return
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.app)

        // Falls back to the black back arrow when the attribute is absent.
        backImageResource = typedArray.getResourceId(0, R.drawable.vector_appbar_back_black)

        titleText = typedArray.getString(17) ?: ""

        typedArray.recycle()
    }
}
