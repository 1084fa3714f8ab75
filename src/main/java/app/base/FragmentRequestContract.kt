package app.base

import android.content.Intent
import androidx.activity.l_2
import co.valmetro.base.BaseFragmentPresenter
import d.a_2

class FragmentRequestContract :
    a_2<FragmentRequest, FragmentResult>() {
    var requestCode: Int = 0
    /**
     * Null until a launch sets it. It is returned with the result so the handler can release its
     * lock.
     */
    var requestPresenter: co.valmetro.base.BaseFragmentPresenter? = null

    override fun a(context: l_2, `object`: FragmentRequest): Intent {
        // A later launch overwrites both values before an earlier result arrives.
        requestCode = `object`.requestCode
        requestPresenter = `object`.requestPresenter
        return `object`.intent
    }

    override fun c(data: Intent?, resultCode: Int): FragmentResult {
        return FragmentResult(requestCode, resultCode, data, requestPresenter)
    }
}
