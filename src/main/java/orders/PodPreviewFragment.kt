/*
 * Builds the proof-of-delivery preview dialog content. initView sets the layout and attaches two
 * PodPreviewClickListener instances that share this owner. Type 0 goes on the toolbar back button
 * and type 1 on the image.
 */
package orders

import android.content.Context
import app.artist.ActivityDialogHelper
import app.artist.ArtistShopObserver
import app.base.BaseActivity2
import app.databinding.DotDescriptionBinding
import co.valmetro.weply.R

class PodPreviewFragment(activity: BaseActivity2) : ActivityDialogHelper(activity), ArtistShopObserver {
    override fun initView(context: Context) {
        setContentLayout(R.layout.activity_pod_preview_data)
        val binding = getBinding() as DotDescriptionBinding
        binding.toolbarView.setOnBackClickListener(PodPreviewClickListener(this, 0))
        binding.imageView.setOnClickListener(PodPreviewClickListener(this, 1))
    }
}
