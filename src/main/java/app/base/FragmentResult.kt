/*
 * Holds a fragment launch's codes, its returned intent and the requesting presenter, whose lock
 * the handler releases.
 */
package app.base

import android.content.Intent
import co.valmetro.base.BaseFragmentPresenter

data class FragmentResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
    val requestPresenter: co.valmetro.base.BaseFragmentPresenter?
)
