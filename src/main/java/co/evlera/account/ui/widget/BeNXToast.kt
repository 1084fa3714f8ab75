/*
 * Shows a toast built from a data-binding layout and keeps at most one of them on screen by
 * cancelling the previous toast before each new one is shown. Both entry points share the
 * lastToast slot under the companion's lock. The second entry point also lifts the toast above
 * whatever height the content view leaves uncovered.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import co.evlera.account.databinding.BenxViewToastDataBinding
import co.evlera.account.extension.dpToPx

class BeNXToast(context: Context) : Toast(context) {

    companion object {
        const val LENGTH_SHORT = 0
        const val LENGTH_LONG = 1

        /**
         * Most recently shown toast. Every call replaces it, so the next call can cancel it.
         */
        private var lastToast: BeNXToast? = null

        @Synchronized
        fun showToast(context: Context, text: String, duration: Int) {
            lastToast?.cancel()
            val toast = BeNXToast(context)
            BenxViewToastDataBinding.inflate(LayoutInflater.from(context)).apply {
                textView.text = text
                toast.duration = duration
                toast.view = root
                toast.show()
                lastToast = toast
            }
        }

        @Synchronized
        fun showToast(
            context: Context,
            text: String,
            duration: Int,
            anchorView: View?,
            measuredHeight: Int
        ) {
            lastToast?.cancel()
            BeNXToast(context).let { toast ->
                anchorView?.let { anchor ->
                    val contentHeight =
                        anchor.rootView.findViewById<ViewGroup>(android.R.id.content).height
                    // Height not covered by the content view, e.g. taken by the soft keyboard
                    val keyboardOffset = measuredHeight - contentHeight

                    // Example: a measuredHeight of 2400 and a content height of 1600 give an
                    // offset of 800, so the toast sits 800 px plus 15 dp above the bottom. With no
                    // anchor, or with an offset of zero or less, the default gravity stays.
                    if (keyboardOffset > 0) {
                        toast.setGravity(
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            keyboardOffset + anchor.dpToPx(15)
                        )
                    }
                }

                BenxViewToastDataBinding.inflate(LayoutInflater.from(context)).apply {
                    textView.text = text
                    toast.duration = duration
                    toast.view = root
                    toast.show()
                    lastToast = toast
                }
            }
        }

    }


}
