/*
 * Shows two labelled name fields and maps them to first and last name by the name order of the
 * current language: Global puts the first name on top and Local puts it below. The language is set
 * by setEvleraLanguage, which stores it for every other method and writes the labels and default
 * hints. setNameHints can then replace those labels and hints by calling code. The name getters,
 * setNames, the error setters and getNameTextView all read the same stored order, so a field is
 * only called first or last name through that mapping.
 */
package co.valmetro.weply.screen.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import app.databinding.NameEditBaseBinding as NameViewBinding
import format.setupEditText
import language.NameOrder.Global
import language.NameOrder.Local
import app.language2.EvleraLanguage as WeverseLanguage
import app.util.CountryCode
import app.artist.shop.NameEditorActionListener
import app.artist.shop.NameFocusChangeListener
import app.artist.shop.NameListener
import app.artist.shop.NameTextWatcher

class NameView constructor (
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {
    companion object {
        const val INITIAL_STATE = 0
    }

    val binding: NameViewBinding
    // The name order decides whether the first name sits in the top or the bottom field
    private var language = WeverseLanguage.ENGLISH
    var listener: NameListener? = null

    /** The language the name fields follow (set by setEvleraLanguage). */
    val mainLanguage: WeverseLanguage get() = language

    /**
     * Reads whichever field holds the first name: top for Global, bottom for Local; an empty field
     * gives an empty string.
     */
    val firstName: String
        get() {
            return when (language.nameOrder) {
                Global -> binding.topNameEditText.text.toString()
                Local -> binding.bottomNameEditText.text.toString()
            }
        }

    /**
     * Mirror of firstName: bottom field for Global, top for Local.
     */
    val lastName: String
        get() {
            return when (language.nameOrder) {
                Global -> binding.bottomNameEditText.text.toString()
                Local -> binding.topNameEditText.text.toString()
            }
        }

    init {
        // Attaching to this view (last argument true) makes the inflated layout its only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_name_data, this, true)

        // The last argument is 0 for every listener on the top field and 1 for every listener on
        // the bottom field.
        binding.topNameEditText.addTextChangedListener(NameTextWatcher(context, this, 0))
        binding.topNameEditText.setupEditText()
        binding.bottomNameEditText.addTextChangedListener(NameTextWatcher(context, this, 1))

        // Only the bottom field gets an editor action listener, so the keyboard action is handled
        // from the second field.
        binding.bottomNameEditText.setOnEditorActionListener(NameEditorActionListener(binding.bottomNameEditText, this))
        binding.topNameEditText.onFocusChangeListener = NameFocusChangeListener(this, 0)
        binding.bottomNameEditText.onFocusChangeListener = NameFocusChangeListener(this, 1)

        // Both fields start empty, after the listeners are attached.
        binding.topNameEditText.text = null
        binding.bottomNameEditText.text = null
    }

    /**
     * With isTop true this returns the label captioned first name in either order, and with false
     * the last-name label. For example, under Local, isTop true gives bottomNameLabel.
     */
    fun getNameTextView(isTop: Boolean): BeNXTextView {
        return when (language.nameOrder) {
            Global -> {
                if (isTop) {
                    binding.topNameLabel
                } else {
                    binding.bottomNameLabel
                }
            }
            Local -> {
                if (isTop) {
                    binding.bottomNameLabel
                } else {
                    binding.topNameLabel
                }
            }
        }
    }

    /**
     * Chooses hints by calling code: KR always uses its own hints, CN only when isEnforced, and
     * any other code uses the general ones. Labels are rewritten too, replacing those set by
     * setEvleraLanguage, so this should run after it.
     */
    fun setNameHints(countryCallingCode: String, isEnforced: Boolean) {
        // KR is checked first and ignores isEnforced. In every branch the top label is first name
        // for Global and last name for Local, matching setEvleraLanguage.
        if (CountryCode.KR.matches(countryCallingCode)) {
            when (language.nameOrder) {
                Global -> {
                    binding.topNameLabel.setText(R.string.t_first_name)
                    binding.topNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_first_global_ko)
                    binding.bottomNameLabel.setText(R.string.t_last_name)
                    binding.bottomNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_last_global_ko)
                }
                Local -> {
                    binding.topNameLabel.setText(R.string.t_last_name)
                    binding.topNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_last_global_ko)
                    binding.bottomNameLabel.setText(R.string.t_first_name)
                    binding.bottomNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_first_global_ko)
                }
            }
        } else if (isEnforced && CountryCode.CN.matches(countryCallingCode)) {
            when (language.nameOrder) {
                Global -> {
                    binding.topNameLabel.setText(R.string.t_first_name)
                    binding.topNameEditText.hint = context.getString(R.string.shipping_address_cn_firstname_placeholder)
                    binding.bottomNameLabel.setText(R.string.t_last_name)
                    binding.bottomNameEditText.hint = context.getString(R.string.shipping_address_cn_lastname_placeholder)
                }
                Local -> {
                    binding.topNameLabel.setText(R.string.t_last_name)
                    binding.topNameEditText.hint = context.getString(R.string.shipping_address_cn_lastname_placeholder)
                    binding.bottomNameLabel.setText(R.string.t_first_name)
                    binding.bottomNameEditText.hint = context.getString(R.string.shipping_address_cn_firstname_placeholder)
                }
            }
        } else {
            when (language.nameOrder) {
                Global -> {
                    binding.topNameLabel.setText(R.string.t_first_name)
                    binding.topNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_first_global_other)
                    binding.bottomNameLabel.setText(R.string.t_last_name)
                    binding.bottomNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_last_global_other)
                }
                Local -> {
                    binding.topNameLabel.setText(R.string.t_last_name)
                    binding.topNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_last_global_other)
                    binding.bottomNameLabel.setText(R.string.t_first_name)
                    binding.bottomNameEditText.hint = context.getString(R.string.t_register_shipping_name_hint_first_global_other)
                }
            }
        }

        // New hints always start without visible errors.
        setTopNameErrorVisible(false)
        setBottomNameErrorVisible(false)
    }

    /**
     * Null arguments leave the matching field empty. Under Local the last name goes into the top
     * field, so the order must already be set or the names land in the wrong fields.
     */
    fun setNames(firstName: String?, lastName: String?) {
        when (language.nameOrder) {
            Global -> {
                binding.topNameEditText.setText(firstName)
                binding.bottomNameEditText.setText(lastName)
            }
            Local -> {
                binding.topNameEditText.setText(lastName)
                binding.bottomNameEditText.setText(firstName)
            }
        }
    }

    /**
     * Clears focus from both fields explicitly, so neither keeps the cursor after the parent is
     * cleared.
     */
    override fun clearFocus() {
        super.clearFocus()

        binding.topNameEditText.clearFocus()
        binding.bottomNameEditText.clearFocus()
    }

    fun setBottomNameErrorVisible(visible: Boolean) {
        binding.bottomNameErrorText.visibility = if (visible) VISIBLE else GONE
    }

    fun setTopNameErrorVisible(visible: Boolean) {
        binding.topNameErrorText.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Checks the fields themselves, not first or last name, so the result does not depend on the
     * order; text made only of whitespace counts as empty.
     */
    fun isNameFilled(): Boolean {
        return !binding.topNameEditText.text.isNullOrBlank() && !binding.bottomNameEditText.text.isNullOrBlank()
    }

    /**
     * Only the bottom field, the one with the editor action listener, takes these options.
     */
    fun setBottomImeOptions(imeOptions: Int) {
        binding.bottomNameEditText.imeOptions = imeOptions
    }

    /**
     * Messages are joined one per line, and the error line becomes visible even for an empty list.
     * Under Local the first-name errors go under the bottom field.
     */
    fun setFirstNameErrorMessages(errorMessages: List<String>) {
        when (language.nameOrder) {
            Global -> {
                binding.topNameErrorText.text = errorMessages.joinToString("\n")
                setTopNameErrorVisible(true)
            }
            Local -> {
                binding.bottomNameErrorText.text = errorMessages.joinToString("\n")
                setBottomNameErrorVisible(true)
            }
        }
    }

    /**
     * Mirror of setFirstNameErrorMessages: bottom field for Global, top for Local.
     */
    fun setLastNameErrorMessages(errorMessages: List<String>) {
        when (language.nameOrder) {
            Global -> {
                binding.bottomNameErrorText.text = errorMessages.joinToString("\n")
                setBottomNameErrorVisible(true)
            }
            Local -> {
                binding.topNameErrorText.text = errorMessages.joinToString("\n")
                setTopNameErrorVisible(true)
            }
        }
    }

    fun setNameDescription(nameDescription: String) {
        binding.descriptionTextView.text = nameDescription
    }

    fun setNameDescriptionVisible(visible: Boolean) {
        binding.descriptionTextView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The language is stored before the labels change. Text already typed stays in its field, so
     * after an order change firstName reads what was typed as the other name.
     */
    fun setEvleraLanguage(evleraLanguage: WeverseLanguage) {
        language = evleraLanguage
        when (evleraLanguage.nameOrder) {
            Global -> {
                binding.topNameLabel.setText(R.string.t_first_name)
                binding.topNameEditText.hint = context.getString(R.string.t_enter_first_name)
                binding.bottomNameLabel.setText(R.string.t_last_name)
                binding.bottomNameEditText.hint = context.getString(R.string.t_enter_last_name)
            }
            Local -> {
                binding.topNameLabel.setText(R.string.t_last_name)
                binding.topNameEditText.hint = context.getString(R.string.t_enter_last_name)
                binding.bottomNameLabel.setText(R.string.t_first_name)
                binding.bottomNameEditText.hint = context.getString(R.string.t_enter_first_name)
            }
        }
    }

}
