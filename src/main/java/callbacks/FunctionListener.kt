package callbacks

import android.view.View

/** A dialog button that runs the function it was given (kind 18: the payment confirm's OK). */
class FunctionListener(val function: () -> Unit, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        function()
    }
}
