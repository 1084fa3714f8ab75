package app.my.menu

/**
 * The rows of the My tab's list, in the order the list shows them; the adapter takes a row's
 * section ordinal as its view type. The other names are the ones the item classes were given.
 */
enum class MyPageSection {
    PROFILE,
    TITLE_IN_PROGRESS_ORDER,
    LABEL_IN_PROGRESS_ORDER,
    IN_PROGRESS_ORDER,
    ORDER_INFO,
    ACCOUNT_INFO,
    SUPPORT;

    companion object {
        @JvmField val IN_PROGRESS_ORDER_TITLE = TITLE_IN_PROGRESS_ORDER
        @JvmField val IN_PROGRESS_ORDER_LABEL = LABEL_IN_PROGRESS_ORDER
        @JvmField val IN_PROGRESS_ORDER_ITEM = IN_PROGRESS_ORDER
        @JvmField val NAVIGATION_ORDER_INFO = ORDER_INFO
    }
}

typealias MyListItemType = MyPageSection

/** One row of the My tab's list. */
abstract class MyListItem(val section: MyPageSection)

/** The title above the orders in progress, with its link to the order list. */
class InProgressOrderTitleItem(section: MyPageSection) : MyListItem(section)

/** The order menu: orders, returns and exchanges, cash, NX. */
class NavigationOrderInfoItem(section: MyPageSection) : MyListItem(section)

/** The support menu: notices and events, each marked when something new arrived, and the help center. */
data class NavigationSupportItem(val isNoticeNew: Boolean, val isEventNew: Boolean) : MyListItem(MyPageSection.SUPPORT)

/** The account menu: the billing-address row shows when the server exposes it, the card row when the user has a card. */
data class NavigationUserInfo(
    val cardMainUri: String?,
    val isBillingAddressVisible: Boolean,
    val isEvleraCardVisible: Boolean
) : MyListItem(MyPageSection.ACCOUNT_INFO) {
    /** The card page, under the name the card row's click reads it by. */
    val url: String? get() = cardMainUri
}
