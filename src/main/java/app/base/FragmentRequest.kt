/*
 * Asks to launch an intent for a fragment presenter, tagged with a request code.
 */
package app.base

import android.content.Intent
import co.valmetro.base.BaseFragmentPresenter

data class FragmentRequest(
    val requestCode: Int,
    val intent: Intent,
    val requestPresenter: co.valmetro.base.BaseFragmentPresenter
)
