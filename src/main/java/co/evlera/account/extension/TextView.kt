package co.evlera.account.extension

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Runs the action when the keyboard's Done key is pressed in this field (the merged listener's Done kind, which calls [a]). */
fun TextView.onImeDone(action: () -> Unit) {
    setOnEditorActionListener(app.cart.shipping.SaleOptionEditorActionListener(action, 3))
}

/** The Done check behind [onImeDone]: the action runs, and the key is taken, only for Done. */
fun a(action: () -> Unit, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId != EditorInfo.IME_ACTION_DONE) return false
    action()
    return true
}

/** The field's text after each change, while collected. */
fun TextView.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            trySend(s)
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** Shows a hidden password or hides a shown one, keeping the cursor where it was. */
fun EditText.togglePasswordVisibility() {
    val cursor = selectionEnd
    transformationMethod = if (transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
    if (cursor >= 0) setSelection(cursor)
}

/** Closes the soft keyboard if this view's window has it open. */
fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
