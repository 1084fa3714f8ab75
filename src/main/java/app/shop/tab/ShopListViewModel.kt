package app.shop.tab

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import co.valmetro.weply.entity.Category

/**
 * The category tab screen's state, shared by ShopTabPresenter and the pages' presenters (one per
 * activity): the categories shown as tabs, the selected category (observed by every page), the
 * sub-category chosen inside the selected page, and whether the sub-category strip is being
 * dragged (the pager stops swiping meanwhile).
 */
class ShopListViewModel : ViewModel() {

    /** A live value that the screens observe and set by the short names they use. */
    class LiveValue<T> : MutableLiveData<T>() {
        fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
        fun i(observer: Observer<in T>) = removeObserver(observer)
        fun update(value: T) = setValue(value)
        fun set(value: T) = setValue(value)
    }

    val categoryList = ArrayList<Category>()

    /** The selected category's id; each page loads only while it is the selected one. */
    val selectedShopCategory = LiveValue<Long>()
    val categoryIdPreference get() = selectedShopCategory
    fun selectedCategoryId(): Long = selectedShopCategory.value ?: 0L

    /** The category the screen was opened on, under the name the tab presenter writes it by. */
    val categoryState get() = this
    var categoryId: Long
        get() = selectedCategoryId()
        set(value) = selectedShopCategory.set(value)

    /** The sub-category chosen in the selected page (0: none, the page picks its first). */
    @set:JvmName("putSubCategoryId") var subCategoryId = 0L
    fun setSubCategoryId(id: Long) { subCategoryId = id }
    fun getId(): Long = subCategoryId
    fun setId(id: Long) { subCategoryId = id }
    @get:JvmName("selectedSubCategoryId") @set:JvmName("putSelectedSubCategoryId")
    var selectedCategoryId: Long
        get() = subCategoryId
        set(value) { subCategoryId = value }

    var categoryName: String? = null
    var subCategoryName: String? = null
    var selectedCategoryName: String? = null
    val shopName: String? get() = AppConfig.artistShop.name
    /** The app's language and region, which the sale detail's analytics carry from a page. */
    val language: String get() = AppConfig.language.code
    val region: String? get() = AppConfig.region

    /** Whether the page's sales hide sold-out ones, and their order, as the list reports them. */
    var excludeSoldOut = false
    val isSoldOut get() = excludeSoldOut
    var sortType: String? = null
    val categoryFlag: Boolean get() = subCategoryId != 0L

    /** True while the sub-category strip is dragged. */
    val subCategoryScrolling = LiveValue<Boolean>()
    val shopLiveData get() = subCategoryScrolling
    fun getViewState() = this
}
