/*
 * Hides the soft keyboard once the list has been dragged more than 60 dp, then allows hiding again
 * after one second. The signed sum of dy is kept in scrollDistance, and keyboardHidden blocks
 * repeat hides until the delayed Completable clears it.
 */
package app.country

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DisplayUtils
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.concurrent.TimeUnit

class KeyboardHideScrollListener(val owner: ShippingCountryPresenter) : RecyclerView.OnScrollListener() {

    var scrollDistance = 0
    var keyboardHidden = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Leaving the dragging state restarts the count, so distance from earlier drags never adds
        // up.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            this.scrollDistance = 0
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 이미 가렸으면 skip
        if (keyboardHidden) {
            scrollDistance = 0
            return
        }

        val scrollDismissMinimumDistance =
            DisplayUtils.dpToPx(owner.activity.hostContext, 60f)

        // The sum is signed, so scrolling back up (negative dy) subtracts from it.
        scrollDistance += dy

        if (scrollDistance > scrollDismissMinimumDistance) {
            scrollDistance = 0
            keyboardHidden = true
            (owner.activity.hostContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                recyclerView.windowToken, 0
            )

            // The keyboard may be hidden again one second later
            io.reactivex.Completable.complete().delay(1L, TimeUnit.SECONDS).subscribe(CallbackCompletableObserver(io.reactivex.functions.Action {
                keyboardHidden = false
            }))
        }
    }
}
