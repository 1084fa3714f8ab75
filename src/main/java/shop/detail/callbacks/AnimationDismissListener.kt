/*
 * Closes the detail view's dialog through dismissDialog when an animation ends; the start, cancel
 * and repeat callbacks do nothing.
 */
package shop.detail.callbacks

import android.animation.Animator

class AnimationDismissListener(val view: ShopDetailView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.dismissDialog()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
