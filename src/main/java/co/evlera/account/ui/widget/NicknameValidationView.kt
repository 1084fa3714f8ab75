/*
 * A nickname field made of an edit text, an underline view and a message view, whose look is
 * driven by a validity verdict the caller passes to setValidation. That verdict is combined with
 * whether the text is empty to pick one of three TextMatch states. The state sets the message
 * visibility and the underline's enabled and selected flags, and the combined result is then
 * passed to the doOnValidate callback. Pressing the IME done key forwards to the action set by
 * doOnImeDone.
 */
package co.evlera.account.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import co.evlera.account.databinding.WaViewNicknameValidationBinding
import co.evlera.account.extension.hideSoftInput
import co.evlera.account.extension.onImeDone
import co.evlera.account.extension.textChanges

class NicknameValidationView : LinearLayoutCompat {

    /**
     * Inflated with this view as parent, so the child views are attached. The property initializer
     * runs after the super call and before any constructor body, so binding is ready when
     * initLayout runs.
     */
    private val binding =
        WaViewNicknameValidationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only one callback is held in each slot, so a later doOnValidate or doOnImeDone call replaces
     * the earlier one.
     */
    private var onValidateListener: ((Boolean) -> Unit)? = null
    private var imeDoneAction: (() -> Unit)? = null

    enum class TextMatch {
        EMPTY, VALID, INVALID
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    constructor(context: Context) : super(context, null) {
        initLayout()
    }

    /**
     * An empty field wins over the caller's verdict. For example, text "" with _isValid true gives
     * EMPTY, and the listener receives false. Text "abc" with _isValid false gives INVALID.
     */
    fun setValidation(_isValid: Boolean) {

        val text = getText()
        val isValid: Boolean

        val match: TextMatch

        if (text.isEmpty()) {
            isValid = false
            match = TextMatch.EMPTY
        } else {
            if (_isValid) {
                isValid = true
                match = TextMatch.VALID
            } else {
                isValid = false
                match = TextMatch.INVALID
            }
        }

        // The message is shown only for INVALID. EMPTY and VALID use INVISIBLE rather than GONE,
        // so the message keeps its space and the layout does not shift.
        with(binding.validTextView) {
            when (match) {
                TextMatch.EMPTY -> {
                    visibility = View.INVISIBLE
                }
                TextMatch.VALID -> {
                    visibility = View.INVISIBLE
                }
                TextMatch.INVALID -> {
                    visibility = View.VISIBLE
                    isEnabled = true
                    isSelected = false
                }
            }
        }
        setUnderLineStatus(match)
        // Runs on every call, even when the state has not changed, and after the visuals have been
        // updated.
        onValidateListener?.invoke(isValid)
    }


    /**
     * EMPTY only disables the underline and leaves its selected flag as it was. VALID and INVALID
     * enable it and differ only in the selected flag.
     */
    private fun setUnderLineStatus(emailMatch: TextMatch) {
        when (emailMatch) {
            TextMatch.EMPTY -> {
                with(binding.editTextUnderLineView) {
                    isEnabled = false
                }
            }
            TextMatch.VALID -> {
                with(binding.editTextUnderLineView) {
                    isEnabled = true
                    isSelected = true
                }
            }
            TextMatch.INVALID -> {
                with(binding.editTextUnderLineView) {
                    isEnabled = true
                    isSelected = false
                }
            }
        }
    }

    private fun initLayout() {
        orientation = VERTICAL

        binding.nicknameEditText.onImeDone {
            imeDoneAction?.invoke()
        }

        // The underline starts disabled until the first setValidation call.
        setUnderLineStatus(TextMatch.EMPTY)
    }

    fun doOnImeDone(action: () -> Unit) {
        imeDoneAction = action
    }

    fun doOnValidate(action: (Boolean) -> Unit) {
        onValidateListener = action
    }

    fun getText(): String {
        // A null Editable is reported as an empty string, which setValidation treats as EMPTY.
        return binding.nicknameEditText.text?.toString() ?: ""
    }

    fun hideSoftInput() {
        binding.nicknameEditText.hideSoftInput()
    }

    fun setText(text: String) {
        binding.nicknameEditText.setText(text)
    }

    fun setValidText(text: String) {
        binding.validTextView.text = text
    }

    fun textChanges() = binding.nicknameEditText.textChanges()
}
