/*
 * Wraps a password input with a label, an underline and four condition rows, and checks each edit
 * for a number, a special character, a letter and a length between two integer resources. Edits
 * from the inner input pass through the doAfterPasswordChanged handler set up in initLayout. That
 * handler sets each row's and the underline's enabled/selected flags and stores the combined
 * result in passwordMatchValid, which focus changes then reuse. Callers register single callbacks
 * with doOnValidate and doAfterPasswordChanged. checkConditionEnabled chooses between running the
 * full check and always reporting true with the rows hidden.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout.VERTICAL
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.evlera.account.R
import co.evlera.account.databinding.WaViewPasswordValidationBinding
import co.evlera.account.extension.containsAlpha
import co.evlera.account.extension.containsNumber
import co.evlera.account.extension.containsSpecial
import co.evlera.account.extension.lengthInRange

class PasswordValidationView : LinearLayoutCompat {

    /**
     * Three-way state shared by the rows and the underline: EMPTY disables, VALID enables and
     * selects, INVALID enables without selecting.
     */
    enum class PasswordMatchStatus {
        EMPTY,
        VALID,
        INVALID
    }

    interface OnPasswordValidationViewListener {
        fun onInputError()
    }

    private val viewBinding: WaViewPasswordValidationBinding
    private val minLength: Int
    private val maxLength: Int
    /**
     * Holds one callback only; calling doAfterPasswordChanged again replaces it, and it runs after
     * onValidate on each edit.
     */
    private var onPasswordChanged: ((Editable?) -> Unit)? = null
    private var onValidate: ((Boolean) -> Unit)? = null

    /**
     * The setter only toggles row visibility; row states and passwordMatchValid change on the next
     * edit, not here.
     */
    var checkConditionEnabled: Boolean = false
        set(value) {
            field = value
            setCheckConditionTextVisible(value)
        }
    var listener: OnPasswordValidationViewListener? = null
    /**
     * Result of the last edit checked with conditions on; it stays false until such an edit, and
     * turning checking off does not reset it.
     */
    private var passwordMatchValid: Boolean = false

    /**
     * Write-only in effect: reading always returns null, while writing sets the label text.
     */
    var title: CharSequence?
        get() = null
        set(value) {
            viewBinding.labelTextView.text = value
        }

    constructor(context: Context) : super(context, null) {
        viewBinding = WaViewPasswordValidationBinding.inflate(LayoutInflater.from(context), this)
        // Both bounds are inclusive, since the length rule tests minLength..maxLength.
        minLength = context.resources.getInteger(R.integer.wa_password_min_length)
        maxLength = context.resources.getInteger(R.integer.wa_password_max_length)
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = WaViewPasswordValidationBinding.inflate(LayoutInflater.from(context), this)
        minLength = context.resources.getInteger(R.integer.wa_password_min_length)
        maxLength = context.resources.getInteger(R.integer.wa_password_max_length)
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = WaViewPasswordValidationBinding.inflate(LayoutInflater.from(context), this)
        minLength = context.resources.getInteger(R.integer.wa_password_min_length)
        maxLength = context.resources.getInteger(R.integer.wa_password_max_length)
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        // Only the attrs constructors reach this; the one-argument constructor keeps the label and
        // hint as inflated.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.WaPasswordValidationView)
            viewBinding.labelTextView.text = a.getString(R.styleable.WaPasswordValidationView_title)
            viewBinding.passwordInputView.setHint(
                a.getString(R.styleable.WaPasswordValidationView_hint))
            a.recycle()
        }

        viewBinding.passwordInputView.listener = object : PasswordInputView.OnPasswordInputViewListener {
            // With focus, the underline is VALID for an empty field or when checking is off,
            // otherwise it follows the cached passwordMatchValid; without focus it is always
            // EMPTY.
            override fun onFocusChange(hasFocus: Boolean, isPasswordEmpty: Boolean) {
                setUnderLineStatus(
                    if (hasFocus) {
                        if (isPasswordEmpty || !checkConditionEnabled) {
                            PasswordMatchStatus.VALID
                        } else {
                            if (passwordMatchValid) {
                                PasswordMatchStatus.VALID
                            } else {
                                PasswordMatchStatus.INVALID
                            }
                        }
                    } else {
                        PasswordMatchStatus.EMPTY
                    }
                )
            }

            override fun onInputError() {
                listener?.onInputError()
            }
        }

        viewBinding.passwordInputView.doAfterPasswordChanged {
            // With checking off the rules are skipped and true is reported, so rows and underline
            // keep whatever state they last had.
            if (!checkConditionEnabled) {
                onValidate?.invoke(true)
                onPasswordChanged?.invoke(it)
                return@doAfterPasswordChanged
            }

            // Every rule returns EMPTY for null or empty text, so clearing the field greys all
            // four rows instead of marking them failed.
            val numberStatus = when {
                it.isNullOrEmpty() -> PasswordMatchStatus.EMPTY
                it.containsNumber() -> PasswordMatchStatus.VALID
                else -> PasswordMatchStatus.INVALID
            }

            val specialStatus = when {
                it.isNullOrEmpty() -> PasswordMatchStatus.EMPTY
                it.containsSpecial() -> PasswordMatchStatus.VALID
                else -> PasswordMatchStatus.INVALID
            }

            val alphaStatus = when {
                it.isNullOrEmpty() -> PasswordMatchStatus.EMPTY
                it.containsAlpha() -> PasswordMatchStatus.VALID
                else -> PasswordMatchStatus.INVALID
            }

            val lengthStatus = when {
                it.isNullOrEmpty() -> PasswordMatchStatus.EMPTY
                it.lengthInRange(minLength..maxLength) -> PasswordMatchStatus.VALID
                else -> PasswordMatchStatus.INVALID
            }

            updateTextViewStatus(viewBinding.numberTextView, numberStatus)
            updateTextViewStatus(viewBinding.specialTextView, specialStatus)
            updateTextViewStatus(viewBinding.alphaTextView, alphaStatus)
            updateTextViewStatus(viewBinding.lengthTextView, lengthStatus)
            // All four must be VALID, so one INVALID rule, or an empty field whose statuses are
            // EMPTY, leaves this false.
            passwordMatchValid = numberStatus == PasswordMatchStatus.VALID &&
                specialStatus == PasswordMatchStatus.VALID &&
                alphaStatus == PasswordMatchStatus.VALID &&
                lengthStatus == PasswordMatchStatus.VALID
            // Empty text gives EMPTY rather than INVALID, even though passwordMatchValid is false
            // then.
            setUnderLineStatus(
                if (it.isNullOrEmpty()) {
                    PasswordMatchStatus.EMPTY
                } else {
                    if (passwordMatchValid) {
                        PasswordMatchStatus.VALID
                    } else {
                        PasswordMatchStatus.INVALID
                    }
                }
            )

            onValidate?.invoke(passwordMatchValid)
            onPasswordChanged?.invoke(it)
        }

        // Sets the starting look to match the defaults: underline disabled and rows hidden,
        // because checkConditionEnabled starts false.
        setUnderLineStatus(PasswordMatchStatus.EMPTY)
        setCheckConditionTextVisible(false)
    }

    /**
     * Maps a rule status onto the row's enabled and selected flags, which the row's styling can
     * react to.
     */
    private fun updateTextViewStatus(
        textView: AppCompatTextView,
        status: PasswordMatchStatus
    ) {
        when (status) {
            PasswordMatchStatus.EMPTY -> {
                textView.isEnabled = false
                textView.isSelected = false
            }
            PasswordMatchStatus.VALID -> {
                textView.isEnabled = true
                textView.isSelected = true
            }
            PasswordMatchStatus.INVALID -> {
                textView.isEnabled = true
                textView.isSelected = false
            }
        }
    }

    fun clearPassword() {
        viewBinding.passwordInputView.clearPassword()
    }

    fun doAfterPasswordChanged(onPasswordChanged: (Editable?) -> Unit) {
        this.onPasswordChanged = onPasswordChanged
    }

    fun doOnImeDone(onEditorDone: () -> Unit) {
        viewBinding.passwordInputView.doOnImeDone(onEditorDone)
    }

    fun doOnValidate(onValidate: (Boolean) -> Unit) {
        this.onValidate = onValidate
    }

    fun requestPasswordFocus() {
        viewBinding.passwordInputView.requestPasswordFocus()
    }

    /**
     * GONE removes the rows from the vertical layout, so the view shrinks when checking is off.
     */
    private fun setCheckConditionTextVisible(enabled: Boolean) {
        viewBinding.numberTextView.visibility = if (enabled) VISIBLE else GONE
        viewBinding.specialTextView.visibility = if (enabled) VISIBLE else GONE
        viewBinding.alphaTextView.visibility = if (enabled) VISIBLE else GONE
        viewBinding.lengthTextView.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * Unlike updateTextViewStatus, EMPTY only clears isEnabled and leaves isSelected as the last
     * VALID or INVALID set it.
     */
    fun setUnderLineStatus(passwordMatchStatus: PasswordMatchStatus) {
        when (passwordMatchStatus) {
            PasswordMatchStatus.EMPTY -> {
                viewBinding.passwordUnderLineView.isEnabled = false
            }
            PasswordMatchStatus.VALID -> {
                viewBinding.passwordUnderLineView.isEnabled = true
                viewBinding.passwordUnderLineView.isSelected = true
            }
            PasswordMatchStatus.INVALID -> {
                viewBinding.passwordUnderLineView.isEnabled = true
                viewBinding.passwordUnderLineView.isSelected = false
            }
        }
    }
}
