package app.base

import android.content.Intent
import androidx.activity.l_2
import d.a_2

class ActivityRequestContract :
    a_2<ActivityRequest, ActivityResult>() {
    var requestCode: Int = Integer.MIN_VALUE

    override fun a(context: l_2, `object`: ActivityRequest): Intent {
        // Kept on the contract, so a later launch overwrites the code an earlier result will
        // report.
        this.requestCode = `object`.requestCode
        return `object`.intent
    }

    override fun c(data: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(requestCode, resultCode, data)
    }
}
