/*
 * Shows a checkout membership form and hands its name fields back in the order the current
 * language expects. The init block wires the click listeners and text watchers with fixed integer
 * codes. After that, the caller sets evleraLanguage and calls showJapaneseForm, showDefaultForm or
 * updateAllNameViews so that labels, hints and filters match it. The name getters read
 * evleraLanguage on every access, so changing it without relabelling leaves the getters out of
 * step with the labels on screen. setFieldValidity keeps a per-key flag map that decides the
 * keyboard action of the two bottom name fields.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import app.checkout.MembershipClickListener
import app.checkout.MembershipListener
import app.checkout.MembershipTextWatcher
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXEditText
import app.databinding.CheckoutMembershipBinding
import format.setup
import app.inputfilter.InputValidator
import language.Language
import app.language2.EvleraLanguage as WeverseLanguage

/**
 * Membership input form with up to two name pairs plus email, gender and country. Which edit text
 * holds the first or last name depends on evleraLanguage.
 */
class MembershipView(

        context: Context, attrs: AttributeSet?

) : LinearLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the layout straight into this view, so its children sit
     * inside this vertical LinearLayout.
     */
    val binding: CheckoutMembershipBinding = CheckoutMembershipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Decides both the labels set by the set*NameView methods and which edit text each name getter
     * reads; it stays English until the caller changes it.
     */
    var evleraLanguage: WeverseLanguage = WeverseLanguage.ENGLISH
    var listener: MembershipListener? = null

    /**
     * Holds one flag per caller-chosen key; setFieldValidity uses only the OR of all values, not
     * their order.
     */
    private val validityMap: LinkedHashMap<Int, Boolean> = linkedMapOf()


    init {
        // Only its digitsFilter is used below; the callback passed here is empty.
        val inputValidator = InputValidator(context) {
        }


        orientation = VERTICAL


        // The integers passed with this view are the codes the listeners get to tell the fields
        // apart: clicks use 0 for acceptable forms, 1 for country and 2 for gender, and the name
        // watchers use 0 to 3.
        binding.acceptableFormsTextView.setOnClickListener(MembershipClickListener(this, 0))

        binding.selectCountryTextView.setOnClickListener(MembershipClickListener(this, 1))

        // Digits filter plus a 50-character cap. The set*NameView methods replace this array with
        // the length cap alone, so the digits filter applies only until one of them runs.
        binding.topNameEditText.filters = arrayOf(inputValidator.digitsFilter,
                InputFilter.LengthFilter(50))
        // Index 0 marks the top field; bottom, second top and second bottom follow as 1, 2 and 3.
        binding.topNameEditText.addTextChangedListener(MembershipTextWatcher(this, binding.topNameEditText, 0))
        binding.topNameEditText.setup()


        binding.bottomNameEditText.filters = arrayOf(inputValidator.digitsFilter,
                InputFilter.LengthFilter(50))
        binding.bottomNameEditText.addTextChangedListener(MembershipTextWatcher(this, binding.bottomNameEditText, 1))
        binding.bottomNameEditText.setup()


        binding.secondTopNameEditText.filters = arrayOf(inputValidator.digitsFilter,
                InputFilter.LengthFilter(50))
        binding.secondTopNameEditText.addTextChangedListener(MembershipTextWatcher(this, binding.secondTopNameEditText, 2))
        binding.secondTopNameEditText.setup()


        binding.secondBottomNameEditText.filters = arrayOf(inputValidator.digitsFilter,
                InputFilter.LengthFilter(50))
        binding.secondBottomNameEditText.addTextChangedListener(MembershipTextWatcher(this, binding.secondBottomNameEditText, 3))
        binding.secondBottomNameEditText.setup()

        binding.selectedGenderTextView.setOnClickListener(MembershipClickListener(this, 2))


    }


    /**
     * 앞의 공백과 연속된 공백을 정리한다.
     */
    fun collapseSpaces(editText: BeNXEditText, s: Editable?) {
        // Only one branch runs per call, checked in order. A leading space is removed one
        // character at a time. Failing that, a trailing double space loses its last space. Failing
        // that, inner double spaces are halved. Example: "  ab" becomes " ab", "ab  " becomes "ab
        // " and "a  b" becomes "a b". A single trailing space is kept.
        s?.let {
            if (s.isEmpty()) return
            when {
                s.startsWith(" ") -> s.delete(0, 1)
                s.endsWith("  ") -> s.delete(s.length.minus(1), s.length)
                s.contains("  ") -> {
                    // replace works left to right on pairs that do not overlap, so the three
                    // spaces in "a   b" become "a  b", which still holds a double space.
                    val copiedText = s.toString().replace("  ", " ")
                    // setText replaces the whole content, so the cursor has to be moved to the end
                    // afterwards.
                    editText.setText(copiedText)
                    // The selection is set only when the stored text has the expected length,
                    // which keeps the index inside the text.
                    if (editText.text?.length == copiedText.length) {
                        editText.setSelection(copiedText.length)
                    }
                }
            }
        }
    }


    /**
     * 이름 뷰 설정
     */
    private fun setTopNameView(selectedLanguage: WeverseLanguage) {
        // English puts the first name on top and Korean puts the last name there; the bottom field
        // mirrors this. Each branch replaces the filters with the 50-character cap alone. A
        // language that matches neither branch leaves the field unchanged.
        when (selectedLanguage.language) {
            Language.ENGLISH -> {
                binding.topNameTextView.text = context.getString(R.string.t_checkout_membership_first_name)
                binding.topNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_first_name_hint)
                }
            }

            Language.KOREAN -> {
                binding.topNameTextView.text = context.getString(R.string.t_checkout_membership_last_name)
                binding.topNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_last_name_hint)
                }
            }
        }
    }

    /**
     * Mirror of setTopNameView: English shows the last name at the bottom and Korean shows the
     * first name there.
     */
    private fun setBottomNameView(selectedLanguage: WeverseLanguage) {
        when (selectedLanguage.language) {
            Language.ENGLISH -> {
                binding.bottomNameTextView.text = context.getString(R.string.t_checkout_membership_last_name)
                binding.bottomNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_last_name_hint)
                }
            }

            Language.KOREAN -> {
                binding.bottomNameTextView.text = context.getString(R.string.t_checkout_membership_first_name)
                binding.bottomNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_first_name_hint)
                }
            }
        }
    }

    /**
     * Same placement rule as the top field, applied to the second name pair.
     */
    private fun setSecondTopNameView(selectedLanguage: WeverseLanguage) {
        when (selectedLanguage.language) {
            Language.ENGLISH -> {
                binding.secondTopNameTextView.text = context.getString(R.string.t_checkout_membership_second_first_name)
                binding.secondTopNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_second_first_name_hint)
                }
            }

            Language.KOREAN -> {
                binding.secondTopNameTextView.text = context.getString(R.string.t_checkout_membership_second_last_name)
                binding.secondTopNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_second_last_name_hint)
                }
            }
        }
    }

    /**
     * Same placement rule as the bottom field, applied to the second name pair.
     */
    private fun setSecondBottomNameView(selectedLanguage: WeverseLanguage) {
        when (selectedLanguage.language) {
            Language.ENGLISH -> {
                binding.secondBottomNameTextView.text = context.getString(R.string.t_checkout_membership_second_last_name)
                binding.secondBottomNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_second_last_name_hint)
                }
            }

            Language.KOREAN -> {
                binding.secondBottomNameTextView.text = context.getString(R.string.t_checkout_membership_second_first_name)
                binding.secondBottomNameEditText.apply {
                    filters = arrayOf(InputFilter.LengthFilter(50))
                    hint = context.getString(R.string.t_checkout_membership_second_first_name_hint)
                }
            }
        }
    }


    /**
     * 이름 가이드 메시지를 보이게 한다.
     */
    fun showFirstNameGuide() {
        // Relabels only the first name pair before showing the guide; the second pair keeps
        // whatever labels it already had.
        setTopNameView(evleraLanguage)
        setBottomNameView(evleraLanguage)
        binding.guideFirstNameTextView.visibility = View.VISIBLE
    }


    /**
     * 이름 가이드 메시지를 숨긴다.
     */
    fun hideFirstNameGuide() {
        setTopNameView(evleraLanguage)
        setBottomNameView(evleraLanguage)
        binding.guideFirstNameTextView.visibility = View.GONE
    }


    /**
     * Relabels all four fields for evleraLanguage and hides the guide every time, so calling it
     * after showFirstNameGuide hides the guide again.
     */
    fun updateAllNameViews() {
        setTopNameView(evleraLanguage)
        setBottomNameView(evleraLanguage)
        setSecondTopNameView(evleraLanguage)
        setSecondBottomNameView(evleraLanguage)
        binding.guideFirstNameTextView.visibility = View.GONE
    }


    /**
     * With English the top field holds the first name and with Korean the bottom field does,
     * matching the labels set by setTopNameView and setBottomNameView.
     */
    val firstName: String
        get() = when (evleraLanguage.language) {
            Language.ENGLISH -> {
                binding.topNameEditText.text.toString()
            }

            Language.KOREAN -> {
                binding.bottomNameEditText.text.toString()
            }
        }

    /**
     * Reads the field opposite to firstName for the same language.
     */
    val lastName: String
        get() = when (evleraLanguage.language) {
            Language.ENGLISH -> {
                binding.bottomNameEditText.text.toString()
            }

            Language.KOREAN -> {
                binding.topNameEditText.text.toString()
            }
        }


    /**
     * Same rule as firstName, applied to the second pair.
     */
    val secondFirstName: String
        get() = when (evleraLanguage.language) {
            Language.ENGLISH -> {
                binding.secondTopNameEditText.text.toString()
            }

            Language.KOREAN -> {
                binding.secondBottomNameEditText.text.toString()
            }
        }


    /**
     * Same rule as lastName, applied to the second pair.
     */
    val secondLastName: String
        get() = when (evleraLanguage.language) {
            Language.ENGLISH -> {
                binding.secondBottomNameEditText.text.toString()
            }

            Language.KOREAN -> {
                binding.secondTopNameEditText.text.toString()
            }
        }


    fun setEmail(email: String) {
        binding.fixedEmailTextView.text = email
    }

    fun setOfficialDescription(description: String?) {
        // A null description clears the text.
        binding.descriptionMembershipTextView.text = description
    }

    fun setGender(gender: String) {
        binding.selectedGenderTextView.text = gender
    }

    fun setSecondNameVisible(visible: Boolean) {
        binding.secondNameLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * 하나라도 true 이면 IME 액션을 다음으로, 아니면 완료로 바꾼다.
     */
    fun setFieldValidity(key: Int, isValid: Boolean) {
        // A repeated key overwrites its earlier flag, and the key just written means the map is
        // never empty when reduce runs below.
        validityMap[key] = isValid

        // Example: {0=false, 1=true} reduces to true, which gives IME_ACTION_NEXT; once every key
        // holds false, the action becomes IME_ACTION_DONE.
        val totalValidity = validityMap.values.reduce { acc, next ->
            acc || next
        }
        if (totalValidity) {
            // Only the two bottom name fields change their action; the top fields keep their own
            // imeOptions.
            binding.bottomNameEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
            binding.secondBottomNameEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.bottomNameEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.secondBottomNameEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }


    fun setCountryEnabled(enabled: Boolean) {
        binding.selectCountryTextView.isEnabled = enabled
        // Enabled puts the drop-down arrow in the right-hand slot; resource id 0 removes it, so a
        // disabled selector shows no arrow.
        binding.selectCountryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (enabled) R.drawable.vector_drop_down else 0, 0)
    }

    fun setCountryVisible(visible: Boolean) {
        // The label and the selector are shown or hidden together.
        binding.countryTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.selectCountryTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }


    fun setCountry(country: String?) {
        binding.selectCountryTextView.text = country
    }


    /** A JP shop's form: the second names too, labelled for the current language. */
    fun showJapaneseForm() {
        setSecondNameVisible(true)
        updateAllNameViews()
    }

    /** The form without the second names, labelled for the current language. */
    fun showDefaultForm() {
        setSecondNameVisible(false)
        updateAllNameViews()
    }

    /**
     * Behaves exactly like showDefaultForm.
     */
    fun showGlobalForm() = showDefaultForm()

    /** Brings the screen's view of [id] into sight. */
    fun scrollToChild(id: Int, immediate: Boolean) {
        // Searches from the root view, so the id may belong to any view in the window; an id that
        // is not found returns without scrolling.
        val child = rootView.findViewById<View>(id) ?: return
        // The rectangle is in the child's own coordinates and covers its full size; immediate goes
        // to requestRectangleOnScreen and asks for a jump instead of an animated scroll.
        child.requestRectangleOnScreen(android.graphics.Rect(0, 0, child.width, child.height), immediate)
    }
}
