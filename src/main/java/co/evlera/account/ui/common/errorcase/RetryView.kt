/*
 * Holds the base retry overlay, which show attaches over the activity content and retry removes.
 */
package co.evlera.account.ui.common.errorcase

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import ei.f_2
import xi.c_2

/**
 * Full-screen view added to the activity's content. Calling [retry] removes it and
 * emits a new value on [retries].
 */
internal abstract class RetryView : FrameLayout {
  private val retrySource = c_2<Any>()

  /**
   * This is the same instance as retrySource, so subscribers to retries receive what retry pushes.
   */
  val retries: f_2<*> = retrySource

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
      : super(context, attrs, defStyle)

  open fun retry() {
    // The view is detached before the value goes out, so listeners run with the overlay already
    // gone.
    dismiss()
    retrySource.f(Any())
  }

  open fun show() {
    // Only a context that is itself an Activity works; any other context leaves root null, and
    // show adds nothing.
    val root = if (context is Activity) {
      (context as Activity).findViewById<ViewGroup>(android.R.id.content)
    } else {
      null
    }
    root?.addView(this, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
  }

  /**
   * With no ViewGroup parent this does nothing, so a second call removes nothing more.
   */
  open fun dismiss() {
    (parent as? ViewGroup)?.removeView(this)
  }
}
