package app.dialog

import android.os.Bundle

/** The dialog params of a ConfirmDialogFragment's arguments, read the API 33 way. */
object ArgumentReader {
    @JvmStatic
    fun readParcelable(args: Bundle): DialogParams? = args.getParcelable("dialogParams", DialogParams::class.java)
}
