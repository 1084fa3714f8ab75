package app.shop.list

/**
 * Leads the list's rows (sales, header, sub-categories) back to the page that owns them:
 * [owner] is the page's view, whose presenter handles the taps. The rows read it as view or host.
 */
class ShopListItemListener(val owner: ShopListViewHolder) {
    val view: ShopListViewHolder get() = owner
    val host: ShopListViewHolder get() = owner
}
