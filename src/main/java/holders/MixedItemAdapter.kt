/*
 * Backs many unrelated RecyclerView lists with one adapter, whose mode is fixed at construction:
 * radio choices, shipping groups, three address kinds, rewards, sub rewards, a menu page,
 * full-size images and recently viewed products. Rows sit in one untyped list, and each override
 * first switches on the mode and then casts rows and holders to that mode's types. In the shipping
 * group, reward and menu modes, getItemViewType returns a per-row type that onCreateViewHolder
 * branches on a second time. The callback object is handed to holders through listener and
 * actionCallback, so it must be set before holders that cast it are created. The companion's
 * removeAt removes one row and tells the RecyclerView what changed.
 */
package holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.BenxSimpleDialogRadioRowBinding
import binding.ViewMyNavigationSupportBinding
import binding.ViewMyNavigationUserInfoBinding
import app.cart.shipping.ShippingGroupHeaderHolder
import app.cart.shipping.ShippingGroupHolder
import app.cart.shipping.ShippingGroupListener
import app.cart.shipping.ShippingGroupView
import co.valmetro.weply.R
import co.valmetro.weply.entity.Address
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.JapanAddress
import co.valmetro.weply.entity.KoreaAddress
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.NXSubReward
import co.valmetro.weply.entity.RecentlyProduct
import co.valmetro.weply.entity.ShippingGroup
import co.valmetro.weply.entity.USPredictionAddress
import com.bumptech.glide.Glide
import app.config.AppConfig
import databinding.ViewMyInProgressOrderTitleBinding
import app.databinding.NXRewardBindingBase as ViewMyMynxRewardGridDataBinding
import databinding.ViewMyNavigationOrderInfoBinding
import app.dialog.SimpleListDialog
import app.ui.click.ClickDispatcher as ActionClickListener
import shop.views.ImageViewHolder
import app.address2.AddressView as JapanAddressView
import app.address.JapanAddressViewHolder
import app.address2.AddressView as KoreaAddressView
import app.address2.AddressViewHolder as KoreaAddressViewHolder
import logging.ErrorLogger
import media.MediaType
import app.my.menu.InProgressOrderItem
import app.my.menu.InProgressOrderItemView
import app.my.menu.InProgressOrderLabel
import app.my.menu.InProgressOrderTitleItem
import app.my.menu.LineHeightTextView
import app.my.menu.MenuViewHolder
import app.my.menu.MyListItem
import app.my.menu.MyPageSection
import app.my.menu.NavigationOrderInfoItem
import app.my.menu.NavigationSupportItem
import app.my.menu.NavigationUserInfo
import mymenu.OrderInfoClickListener
import mymenu.ProfileClickListener
import app.my.menu.ProfileItem
import app.my.menu.ProfileView
import mymenu.SupportClickListener
import mymenu.UserInfoClickListener
import app.my.MyFragmentHost
import app.shop2.RecentlyProductView
import app.shop2.RecentlyProductViewHolder
import shop.shipping.ui.RewardHeaderView
import shop.shipping.ui.ShippingItemViewHolder as RewardHeaderViewHolder
import shop.shipping.ui.RewardViewHolder
import selection.RadioSelection
import app.galsarix.NXSubRewardView
import app.galsarix.NXSubRewardViewHolder
import app.order.click.ClickDispatcher as ViewClickListener
import app.address3.AddressView as USPredictionAddressView
import app.address3.AddressViewHolder as USPredictionAddressViewHolder
import app.util.DisplayUtils

class MixedItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's mode, one of the TYPE_ constants, fixed for its lifetime. onCreateViewHolder
     * takes a parameter of the same name holding the per-row type, so it reads the mode as
     * this.viewType.
     */
    val viewType: Int
    /**
     * Element type depends on the mode: RadioSelection, AnyItem, JapanAddress, Address,
     * USPredictionAddress, MyListItem, a String URL or RecentlyProduct. A row of any other type
     * throws ClassCastException when it is bound.
     */
    val items: MutableList<Any?>
    /**
     * Shared object exposed again as listener and actionCallback. It holds the dialog in radio
     * mode. In menu mode it is cast to MyFragmentHost whenever a holder is created, so it must be
     * set to one before the first layout, and the cast throws while it is still null.
     */
    var callback: Any?

    /** The name the click listeners read callback under. */
    val listener: Any? get() = callback

    /** The name the US address search sets callback under. */
    var actionCallback: Any?
        get() = callback
        set(value) { callback = value }

    /**
     * Starts with an empty list and a null callback, so the caller must set callback or
     * actionCallback and add items afterwards.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
        items = ArrayList()
        callback = null
    }

    /**
     * The cast wraps the caller's list instead of copying it, so this adapter and the dialog work
     * on the same RadioSelection objects, and getSelectedItems sees every isChecked change.
     */
    constructor(dialog: SimpleListDialog, radioSelectionList: ArrayList<RadioSelection>) {
        viewType = TYPE_RADIO_SELECTION
        callback = dialog
        @Suppress("UNCHECKED_CAST")
        items = radioSelectionList as MutableList<Any?>
    }

    /** The checked rows of a radio list, read when its dialog is confirmed. */
    fun getSelectedItems(): List<RadioSelection> = items.filterIsInstance<RadioSelection>().filter { it.isChecked }

    /**
     * For the six modes listed first no notification is sent, so the caller must notify the
     * RecyclerView after adding. Every other mode calls notifyDataSetChanged right away.
     */
    fun addItems(addItems: List<Any?>) {
        when (viewType) {
            TYPE_SHIPPING_GROUP,
            TYPE_JAPAN_ADDRESS,
            TYPE_KOREA_ADDRESS,
            TYPE_US_PREDICTION_ADDRESS,
            TYPE_NX_REWARD,
            TYPE_NX_SUB_REWARD -> {
                items.addAll(addItems)
            }
            else -> {
                items.addAll(addItems)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both branches only empty the list and neither notifies, so callers notify afterwards, as
     * removeAt does.
     */
    fun clearItems() {
        when (viewType) {
            TYPE_SHIPPING_GROUP,
            TYPE_JAPAN_ADDRESS,
            TYPE_KOREA_ADDRESS,
            TYPE_US_PREDICTION_ADDRESS,
            TYPE_NX_REWARD,
            TYPE_NX_SUB_REWARD -> {
                items.clear()
            }
            else -> items.clear()
        }
    }

    /**
     * Every branch makes the same cast, so this works only in modes whose rows are AnyItem. Any
     * other row throws ClassCastException, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getAnyItem(position: Int): AnyItem =
        when (viewType) {
            TYPE_SHIPPING_GROUP -> items[position] as AnyItem
            TYPE_NX_REWARD -> {
                items[position] as AnyItem
            }
            else -> items[position] as AnyItem
        }

    /**
     * Replaces the rows, but whether the RecyclerView is notified depends on the mode. The six
     * modes listed first get no notification at all. Menu mode notifies once. Image detail does
     * not notify. Every other mode, such as radio or recently viewed products, goes through
     * addItems and so is notified there.
     */
    fun replaceItems(addItems: List<Any?>) {
        when (viewType) {
            TYPE_SHIPPING_GROUP,
            TYPE_JAPAN_ADDRESS,
            TYPE_KOREA_ADDRESS,
            TYPE_US_PREDICTION_ADDRESS,
            TYPE_NX_REWARD,
            TYPE_NX_SUB_REWARD -> {
                clearItems()
                addItems(addItems)
            }
            TYPE_MY_PAGE_MENU -> {
                items.clear()
                items.addAll(addItems)
                notifyDataSetChanged()
            }
            TYPE_IMAGE_DETAIL -> {
                items.clear()
                items.addAll(addItems)
            }
            else -> {
                clearItems()
                addItems(addItems)
            }
        }
    }

    /**
     * Counts every row in the list, including header rows in modes that have them.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Per-row types for RecyclerView's holder pools. Shipping groups and rewards use AnyItem.type,
     * and menu rows use their section's ordinal. Sub rewards also return AnyItem.type, but
     * onCreateViewHolder ignores it in that mode. All other modes use the default, so they share a
     * single holder pool.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            TYPE_SHIPPING_GROUP -> (items[position] as AnyItem).type
            TYPE_NX_REWARD -> {
                getAnyItem(position).type
            }
            TYPE_NX_SUB_REWARD -> {
                getAnyItem(position).type
            }
            // onCreateViewHolder turns this ordinal back into a section through
            // MyPageSection.values(), so both sides rely on the same enum order.
            TYPE_MY_PAGE_MENU -> (items[position] as MyListItem).section.ordinal
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Creates views in code for most modes, so each gets explicit LayoutParams that RecyclerView
     * can use. The ones inflated against parent get theirs from the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            TYPE_RADIO_SELECTION -> {
                // Inflated with the parent for its layout params but not attached to it, since
                // RecyclerView attaches rows itself.
                DataBindingHolder(
                    this,
                    BenxSimpleDialogRadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            TYPE_SHIPPING_GROUP -> {
                when (viewType) {
                    // Row type 1 gets the header layout and type 2 the group view. Any other
                    // AnyItem.type throws, so shipping group rows must use only these two.
                    1 -> {
                        ShippingGroupHeaderHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.view_cart_shipping_group_header,
                                parent,
                                false
                            )
                        )
                    }
                    2 -> {
                        // The holder receives this adapter, and onBindViewHolder reads it back
                        // through holder.adapter.
                        ShippingGroupHolder(this, ShippingGroupView(parent.context).apply {
                            layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        })
                    }
                    else -> throw Exception("unknown type")
                }
            }
            TYPE_JAPAN_ADDRESS -> {
                JapanAddressViewHolder(this, JapanAddressView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            TYPE_KOREA_ADDRESS -> {
                KoreaAddressViewHolder(this, KoreaAddressView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            TYPE_US_PREDICTION_ADDRESS -> {
                USPredictionAddressViewHolder(this, USPredictionAddressView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            TYPE_NX_REWARD -> {
                // Row type 1 is the reward count header, and every other type becomes a two-cell
                // data row.
                when (viewType) {
                    1 -> {
                        val headerView = RewardHeaderView(parent.context).apply {
                            layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        // The header view is stored on the holder so onBindViewHolder can reach
                        // setRewardCount without a lookup.
                        RewardHeaderViewHolder(headerView).also {
                            it.header = headerView
                        }
                    }
                    else -> {
                        // Data-bound layout, so the bind step reaches the left and right reward
                        // views through holder.binding.
                        RewardViewHolder(
                            this,
                            DataBindingUtil.inflate<ViewMyMynxRewardGridDataBinding>(
                                LayoutInflater.from(parent.context),
                                R.layout.view_my_mynx_reward_grid_data,
                                parent,
                                false
                            )
                        )
                    }
                }
            }
            TYPE_NX_SUB_REWARD -> {
                NXSubRewardViewHolder(this, NXSubRewardView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            // Every menu view is built from configurationContext, and all of them cast callback to
            // MyFragmentHost.
            TYPE_MY_PAGE_MENU -> {
                // views are created with the app language applied to the configuration
                val context = parent.context
                // Copies the configuration so setLocale changes only the copy and the parent's
                // resources keep their own locale. createConfigurationContext then gives a context
                // whose resources resolve in AppConfig.locale.
                val configuration = android.content.res.Configuration(parent.context.resources.configuration)
                configuration.setLocale(AppConfig.locale)
                val configurationContext = context.createConfigurationContext(configuration)

                // viewType here is the ordinal from getItemViewType. An ordinal outside the enum's
                // range throws ArrayIndexOutOfBoundsException.
                when (MyPageSection.values()[viewType]) {
                    MyPageSection.PROFILE -> MenuViewHolder(
                        ProfileView(configurationContext).apply {
                            layoutParams = RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        },
                        callback as MyFragmentHost
                    )
                    MyPageSection.TITLE_IN_PROGRESS_ORDER -> {
                        // Inflated with a null parent, so the root has no layout params until they
                        // are set here: full width and 80dp high.
                        MenuViewHolder(
                            ViewMyInProgressOrderTitleBinding.inflate(
                                LayoutInflater.from(configurationContext), null, false
                            ).apply {
                                root.layoutParams = RecyclerView.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DisplayUtils.dpToPx(configurationContext, 80.0f)
                                )
                            },
                            callback as MyFragmentHost
                        )
                    }
                    // Wraps its text horizontally at a fixed 30dp height, with 20dp margins only
                    // at the start and top.
                    MyPageSection.LABEL_IN_PROGRESS_ORDER -> {
                        MenuViewHolder(
                            LineHeightTextView(configurationContext).apply {
                                val margin = DisplayUtils.dpToPx(configurationContext, 20.0f)
                                layoutParams = RecyclerView.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    DisplayUtils.dpToPx(configurationContext, 30.0f)
                                ).apply {
                                    setMargins(
                                        margin,
                                        margin,
                                        0,
                                        0
                                    )
                                }
                            }, callback as MyFragmentHost
                        )
                    }
                    // Full width less 20dp on each side, at a fixed 104dp height. The bind step
                    // fills its contents and click listener.
                    MyPageSection.IN_PROGRESS_ORDER -> {
                        MenuViewHolder(
                            InProgressOrderItemView(configurationContext)
                                .apply {
                                    val margin = DisplayUtils.dpToPx(configurationContext, 20.0f)
                                    layoutParams = RecyclerView.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        DisplayUtils.dpToPx(configurationContext, 104.0f)
                                    ).apply {
                                        setMargins(
                                            margin,
                                            0,
                                            margin,
                                            0
                                        )
                                    }
                                },
                            callback as MyFragmentHost
                        )
                    }
                    // This and the two bindings below are inflated with a null parent and get no
                    // layout params here. RecyclerView gives them its layout manager's defaults
                    // when it adds them.
                    MyPageSection.ORDER_INFO -> {
                        MenuViewHolder(
                            ViewMyNavigationOrderInfoBinding.inflate(
                                LayoutInflater.from(configurationContext),
                                null,
                                false
                            ),
                            callback as MyFragmentHost
                        )
                    }
                    MyPageSection.ACCOUNT_INFO -> {
                        MenuViewHolder(
                            ViewMyNavigationUserInfoBinding.inflate(
                                LayoutInflater.from(configurationContext),
                                null,
                                false
                            ),
                            callback as MyFragmentHost
                        )
                    }
                    MyPageSection.SUPPORT -> {
                        MenuViewHolder(
                            ViewMyNavigationSupportBinding.inflate(
                                LayoutInflater.from(configurationContext),
                                null,
                                false
                            ),
                            callback as MyFragmentHost
                        )
                    }
                }
            }
            // A full-size image row, matching the parent in both directions.
            TYPE_IMAGE_DETAIL -> {
                ImageViewHolder(this, AppCompatImageView(parent.context, null).apply {
                    try {
                        setBackgroundResource(R.drawable.layerlist_shop_product_large_placeholder)
                    } catch (e: Exception) {
                        // When the placeholder cannot be set, the error is reported and the view
                        // is still built without that background.
                        ErrorLogger.report()
                    }
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                })
            }
            else -> {
                // The fallback for every mode not listed above, including TYPE_RECENTLY_PRODUCT.
                // Its size is wrap_content, and the bind step sets its horizontal margins.
                RecentlyProductViewHolder(
                    this,
                    RecentlyProductView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
        }
    }

    /**
     * Repeats the mode switch from onCreateViewHolder. Each branch casts the holder it created
     * there, so the two switches must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_RADIO_SELECTION -> {
                val viewHolder = holder as DataBindingHolder
                // The holder's listener is set to this row's RadioSelection on every bind, so a
                // recycled holder always points at the row it now shows.
                viewHolder.run {
                    val item = items[position] as RadioSelection
                    listener = item
                    dataBinding.run {
                        btnRadio.isChecked = item.isChecked
                        txtTitle.text = item.title
                    }
                }
            }
            TYPE_SHIPPING_GROUP -> {
                // Only group rows are bound here. Header rows keep whatever their layout shows.
                val item = getAnyItem(position)
                if (holder is ShippingGroupHolder) {
                    val shippingGroup = item.getItem<ShippingGroup>()
                    val adapter = holder.adapter
                    holder.shippingGroupView.run {
                        // A new listener is made on each bind with the adapter and the position as
                        // of this bind. It keeps that position until the row is bound again.
                        listener = ShippingGroupListener(
                            shippingGroup,
                            adapter,
                            position,
                            holder
                        )
                        // The flag is true only for the last row. With three rows, lastIndex is 2,
                        // so only position 2 gets true.
                        bindShippingGroup(
                            shippingGroup,
                            position == adapter.items.lastIndex
                        )
                    }
                }
            }
            TYPE_JAPAN_ADDRESS -> {
                val address = items[position] as JapanAddress
                (holder as JapanAddressViewHolder).run {
                    item = address
                    addressView.run {
                        // Province and city joined by one space, for example "A B" from province A
                        // and city B.
                        setAddress1("${address.province} ${address.city}")
                        setAddress2(address.address1)
                        setZipCode(address.zipCode)
                    }
                }
            }
            TYPE_KOREA_ADDRESS -> {
                // Rows are typed only as Address. Only a KoreaAddress sets the three text fields,
                // and for any other Address just the tag changes.
                val address = items[position] as Address
                (holder as KoreaAddressViewHolder).run {
                    addressView.tag = address
                    if (address is KoreaAddress) {
                        with(address) {
                            addressView.setAddress1(roadAddress)
                            addressView.setAddress2(jubunAddress)
                            addressView.setZipCode(zipCode)
                        }
                    }
                }
            }
            TYPE_US_PREDICTION_ADDRESS -> {
                val predictionAddress = items[position] as USPredictionAddress
                (holder as USPredictionAddressViewHolder).run {
                    // The tag carries the bound prediction, so code that holds only the view can
                    // read the row back.
                    addressView.tag = predictionAddress
                    with(predictionAddress) {
                        addressView.setTitle(title)
                        addressView.setDescription(description)
                    }
                }
            }
            TYPE_NX_REWARD -> {
                val item = getAnyItem(position)
                // Picks the branch by holder class, not by item type. The header's AnyItem holds
                // an Int count, and data rows hold a pair of a left reward and an optional right
                // one.
                when {
                    holder is RewardHeaderViewHolder -> {
                        val rewardCount = item.getItem<Int>()
                        holder.header.setRewardCount(rewardCount)
                    }
                    else -> {
                        @Suppress("UNCHECKED_CAST")
                        val pair = item.getItem<Pair<NXReward, NXReward?>>()
                        val reward = pair.first
                        val subReward = pair.second
                        (holder as RewardViewHolder).binding.run {
                            leftRewardView.tag = reward
                            rightRewardView.tag = subReward
                            leftRewardView.setImageUrl(reward.thumbnailImageUrl)
                            leftRewardView.setTitle(reward.title)
                            // INVISIBLE keeps the right cell's space in the row. The VISIBLE
                            // branch is needed too, because a recycled holder may have been hidden
                            // by an earlier bind.
                            if (subReward == null) {
                                rightRewardView.visibility = View.INVISIBLE
                            } else {
                                rightRewardView.visibility = View.VISIBLE
                                rightRewardView.setImageUrl(subReward.thumbnailImageUrl)
                                rightRewardView.setTitle(subReward.title)
                            }
                        }
                    }
                }
            }
            TYPE_NX_SUB_REWARD -> {
                val item = getAnyItem(position)
                val subRewardHolder = holder as NXSubRewardViewHolder
                val subReward = item.getItem<NXSubReward>()
                // Stored on the holder so it can read the bound sub reward back later.
                subRewardHolder.subReward = subReward
                val subRewardView = subRewardHolder.view
                // the reward type's ordinal selects the thumbnail kind
                when (subReward.rewardType.ordinal) {
                    // Ordinals other than 3 and 4 make no updateMedia call.
                    3 -> subRewardView.updateMedia(MediaType.IMAGE, subReward.isLocked, subReward.thumbnailImageUrl)
                    4 -> subRewardView.updateMedia(MediaType.VIDEO, subReward.isLocked, subReward.thumbnailImageUrl)
                }
                subRewardView.setTitle(subReward.title)
                (subRewardView.layoutParams as RecyclerView.LayoutParams).apply {
                    val margin = DisplayUtils.dpToPx(subRewardView.context, 2.0f)
                    // two-column grid: the gap sits between the columns
                    when (position % 2) {
                        0 -> {
                            marginStart = 0
                            marginEnd = margin
                        }
                        1 -> {
                            marginStart = margin
                            marginEnd = 0
                        }
                    }
                }
            }
            // Branches on the holder's own type rather than on the item. Each branch casts both
            // item and content to one kind, so a mismatch between them throws ClassCastException.
            TYPE_MY_PAGE_MENU -> {
                val item = items[position] as MyListItem
                val menuHolder = holder as MenuViewHolder
                val content = menuHolder.content
                when (menuHolder.type) {
                    0 -> {
                        val inProgressOrderItem = item as InProgressOrderItem
                        (content as InProgressOrderItemView).run {
                            // Listeners are rebuilt on every bind, so each refers to the holder
                            // and item it now shows.
                            setOnClickListener(ActionClickListener(5, menuHolder, inProgressOrderItem))
                            setProductImageUrl(inProgressOrderItem.productImageUrl)
                            setShippingStatus(inProgressOrderItem.shippingStatus)
                            setShippingStatusColor(inProgressOrderItem.shippingStatusColor)
                            setMembershipVisible(inProgressOrderItem.isMembershipVisible)
                            setName(inProgressOrderItem.name)
                            setOrderCount(inProgressOrderItem.orderCount)
                        }
                    }
                    1 -> {
                        val inProgressOrderLabel = item as InProgressOrderLabel
                        (content as TextView).text = inProgressOrderLabel.label
                    }
                    2 -> {
                        // This cast only checks the row's class, and its result is not used.
                        item as InProgressOrderTitleItem
                        (content as ViewMyInProgressOrderTitleBinding).goOrderListTextView
                            .setOnClickListener(ViewClickListener(menuHolder, 17))
                    }
                    3 -> {
                        item as NavigationOrderInfoItem
                        (content as ViewMyNavigationOrderInfoBinding).run {
                            // Each text view gets the same listener class with its own index from
                            // 0 to 3, so a single listener class tells the four entries apart.
                            orderListTextView.setOnClickListener(OrderInfoClickListener(menuHolder, 0))
                            returnExchangeListTextView.setOnClickListener(OrderInfoClickListener(menuHolder, 1))
                            cashTextView.setOnClickListener(OrderInfoClickListener(menuHolder, 2))
                            myNXTextView.setOnClickListener(OrderInfoClickListener(menuHolder, 3))
                        }
                    }
                    4 -> {
                        val navigationSupport = item as NavigationSupportItem
                        (content as ViewMyNavigationSupportBinding).run {
                            // Visibility is set both ways on every bind, so a reused holder never
                            // keeps a badge from an earlier row.
                            noticeNewImageView.visibility =
                                if (navigationSupport.isNoticeNew) View.VISIBLE else View.GONE
                            eventNewImageView.visibility =
                                if (navigationSupport.isEventNew) View.VISIBLE else View.GONE
                            noticeLinearLayout.setOnClickListener(SupportClickListener(menuHolder, 0))
                            eventLinearLayout.setOnClickListener(SupportClickListener(menuHolder, 1))
                            helpCenterTextView.setOnClickListener(SupportClickListener(menuHolder, 2))
                        }
                    }
                    5 -> {
                        val navigationUserInfo = item as NavigationUserInfo
                        (content as ViewMyNavigationUserInfoBinding).run {
                            myInfoTextView.setOnClickListener(UserInfoClickListener(menuHolder, 0))
                            shippingAddressTextView.setOnClickListener(UserInfoClickListener(menuHolder, 1))
                            // GONE removes the row from the layout, so the entries below it move
                            // up when billing address is hidden.
                            billingAddressTextView.visibility =
                                if (navigationUserInfo.isBillingAddressVisible) View.VISIBLE else View.GONE
                            billingAddressTextView.setOnClickListener(UserInfoClickListener(menuHolder, 2))
                            // The condition is written the other way round, but it still shows the
                            // card entry only when isEvleraCardVisible is true.
                            evleraCardTextView.visibility =
                                if (!navigationUserInfo.isEvleraCardVisible) View.GONE else View.VISIBLE
                            evleraCardTextView.setOnClickListener(
                                ActionClickListener(6, navigationUserInfo, menuHolder)
                            )
                            leaveServiceTextView.setOnClickListener(UserInfoClickListener(menuHolder, 3))
                        }
                    }
                    else -> {
                        // The fallback covers the profile section and casts both item and content
                        // to the profile types.
                        val profile = item as ProfileItem
                        (content as ProfileView).run {
                            listener = ProfileClickListener(menuHolder)
                            setName(profile.name)
                            setEmail(profile.email)
                            setCash(profile.cash)
                            setReward(profile.reward)
                        }
                    }
                }
            }
            TYPE_IMAGE_DETAIL -> {
                // Rows in this mode are plain image URL strings.
                val url = items[position] as String
                (holder as ImageViewHolder).run {
                    // Stores the bound position on the holder so it knows which image it shows.
                    imagePosition = position
                    // Glide ties the request to the view's context and replaces any load still
                    // pending on this recycled ImageView.
                    Glide.with(imageView.context).load(url).centerCrop().into(imageView)
                }
            }
            else -> {
                // The fallback binds RecentlyProduct rows and sets margins that depend on the
                // row's place in the list.
                val product = items[position] as RecentlyProduct
                (holder as RecentlyProductViewHolder).run {
                    itemPosition = position
                    // The last-row check uses the item count from the holder's listener, not this
                    // adapter's getItemCount.
                    val itemCount = listener.itemCount
                    recentlyProductView.run {
                        tag = product
                        setImageUrl(product.imageUrl)
                        setName(product.name)
                        (layoutParams as RecyclerView.LayoutParams).apply {
                            val outerMargin = DisplayUtils.dpToPx(context, 20.0f)
                            val innerMargin = DisplayUtils.dpToPx(context, 3.0f)
                            // With 5 items: position 0 gets 20dp start and 3dp end, position 4
                            // gets 3dp start and 20dp end, and positions 1 to 3 get 3dp on both
                            // sides. A single item matches position 0 first, so its end margin is
                            // 3dp.
                            when {
                                position == 0 -> {
                                    marginStart = outerMargin
                                    marginEnd = innerMargin
                                }
                                position == itemCount - 1 -> {
                                    marginStart = innerMargin
                                    marginEnd = outerMargin
                                }
                                else -> {
                                    marginStart = innerMargin
                                    marginEnd = innerMargin
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Mode values passed to the first constructor. Values without their own branch,
         * TYPE_RECENTLY_PRODUCT among them, take the else branches.
         */
        const val TYPE_RADIO_SELECTION = 0
        const val TYPE_SHIPPING_GROUP = 1
        const val TYPE_JAPAN_ADDRESS = 2
        const val TYPE_KOREA_ADDRESS = 3
        const val TYPE_US_PREDICTION_ADDRESS = 4
        const val TYPE_NX_REWARD = 5
        const val TYPE_NX_SUB_REWARD = 6
        const val TYPE_MY_PAGE_MENU = 7
        const val TYPE_IMAGE_DETAIL = 8
        const val TYPE_RECENTLY_PRODUCT = 9

        @JvmStatic
        fun removeAt(adapter: MixedItemAdapter, position: Int) {
            val category = adapter.items
            // when only the header and one item remain, removing the item clears the whole list
            if (position == 1 && category.size == 2 && (category[0] as AnyItem).type == 1) {
                adapter.clearItems()
                adapter.notifyDataSetChanged()
            } else {
                // A position at or past the end removes nothing, but notifyItemRemoved is sent in
                // both cases.
                if (position < category.size) {
                    category.removeAt(position)
                }
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
