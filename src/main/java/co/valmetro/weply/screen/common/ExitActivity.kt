package co.valmetro.weply.screen.common

import android.os.Bundle
import androidx.core.app.a_2
import app.dispatch.ActivityDelegateOwner
import kotlin.system.exitProcess

class ExitActivity : ActivityDelegateOwner() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing intent or a missing "exit" extra both default to true, which kills the
        // process.
        val exit = intent?.getBooleanExtra("exit", true) ?: true

        a_2.a(this)
        System.runFinalization()
        if (exit) {
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(-1)
        }
    }
}
