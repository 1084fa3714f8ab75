/*
 * Drives a shop list screen: it seeds the selected category from the launch extras, loads that
 * category's sub categories over the network when the screen starts or resumes, and loads products
 * when a sub category is picked. Loading state lives in the inherited initialized flag and lock,
 * and refresh and sub category selection do nothing while isLocked() is true. Both loads are
 * RxJava Singles that deliver on the Android main thread to callbacks on this presenter and are
 * registered with addDisposable. The lazily created view model holds the current sub category id
 * and names.
 */
package co.valmetro.weply.screen.shop.list.list

import android.content.Context
import android.os.Bundle
import app.shop.tab.SubCategorySelectEvent
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import co.valmetro.weply.entity.Category
import app.base.BaseFragment2
import app.config.ConsumerAdapter as MapFunction
import app.cart.actions.PresenterObserver
import app.data.mapping.RaffleEntryRequest as RequestCallable
import app.artist.SafeRunner
import app.config.ConsumerAdapter
import app.shop.list.ShopListResultHandler as PresenterCallback
import app.base.BasePresenter2 as ShopListFragmentContract
import app.shop.list.ShopListViewHolder as ShopListFragmentViewHolder
import app.shop.list.ShopListInteractor
import app.shop.tab.ViewModelInitializer
import app.shop.tab.ShopListEvent
import app.shop.tab.ShopListViewModel
import app.shop.tab.ShopTracker
import app.artist.shop.ShopListItemsCallable as PresenterCallable
import co.valmetro.weply.entity.Sale
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

class ShopListFragmentPresenter(
        fragment: BaseFragment2<*, *>,
        domainInterface: ShopListInteractor
) : BaseExceptionFragmentPresenter<ShopListFragmentViewHolder, ShopListInteractor>(fragment, domainInterface), ShopListFragmentContract {

    /**
     * Created in onInit and kept so that onDestroy can hand the same instance back to the view
     * model; reading it before onInit throws.
     */
    lateinit var selectedShopCategoryObserver: PresenterObserver

    private val tracker = ShopTracker()

    // 선택된 카테고리
    val selectedCategory = Category()

    val items = ArrayList<Any>()
    /**
     * Keyed by category id; LinkedHashMap keeps insertion order, so iteration follows the order in
     * which categories were first stored.
     */
    val cache = LinkedHashMap<Long, List<Sale>>()
    val list = ArrayList<Category>()
    /**
     * salesByCategory and categories are getters over cache and list that return those same
     * mutable instances, so a change made through one name shows through the other.
     */
    val salesByCategory get() = cache
    val categories get() = list

    /**
     * Kotlin's lazy uses synchronized initialization by default, so the ViewModelInitializer runs
     * at most once even if two threads touch the view model first.
     */
    private val viewModelLazy = lazy(ViewModelInitializer(this))

    /**
     * viewModel, getViewState and getFilter all end here and return the same cached instance; the
     * cast throws ClassCastException if the initializer yields another type.
     */
    fun getViewModel(): ShopListViewModel {
        return viewModelLazy.value as ShopListViewModel
    }
    /**
     * JvmName renames the getter to viewModelOf, because the default getter name would clash with
     * the explicit getViewModel() on the JVM.
     */
    @get:JvmName("viewModelOf") val viewModel get() = getViewModel()
    fun getViewState() = getViewModel()
    fun getFilter() = getViewModel()

    override fun onInit(context: Context, extras: Bundle?) {
        extras?.let {
            // Bundle.getLong returns 0 when the key is absent, so a missing categoryId becomes id
            // 0; a missing name becomes an empty string, and with null extras the default Category
            // is left as it is.
            val categoryId = it.getLong("categoryId")
            selectedCategory.id = categoryId

            val categoryName = it.getString("categoryName") ?: ""
            selectedCategory.name = categoryName
        }

        selectedShopCategoryObserver = PresenterObserver(this, 15)
        // The instance stored in the field is the one onDestroy passes back, so replacing it
        // before onDestroy would leave this registration in place.
        getViewModel().selectedShopCategory.e(lifecycleOwner, selectedShopCategoryObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception is swallowed; if onInit never ran, reading the lateinit observer throws
        // UninitializedPropertyAccessException and teardown still finishes.
        try {
            getViewModel().selectedShopCategory.i(selectedShopCategoryObserver)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Does nothing while isLocked() is true; otherwise hides the sub category view and then calls
     * releaseLock.
     */
    fun refresh() {
        if (isLocked()) {
            return
        }

        (fragment.getFragmentView() as ShopListFragmentViewHolder).setSubcategoryVisible(false)

        releaseLock()
    }

    override fun onPause() {
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // onStart and onResume both ask for the first page, but loadCategories clears initialized,
        // so when they run back to back only the first call sends a request until initialized is
        // set true again.
        if (initialized) {
            loadCategories(true)
        }
    }

    override fun onStart() {
        if (initialized) {
            loadCategories(true)
        }
    }

    /**
     * Get sub categories
     */
    @Synchronized
    fun loadCategories(isFirstPage: Boolean) {
        // Together with @Synchronized this is a one-at-a-time gate: the first caller clears
        // initialized, so repeated or concurrent calls return here until it becomes true again.
        if (isInactive() || !initialized) {
            return
        }

        initialized = false
        // setLocked receives isFirstPage, so only first page loads pass true.
        setLocked(isFirstPage)

        val categoryId = selectedCategory.id
        // The request is built from selectedCategory.id as seeded in onInit, together with the
        // constant 10.
        val request = ApiGateway.call(RequestCallable(categoryId, 10))
        val mapped = SingleMap(request, MapFunction(29, PresenterCallback(this, 2)))
        // The mapping runs before observeOn, so only delivery to the success and error consumers
        // moves to the main thread.
        val observed = SingleObserveOn(mapped, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
                ConsumerAdapter(0, PresenterCallback(this, 0)),
                ConsumerAdapter(1, PresenterCallback(this, 3))
        )
        // Subscribing starts the request; ConsumerSingleObserver is also a Disposable, which is
        // why the observer itself goes to addDisposable.
        observed.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Select sub category
     */
    fun selectSubCategory(subCategory: Category) {
        // Picking the sub category that is already active, or picking any while isLocked() is
        // true, sends no event and starts no reload.
        if (getViewModel().getId() == subCategory.id) {
            return
        }
        if (isLocked()) {
            return
        }

        (fragment.getFragmentView() as ShopListFragmentViewHolder).setSubcategoryVisible(false)

        val categoryName = getViewModel().categoryName
        val subCategoryName = getViewModel().subCategoryName
        val eventCategoryName = getViewModel().categoryName
        val name = subCategory.name
        // Both events are built before the view model is updated, so subCategoryName still holds
        // the previous choice: going from sub category A to B reports subCategoryName A and name
        // B.
        SafeRunner.tryBlock(ShopListEvent(categoryName, subCategoryName, eventCategoryName, name, 1))

        val selectedCategoryName = getViewModel().categoryName
        val selectedName = subCategory.name
        val categoryFlag = getViewModel().categoryFlag
        SafeRunner.tryBlock(SubCategorySelectEvent(selectedCategoryName, selectedName, categoryFlag))

        // The id must be stored before loadProducts, which reads it back from the view model and
        // takes no parameter.
        getViewModel().setId(subCategory.id)
        getViewModel().subCategoryName = subCategory.name

        // load products
        loadProducts()
    }

    /**
     * Not guarded by the lock or the initialized flag, so each call starts a new request; the
     * category id is read once here, before the callable runs.
     */
    fun loadProducts() {
        val categoryId = getViewModel().getId()
        val callable = PresenterCallable(this, 1, categoryId)
        // The callable runs on the computation scheduler, and its result or error reaches this
        // presenter's callbacks on the main thread.
        val request = SingleFromCallable(callable).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        val observed = SingleObserveOn(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
                ConsumerAdapter(2, PresenterCallback(this, 1)),
                ConsumerAdapter(3, PresenterCallback(this, 4))
        )
        observed.subscribe(observer)
        addDisposable(observer)
    }

}
