package co.valmetro.weply.screen.my.orders.exchange_order.state2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import callback.PhotoPickerCallback
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import app.exchangeorder.OrderViewModel
import exchangeorderstate2.ExchangeOrderState2Contract
import exchange.order.state2.ExchangeOrderState2View
import je.s_2
import app.cart.actions.PresenterObserver
import app.base.BaseFragment2
import uh.a_2
import vh.b_2
import app.exchange.ExchangeOrderViewModel
import wh.c_2
import ze.e_2

class ExchangeOrderState2FragmentPresenter(
    fragment: BaseFragment2<*, *>,
    domainInterface: OrderViewModel
) : BaseExceptionFragmentPresenter<ExchangeOrderState2View, OrderViewModel>(fragment, domainInterface), ExchangeOrderState2Contract {
    /**
     * Activity-scoped, so photoList and selectedItems written here are the same lists the state-3
     * presenter reads.
     */
    val viewModel: ExchangeOrderViewModel by lazy { ViewModelProvider(fragment.requireActivity())[ExchangeOrderViewModel::class.java] }
    lateinit var selectedState: PresenterObserver

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = PresenterObserver(this, 3)
        viewModel.orderState.observe(lifecycleOwner, selectedState)

        with(fragment.fragmentView as ExchangeOrderState2View) {
            // Shows the label, a space, then the order id, e.g. "<label> 1234".
            binding.countInputBinding.inputEditText.setText("${getText(R.string.t_order_number)} ${viewModel.orderSheetNumber}")
        }

        initialized = false
    }

    override fun onDestroy() {
        super.onDestroy()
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

    /**
     * Only consumes the initialized flag and cycles the lock; it renders nothing.
     */
    @Synchronized
    fun refreshItems(isLogin: Boolean) {
        if (isInactive || !initialized) return
        initialized = false
        setLocked(true)

        releaseLock()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, including cancelled ones, so the lock never stays set.
        releaseLock()
        when (requestCode) {
            SELECT_PHOTOS_WITH_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK with null data throws here.
                    val photoList = data!!.getParcelableArrayListExtra<Uri>("extra_result_selection")
                    val selectedItems = data.getParcelableArrayListExtra<Parcelable>("extra_result_selection_item")
                    // Replaces the selection only when both lists are non-empty and of equal size,
                    // keeping photoList[i] paired with selectedItems[i]. Otherwise the previous
                    // selection and display stay as they were.
                    if (photoList?.isNotEmpty() == true && selectedItems?.isNotEmpty() == true && photoList.size == selectedItems.size) {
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
            // This result only opens the picker; the picker's own result returns under
            // SELECT_PHOTOS_WITH_CAMERA.
            SELECT_PHOTOS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val view = fragment.fragmentView as ExchangeOrderState2View
                    s_2(view.activity)
                    val mimeTypes = a_2.e()

                    // Reset the photo picker's selection settings to their defaults, then configure them
                    val spec = c_2.a
                    spec.c = false
                    spec.d = R.style.Matisse_Zhihu
                    spec.f = false
                    spec.h = null
                    spec.i = 0
                    spec.g = 1
                    spec.j = null
                    spec.k = false
                    spec.l = 3
                    spec.m = 0
                    spec.n = 0.5f
                    spec.o = e_2()
                    spec.p = true
                    spec.r = Int.MAX_VALUE
                    // Fields set twice keep the later value: c ends true, e ends 1, g ends 3, n
                    // ends 0.85f.
                    spec.a = mimeTypes
                    spec.b = true
                    spec.e = -1
                    spec.c = true
                    val filter = b_2()
                    // j was set to null above, so this always builds a new list and the filter
                    // becomes its only entry.
                    if (spec.j == null) {
                        spec.j = ArrayList()
                    }
                    spec.j.add(filter)
                    spec.f = true
                    spec.k = false
                    spec.g = 3
                    // Unchecked cast: the call fails if the list is not an ArrayList, and its
                    // elements are not checked here.
                    spec.h = viewModel.selectedItems as ArrayList<Item>
                    spec.i = 1
                    // Pixel size taken from a dimension resource, so it scales with screen
                    // density.
                    spec.m = context.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                    spec.e = 1
                    spec.n = 0.85f
                    spec.o = e_2()
                    spec.q = PhotoPickerCallback(6)
                    spec.s = PhotoPickerCallback(7)

                    val intent = Intent(context, MatisseActivity::class.java)
                    startActivityForResult(intent, SELECT_PHOTOS_WITH_CAMERA)
                }
            }
        }
    }

    companion object {
        /**
         * Request codes must be distinct, because onActivityResult routes on them alone.
         */
        private const val SELECT_PHOTOS = 10002
        private const val SELECT_PHOTOS_WITH_CAMERA = 10001
    }
}
