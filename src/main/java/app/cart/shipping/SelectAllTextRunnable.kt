package app.cart.shipping

import co.valmetro.evlera.widget.BeNXEditText

// Moves the cursor to the end of the text
class SelectAllTextRunnable(private val editText: BeNXEditText): Runnable{
    override fun run() {
        // With no text the cursor goes to position 0.
        editText.setSelection(editText.text?.length ?: 0)
    }
}
