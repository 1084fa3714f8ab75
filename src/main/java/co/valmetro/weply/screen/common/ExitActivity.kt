/*
 * Clears the app's activities and, unless told otherwise, ends the process. start launches this
 * activity in a new, cleared task with no animation. onCreate then finishes every activity sharing
 * its affinity, and kills its own process when the exit extra is true or absent.
 */
package co.valmetro.weply.screen.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.dispatch.ActivityDelegateOwner
import kotlin.system.exitProcess

class ExitActivity : ActivityDelegateOwner() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent and a missing extra both default to true, so a bare launch terminates
        // the process.
        val exit = intent?.getBooleanExtra("exit", true) ?: true

        ActivityCompat.finishAffinity(this)
        System.runFinalization()
        if (exit) {
            android.os.Process.killProcess(android.os.Process.myPid())
            // Reached only if killProcess has not already ended the process.
            exitProcess(-1)
        }
    }

    companion object {
        /** Closes every activity of the app; with [exit] the process ends too. */
        @JvmStatic
        fun start(context: Context, exit: Boolean) {
            context.startActivity(
                Intent(context, ExitActivity::class.java)
                    .putExtra("exit", exit)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }
    }
}
