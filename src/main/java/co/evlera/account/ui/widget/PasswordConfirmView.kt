/*
 * A password confirmation field that wraps a PasswordInputView with a label, an underline and a
 * match message. The caller decides whether the two passwords match and pushes that through
 * setPasswordConfirmStatus, which stores it and redraws both the message and the underline. Focus
 * changes reported by the inner input redraw only the underline, using the stored status. When the
 * view is inflated from XML, the label and hint are read from the WaPasswordConfirmView
 * attributes.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import co.evlera.account.R
import co.evlera.account.databinding.WaViewPasswordConfirmBinding
import co.evlera.account.ui.widget.PasswordConfirmView.PasswordConfirmStatus.EMPTY
import co.evlera.account.ui.widget.PasswordConfirmView.PasswordConfirmStatus.INVALID
import co.evlera.account.ui.widget.PasswordConfirmView.PasswordConfirmStatus.VALID

class PasswordConfirmView : LinearLayoutCompat {

    enum class PasswordConfirmStatus {
        EMPTY, VALID, INVALID
    }

    private val binding = WaViewPasswordConfirmBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the last status pushed by setPasswordConfirmStatus. It is read when the inner input
     * regains focus, so the underline can return to that status.
     */
    private var confirmStatus: PasswordConfirmStatus = EMPTY

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        initLayout(context, null)
    }

    /**
     * EMPTY uses GONE, so the message takes no space. VALID and INVALID show a text from string
     * resources and are told apart by the selected flag.
     */
    private fun setConfirmStatus(status: PasswordConfirmStatus) {
        when (status) {
            EMPTY -> {
                with(binding.matchTextView) {
                    visibility = View.GONE
                }
            }
            VALID -> {
                with(binding.matchTextView) {
                    visibility = View.VISIBLE
                    text = resources.getString(R.string.wa_password_confirm_status_match)
                    isEnabled = true
                    isSelected = true
                }
            }
            INVALID -> {
                with(binding.matchTextView) {
                    visibility = View.VISIBLE
                    text = resources.getString(R.string.wa_password_confirm_status_not_matches)
                    isEnabled = true
                    isSelected = false
                }
            }
        }
    }

    /**
     * Uses the same mapping as the nickname view: disabled for EMPTY, and enabled with selected
     * true or false for VALID or INVALID.
     */
    private fun setUnderLineStatus(status: PasswordConfirmStatus) {
        when (status) {
            EMPTY -> {
                with(binding.passwordUnderLineView) {
                    isEnabled = false
                }
            }
            VALID -> {
                with(binding.passwordUnderLineView) {
                    isEnabled = true
                    isSelected = true
                }
            }
            INVALID -> {
                with(binding.passwordUnderLineView) {
                    isEnabled = true
                    isSelected = false
                }
            }
        }
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        // attrs is null for the one-argument constructor, so views built in code get no label or
        // hint here. getString returns null for an attribute that is not set.
        attrs?.also {
            with(context.obtainStyledAttributes(attrs, R.styleable.WaPasswordConfirmView)) {
                binding.labelTextView.text =
                    getString(R.styleable.WaPasswordConfirmView_title)
                binding.passwordInputView.setHint(
                    getString(R.styleable.WaPasswordConfirmView_hint)
                )
                // The TypedArray must not be read after recycle, so both values are copied out
                // first.
                recycle()
            }
        }

        // Takes the inner view's single listener slot. Any other code that sets
        // PasswordInputView.listener would stop this focus handling.
        binding.passwordInputView.listener = object : PasswordInputView.OnPasswordInputViewListener {
            override fun onFocusChange(hasFocus: Boolean, isPasswordEmpty: Boolean) {
                // With INVALID stored: gaining focus with text shows INVALID, gaining focus on an
                // empty field shows VALID, and losing focus shows EMPTY (disabled) whatever is
                // stored. The match message is left untouched.
                val status: PasswordConfirmStatus = if (hasFocus) {
                    if (isPasswordEmpty) VALID else confirmStatus
                } else {
                    EMPTY
                }
                setUnderLineStatus(status)
            }

            override fun onInputError() {
            }
        }

        setUnderLineStatus(EMPTY)
    }

    fun doAfterPasswordChanged(action: (Editable?) -> Unit) {
        binding.passwordInputView.doAfterPasswordChanged(action)
    }

    fun doOnImeDone(action: () -> Unit) {
        binding.passwordInputView.doOnImeDone(action)
    }

    fun getTitle(): CharSequence? {
        return null
    }

    fun requestPasswordFocus() {
        binding.passwordInputView.requestPasswordFocus()
    }

    /**
     * Stores the status before redrawing, so a later focus change falls back to this value.
     */
    fun setPasswordConfirmStatus(passwordConfirmStatus: PasswordConfirmStatus) {
        this.confirmStatus = passwordConfirmStatus
        setConfirmStatus(passwordConfirmStatus)
        setUnderLineStatus(passwordConfirmStatus)
    }

    fun setTitle(value: CharSequence?) {
        binding.labelTextView.text = value
    }

}
