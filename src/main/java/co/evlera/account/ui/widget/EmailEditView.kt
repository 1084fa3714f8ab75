/*
 * Wraps an email text field with its underline and message views and keeps them in one of three
 * visual states. The field's own listeners drive the state: gaining focus or editing the text
 * switches to ACTIVE and clears the message, while losing focus only dims the underline. Callers
 * raise ERROR with a message through setErrorMessage. Callers hook in through doOnImeDone and
 * doAfterEmailChanged, and each holds a single callback that a later registration replaces.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.LinearLayoutCompat
import co.evlera.account.databinding.WaViewEmailValidationBinding
import co.evlera.account.extension.onImeDone

class EmailEditView : LinearLayoutCompat {

    /**
     * Each constructor fills this before initLayout runs, because initLayout reads it.
     */
    private val binding: WaViewEmailValidationBinding

    private var emailChangedAction: ((Editable?) -> Unit)? = null
    private var imeDoneAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        binding = WaViewEmailValidationBinding.inflate(LayoutInflater.from(context), this)

        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WaViewEmailValidationBinding.inflate(LayoutInflater.from(context), this)

        initLayout()
    }

    constructor(context: Context) : super(context, null) {
        binding = WaViewEmailValidationBinding.inflate(LayoutInflater.from(context), this)

        initLayout()
    }

    /**
     * Wires the field listeners once per instance. The listeners read the action fields when an
     * event happens, so callbacks registered after construction still fire.
     */
    private fun initLayout() {
        binding.emailEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            onImeDone {
                imeDoneAction?.invoke()
            }
            onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
                onEmailFocusChanged(this@EmailEditView, view, focus)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit returns the view to ACTIVE, so an earlier error message
                    // disappears as soon as the user types. Only after that does the caller's
                    // callback run.
                    setStatusWithoutMessage(this@EmailEditView, Status.ACTIVE)
                    emailChangedAction?.invoke(s)
                }
            })
        }
        // Starts with a dimmed underline and leaves the message view as the layout defines it.
        setUnderLineStatus(Status.INACTIVE)
    }

    /**
     * INACTIVE only disables the underline and keeps whatever selected flag the last state left.
     * ACTIVE and ERROR differ only by the selected flag.
     */
    private fun setUnderLineStatus(status: Status) {
        when (status) {
            Status.INACTIVE -> {
                binding.emailUnderLineView.isEnabled = false
            }
            Status.ACTIVE -> {
                binding.emailUnderLineView.isEnabled = true
                binding.emailUnderLineView.isSelected = true
            }
            Status.ERROR -> {
                binding.emailUnderLineView.isEnabled = true
                binding.emailUnderLineView.isSelected = false
            }
        }
    }

    /**
     * INACTIVE and ACTIVE hide the message but keep its space (INVISIBLE, not GONE), while ERROR
     * shows it. Example: showStatus(ERROR, "Invalid") shows that text with an enabled, unselected
     * underline.
     */
    fun showStatus(status: Status, message: String) {
        binding.validTextView.apply {
            when (status) {
                Status.INACTIVE, Status.ACTIVE -> {
                    visibility = View.INVISIBLE
                    text = ""
                }
                Status.ERROR -> {
                    visibility = View.VISIBLE
                    isEnabled = true
                    isSelected = false
                    text = message
                }
            }
        }
        setUnderLineStatus(status)
    }

    fun setErrorMessage(errorMessage: String) {
        showStatus(Status.ERROR, errorMessage)
    }

    var email: String
        get() = binding.emailEditText.text.toString()
        set(value) {
            binding.emailEditText.setText(value)
        }

    fun doOnImeDone(callback: () -> Unit) {
        imeDoneAction = callback
    }

    fun doAfterEmailChanged(action: (Editable?) -> Unit) {
        emailChangedAction = action
    }

    enum class Status {
        INACTIVE,
        ACTIVE,
        ERROR
    }

    companion object {
        /**
         * Gaining focus clears any message. Losing focus only changes the underline, so an error
         * message stays visible after the user leaves the field.
         */
        private fun onEmailFocusChanged(textView: EmailEditView, view: View, focused: Boolean) {
            when (focused) {
                true -> {
                    textView.showStatus(Status.ACTIVE, "")
                }
                false -> {
                    textView.setUnderLineStatus(Status.INACTIVE)
                }
            }
        }

        private fun setStatusWithoutMessage(editView: EmailEditView, status: Status) {
            editView.showStatus(status, "")
        }
    }
}
