/*
 * A constraint layout that inflates the toolbar layout, looks up three required views by id and
 * keeps them in a ShopSaleGridBinding. The back image resource, its visibility and the title are
 * properties whose setters write straight into the bound views, and styled attributes set the
 * image and title at inflation. Menu items go into a row view, one per ActionButtonType. Each item
 * is inflated from its own layout and recorded with its type, so a type already added is refused,
 * and clearing empties the list, hides the row and removes the item views.
 */
package co.valmetro.evlera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmetro.weply.R
import ui.spinner.ActionButtonType
import ui.spinner.Styleable
import kh.ViewFinder
import app.databinding.ShopSaleGridBinding

class BeNXToolbarView : ConstraintLayout {

    private val binding: ShopSaleGridBinding
    /**
     * The list is created on first use, and menuItemList always returns this same instance.
     */
    private val menuItems by lazy { mutableListOf<Pair<ActionButtonType, ShopSaleGridBinding>>() }

    /**
     * Assigning the property updates the image straight away; 0 is the value kept when no
     * attributes are given.
     */
    var backImageResource: Int = 0
        set(value) {
            field = value
            (binding.product1View as AppCompatImageView).setImageResource(value)
        }
    /**
     * The setter is renamed to applyBackImageVisible on the JVM so it does not clash with the
     * explicit setBackImageVisible(Boolean) function below; the title property does the same.
     */
    @get:Suppress("unused")
    var backImageVisible: Boolean = false
        @JvmName("applyBackImageVisible") set(value) {
            field = value
            (binding.product1View as AppCompatImageView).visibility = if (value) View.VISIBLE else View.GONE
        }
    @get:Suppress("unused")
    var titleText: String = ""
        @JvmName("applyTitleText") set(value) {
            field = value
            (binding.product2View as BeNXTextView).text = value
        }

    private val menuItemList: MutableList<Pair<ActionButtonType, ShopSaleGridBinding>>
        get() = menuItems

    /**
     * Each required view is looked up after inflation, and a missing id throws
     * NullPointerException naming the resource.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar, this)
        val beckImageView = ViewFinder.findViewById(this, R.id.beckImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.beckImageView))
        val menuItemLayout = ViewFinder.findViewById(this, R.id.menuItemLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.menuItemLayout))
        val toolbarTitleTextView = ViewFinder.findViewById(this, R.id.toolbarTitleTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toolbarTitleTextView))
        binding = ShopSaleGridBinding(this, beckImageView, menuItemLayout, toolbarTitleTextView)

         if (attrs != null) {
             val styledAttributes = context.obtainStyledAttributes(attrs, Styleable.attrs)
             // When the attribute is absent, the default back drawable is used; without any
             // attributes, no image is set.
             backImageResource = styledAttributes.getResourceId(1, R.drawable.vector_appbar_back_black)
             // getString returns null when the attribute is missing, so the title falls back to an
             // empty string.
             titleText = styledAttributes.getString(17) ?: ""
             styledAttributes.recycle()
         }
    }

    fun addMenuItem(menuItem: ActionButtonType, listener: View.OnClickListener) {
        // 이미 등록된 타입이 있는 경우 추가 하지 않음
        if (this.menuItemList.any { it.first == menuItem }) return

        // The row is shown on the first item added, since clearMenuItems hides it.
        val menuItemLayout = this.binding.rootLayout as LinearLayout
        if (menuItemLayout.visibility != View.VISIBLE) {
            menuItemLayout.visibility = View.VISIBLE
        }

        // Inflating with attachToRoot false returns the item's own root, which is then added to
        // the row by hand; attaching during inflation would return the row instead.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_toolbar_menu_item, menuItemLayout, false)
            .apply {
                menuItemLayout.addView(this)
            }
        val countTextView = ViewFinder.findViewById(view, R.id.countTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.countTextView))
        val menuItemImageView = ViewFinder.findViewById(view, R.id.menuItemImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.menuItemImageView))
        val newImageView = ViewFinder.findViewById(view, R.id.newImageView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.newImageView))
        // The item root is cast to ConstraintLayout, so a different root type in the item layout
        // throws ClassCastException.
        val menuItemBinding = ShopSaleGridBinding(view as ConstraintLayout, countTextView, menuItemImageView, newImageView, 11)

        menuItemImageView.setImageResource(menuItem.iconResource)
        // Only the icon image receives clicks, not the whole item view.
        menuItemImageView.setOnClickListener(listener)
        this.menuItemList.add(Pair(menuItem, menuItemBinding))
    }

    fun clearMenuItems() {
        // Emptying the list also lets the same types be added again later.
        menuItemList.clear()
        val menuItemLayout = binding.rootLayout as LinearLayout
        if (menuItemLayout.visibility == View.VISIBLE) {
            menuItemLayout.visibility = View.GONE
        }
        menuItemLayout.removeAllViews()
    }

    /** The forms the screens set the back image and the title in. */
    fun setBackImageVisible(visible: Boolean) {
        // Assigning the property runs its setter, which switches the view between VISIBLE and
        // GONE.
        backImageVisible = visible
    }

    fun setTitleText(text: String) {
        titleText = text
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        (binding.product1View as AppCompatImageView).setOnClickListener(listener)
    }

}
