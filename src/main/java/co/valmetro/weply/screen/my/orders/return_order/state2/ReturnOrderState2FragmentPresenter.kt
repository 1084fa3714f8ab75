/*
 * Runs the second return step, where photos are attached to the return. onInit observes the shared
 * ReturnViewModel and writes the order number into the header text. A result for request 10002
 * configures the Matisse selection settings and opens MatisseActivity under request 10001. That
 * result replaces the model's photos and attachments, which must stay the same length, and passes
 * the photos to the view.
 */
package co.valmetro.weply.screen.my.orders.return_order.state2

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment2
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionFragmentPresenter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener
import com.zhihu.matisse.ui.MatisseActivity
import app.databinding.SearchInputBaseBinding
import app.exchangeorder.OrderViewModel
import engines.ImageEngine as PhotoFilter
import returnorder.ReturnViewModel
import app.ui.click.ReturnOrderState2Contract
import app.ui.click.ReturnOrderState2View

class ReturnOrderState2FragmentPresenter(fragment: BaseFragment2<*, *>, domainInterface: OrderViewModel) :
    BaseExceptionFragmentPresenter<ReturnOrderState2View?, OrderViewModel?>(
        fragment,
        domainInterface
    ), ReturnOrderState2Contract {

    /**
     * Activity-scoped, so the photo lists kept here are shared with the other step presenters of
     * the same activity.
     */
    val viewModel: ReturnViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(ReturnViewModel::class.java)
    }

    override fun onInit(context: Context, savedInstanceState: Bundle?) {
        selectedState = app.cart.actions.PresenterObserver(this, 7)

        viewModel.liveData.observe(lifecycleOwner, selectedState)

        // The header text is the order-number label, a space and returnId; for example, returnId
        // 42 gives the label followed by " 42".
        val returnOrderState2Fragment2 = fragment.getFragmentView() as ReturnOrderState2View

        (returnOrderState2Fragment2.fragmentBinding as SearchInputBaseBinding).countryList.firstTextView.setText(
            returnOrderState2Fragment2.getString(R.string.t_order_number) + " " + viewModel.returnId
        )

        isInitialized = false
    }

    lateinit var selectedState: Observer<Any?>

    /** After the step's button moved the request on, the screen takes input again. */
    fun refresh() = releaseLock()
    /**
     * Like refresh, this only releases the lock.
     */
    fun completeStep() = releaseLock()
    fun orderViewModel(): ReturnViewModel = viewModel

    override fun onDestroy() {
        super.onDestroy()

        viewModel.liveData.removeObserver(selectedState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        if (isInitialized) {
            loadReturnItems(true)
        }
    }

    @Synchronized
    fun loadReturnItems(forceReload: Boolean) {
        // Runs once per set flag. It takes the lock and releases it at once, with no loading in
        // between.
        if (isInactive() || !isInitialized)
            return

        isInitialized = false
        setLock(true)

        releaseLock()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Releasing first means any lock held while the picker was open ends, whatever the request
        // or result.
        releaseLock()

        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                val photos = data?.getParcelableArrayListExtra<Uri>("extra_result_selection")
                val attachments = data?.getParcelableArrayListExtra<Item>("extra_result_selection_item")

                // Mismatched or empty results are ignored and the earlier photos are kept; two
                // URIs with one item, for example, change nothing.
                if (photos.isNullOrEmpty() || attachments.isNullOrEmpty() || photos.size != attachments.size)
                    return

                // Both lists are replaced, not appended, so photo i and attachment i stay paired.
                viewModel.photos.clear()
                viewModel.photos.addAll(photos)

                viewModel.attachments.clear()
                viewModel.attachments.addAll(attachments)

                (fragment.getFragmentView() as ReturnOrderState2View).setPhotos(viewModel.photos)
            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_OK) {
                val returnOrderState2Fragment2 = fragment.getFragmentView() as ReturnOrderState2View
                Matisse.from(returnOrderState2Fragment2.hostFragment)
                val mimeTypes = MimeType.ofImage()
                // SelectionSpec is a singleton read by MatisseActivity, so the fields set below
                // are what the launched picker uses. Values left from an earlier launch are reset
                // first.
                val spec = SelectionSpec.getInstance()

                // Reset the picker to its defaults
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
                spec.originalMaxSize = Integer.MAX_VALUE

                // These settings override the defaults: images only, counted selection, up to
                // three items and no camera capture.
                spec.mimeTypeSet = mimeTypes
                spec.mediaTypeExclusive = true
                spec.orientation = -1
                spec.showSingleMediaType = true
                // Since filters was set to null above, a fresh list is made on each launch, so
                // PhotoFilter is never added twice.
                if (spec.filters == null) {
                    spec.filters = ArrayList()
                }
                spec.filters!!.add(PhotoFilter())
                spec.countable = true
                spec.capture = false
                spec.maxSelectable = 3
                // Items picked earlier stay selected
                spec.preselection = viewModel.attachments as ArrayList<Item>
                spec.preselectionMode = 1
                // The grid cell size comes from a dimension resource, converted to pixels.
                spec.gridExpectedSize = context.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                spec.orientation = 1
                spec.thumbnailScale = 0.85f
                spec.imageEngine = GlideEngine()
                // No-op listeners replace any left on the singleton by an earlier launch.
                spec.onSelectedListener = OnSelectedListener { _, _ -> }
                spec.onCheckedListener = OnCheckedListener { _ -> }

                val intent = Intent(context, MatisseActivity::class.java)
                // The picked images come back to this method under request 10001.
                startActivityForResult(intent, 10001)
            }
        }
    }

}
