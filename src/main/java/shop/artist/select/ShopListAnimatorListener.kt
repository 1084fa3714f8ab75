/*
 * Ties an AnimatorSet to the reveal of the artist list. When the animation starts, it scrolls to
 * the chosen row and shows the layout. When it ends, it shows the divider and completes the
 * Single.
 */
package shop.artist.select

import android.animation.Animator
import android.animation.AnimatorSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.SingleEmitter

class ShopListAnimatorListener(
    private val animatorSet: AnimatorSet,
    private val fragment: SelectArtistFragment,
    private val callback: SingleEmitter<Any?>,
    private val position: Int
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Removing the listeners stops later runs of this set from calling back here.
        animatorSet.removeAllListeners()
        fragment.binding.dividerView.alpha = 1f
        callback.onSuccess(Unit)
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        fragment.binding.run {
            // Half the list height places the row's top mid-list, for example 400 pixels down in
            // an 800-pixel list.
            val offset = recyclerView.height / 2
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                position,
                offset
            )
            selectArtistLayout.isVisible = true
        }
    }
}
