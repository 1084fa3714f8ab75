/*
 * Pairs an untyped list item with a view type taken from the TYPE_ constants, which run from 1 to
 * 13.
 */
package co.valmetro.weply.entity

class AnyItem(
    val type: Int,
    @get:JvmName("itemValue") @set:JvmName("updateItem") var item: Any
) {

    companion object {
        const val TYPE_HEADER_VIEW = 1
        const val TYPE_ENTRY_VIEW = 2
        const val TYPE_FOOTER_VIEW = 3
        const val TYPE_SECTION_VIEW = 4
        const val TYPE_PARENT_VIEW = 5
        const val TYPE_CHILD_VIEW = 6
        const val TYPE_SELECTED_VIEW = 7
        const val TYPE_DATE_VIEW = 8
        const val TYPE_SINGLE_VIEW = 9
        const val TYPE_MULTIPLE_VIEW = 10
        const val TYPE_SUBJECTIVE_VIEW = 11
        const val TYPE_SECTION_FEATURE_VIEW = 12
        const val TYPE_FILTER_VIEW = 13
    }

    /**
     * This cast is unchecked. A wrong T is not caught here and fails with ClassCastException where
     * the caller uses the result.
     */
    fun <T> getItem(): T {
        return item as T
    }

    fun setItem(item: Any) {
        this.item = item
    }
}
