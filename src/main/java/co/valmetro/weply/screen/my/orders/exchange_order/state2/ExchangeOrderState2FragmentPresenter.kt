/*
 * Drives the second step of an exchange request, where the user picks up to three photos for the
 * shared ExchangeOrderViewModel. onInit hooks a PresenterObserver on orderState, writes the order
 * number into the input field's second text view, and clears initialized, while onDestroy removes
 * the observer. Photo picking runs through two activity results. A SELECT_PHOTOS result configures
 * the Matisse SelectionSpec and starts MatisseActivity under SELECT_PHOTOS_WITH_CAMERA. That
 * activity's own result then replaces the view model's photoList and selectedItems and shows the
 * photos.
 */
package co.valmetro.weply.screen.my.orders.exchange_order.state2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.databinding.InputFieldBinding
import exchangeorderstate2.ExchangeOrderState2Contract
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import app.exchangeorder.OrderViewModel
import exchange.order.state2.ExchangeOrderState2View
import com.zhihu.matisse.Matisse
import app.cart.actions.PresenterObserver
import app.base.BaseFragment2
import com.zhihu.matisse.MimeType
import engines.ImageEngine as PhotoFilter
import app.exchange.ExchangeOrderViewModel
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

class ExchangeOrderState2FragmentPresenter(
    fragment: BaseFragment2<*, *>,
    domainInterface: OrderViewModel
) : BaseExceptionFragmentPresenter<ExchangeOrderState2View, OrderViewModel>(fragment, domainInterface), ExchangeOrderState2Contract {
    /**
     * Activity-scoped, so the photos stored here are the same lists the later review step reads.
     */
    val viewModel: ExchangeOrderViewModel by lazy { ViewModelProvider(fragment.requireActivity())[ExchangeOrderViewModel::class.java] }
    lateinit var selectedState: PresenterObserver

    /** After the step's button moved the request on, the screen takes input again. */
    fun refresh() = releaseLock()

    fun orderViewModel(): ExchangeOrderViewModel = viewModel

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 3)
        viewModel.orderState.observe(lifecycleOwner, selectedState)

        with(fragment.fragmentView as ExchangeOrderState2View) {
            (binding as InputFieldBinding).countInputBinding.secondTextView.setText("${getText(R.string.t_order_number)} ${viewModel.orderSheetNumber}")
        }

        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs onInit to have set selectedState, since the property is lateinit.
        viewModel.orderState.removeObserver(selectedState)
    }

    override fun onStart() {
        if (initialized) {
            refreshItems(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Synchronized
    fun refreshItems(isLogin: Boolean) {
        // Runs only when initialized is true and clears it. It sets and releases the lock with no
        // work in between, so its only lasting effect is consuming the flag.
        if (isInactive || !initialized) return
        initialized = false
        setLocked(true)

        releaseLock()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Released for every returning result, whatever the request or result code, so a cancelled
        // picker also frees the screen.
        releaseLock()
        when (requestCode) {
            SELECT_PHOTOS_WITH_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    val photoList = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")
                    val selectedItems = data.getParcelableArrayListExtra<Parcelable>("extra_result_selection_item")
                    // The two lists are treated as pairs, so both must be non-empty and of equal
                    // length. Otherwise the earlier selection in the view model stays as it was,
                    // and two URIs with one item are ignored.
                    if (photoList?.isNotEmpty() == true && selectedItems?.isNotEmpty() == true && photoList.size == selectedItems.size) {
                        // Clear followed by addAll replaces rather than appends, so the view model
                        // holds only the latest pick.
                        viewModel.photoList.clear()
                        viewModel.photoList.addAll(photoList)
                        viewModel.selectedItems.clear()
                        viewModel.selectedItems.addAll(selectedItems)
                        with(fragment.fragmentView as ExchangeOrderState2View) {
                            showPhotos(viewModel.photoList)
                        }
                    }
                }
            }
            SELECT_PHOTOS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val view = fragment.fragmentView as ExchangeOrderState2View
                    Matisse.from(view.hostFragment)
                    val mimeTypes = MimeType.ofImage()

                    // Reset the photo picker's selection settings to their defaults, then configure them
                    val spec = SelectionSpec.getInstance()
                    spec.showSingleMediaType = false
                    spec.themeId = R.style.Matisse_Zhihu
                    spec.countable = false
                    spec.preselection = null
                    spec.preselectionMode = 0
                    spec.maxSelectable = 1
                    spec.filters = null
                    spec.capture = false
                    spec.spanCount = 3
                    spec.gridExpectedSize = 0
                    spec.thumbnailScale = 0.5f
                    spec.imageEngine = GlideEngine()
                    spec.hasInited = true
                    spec.originalMaxSize = Int.MAX_VALUE
                    spec.mimeTypeSet = mimeTypes
                    spec.mediaTypeExclusive = true
                    spec.orientation = -1
                    spec.showSingleMediaType = true
                    val filter = PhotoFilter()
                    // filters was set to null just above, so this always creates a fresh list and
                    // the PhotoFilter is its only entry.
                    if (spec.filters == null) {
                        spec.filters = ArrayList()
                    }
                    spec.filters!!.add(filter)
                    spec.countable = true
                    spec.capture = false
                    // Allows up to three photos with numbered selection, replacing the limit of
                    // one set above.
                    spec.maxSelectable = 3
                    // Preselection reuses the view model's selectedItems, so reopening the picker
                    // starts with the photos already chosen. The cast requires that list to be an
                    // ArrayList of Item.
                    spec.preselection = viewModel.selectedItems as ArrayList<Item>
                    spec.preselectionMode = 1
                    spec.gridExpectedSize = context.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                    spec.orientation = 1
                    spec.thumbnailScale = 0.85f
                    spec.imageEngine = GlideEngine()
                    // Replaces any listeners left on the shared spec with ones that do nothing.
                    spec.onSelectedListener = OnSelectedListener { _, _ -> }
                    spec.onCheckedListener = OnCheckedListener { _ -> }

                    val intent = Intent(context, MatisseActivity::class.java)
                    // Launched under SELECT_PHOTOS_WITH_CAMERA, so the picker's result comes back
                    // to the first branch of this method.
                    startActivityForResult(intent, SELECT_PHOTOS_WITH_CAMERA)
                }
            }
        }
    }

    companion object {
        private const val SELECT_PHOTOS = 10002
        private const val SELECT_PHOTOS_WITH_CAMERA = 10001
    }
}
