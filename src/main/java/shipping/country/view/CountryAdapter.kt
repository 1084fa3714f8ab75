/*
 * Backs a RecyclerView country list that runs in a mode fixed at construction. Mode 0 shows a flat
 * list of countries. Mode 1 shows AnyItem rows whose type picks a section title, a checked country
 * or a selectable country. onCreateViewHolder picks the holder from the mode and then the row
 * type, and onBindViewHolder casts each item to match. One selection field serves all modes: rows
 * compare against it when bound, and binding a checked row overwrites it.
 */
package shipping.country.view

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.evlera.widget.BeNXTextView
import app.di.CashHistoryAdapter
import app.dialog.ClickDispatcher
import format.ViewUtils
import ui.spinner.StickyHeaderAdapter
import app.util.DisplayUtils

// viewType 0 lists plain ShippingCountry items; other values list AnyItem rows with sections
class CountryAdapter(val viewType: Int) : StickyHeaderAdapter() {
    /**
     * Binding casts items by mode, so an item of the wrong type for the mode throws
     * ClassCastException.
     */
    val items = arrayListOf<Any>()
    /**
     * Every country row checks itself against this when bound, using equalsCountryNCallingCode.
     */
    private var selectedCountry: ShippingCountry? = null
    /**
     * The adapter only hands this out through listener and never reads it itself.
     */
    var tag: Any? = null

    /**
     * Applied when a row is bound, so rows already on screen show a change only after they are
     * bound again.
     */
    var countryCallingCodeVisible = false

    /** The names the row clicks (app.dialog.ClickDispatcher) read the mode, selection and tag by. */
    val mode: Int get() = viewType
    var selectedItem: ShippingCountry? get() = getSelectedCountry(); set(value) = setSelectedCountry(value)
    fun selectedCountry(): ShippingCountry? = getSelectedCountry()
    val listener: Any? get() = tag

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Here this.viewType is the adapter mode, while the parameter viewType is the row type
        // from getItemViewType. The outer when tests the mode and the inner one tests the row
        // type.
        return when (this.viewType) {
            CountryViewHolder.TYPE_COUNTRY -> {
                CountryViewHolder(
                    this,
                    CountryView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
            else -> when (viewType) {
                // row types 1 and 4 are section titles, 7 is the checked country
                1,
                4 -> {
                    SectionViewHolder(
                        BeNXTextView(parent.context).apply {
                            layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                DisplayUtils.dpToPx(context, 36f)
                            )
                            // setPaddingRelative puts the 20dp inset on the start side, which
                            // moves to the right in right-to-left layouts.
                            setPaddingRelative(DisplayUtils.dpToPx(context, 20f), 0, 0, 0)
                            gravity = Gravity.CENTER_VERTICAL
                            setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            setBackgroundColor(ViewUtils.getColor(this, R.color.white))
                        }
                    )
                }
                7 -> {
                    CheckedCountryViewHolder(
                        this,
                        CountryView(parent.context).apply {
                            layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Only the checked row gets a bottom margin at creation (10dp),
                                // and binding never changes it.
                                bottomMargin = DisplayUtils.dpToPx(context, 10f)
                            }
                        }
                    )
                }
                else -> {
                    // Any other row type lands here, including -1, which getItemViewType returns
                    // for a missing item.
                    SelectableCountryViewHolder(
                        this,
                        CountryView(parent.context).apply {
                            layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            CountryViewHolder.TYPE_COUNTRY -> {
                // Casting to a nullable type lets a position past the end give null and skip
                // binding, but a non-null item of another type still throws.
                val item = items.getOrNull(position) as ShippingCountry?
                if (item != null) {
                    with(holder as CountryViewHolder) {
                        // The listener is rebuilt on each bind so it carries the current item,
                        // with ClickDispatcher given 11, the adapter and the item.
                        countryView.setOnClickListener(
                            ClickDispatcher(
                                11,
                                adapter,
                                item
                            )
                        )
                        countryView.setCountry(item.displayName)
                        countryView.setCountryCallingCodeVisible(adapter.countryCallingCodeVisible)
                        countryView.setCountryCallingCode(item.countryCallingCode)
                        // Selection is decided by equalsCountryNCallingCode against the shared
                        // field rather than by reference.
                        countryView.isSelected =
                            item.equalsCountryNCallingCode(adapter.getSelectedCountry())
                        // The margin is set on every bind because views are recycled. Without the
                        // reset, a view that was once the last row would keep its 90dp margin
                        // elsewhere. With 20 items, only position 19 gets it.
                        with(countryView.layoutParams as RecyclerView.LayoutParams) {
                            if (position == adapter.itemCount - 1) {
                                bottomMargin = DisplayUtils.dpToPx(countryView.context, 90f)
                            } else {
                                bottomMargin = 0
                            }
                        }

                    }
                }
            }
            else -> {
                // In this mode each AnyItem wraps a String for section rows and a ShippingCountry
                // for country rows.
                val item = items.getOrNull(position) as AnyItem?
                if (item != null) {
                    when (holder) {
                        is SectionViewHolder -> {
                            holder.textView.text = item.item as String
                        }
                        is SelectableCountryViewHolder -> {
                            val country = item.item as ShippingCountry
                            with(holder.countryView) {
                                // The country is stored on the view. No listener is set here
                                // because SelectableCountryViewHolder installs one when it is
                                // created.
                                setTag(country)
                                setCountry(country.displayName)
                                setCountryCallingCodeVisible(holder.adapter.countryCallingCodeVisible)
                                setCountryCallingCode(country.countryCallingCode)
                                isSelected =
                                    country.equalsCountryNCallingCode(holder.adapter.getSelectedCountry())

                                with(layoutParams as RecyclerView.LayoutParams) {
                                    // This is the same 90dp last-row margin rule as in mode 0.
                                    if (position == holder.adapter.itemCount - 1) {
                                        bottomMargin = DisplayUtils.dpToPx(context, 90f)
                                    } else {
                                        bottomMargin = 0
                                    }
                                }
                            }
                        }
                        is CheckedCountryViewHolder -> {
                            val country = item.item as ShippingCountry

                            // Binding a checked row writes the shared selection. Rows bound
                            // earlier keep their isSelected until they are bound again.
                            holder.adapter.setSelectedCountry(country)

                            with(holder.countryView) {
                                setTag(country)
                                setCountry(country.displayName)
                                setCountryCallingCodeVisible(holder.adapter.countryCallingCodeVisible)
                                setCountryCallingCode(country.countryCallingCode)
                                // The checked row is drawn selected whatever the shared selection
                                // holds.
                                isSelected = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both modes count the raw list, so section rows count toward the total and toward the
     * last-row margin check.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            CountryViewHolder.TYPE_COUNTRY -> items.size

            else -> items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            // Only mode 1 reads AnyItem.type. A position with no item gives -1, which
            // onCreateViewHolder treats as a selectable row. Other modes take the superclass
            // value.
            1 -> (items.getOrNull(position) as AnyItem?)?.type ?: -1
            else -> super.getItemViewType(position)
        }
    }

    override fun isActive(): Boolean = when (viewType) {
        // In mode 1 headers always stick.
        1 -> true
        else -> (this as Any) is CashHistoryAdapter
    }

    override fun isHeaderPosition(position: Int): Boolean {
        return when (viewType) {
            1 -> {
                (items.getOrNull(position) as AnyItem?)?.type == 4
            }
            else -> false
        }
    }

    /**
     * Both branches clear the same list, and nothing here notifies the RecyclerView, so callers
     * must.
     */
    fun clearItems() {
        when (viewType) {
            CountryViewHolder.TYPE_COUNTRY -> items.clear()

            else -> items.clear()
        }
    }

    /**
     * Both branches write the same field, so the mode never changes where the selection lives, and
     * nothing here rebinds rows.
     */
    fun setSelectedCountry(country: ShippingCountry?) {
        when (viewType) {
            CountryViewHolder.TYPE_COUNTRY -> {
                selectedCountry = country
            }
            else -> {
                selectedCountry = country
            }
        }
    }

    /**
     * Both branches read the one field that setSelectedCountry and checked-row binding write.
     */
    fun getSelectedCountry(): ShippingCountry? {
        return when (viewType) {
            CountryViewHolder.TYPE_COUNTRY -> {
                selectedCountry
            }
            else -> {
                selectedCountry
            }
        }
    }
}
