package shop.list

/** What the sub-category strip and the list header hand their events to. */
interface CategoryListListener

interface ShopListHeaderListener

/** Leads the strip's and the header's events through the list's [adapter] to its item listener. */
class CategoryListAdapterListener(val adapter: ShopListAdapter) : CategoryListListener, ShopListHeaderListener

/** What the sub-category chips hand their taps to. */
interface CategoryListHost

/** Leads the chips' taps to the strip, [categoryView], that holds them. */
class SubCategoryAdapterListener(val categoryView: ShopSubCategoryView) : CategoryListHost
