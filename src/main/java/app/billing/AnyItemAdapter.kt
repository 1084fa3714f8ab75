/*
 * Feeds one list from a single adapter whose behavior is fixed by adapterType: billing addresses,
 * shipping addresses, survey questions with a submit button, or shop sale categories laid out as
 * product grids. For the first three kinds each entry of items is an AnyItem whose type picks the
 * row's view holder and whose item carries the row's data; for shop categories each entry is a
 * SaleCategory itself. getItemViewType maps entries to view types, onCreateViewHolder builds the
 * views in code, and onBindViewHolder fills them, reading settings and languageCode back from the
 * adapter through each holder. Callers fill items with setItems or addItems and must then notify
 * the adapter themselves.
 */
package app.billing

import app.address4.AddressInfoView
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.shipping.ShippingGroupHeaderHolder
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.Question
import co.valmetro.weply.entity.SaleCategory
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.screen.shop.view.ShopSaleView
import co.valmetro.evlera.widget.BeNXRadioButton
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.SolidButton
import compat.ContextServices
import currency.CurrencyType
import app.databinding.CheckBoxViewBinding
import app.databinding.ShopSaleGridBinding
import app.language2.EvleraLanguage as WeverseLanguage
import app.ui.list.RecyclerLayoutParams
import app.shop.SaleClickHandler
import app.raffle.view.CheckedChangeDispatcher
import views.ViewFinder as DrawableLoader
import app.shipping.ShippingAddressViewHolder
import shipping.ShippingFooterHolder
import app.shipping.ShippingView
import shop.SaleCategoryView
import shop.SaleCategoryViewHolder
import survey2.RefreshPayload as ClearFocusPayload
import survey2.MultipleSurveyView
import survey2.MultipleSurveyViewHolder
import survey2.SingleSurveyView
import survey2.SingleSurveyViewHolder
import survey2.SubjectiveSurveyView
import survey2.SubjectiveSurveyViewHolder
import survey2.SurveyButtonViewHolder
import app.order.list.SectionViewHolder as TitleViewHolder
import ui.ViewUtils
import app.util.DisplayUtils

/**
 * Adapter shared by several lists, selected by [adapterType]:
 * 0 billing addresses, 1 shipping addresses, 2 survey questions, 3 shop sale categories.
 */
class AnyItemAdapter(val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds AnyItem wrappers for adapter types 0 to 2 and bare SaleCategory objects for any other
     * type; getItem casts to AnyItem? while the shop bind casts to SaleCategory, so the wrong kind
     * of entry throws ClassCastException when the row binds. Null entries are handled only for
     * types 0 and 1, where getItemViewType gives them -1 and binding skips them.
     */
    val items = ArrayList<Any?>()

    // Display language for address names, or the currency for shop prices.
    var settings: Any = if (adapterType == 3) CurrencyType.USD else WeverseLanguage.ENGLISH
    /**
     * Read only by the multiple-choice and free-text survey rows and cast to String?, so a
     * non-String value throws at bind time. settings above must likewise be a WeverseLanguage for
     * types 0 and 1 and a CurrencyType otherwise, since binding casts it; the default picked by
     * adapterType meets this.
     */
    var languageCode: Any? = null

    /** For type 3, takes the clicks on the shop home's sales. */
    var saleClickListener: shop.SaleCategoryView.OnShopProductClickListener? = null

    /**
     * The list's listeners: the shipping address book sets [listener] and the billing address book
     * [itemClickListener]; the click listeners read either as [editListener].
     */
    var listener: Any? = null
    var itemClickListener: Any? = null
    /**
     * listener wins when both are set; with listener null and itemClickListener set,
     * itemClickListener is returned.
     */
    val editListener: Any? get() = listener ?: itemClickListener
    /** The survey list's listener, as its submit button reads it. */
    val clickListener: Any? get() = listener

    /** The address lists' display language, kept in [settings]. */
    var language: Any
        get() = settings
        set(value) { settings = value }

    /**
     * Builds every row view in code, choosing first by adapterType and then by the viewType from
     * getItemViewType. An unmatched viewType falls to the last branch of its group, so for type 0
     * the -1 given to null entries, like any unknown type, creates an address card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (adapterType) {
            // Billing list: view type 1 is a header note, 3 a footer note, anything else an
            // address card.
            0 -> {
                when (viewType) {
                    1 -> {
                        val c = parent.context
                        val view = BeNXTextView(parent.context).apply {
                            layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            setPadding(
                                DisplayUtils.dp(c, 20f),
                                DisplayUtils.dp(c, 10f),
                                DisplayUtils.dp(c, 20f),
                                DisplayUtils.dp(c, 10f)
                            )
                            setDrawableCompatLeftAndRightFixedFirstLine(true)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_exclamationmark_grey, 0, 0, 0)
                            setText(R.string.billing_address_used)
                            setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            setBackgroundColor(ViewUtils.getColor(this, R.color.bluegray_10))
                            compoundDrawablePadding = DisplayUtils.dp(c, 8f)
                        }
                        // Both notes reuse ShippingGroupHeaderHolder; binding touches only
                        // BillingAddressHolder, so the note text set here is never changed.
                        ShippingGroupHeaderHolder(view)
                    }
                    3 -> {
                        val c = parent.context
                        val view = BeNXTextView(parent.context).apply {
                            layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                marginStart = DisplayUtils.dp(c, 20f)
                                marginEnd = DisplayUtils.dp(c, 20f)
                                topMargin = DisplayUtils.dp(c, 20f)
                                bottomMargin = DisplayUtils.dp(c, 100f)
                            }
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_exclamationmark_grey, 0, 0, 0)
                            setText(R.string.you_can_add_up_to_5_billing_addresses)
                            setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            compoundDrawablePadding = DisplayUtils.dp(c, 8f)
                        }
                        ShippingGroupHeaderHolder(view)
                    }
                    else -> {
                        // The holder gets this adapter so binding can read settings through
                        // holder.adapter.
                        BillingAddressHolder(
                            this,
                            AddressInfoView(parent.context).apply {
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        )
                    }
                }
            }
            // Shipping list: only view type 3 is special, the footer note; every other type,
            // including -1 and 1, becomes an address card.
            1 -> {
                when (viewType) {
                    3 -> {
                        val c = parent.context
                        val view = BeNXTextView(parent.context).apply {
                            layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                marginStart = DisplayUtils.dp(c, 20f)
                                marginEnd = DisplayUtils.dp(c, 20f)
                                topMargin = DisplayUtils.dp(c, 14f)
                                bottomMargin = DisplayUtils.dp(c, 100f)
                            }
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_exclamationmark_grey, 0, 0, 0)
                            setText(R.string.t_you_can_add_up_to_10_shipping_addresses)
                            setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            compoundDrawablePadding = DisplayUtils.dp(c, 7f)
                        }
                        // Binding matches ShippingFooterHolder and does nothing, so this text
                        // stays as built.
                        ShippingFooterHolder(view)
                    }
                    else -> {
                        ShippingAddressViewHolder(
                            this,
                            ShippingView(parent.context).apply {
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        )
                    }
                }
            }
            // Survey list: 1 is a title, 9 single choice, 10 multiple choice, 11 free text, and
            // any other value the submit button.
            2 -> {
                when (viewType) {
                    1 -> {
                        val view = BeNXTextView(parent.context).apply {
                            setTextColor(ViewUtils.getColor(this, R.color.black))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                            val c = context
                            setPaddingRelative(
                                DisplayUtils.dp(c, 20f),
                                DisplayUtils.dp(c, 24f),
                                DisplayUtils.dp(c, 20f),
                                DisplayUtils.dp(c, 20f)
                            )
                            // Keeps the view's current typeface family and only adds bold.
                            setTypeface(typeface, Typeface.BOLD)
                            layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        // Points the holder's textView at the new view so binding can put the
                        // title string on it.
                        TitleViewHolder(view).apply {
                            textView = view
                        }
                    }
                    9 -> {
                        SingleSurveyViewHolder(
                            this,
                            SingleSurveyView(parent.context).apply {
                                layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        )
                    }
                    10 -> {
                        MultipleSurveyViewHolder(
                            this,
                            MultipleSurveyView(parent.context).apply {
                                layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        )
                    }
                    11 -> {
                        SubjectiveSurveyViewHolder(
                            this,
                            SubjectiveSurveyView(parent.context).apply {
                                layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        )
                    }
                    else -> {
                        SurveyButtonViewHolder(
                            this,
                            SolidButton(parent.context).apply {
                                setBackgroundResource(R.drawable.selector_solid_button_background_r4)
                                setTextColor(ViewUtils.getColor(this, R.color.white))
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                // Uses 14dp on both horizontal sides and 13dp at top and bottom.
                                DisplayUtils.dp(context, 14f).let {
                                    setPaddingRelative(it, DisplayUtils.dp(context, 13f), it, DisplayUtils.dp(context, 13f))
                                }
                                minHeight = DisplayUtils.dp(context, 50f)
                                gravity = Gravity.CENTER
                                ViewUtils.applyDefaultStyle(this)
                                val m = DisplayUtils.dp(context, 20f)
                                // Height is fixed at 50dp, matching minHeight, with 20dp margins
                                // at the sides and bottom and none on top.
                                layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp(context, 50f)).apply {
                                    setMargins(m, 0, m, m)
                                }
                            }
                        )
                    }
                }
            }
            else -> {
                // Shop list: getItemViewType returns 0 for every row here, so each row is one
                // category block.
                SaleCategoryViewHolder(
                    this,
                    SaleCategoryView(parent.context, null, 0).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // Product clicks inside the block go to a SaleClickHandler built from this
                        // adapter and 1.
                        onShopProductClickListener = SaleClickHandler(this@AnyItemAdapter, 1)
                    }
                )
            }
        }
    }

    /**
     * Fills rows from items with a branch per adapterType that mirrors onCreateViewHolder; each
     * branch resets all shown state because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                val item = getItem(position)

                // Null entries and the note rows, which are not BillingAddressHolder, are skipped,
                // leaving the notes as created.
                if (item != null && holder is BillingAddressHolder) {
                    val billingAddress = item.item as UserBillingAddress
                    // The name depends on the language held in settings; a value that is not a
                    // WeverseLanguage throws ClassCastException here.
                    val name = billingAddress.getName(holder.adapter.settings as WeverseLanguage)
                    val view = holder.view
                    view.name = name
                    view.address = billingAddress.address.formattedText
                    view.phoneNumber = billingAddress.phoneNumber.formattedText
                    view.cautionVisible = false
                    // Addresses whose country fails isValidBillingCountry are shown disabled.
                    view.isEnabled = billingAddress.isValidBillingCountry
                    view.setDefault(billingAddress.isDefaultAddress)
                    // Both branches set a color state list, so a reused card never keeps the
                    // previous address's default coloring.
                    if (billingAddress.isDefaultAddress) {
                        val colorStateList = ContextServices.getColorStateList(
                            holder.itemView.context,
                            R.color.selector_shipping_address_default
                        )
                        view.setNameColorStateList(colorStateList)
                    } else {
                        val colorStateList = ContextServices.getColorStateList(
                            holder.itemView.context,
                            R.color.selector_shipping_address_address
                        )
                        view.setNameColorStateList(colorStateList)
                    }
                }
            }

            1 -> {
                val item = getItem(position)

                if (item != null) {
                    when (holder) {
                        is ShippingFooterHolder -> {
                            // The footer shows static text only.
                        }

                        is ShippingAddressViewHolder -> {
                            // The holder keeps the address object itself, not only the text drawn
                            // from it.
                            val shippingAddress = item.item as UserShippingAddress
                            holder.address = shippingAddress
                            val name = shippingAddress.getName(holder.adapter.settings as WeverseLanguage)
                            val view = holder.view
                            view.name = name
                            view.address = shippingAddress.tINNAddress
                            view.phoneNumber = shippingAddress.phoneNumber.formattedText
                            view.cautionVisible = false
                            view.isEnabled = shippingAddress.isValidShippingCountry
                            view.setDefault(shippingAddress.isDefaultAddress)
                            // The default address's name is drawn in brand_mint_stroke and others
                            // in black; setting both cases resets reused cards.
                            if (shippingAddress.isDefaultAddress) {
                                view.setNameColor(R.color.brand_mint_stroke)
                            } else {
                                view.setNameColor(R.color.black)
                            }
                        }
                    }
                }
            }

            2 -> {
                val item = getItem(position)

                when (holder) {
                    is TitleViewHolder -> {
                        // Title rows carry their text as a String in item; any other item type
                        // throws here.
                        holder.textView.text = item!!.item as String
                    }

                    is SingleSurveyViewHolder -> {
                        // The Question is stored on the holder before drawing, so the holder
                        // always refers to the question now shown.
                        val question = item!!.item as Question
                        holder.question = question
                        val view = holder.view
                        view.setTitle(question.description)
                        val answerList = question.answerList
                        // Only the first selected id is used, and an empty set gives -1; with
                        // answers 5 and 7 and nothing selected, neither button is checked unless
                        // some answer id is -1.
                        val selectedAnswerId =
                            if (question.selectedAnswerIdSet.isEmpty()) -1L else question.selectedAnswerIdSet.first()
                        val binding = view.binding
                        // Buttons are rebuilt on every bind, since a reused group still holds the
                        // previous question's answers.
                        binding.radioGroup.removeAllViews()
                        val radioGroup = binding.radioGroup
                        // Detach the listener while the answer buttons are rebuilt.
                        radioGroup.setOnCheckedChangeListener(null)
                        answerList.forEachIndexed { index, answer ->
                            val checked = answer.answerId == selectedAnswerId
                            // Spacing is recomputed for each answer: padding is 14dp start, 20dp
                            // end and 18dp bottom, margins 20dp left and 18dp top.
                            val startPadding = DisplayUtils.dp(view.context, 14f)
                            val topSpacing = DisplayUtils.dp(view.context, 18f)
                            val sideSpacing = DisplayUtils.dp(view.context, 20f)
                            val button = BeNXRadioButton(view.context)
                            // The answer rides on the button's tag so a checked-change handler can
                            // get it back from the button.
                            button.tag = answer
                            button.setPadding(startPadding, 0, sideSpacing, topSpacing)
                            button.setButtonDrawable(DrawableLoader.getDrawable(view.context, R.drawable.selector_button_radio_w22))
                            button.text = answer.description
                            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                            button.setTextColor(
                                view.context.resources
                                    .getColorStateList(R.color.selector_et_black_st_brandmintstroke_dimgray80)
                            )
                            // Checked before joining the group, so the group takes up the stored
                            // selection when the button is added.
                            button.isChecked = checked
                            button.gravity = Gravity.TOP or Gravity.START
                            // The button's drawable state follows the RadioGroup's, so states set
                            // on the group show on every answer.
                            button.isDuplicateParentStateEnabled = true
                            val params = RadioGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.leftMargin = sideSpacing
                            params.topMargin = topSpacing
                            button.layoutParams = params
                            // Ids run from 1 by position, so three answers get 1, 2 and 3; they
                            // are unique within the group and positive.
                            button.id = index + 1
                            radioGroup.addView(button)
                        }
                        // Reattached only after all buttons are added: RadioGroup reports a button
                        // that joins already checked to this listener, which would otherwise read
                        // a restored selection as a new answer.
                        radioGroup.setOnCheckedChangeListener(view.clickListener)
                        // Applied on every bind, so a reused row takes this question's enabled
                        // state rather than the last one's.
                        view.isEnabled = question.enabled
                    }

                    is MultipleSurveyViewHolder -> {
                        val question = item!!.item as Question
                        holder.question = question
                        // A null code leaves the view with the language it last had, which on a
                        // reused row comes from its previous bind.
                        val languageCode = holder.adapter.languageCode as String?
                        val view = holder.view
                        if (languageCode != null) {
                            view.setLanguageCode(languageCode)
                        }
                        view.setTitle(question.description)
                        val answerList = question.answerList
                        val checkedSet = question.selectedAnswerIdSet
                        val binding = view.binding
                        // Boxes are cleared and re-inflated each bind; passing true attaches each
                        // inflated box to binding.layout directly.
                        binding.layout.removeAllViews()
                        for (answer in answerList) {
                            val checkLayout = binding.layout
                            val checked = checkedSet.contains(answer.answerId)
                            val checkBinding = DataBindingUtil.inflate<CheckBoxViewBinding>(
                                LayoutInflater.from(view.context),
                                R.layout.view_survey_multiple_check_box_data,
                                checkLayout,
                                true
                            )
                            checkBinding.checkBoxView.setText(answer.description)
                            val checkBox = checkBinding.checkBoxView
                            checkBox.tag = answer
                            // The state is set before the listener, so restoring a saved choice on
                            // the fresh box is not reported to CheckedChangeDispatcher.
                            checkBox.setChecked(checked)
                            // Each box gets its own dispatcher built from the row view and 1.
                            checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(view, 1))
                        }
                        view.isEnabled = question.enabled
                    }

                    is SubjectiveSurveyViewHolder -> {
                        val question = item!!.item as Question
                        holder.question = question
                        val languageCode = holder.adapter.languageCode as String?
                        val view = holder.view
                        if (languageCode != null) {
                            view.setLanguageCode(languageCode)
                        }
                        view.setTitle(question.description)
                        // The saved comment is written back so a reused row shows this question's
                        // text, not the previous one.
                        view.setComment(question.userComment)
                        view.isEnabled = question.enabled
                    }

                    is SurveyButtonViewHolder -> {
                        // The submit row's item is a Boolean saying whether submitting is allowed.
                        val enabled = item!!.item as Boolean
                        val button = holder.button
                        button.text = button.context.getString(R.string.t_submit)
                        button.isEnabled = enabled
                    }
                }
            }

            else -> {
                // Any adapterType outside 0 to 2 takes this path; holder and entry are cast
                // unchecked, so entries must be SaleCategory objects.
                val categoryHolder = holder as SaleCategoryViewHolder
                val saleCategory = items[position] as SaleCategory
                val currencyType = categoryHolder.adapter.settings as CurrencyType
                val view = categoryHolder.categoryView
                // Clears the previous category's rows, since the block view is reused across
                // positions.
                view.removeAllViews()
                // Products are laid out two per row.
                saleCategory.productList.chunked(2).forEachIndexed { index, row ->
                    val category = saleCategory.category
                    // Each row starts at product index row times 2; five products chunk into
                    // [0,1], [2,3] and [4], and the third row binds product 4 alone.
                    val firstIndex = index * 2
                    // Every row inflates a fresh two-slot grid attached to the block.
                    val binding = ShopSaleGridBinding.inflate(LayoutInflater.from(view.context), view, true)
                    val sale = row[0]
                    val secondSale = row.getOrNull(1)
                    val product1Layout = binding.product1View as ShopSaleView
                    // bindSale gets the category, the adapter position and the product's index
                    // within the whole product list, together with the currency.
                    view.bindSale(category, position, product1Layout, sale, firstIndex, currencyType)
                    val product2Layout = binding.product2View as ShopSaleView
                    if (secondSale == null) {
                        // INVISIBLE rather than GONE keeps the empty slot's layout space.
                        product2Layout.visibility = View.INVISIBLE
                    } else {
                        product2Layout.visibility = View.VISIBLE
                        view.bindSale(category, position, product2Layout, secondSale, firstIndex + 1, currencyType)
                    }
                }
            }
        }
    }

    /**
     * Only survey lists act on payloads; with none, the superclass runs, which calls the
     * two-argument onBindViewHolder for a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (adapterType) {
            2 -> {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    // With payloads, only free-text rows react, clearing focus for each
                    // ClearFocusPayload; other rows and other payload types are left as drawn,
                    // with no full rebind.
                    when (holder) {
                        is SubjectiveSurveyViewHolder -> {
                            for (payload in payloads) {
                                if (payload is ClearFocusPayload) {
                                    holder.view.clearFocus()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Other adapter types hand everything to the superclass, which ignores payloads
                // and binds in full.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Counts every entry, null ones included.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (adapterType) {
            0 -> {
                val item = getItem(position)
                // Null address entries get -1, which creates an address card that binding then
                // leaves empty.
                item?.type ?: -1
            }

            1 -> {
                val item = getItem(position)
                item?.type ?: -1
            }

            2 -> {
                val item = getItem(position)
                // Survey entries must not be null; a null entry throws here.
                item!!.type
            }

            else -> {
                // The superclass returns 0 for every position.
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Appends without notifying the list; every branch does the same addAll, keeping duplicates
     * and nulls as given.
     */
    fun addItems(items: List<*>) {
        when (adapterType) {
            0 -> {
                this.items.addAll(items)
            }

            1 -> {
                this.items.addAll(items)
            }

            3 -> {
                this.items.addAll(items)
            }

            else -> {
                this.items.addAll(items)
            }
        }
    }

    /**
     * Replaces the contents without notifying the list; type 0 copies directly and other types go
     * through addItems, with the same result.
     */
    fun setItems(items: List<*>) {
        when (adapterType) {
            0 -> {
                this.items.clear()
                this.items.addAll(items)
            }

            1 -> {
                this.items.clear()
                addItems(items)
            }

            else -> {
                this.items.clear()
                addItems(items)
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 until items.size, and ClassCastException when the
     * entry is not an AnyItem, as with shop categories.
     */
    fun getItem(position: Int): AnyItem? {
        return items[position] as AnyItem?
    }

}
