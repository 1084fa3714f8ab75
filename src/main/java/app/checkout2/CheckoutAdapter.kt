/*
 * Drives one RecyclerView list whose layout and binding depend on adapterType: 0 shows shipping
 * addresses, 1 billing addresses, 2 an activity feed of section, date and activity rows, and any
 * other value sender rows with a footer. Every type shares one untyped items list, filled by
 * addItems and replaceItems. For types 2 and 3, getItemViewType reads the AnyItem type code to
 * choose the holder built in onCreateViewHolder. onBindViewHolder then casts each row back to the
 * class its adapterType expects. The holders read language, selectedAddress, currency and listener
 * back from the adapter, and a row counts as selected when its id matches the selection's id.
 */
package app.checkout2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import activities.ActivityItem
import activities.ActivityTypeMap
import activities.ActivityView
import activities.ActivityViewHolder
import activities.ActivityViewHolder2
import activities.DateItem
import activities.DateViewHolder
import activities.SectionItem
import activities.SectionView
import activities.SectionViewHolder
import app.address4.AddressInfoView
import app.artist.shop.DescriptionView
import app.databinding.DateItemBindingBase
import app.language2.EvleraLanguage
import app.ui.list.RecyclerLayoutParams
import app.util.AppHelper
import app.util.DisplayUtils
import billing.BillingAddressHolder
import compat.ContextServices
import co.valmetro.weply.R
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.evlera.widget.BeNXTextView
import currency.CurrencyType
import format.ViewUtils
import java.math.BigDecimal
import app.order.list.FooterViewHolder
import syvaza.SyvaZaHolder
import syvaza.SyvaZaView2

/**
 * adapterType is fixed at construction and picks the branch in every method below, so one instance
 * never mixes row kinds from different types.
 */
class CheckoutAdapter(val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Types 0 and 1 store the address entities directly. Type 2 and higher store AnyItem wrappers
     * whose item field holds the entity, read through getItem.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * The holders read this to localise names and the date header. As a plain JVM field it has no
     * generated setter, so the setLanguage method below does not clash with one.
     */
    @JvmField
    var language: EvleraLanguage = EvleraLanguage.ENGLISH
    /**
     * The bind code reads this as UserShippingAddress for type 0, UserBillingAddress for type 1
     * and UserSyvaZa above 2. Null means no row is marked selected by binding.
     */
    var selectedAddress: Any? = null
    /** The selection under the name the row tap (ClickDispatcher kinds 2, 3) sets. */
    var selectedItem: Any? get() = selectedAddress; set(value) { selectedAddress = value }

    /**
     * Only type 2 gets a value by default (USD in init). The activity rows cast it to CurrencyType
     * when binding rewards, so for that type it must stay a CurrencyType.
     */
    var currency: Any? = null
    /** The sender list's host (type 3) under the name the row tap (ClickDispatcher kind 11) reads. */
    val host: Any? get() = currency

    /** What the rows hand their clicks to (type 2: the NX activity feed's TeldaNoItemListener). */
    var listener: Any? = null
    /**
     * Returns the same object as listener.
     */
    val artistFilterListener: Any? get() = listener
    /** The same under the name an address row's edit (ClickDispatcher2 kind 15) reads. */
    val editListener: Any? get() = listener

    /**
     * Other types leave currency null until a caller sets it.
     */
    init {
        if(adapterType == 2) {
            this.currency = CurrencyType.USD
        }
    }

    /**
     * Every branch appends the same way, and no change notification is sent here.
     */
    fun addItems(list: List<Any>) {
        when(this.adapterType) {
            0 -> {
                this.items.addAll(list)
            }
            1 -> {
                this.items.addAll(list)
            }
            2 -> {
                this.items.addAll(list)
            }
            else -> {
                this.items.addAll(list)
            }
        }
    }

    /**
     * Empties the list for every type without notifying the RecyclerView.
     */
    fun clearItems() {
        when(this.adapterType) {
            0 -> {
                this.items.clear()
            }
            1 -> {
                this.items.clear()
            }
            2 -> {
                this.items.clear()
            }
            else -> {
                this.items.clear()
            }
        }
    }

    /**
     * Each branch casts the holder and the item to the classes that onCreateViewHolder and the
     * caller supplied for this adapterType. A mismatch throws ClassCastException rather than
     * binding a wrong row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(this.adapterType) {
            0 -> {
                holder as ShippingAddressViewHolder

                val item = items[position] as UserShippingAddress
                // The name is localised with the adapter's current language. A later language
                // change shows only after the row is bound again.
                val name = item.getName(holder.adapter.language)
                val addressInfoView = holder.addressView

                addressInfoView.name = name
                addressInfoView.address = item.address.formattedText
                addressInfoView.phoneNumber = item.phoneNumber.formattedText
                // Default addresses use a different name-colour selector from other addresses.
                if(item.isDefaultAddress) {
                    val defaultTextColor = ContextServices.getColorStateList(holder.itemView.context, R.color.selector_shipping_address_default)
                    addressInfoView.setNameColorStateList(defaultTextColor)
                } else {
                    val defaultTextColor = ContextServices.getColorStateList(holder.itemView.context, R.color.selector_shipping_address_address)
                    addressInfoView.setNameColorStateList(defaultTextColor)
                }

                // Addresses that cannot serve as billing addresses are disabled and show the
                // caution message set in onCreateViewHolder. Only enabled rows can ever appear
                // selected.
                addressInfoView.setEnabled(item.isBillingAddressUseAvailable)
                addressInfoView.cautionVisible = ! item.isBillingAddressUseAvailable
                addressInfoView.setDefault(item.isDefaultAddress)
                if(item.isBillingAddressUseAvailable) {
                    // The selection must be a UserShippingAddress or null here. With a selection
                    // whose id is 7, the row with id 7 is checked and the row with id 8 is not.
                    val selectedAddress = holder.adapter.selectedAddress as UserShippingAddress?

                    if(null != selectedAddress) {
                        val selected = (selectedAddress.userShippingAddressId == item.userShippingAddressId)
                        addressInfoView.setSelected(selected)
                    } else {
                        addressInfoView.setSelected(false)
                    }
                } else {
                    addressInfoView.setSelected(false)
                }
            }
            1 -> {
                holder as BillingAddressHolder

                val item = items[position] as UserBillingAddress
                // Language and selection come from the holder's presenter, not directly from this
                // adapter.
                val name = item.getName(holder.presenter.language)
                val addressInfoView = holder.addressView

                addressInfoView.name = name
                addressInfoView.address = item.address.formattedText
                addressInfoView.phoneNumber = item.phoneNumber.formattedText
                if(item.isDefaultAddress) {
                    val defaultTextColor = ContextServices.getColorStateList(holder.itemView.context, R.color.selector_shipping_address_default)
                    addressInfoView.setNameColorStateList(defaultTextColor)
                } else {
                    val defaultTextColor = ContextServices.getColorStateList(holder.itemView.context, R.color.selector_shipping_address_address)
                    addressInfoView.setNameColorStateList(defaultTextColor)
                }

                // Billing rows are enabled by isValidBillingCountry and, unlike shipping rows, get
                // no caution flag.
                addressInfoView.setEnabled(item.isValidBillingCountry)
                addressInfoView.setDefault(item.isDefaultAddress)

                if(item.isValidBillingCountry) {
                    val selectedAddress = holder.presenter.selectedAddress as UserBillingAddress?

                    if(null != selectedAddress) {
                        val selected = (selectedAddress.userBillingAddressId == item.userBillingAddressId)
                        addressInfoView.setSelected(selected)
                    } else {
                        addressInfoView.setSelected(false)
                    }
                } else {
                    addressInfoView.setSelected(false)
                }
            }
            2 -> {
                // For type 2 every position holds a non-null AnyItem (the !! below), and the
                // holder class decides how its payload is cast.
                val item = this.getItem(position)

                // Holders of this class come from view type 4: a section header with its filter
                // hidden.
                if(holder is ActivityViewHolder2) {
                    holder as ActivityViewHolder2

                    val sectionItem = item!!.item as SectionItem
                    // The divider is hidden only on the first row, so the list does not start with
                    // a line.
                    val showDivider = (position > 0)
                    val sectionView = holder.presenter

                    sectionView.setDividerVisible(showDivider)
                    sectionView.setHighlightedDescription(sectionItem.count, sectionItem.description)
                    sectionView.setFilterVisible(false)
                } else if(holder is SectionViewHolder) {
                    holder as SectionViewHolder

                    val sectionItem = item!!.item as SectionItem
                    val showDivider = (position > 0)
                    val sectionView = holder.sectionView

                    sectionView.setDividerVisible(showDivider)
                    sectionView.setHighlightedDescription(sectionItem.count, sectionItem.description)
                    sectionView.setFilterVisible(true)

                    val filterName = sectionItem.filterName
                    sectionView.binding.titleTextView.text = filterName

                    val hasMore = sectionItem.hasMore
                    // Resource id 0 removes any icon left on a recycled view.
                    val drawableResId = if(hasMore) R.drawable.vector_icon_more_filter else 0

                    sectionView.binding.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)
                } else if(holder is DateViewHolder) {
                    holder as DateViewHolder

                    val dateItem = item!!.item as DateItem
                    val dateTime = dateItem.dateTime
                    val language = holder.presenter.language
                    val dateView = holder.dateView
                    val textView = (dateView.binding as DateItemBindingBase).dateTextView
                    val dateFormat = dateView.context.getString(R.string.t_mmm_yyyy)
                    val dateString = AppHelper.convertDate(dateTime, dateFormat, language.locale)

                    textView.text = dateString
                } else {
                    // Any other view type is an activity entry.
                    holder as ActivityViewHolder

                    val activityItem = item!!.item as ActivityItem
                    val activity = activityItem.teldaNo

                    holder.activity = activity

                    val title = activity.title
                    val date = activity.createdAt
                    val activityView = holder.activityView
                    val binding = activityView.binding

                    binding.actionTextView.setText(title)

                    // The pattern comes from resources, and unlike the date header no locale is
                    // passed to convertDate.
                    var dateString = activityView.context.getString(R.string.t_yyyy_mm_dd_hh_mm)
                    dateString = AppHelper.convertDate(date, dateString)

                    binding.orderNumberTextView.setText(dateString)
                    activityView.setImageUrl(activity.imageUrl)

                    val presenter = holder.presenter
                    val activityType = activity.type
                    // A null activity type maps to -1. Otherwise the enum ordinal is looked up in
                    // teldaNoTypeMap. Mapped values other than 1, 2 and 3 match no branch below,
                    // so no reward or status is bound.
                    val ordinal = when(activityType) {
                        null -> -1
                        else -> ActivityTypeMap.teldaNoTypeMap[activityType.ordinal]
                    }
                    val rewardType = activity.reward
                    // A non-null reward becomes flag 1 in bindReward, and a null one becomes 0.
                    val rewardYn = (null != rewardType)

                    // The line and dot are reset to visible on every bind because unfinished
                    // type-3 entries hide them and views are recycled.
                    binding.leftLineView.visibility = View.VISIBLE
                    binding.dotView.visibility = View.VISIBLE

                    when(ordinal) {
                        // Kind 1 always shows the entry as completed, with reward flag 0 and zero
                        // cash, whatever the activity holds.
                        1 -> {
                            activityView.setSurveyCompleted(true)
                            activityView.bindReward(activity.description, 0, presenter.currency as CurrencyType, BigDecimal.ZERO)
                        }
                        2 -> {
                            activityView.setSurveyCompleted(true)
                            activityView.bindReward(activity.description, if(rewardYn) 1 else 0, presenter.currency as CurrencyType, activity.earnedCash)
                        }
                        // Kind 3 shows completion from isParticipated. Finished entries bind their
                        // reward like kind 2, and unfinished ones show an invitation text instead.
                        3 -> {
                            val participated = activity.isParticipated
                            activityView.setSurveyCompleted(participated)

                            if(activityItem.isFinished) {
                                activityView.bindReward(activity.description, if(rewardYn) 1 else 0, presenter.currency as CurrencyType, activity.earnedCash)
                            } else {
                                val currency = presenter.currency as CurrencyType
                                val cash = activity.earnedCash
                                // No cash is shown when earnedCash is zero or below. For example,
                                // 0 gives the no-cash message and 1.50 gives the message with the
                                // formatted amount.
                                val displayNoCash = (BigDecimal.ZERO >= cash)
                                val statusTextView = binding.statusTextView

                                if(displayNoCash) {
                                    val message = activityView.context.getString(R.string.t_participate_in_qr_survey_and_get_formatter_no_cash)

                                    statusTextView.setText(message)
                                } else {
                                    val cashString = currency.format(cash, true)
                                    var message = activityView.context.getString(R.string.t_participate_in_qr_survey_and_get_formatter_cash, cashString)
                                    var spannableString = SpannableString(message)
                                    var subSequence = activityView.context.getString(R.string.t_participate_earn_formatter_cash, cashString)
                                    // Bold from the earn part up to the character before the end
                                    val found = message.indexOf(subSequence)
                                    val style = StyleSpan(Typeface.BOLD)

                                    // Example: for a 40-character message with the earn text at
                                    // index 10, the span runs from 10 to 39 (end exclusive), so
                                    // characters 10 to 38 are bold.
                                    spannableString.setSpan(style, found, message.length - 1, 18)

                                    statusTextView.text = spannableString
                                }

                                // Unfinished kind-3 entries hide their timeline line and dot.
                                binding.leftLineView.visibility = View.INVISIBLE
                                binding.dotView.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
            else -> {
                val item = this.getItem(position)

                // Null items are skipped, so no holder is bound for them.
                if(null != item) {
                    if(holder is FooterViewHolder) {
                        // The footer has nothing to bind.
                    } else if(holder is SyvaZaHolder) {
                        // Sender rows store the entity on the holder before binding. Name, email,
                        // phone and default mark come from the entity, localised with the
                        // callback's language.
                        val syvaZa = item.item as UserSyvaZa

                        holder.syvaZa = syvaZa

                        val presenter = holder.callback
                        val name = syvaZa.getName(presenter.language)
                        val senderView = holder.senderView

                        senderView.name = name
                        senderView.email = syvaZa.email
                        senderView.phoneNumber = syvaZa.phoneNumber.formattedText
                        senderView.setDefault(syvaZa.isDefaultSender)

                        // The selection must be a UserSyvaZa or null, and it is matched by
                        // userSyvaZaId.
                        val address = presenter.selectedAddress as UserSyvaZa?

                        if(null != address) {
                            senderView.setSelected(address.userSyvaZaId == syvaZa.userSyvaZaId)
                        } else {
                            senderView.setSelected(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Types 0 and 1 ignore the view type and always build an AddressInfoView. Type 2 maps 4, 8 and
     * 12 to special holders and all else to activity rows. Any other type maps 3 to the footer and
     * all else to sender rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when(this.adapterType) {
            0 -> {
                val addressView = AddressInfoView(parent.context).apply {
                    // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT width and WRAP_CONTENT
                    // height.
                    layoutParams = ViewGroup.LayoutParams(-1, -2)
                    checkImageVisible = true
                    // Only shipping rows get the caution text, which binding shows when an address
                    // cannot be used for billing.
                    setCautionMessage(R.string.cannot_select_address_as_billing_address)
                }

                return ShippingAddressViewHolder(this, addressView)
            }
            1 -> {
                val addressView = AddressInfoView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -2)
                    checkImageVisible = true
                }

                return BillingAddressHolder(this, addressView)
            }
            2 -> {
                when(type) {
                    4 -> {
                        val sectionView = SectionView(parent.context).apply {
                            layoutParams = RecyclerLayoutParams(-1, -2)
                        }

                        return ActivityViewHolder2(sectionView).apply {
                            // The section view is set as presenter because binding for view type 4
                            // reads the view from there.
                            this.presenter = sectionView
                        }
                    }
                    8 -> {
                        var descriptionView = DescriptionView(parent.context, 1).apply {
                            layoutParams = RecyclerLayoutParams(-1, -2)
                        }

                        // The holder receives this adapter, and binding reads the language through
                        // holder.presenter.
                        return DateViewHolder(this, descriptionView)
                    }
                    12 -> {
                        var sectionView = SectionView(parent.context).apply {
                            layoutParams = RecyclerLayoutParams(-1, -2)
                        }

                        return SectionViewHolder(this, sectionView)
                    }
                    else -> {
                        var activityView = ActivityView(parent.context).apply {
                            layoutParams = RecyclerLayoutParams(-1, -2)
                        }

                        return ActivityViewHolder(this, activityView)
                    }
                }
            }
            else -> {
                when(type) {
                    3 -> {
                        return FooterViewHolder(BeNXTextView(parent.context).apply {
                            // Margins are given in dp and converted to pixels for the current
                            // display.
                            val horizontalMargin = DisplayUtils.dpToPx(getContext(), 20.0f)
                            val params = RecyclerLayoutParams(-1, -2).apply {
                                marginStart = horizontalMargin
                                marginEnd = horizontalMargin
                                topMargin = DisplayUtils.dpToPx(getContext(), 14.0f)
                                bottomMargin = DisplayUtils.dpToPx(getContext(), 100.0f)
                            }

                            layoutParams = params

                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_exclamationmark_grey, 0, 0, 0)
                            setText(R.string.t_you_can_add_a_total_of_10_shipping_purchasers)
                            setTextColor(ViewUtils.getColor(this, R.color.gray_280))
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 14dp.
                            setTextSize(1, 14.0f)
                            setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 7.0f))
                        })
                    }
                    else -> {
                        var senderView = SyvaZaView2(parent.context).apply {
                            layoutParams = ViewGroup.LayoutParams(-1, -2)
                        }

                        return SyvaZaHolder(this, senderView)
                    }
                }
            }
        }
    }

    /**
     * Every branch sets the same field. Rows already on screen keep their old text until they are
     * bound again.
     */
    fun setLanguage(evleraLanguage: EvleraLanguage) {
        when(this.adapterType) {
            0 -> {
                this.language = evleraLanguage
            }
            1 -> {
                this.language = evleraLanguage
            }
            2 -> {
                this.language = evleraLanguage
            }
            else -> {
                this.language = evleraLanguage
            }
        }
    }

    /**
     * Every type counts the whole items list, footer and header rows included.
     */
    override fun getItemCount(): Int {
        when(this.adapterType) {
            0 -> {
                return this.items.size
            }
            1 -> {
                return this.items.size
            }
            2 -> {
                return this.items.size
            }
            else -> {
                return this.items.size
            }
        }
    }

    /**
     * Type 2 requires a non-null item. Type 3 maps a null item to -1, which onCreateViewHolder
     * turns into a sender holder that binding then leaves empty. Types 0, 1 and above 3 get the
     * default view type 0, so types above 3 always produce sender rows.
     */
    override fun getItemViewType(position: Int): Int {
        when(this.adapterType) {
            2 -> {
                return this.getItem(position)!!.type
            }
            3 -> {
                var item = this.getItem(position)

                if(null != item) {
                    return item.type
                } else {
                    return - 1
                }
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Clears and then re-adds through addItems without a notification, so the caller must refresh
     * the RecyclerView afterwards.
     */
    fun replaceItems(list: List<Any>) {
        when(this.adapterType) {
            0 -> {
                this.items.clear()
                this.addItems(list)
            }
            1 -> {
                this.items.clear()
                this.addItems(list)
            }
            2 -> {
                this.items.clear()
                this.addItems(list)
            }
            else -> {
                this.items.clear()
                this.addItems(list)
            }
        }
    }

    /**
     * The bind code for types 0 and 1 reads items directly and never calls this method.
     */
    fun getItem(position: Int): AnyItem? {
        when(this.adapterType) {
            2 -> {
                return this.items[position] as AnyItem?
            }
            else -> {
                return this.items[position] as AnyItem?
            }
        }
    }
}
