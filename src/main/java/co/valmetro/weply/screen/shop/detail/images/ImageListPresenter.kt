/*
 * Shows the images an intent names in a pager. onReceiveIntent reads the extras toolbarTitle,
 * imagelist and position, and closes the screen when no image comes. Otherwise it copies the list
 * into the view's adapter, attaches the page indicator and turns to the given page. When the
 * inherited exitRequested flag is set, onStart or onResume clears the list and reads the screen's
 * intent again through loadImages and requestLoad.
 */
package co.valmetro.weply.screen.shop.detail.images

import android.content.Context
import android.content.Intent
import co.valmetro.weply.base.BaseExceptionPresenter
import domain.BaseDomain
import app.databinding.ImageSliderBinding
import domain.DomainInterface
import imagelist.ImageListView
import indicator.PagerIndicatorAttacher
import app.base.ActivityPresenter
import app.base.BaseActivity2

class ImageListPresenter(
        activity: BaseActivity2,
        domainInterface: BaseDomain
) : BaseExceptionPresenter<ImageListView, DomainInterface>(activity, domainInterface), ActivityPresenter {

    lateinit var imageList : ArrayList<String>
    var toolbarTitle : String? = null
    var position : Int = 0

    /**
     * Synchronized, and it clears the flag before reloading, so onStart and onResume can both call
     * it without the intent being read twice.
     */
    @Synchronized
    fun loadImages(force: Boolean) {
        if (!isFinishingOrDestroyed && exitRequested) {
            exitRequested = false
            requestLoad(true)
            return
        }
    }

    /** Reads the images from the screen's intent again, in place of the ones shown. */
    private fun requestLoad(showProgress: Boolean) {
        // Without this clear, addAll in onReceiveIntent would append the same images a second
        // time.
        imageList.clear()
        onReceiveIntent(activity, activity.intent)
    }

    override fun onNewIntent(intent: Intent?) { }

    override fun handleBackPressed() = false

    override fun onReceiveIntent(context: Context, intent : Intent?) {
        // images is the same list object as imageList, so what is added here is kept in the field.
        val images = imageList

        intent?.let {
            toolbarTitle = it.getStringExtra("toolbarTitle")
            it.getStringArrayListExtra("imagelist")?.let { ids -> images.addAll(ids) }
            position = it.getIntExtra("position", 0)
        }

        if (images.isEmpty()) {
            finishActivity()
            return
        }

        toolbarTitle?.let {
            val titleView = activity.bindingView as ImageListView
            (titleView.binding as ImageSliderBinding).toolbarView.setTitleText(it)
        }

        val view = activity.bindingView as ImageListView
        val currentImages = imageList
        val currentPosition = position

        val adapter = view.adapter
        adapter.imageList.clear()
        adapter.imageList.addAll(currentImages)
        // notify the pager and the registered observers that the image list changed, before the
        // pager is moved over it
        adapter.notifyDataSetChanged()

        val binding = view.binding as ImageSliderBinding
        binding.indicator.attachToPager(binding.viewPager, PagerIndicatorAttacher())
        // The page is set only after the adapter holds the new images and the indicator is
        // attached; position is 0 when the extra is absent.
        binding.viewPager.currentItem = currentPosition

        exitRequested = false
    }

    override fun onResume() {
        if(exitRequested) loadImages(true)
    }

    override fun onStart() {
        if(exitRequested) loadImages(true)
    }

    override fun onPause() {
    }
}
