package app.artist.shop

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import co.valmetro.weply.screen.common.view.NameView
import co.valmetro.evlera.widget.BeNXEditText

class NameEditorActionListener(val editText: BeNXEditText, val nameView:NameView):TextView.OnEditorActionListener{
    override fun onEditorAction(editorText: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Compares the action id with the action bits of imeOptions, so the listener fires for whatever action the
        // field is configured with.
        if (actionId == (editText.imeOptions and EditorInfo.IME_MASK_ACTION)) {
            nameView.listener?.onImeAction()
        }
        // Returns true only if a view below accepted focus; otherwise false lets the default IME
        // handling run.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            val v=editorText?.focusSearch(View.FOCUS_DOWN)
            return v?.requestFocus(View.FOCUS_DOWN) ==true
        }
        return false
    }
}
