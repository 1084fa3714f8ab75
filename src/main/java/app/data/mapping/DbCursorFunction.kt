package app.data.mapping

import android.net.Uri
import android.util.Log
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

/**
 * The image picker's listeners the raffle survey sets (kind 3 the picked media, kind 4 the
 * original-size box); they log what the picker tells, the survey reads the pick from its result.
 */
class DbCursorFunction(val kind: Int) : OnSelectedListener, OnCheckedListener {
    override fun onSelected(uriList: List<Uri>, pathList: List<String>) {
        Log.d("Matisse", "onSelected: pathList=$pathList")
    }

    override fun onCheck(isChecked: Boolean) {
        Log.d("Matisse", "onCheck: isChecked=$isChecked")
    }
}
