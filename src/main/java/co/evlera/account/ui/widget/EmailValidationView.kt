/*
 * Wraps an email text field whose edits are checked against an email pattern when
 * checkConditionEnabled is on. The result shows in an underline and a message view and goes to an
 * optional callback. Each edit flows through afterTextChanged. With checking off, it reports true
 * and changes nothing else. With checking on, it classifies the text as EMPTY, VALID or INVALID,
 * updates the message view, the underline and the stored emailValid, and then reports. Focus
 * changes only restyle the underline, using the stored result. Each do... setter keeps a single
 * callback and replaces any earlier one.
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
import co.evlera.account.extension.isEmail
import co.evlera.account.extension.onImeDone

class EmailValidationView : LinearLayoutCompat {

    private val binding: WaViewEmailValidationBinding

    private var emailChangedAction: ((Editable?) -> Unit)? = null
    private var validationAction: ((Boolean) -> Unit)? = null
    private var imeDoneAction: (() -> Unit)? = null

    /**
     * Turning this on shows the message view at once, and turning it off removes the view from
     * layout (GONE). After that, checked edits switch the view between VISIBLE and INVISIBLE.
     */
    var checkConditionEnabled: Boolean = false
        set(value) {
            field = value
            setCheckConditionTextVisible(value)
        }

    /**
     * Result of the last checked edit. Edits made while checking is off leave it unchanged, and
     * the focus handling reads it.
     */
    private var emailValid = false

    init {
        orientation = VERTICAL
    }

    constructor(context: Context) : super(context, null) {
        binding = WaViewEmailValidationBinding.inflate(LayoutInflater.from(context), this)

        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WaViewEmailValidationBinding.inflate(LayoutInflater.from(context), this)

        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(
        context,
        attrs,
        style
    ) {
        binding = WaViewEmailValidationBinding.inflate(LayoutInflater.from(context), this)

        initLayout()
    }

    private fun initLayout() {
        binding.emailEditText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            onImeDone {
                imeDoneAction?.invoke()
            }
            onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
                onEmailFocusChanged(this@EmailValidationView, view, focus)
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
                    // With checking off, every edit counts as valid, and the underline and message
                    // are left alone.
                    if (!checkConditionEnabled) {
                        validationAction?.invoke(true)
                    } else {
                        val emailMatch = when {
                            // Null or empty text counts as EMPTY before isEmail is consulted, so
                            // an empty field shows no error.
                            s == null || s.isEmpty() -> {
                                EmailMatch.EMPTY
                            }
                            s.isEmail() -> {
                                EmailMatch.VALID
                            }
                            else -> {
                                EmailMatch.INVALID
                            }
                        }

                        binding.validTextView.apply {
                            when (emailMatch) {
                                EmailMatch.EMPTY, EmailMatch.VALID -> {
                                    visibility = View.INVISIBLE
                                }
                                EmailMatch.INVALID -> {
                                    visibility = View.VISIBLE
                                    isEnabled = true
                                    isSelected = false
                                }
                            }
                        }
                        // The view's state is updated before validationAction runs, so the
                        // callback sees the view already restyled. Example: with checking on, text
                        // for which isEmail is false shows the message and an enabled, unselected
                        // underline, and the callback receives false.
                        emailValid = emailMatch == EmailMatch.VALID
                        setUnderLineStatus(emailMatch)
                        validationAction?.invoke(emailValid)
                    }
                    // Runs after validation on every edit, whether or not checking is enabled.
                    emailChangedAction?.invoke(s)
                }
            })
        }
        setUnderLineStatus(EmailMatch.EMPTY)
    }

    private fun setCheckConditionTextVisible(visible: Boolean) {
        binding.validTextView.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun setUnderLineStatus(emailMatch: EmailMatch) {
        when (emailMatch) {
            EmailMatch.EMPTY -> {
                binding.emailUnderLineView.isEnabled = false
            }
            EmailMatch.VALID -> {
                binding.emailUnderLineView.isEnabled = true
                binding.emailUnderLineView.isSelected = true
            }
            EmailMatch.INVALID -> {
                binding.emailUnderLineView.isEnabled = true
                binding.emailUnderLineView.isSelected = false
            }
        }
    }

    fun doAfterEmailChanged(action: (Editable?) -> Unit) {
        emailChangedAction = action
    }

    fun doOnValidate(action: (Boolean) -> Unit) {
        validationAction = action
    }

    fun doOnImeDone(action: () -> Unit) {
        imeDoneAction = action
    }

    fun setEmail(email: String) {
        binding.emailEditText.setText(email)
    }

    /**
     * Turns checking on, which also shows the message view, and sets the error underline. It does
     * not change emailValid or the field text.
     */
    fun setInvalidEmail() {
        checkConditionEnabled = true
        binding.emailUnderLineView.apply {
            isEnabled = true
            isSelected = false
        }
    }

    enum class EmailMatch {
        EMPTY,
        VALID,
        INVALID,
    }

    companion object {
        /**
         * On focus, an empty field or disabled checking gets the selected (valid) underline.
         * Otherwise the stored emailValid chooses between valid and invalid. Losing focus always
         * dims the underline through EMPTY.
         */
        private fun onEmailFocusChanged(textView: EmailValidationView, view: View, focused: Boolean) {
            when (focused) {
                true -> when {
                    textView.binding.emailEditText.length() == 0 ||
                            !textView.checkConditionEnabled -> {
                        textView.setUnderLineStatus(EmailMatch.VALID)
                    }
                    textView.emailValid -> {
                        textView.setUnderLineStatus(EmailMatch.VALID)
                    }
                    else -> {
                        textView.setUnderLineStatus(EmailMatch.INVALID)
                    }
                }
                false -> {
                    textView.setUnderLineStatus(EmailMatch.EMPTY)
                }
            }
        }
    }
}
