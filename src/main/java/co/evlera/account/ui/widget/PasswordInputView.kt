/*
 * A password edit text with a show/hide toggle, a clear button and two input filters. The maximum
 * length comes from an integer resource, and the passwordMaxLength attribute can override it.
 * Events leave the view through three slots: focus changes and filter rejections go to listener,
 * text changes to the doAfterPasswordChanged action, and the IME done key to the doOnImeDone
 * action. Each slot holds one callback, and setting it again replaces the previous one.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import co.evlera.account.R
import co.evlera.account.databinding.WaViewPasswordInputBinding
import co.evlera.account.extension.onImeDone
import co.evlera.account.extension.togglePasswordVisibility
import co.evlera.account.util.StringFilter

class PasswordInputView : ConstraintLayout {

    private val binding = WaViewPasswordInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * PasswordConfirmView assigns this slot itself, so it is in use whenever this view sits inside
     * one.
     */
    var listener: OnPasswordInputViewListener? = null

    private var imeDoneAction: (() -> Unit)? = null
    private var passwordChangedAction: ((Editable?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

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

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        var maxPasswordLength = context.resources.getInteger(R.integer.wa_password_max_length)

        attrs?.also {
            with(context.obtainStyledAttributes(attrs, R.styleable.WaPasswordInputView)) {
                // The current value is passed as the default, so the resource length is kept when
                // the attribute is absent.
                maxPasswordLength =
                    getInt(R.styleable.WaPasswordInputView_passwordMaxLength, maxPasswordLength)
                recycle()
            }
        }
        with(binding.passwordEditText) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                listener?.onFocusChange(hasFocus, length() == 0)
            }
            // Assigning the array replaces any filters the layout put on the edit text. A
            // rejection from the password filter is reported through onInputError.
            filters = arrayOf(
                StringFilter(
                    context,
                    object : StringFilter.OnInputErrorListener {
                        override fun onInputError() {
                            listener?.onInputError()
                        }
                    }
                ).getAllowPassword(),
                InputFilter.LengthFilter(maxPasswordLength)
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The clear icon is visible only while there is text. The callback receives the
                // Editable after every change, including programmatic clears.
                override fun afterTextChanged(s: Editable?) {
                    binding.clearImageView.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                    passwordChangedAction?.invoke(s)
                }
            })
            onImeDone {
                imeDoneAction?.invoke()
            }
        }
        with(binding.passwordVisibleImageView) {
            setOnClickListener {
                // The icon's selected flag mirrors the visibility state only as long as visibility
                // is toggled from this click alone.
                it.isSelected = !it.isSelected
                binding.passwordEditText.togglePasswordVisibility()
            }
        }
        with(binding.clearImageView) {
            setOnClickListener {
                // setText(null) already runs afterTextChanged, which hides the icon and passes the
                // now-empty text to the change callback. The explicit GONE repeats that result.
                binding.passwordEditText.setText(null)
                visibility = GONE
            }
        }
    }

    fun clearPassword() {
        // Triggers the change callback with empty text, just like the clear button.
        binding.passwordEditText.setText(null)
    }

    fun doAfterPasswordChanged(action: (Editable?) -> Unit) {
        passwordChangedAction = action
    }

    fun doOnImeDone(action: () -> Unit) {
        imeDoneAction = action
    }

    fun getHint(): CharSequence? {
        return null
    }

    fun requestPasswordFocus() {
        // If focus actually moves, the focus listener fires and reports onFocusChange to listener.
        binding.passwordEditText.requestFocus()
    }

    fun setHint(value: CharSequence?) {
        binding.passwordEditText.hint = value
    }

    /**
     * onFocusChange receives whether the field was empty when focus changed. onInputError fires
     * when the password filter rejects input.
     */
    interface OnPasswordInputViewListener {
        fun onFocusChange(hasFocus: Boolean, isPasswordEmpty: Boolean)
        fun onInputError()
    }


}
