/*
 * Wraps an edit text, an underline view and a message view in a vertical layout, and checks the
 * input on every change. Each change goes through afterTextChanged. With checking off, it reports
 * true. With checking on, it sorts the text into EMPTY, VALID or INVALID using validMatcher and
 * shows the message only for INVALID. It then sets the underline and calls the validate listener
 * before the after-text action. Focus changes reuse the valid flag stored by the last checked
 * change.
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
import co.evlera.account.databinding.WaViewValidationEditTextBinding
import co.evlera.account.extension.hideSoftInput

class ValidationEditTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) :
	LinearLayoutCompat(context, attrs, defStyle) {

	private val viewBinding: WaViewValidationEditTextBinding = WaViewValidationEditTextBinding.inflate(
		LayoutInflater.from(context),
		this
	)
	/**
	 * Written only by afterTextChanged while checking is enabled, so it stays false until the
	 * first checked change.
	 */
	private var valid = false

	private var afterTextChangedAction: ((Editable?) -> Unit)? = null
	private var validateListener: ((Boolean) -> Unit)? = null
	/**
	 * The default accepts any non-empty text. It is consulted only for non-empty text while
	 * checkConditionEnabled is true.
	 */
	var validMatcher: (Editable?) -> Boolean = { !it.isNullOrEmpty() }

	val text get() = viewBinding.editText.text

	var checkConditionEnabled = false
		set(value) {
			field = value
			// Turning checking off makes the message GONE. Later text changes switch it only
			// between INVISIBLE and VISIBLE, so its space stays reserved.
			setCheckConditionTextVisible(value)
		}

	init {
		initLayout()
	}

	private fun initLayout() {
		orientation = VERTICAL
		with(viewBinding.editText) {
			imeOptions = EditorInfo.IME_ACTION_DONE
			onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
				setUnderLineStatus(
					when {
						// Focused with text "ab" and a failed last check gives INVALID. Losing
						// focus always gives EMPTY, whatever the text.
						hasFocus && viewBinding.editText.length() != 0 && checkConditionEnabled -> {
							if (valid) TextMatch.VALID else TextMatch.INVALID
						}
						hasFocus -> TextMatch.VALID
						else -> TextMatch.EMPTY
					}
				)
			}
			addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

				override fun afterTextChanged(s: Editable?) {
					// With checking off, the message and underline are left unchanged and every
					// change counts as valid.
					if (!checkConditionEnabled) {
						validateListener?.invoke(true)
						afterTextChangedAction?.invoke(s)
						return
					}

					val validateResult = when {
						s.isNullOrEmpty() -> TextMatch.EMPTY
						validMatcher(s) -> TextMatch.VALID
						else -> TextMatch.INVALID
					}
					when (validateResult) {
						TextMatch.EMPTY,
						TextMatch.VALID -> {
							viewBinding.validTextView.visibility = INVISIBLE
						}
						TextMatch.INVALID -> {
							viewBinding.validTextView.visibility = VISIBLE
							viewBinding.validTextView.isEnabled = true
							viewBinding.validTextView.isSelected = false
						}
					}

					valid = validateResult == TextMatch.VALID
					setUnderLineStatus(
						when {
							s.isNullOrEmpty() -> TextMatch.EMPTY
							valid -> TextMatch.VALID
							else -> TextMatch.INVALID
						}
					)
					validateListener?.invoke(valid)
					afterTextChangedAction?.invoke(s)
				}
			})
		}
		setUnderLineStatus(TextMatch.EMPTY)
	}

	private fun setCheckConditionTextVisible(visible: Boolean) {
		viewBinding.validTextView.visibility = if (visible) VISIBLE else GONE
	}

	/**
	 * EMPTY disables the underline. VALID enables and selects it. INVALID enables it without
	 * selecting.
	 */
	private fun setUnderLineStatus(status: TextMatch) {
		when (status) {
			TextMatch.EMPTY -> {
				viewBinding.editTextUnderLineView.apply {
					isEnabled = false
				}
			}
			TextMatch.VALID -> {
				viewBinding.editTextUnderLineView.apply {
					isEnabled = true
					isSelected = true
				}
			}
			TextMatch.INVALID -> {
				viewBinding.editTextUnderLineView.apply {
					isEnabled = true
					isSelected = false
				}
			}
		}
	}

	/**
	 * Holds one action only, so each call replaces the previous one.
	 */
	fun doAfterTextChanged(action: (Editable?) -> Unit) {
		afterTextChangedAction = action
	}

	fun doOnValidate(action: (Boolean) -> Unit) {
		validateListener = action
	}

	fun hideSoftInput() {
		viewBinding.editText.hideSoftInput()
	}

	/**
	 * This goes through the text watcher, so both listeners fire just as they do for typed input.
	 */
	fun setText(text: String) {
		viewBinding.editText.setText(text)
	}

	fun setValidText(text: String) {
		viewBinding.validTextView.text = text
	}

	enum class TextMatch {
		EMPTY, VALID, INVALID
	}
}
