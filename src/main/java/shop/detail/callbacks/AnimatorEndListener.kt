/*
 * Links an animation's start and end to view-state changes and to completing a Single emitter.
 * Types 0 and 1 serve the option-layout slides built by AnimationEmitter. Any other type treats
 * owner as an AnimatorSet and target as an ArtistSelectView, then fades out and hides the artist
 * selection layout. Only type 1 acts on start. On end, each type removes the animator's listeners
 * and then calls onSuccess, so one animation completes its Single once.
 */
package shop.detail.callbacks

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import artist.ArtistSelectView
import databinding.ArtistSelectBinding
import app.databinding.ShopDetailBinding
import io.reactivex.SingleEmitter as ValueEmitter
import io.reactivex.SingleEmitter as CreateEmitter

class AnimatorEndListener (
    val owner: Any,
    val target: Any,
    emitter: CreateEmitter<Any>,
    val type: Int
) : Animator.AnimatorListener {

    /**
     * Both import aliases name io.reactivex.SingleEmitter, so this field has the same type as the
     * constructor parameter.
     */
    val emitter: ValueEmitter<Any> = emitter

    /**
     * Slide-in form: the view becomes owner, the animator becomes target, and type is fixed to 1.
     */
    constructor(
        target: ObjectAnimator,
        emitter: CreateEmitter<Any>,
        view: ShopDetailView
    ) : this (
        view,
        target,
        emitter,
        1
    )

    /**
     * Nothing happens on cancel, so the emitter is completed only through onAnimationEnd.
     */
    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            // Before the slide-in is drawn, the footer is removed and the dim view and option
            // layout are shown. Swipe refresh is disabled while the options are open, and type 0's
            // end handler enables it again.
            1 -> (owner as ShopDetailView)
                .apply {
                    (binding as ShopDetailBinding).footerLayout.isGone = true
                    (binding as ShopDetailBinding).optionDimView.isVisible = true
                    (binding as ShopDetailBinding).optionLayout.isVisible = true
                    (binding as ShopDetailBinding).swipeRefreshLayout.isEnabled = false
                }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            // The layout is set invisible rather than gone, so it keeps its measured height.
            // AnimationEmitter uses that height as the start offset of the next slide-in.
            0 -> (owner as ShopDetailView)
                .apply {
                    (binding as ShopDetailBinding).footerLayout.isVisible = true
                    (target as ObjectAnimator).removeAllListeners()
                    (binding as ShopDetailBinding).optionDimView.isGone = true
                    (binding as ShopDetailBinding).optionLayout.isInvisible = true
                    (binding as ShopDetailBinding).swipeRefreshLayout.isEnabled = true
                    (emitter as CreateEmitter<Any>).onSuccess(Unit)
                }
            // The slide-in already set up the views on start, so its end only detaches the
            // listener and completes the emitter.
            1 -> {
                (target as ObjectAnimator).removeAllListeners()
                (emitter as CreateEmitter<Any>).onSuccess(Unit)
            }
            else -> {
                (owner as AnimatorSet).removeAllListeners()
                (target as ArtistSelectView)
                    .run {
                        (binding as ArtistSelectBinding).fadeView.alpha = 0f
                        (binding as ArtistSelectBinding).selectArtistLayout.isInvisible = true
                    }
                (emitter as CreateEmitter<Any>).onSuccess(Unit)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) { }
}
