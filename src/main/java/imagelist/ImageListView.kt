/*
 * Sets up the image gallery screen: initView inflates the layout, wires the toolbar back button
 * and gives the pager an adapter that makes one zoomable, Glide-loaded page per URL. The adapter's
 * imageList starts empty, and a PagerAdapter shows new entries only after notifyDataSetChanged.
 */
package imagelist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.base.ActivityViewBase
import app.base.BaseActivity2
import app.databinding.ImageSliderBinding
import app.order.click.ClickDispatcher
import co.valmetro.weply.R
import com.bumptech.glide.Glide
import zoom.ZoomImageView

/** The image gallery's view: the toolbar, the image pager and its indicator. */
class ImageListView(activity: BaseActivity2) : ActivityViewBase(activity) {

    override val binding: ImageSliderBinding get() = contentBinding as ImageSliderBinding
    val adapter = ImagePagerAdapter()

    override fun initView(context: Context) {
        inflateContent(R.layout.activity_shop_detail_image_list_data)
        // ClickDispatcher's type 29 (any type past 28) is the image list's back button.
        binding.toolbarView.setOnBackClickListener(ClickDispatcher(this, 29))
        // The pager takes this adapter once; later contents come through the same imageList.
        binding.viewPager.adapter = adapter
    }

    /** One page per image URL of [imageList]. */
    class ImagePagerAdapter : PagerAdapter() {
        val imageList = ArrayList<String>()

        override fun getCount() = imageList.size

        /**
         * instantiateItem returns the page view itself as the key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ZoomImageView(container.context)
            // fitCenter scales the whole image into the page, and the zoom view handles pinching
            // from there.
            Glide.with(imageView.context).load(imageList[position]).fitCenter().into(imageView)
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The key is the view returned by instantiateItem, so it is removed directly.
            container.removeView(item as View)
        }
    }
}
