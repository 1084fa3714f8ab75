/*
 * Inflates the artist layout into this FrameLayout and wraps the root and its artist-name text
 * view in a PairRootBinding, which callers read through the public binding field.
 */
package co.valmetro.weply.screen.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import app.databinding.PairRootBinding
import views.ViewFinder

class ShopArtistView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding: PairRootBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_artist, this)

        val view: View = this

        // A missing view throws NullPointerException naming the resource ID. A layout edit that
        // drops this view therefore fails at construction instead of leaving a null in the
        // binding.
        val artistNameTextView = ViewFinder.findChildView(view, R.id.artistNameTextView) as BeNXTextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.artistNameTextView)}")

        binding = PairRootBinding(view, artistNameTextView, 1)
    }
}
