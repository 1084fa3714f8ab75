package app.common

import android.view.View
import app.base.ActivityViewBase

/** A toolbar's back button; kind 18 (the in-app browser) goes back as the system back key does. */
class BackClickAction(private val view: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            18 -> (view as ActivityViewBase).activity.onBackPressed()
        }
    }
}
