/*
 * Wraps a slide animation of the option layout in an RxJava Single so callers can wait until the
 * slide has finished. Type 0 slides a visible layout down by its own height. Any other type slides
 * a hidden layout up from its height to zero. If the layout is already in the requested state, the
 * emitter succeeds at once. Otherwise AnimatorEndListener changes the visibility flags and
 * completes the emitter.
 */
package shop.detail.callbacks

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.isVisible

import app.databinding.ShopDetailBinding
import io.reactivex.SingleOnSubscribe as SingleCreator
import io.reactivex.SingleEmitter as CreateEmitter

class AnimationEmitter(
    val view: ShopDetailView,
    val type: Int
) : SingleCreator<Any> {

    override fun subscribe(emitter: CreateEmitter<Any>) {
        when (type) {
            // slides the option layout out when it is shown
            0 -> view.run {
                // Hiding only makes sense for a visible layout, so an invisible or gone one
                // reports success without animating.
                if ((binding as ShopDetailBinding).optionLayout.isVisible)
                    // The translation runs from 0 to the layout's measured height, so the layout
                    // moves down out of view by exactly its own height.
                    ObjectAnimator
                        .ofFloat(
                            (binding as ShopDetailBinding).optionLayout,
                            View.TRANSLATION_Y,
                            0f,
                            (binding as ShopDetailBinding).optionLayout.height.toFloat())
                        .apply {
                            duration = 300
                            interpolator = AccelerateDecelerateInterpolator()
                            // The four-argument constructor with type 0 leaves all work to
                            // animation end, where the footer is restored, the layout hidden and
                            // the emitter completed.
                            addListener(AnimatorEndListener(this@run, this, emitter, 0))
                        }
                        .start()
                else emitter.onSuccess(Unit)
            }
            // slides the option layout in when it is hidden
            else -> view.run {
                // A visible layout is already shown, so there is nothing to slide in.
                if ((binding as ShopDetailBinding).optionLayout.isVisible) emitter.onSuccess(Unit)
                else ObjectAnimator
                    .ofFloat(
                        (binding as ShopDetailBinding).optionLayout,
                        View.TRANSLATION_Y,
                        (binding as ShopDetailBinding).optionLayout.height.toFloat(),
                        0f
                    )
                    .apply {
                        duration = 300
                        interpolator = AccelerateDecelerateInterpolator()
                        // The three-argument constructor fixes type 1, so the layout is made
                        // visible when the animation starts; otherwise the translation would not
                        // be seen.
                        addListener(AnimatorEndListener(this, emitter, this@run))
                    }
                    .start()
            }
        }
    }

}
