// The raffle survey's names for the Matisse image picker's pieces (stand-in in stubs/com/zhihu/matisse).
package picker

import android.app.Activity
import com.zhihu.matisse.Matisse

/** The start of a pick from [activity] (Matisse.from). */
class IntentBuilder(activity: Activity) {
    val matisse: Matisse = Matisse.from(activity)
}
