/*
 * Drives a checkout phone-number verification panel through a small state machine, where each
 * write to status reshapes the phone-number row, the agreement row, the request button and the
 * code-entry section. Callers move it forward with reset, startTimer, onVerificationResult and
 * markAlreadyVerified. startTimer and stopTimer own a java.util.Timer that runs a CountdownTask
 * every second, and stopTimer runs whenever the flow resets, succeeds or the view detaches. The
 * init block wires text-change and click listeners to numbered handlers and then calls reset, so a
 * new view always starts in START with empty fields.
 */
package co.valmetro.weply.screen.shop.checkout.view

import android.content.Context
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout.CountdownTask
import app.checkout.TextChangeListener
import app.checkout.VerificationListener
import app.checkout.VerificationStatus
import app.checkout.VerifyPhoneNumberClickListener
import app.ui.click.ClickDispatcher
import co.valmetro.weply.R
import co.valmetro.weply.entity.Agreement
import co.valmetro.evlera.widget.BeNXEditText
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.StrokeButton
import app.databinding.CheckoutVerifyPhoneNumberBinding
import app.inputfilter.InputValidator
import java.util.Timer
import app.tasks.TaskCallback
import views.ViewFinder

class VerifyPhoneNumberView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    companion object {
        @JvmStatic
        fun onTimeOver(view: VerifyPhoneNumberView) {
            view.status = VerificationStatus.TIME_OVER
        }
    }

    var listener: VerificationListener? = null
        set(value) {
            field = value
        }

    /**
     * Each write runs the when block below once, and writing the value already held is ignored.
     * RESET is stored as START, so calling reset() twice applies the reset both times: the second
     * write sees START, not RESET.
     */
    var status: VerificationStatus? = null
        set(value) {
            if (field == value) return
            field = value

            // Only START and TIME_OVER can enable the request button, through
            // updateRequestButtonEnabled at the end of this setter.
            when (value) {
                VerificationStatus.RESET, VerificationStatus.START -> {
                    setPhoneNumberLayoutEnabled(true)
                    // Clearing the calling code and the phone number also fires the text-change
                    // listeners attached in init.
                    binding.countryCallingCodeTextView.text = null
                    binding.phoneNumberEditText.setText(null)
                    binding.phoneNumberAgreementLayout.visibility = VISIBLE
                    binding.phoneNumberAgreeTextView.apply {
                        isSelected = false
                        visibility = VISIBLE
                    }
                    binding.requestCodeButton.apply {
                        setText(R.string.t_request_verification_verify)
                        visibility = VISIBLE
                    }
                    showVerificationMessage(null, false)
                    setVerificationLayoutVisible(false)
                    binding.enterCodeEditText.apply {
                        setText(null)
                        isEnabled = true
                    }
                    binding.enterVerificationButton.isEnabled = false
                    binding.enterVerificationButton.setText(R.string.t_do_verify)
                    // A reset always leaves the view in the START state
                    field = VerificationStatus.START
                }

                VerificationStatus.TIMER -> {
                    setPhoneNumberLayoutEnabled(false)
                    binding.requestCodeButton.apply {
                        setText(R.string.checkout_phonenumber_code_sent)
                    }
                    showVerificationMessage(null, false)
                    setVerificationLayoutVisible(true)
                    binding.enterCodeEditText.apply {
                        isEnabled = true
                        setText(null)
                    }
                }

                // Unlike TIMER, this branch leaves any code the user already typed in place and
                // shows the time-over message as an error.
                VerificationStatus.TIME_OVER -> {
                    setPhoneNumberLayoutEnabled(false)
                    binding.requestCodeButton.setText(R.string.t_request_verification_verify)
                    showVerificationMessage(context.getString(R.string.t_time_over_input_verification_code), false)
                    setVerificationLayoutVisible(true)
                    binding.enterCodeEditText.isEnabled = true
                }

                // The phone-number row is locked and the request button and agreement rows are
                // hidden. Code entry is disabled, but the verification section stays visible to
                // show the result.
                VerificationStatus.SUCCESS -> {
                    setPhoneNumberLayoutEnabled(false)
                    binding.phoneNumberAgreementLayout.visibility = GONE
                    binding.phoneNumberAgreeTextView.visibility = GONE
                    binding.requestCodeButton.apply {
                        setText(R.string.t_request_verification_verify)
                        visibility = GONE
                    }
                    setVerificationLayoutVisible(true)
                    binding.enterCodeEditText.isEnabled = false
                    binding.enterVerificationButton.setText(R.string.t_confirm_verify)
                }

                // Hides the code-entry section too, leaving only the locked phone-number row.
                VerificationStatus.ALREADY_VERIFIED -> {
                    setPhoneNumberLayoutEnabled(false)
                    binding.phoneNumberAgreementLayout.visibility = GONE
                    binding.phoneNumberAgreeTextView.visibility = GONE
                    binding.requestCodeButton.visibility = GONE
                    setVerificationLayoutVisible(false)
                }

                null -> Unit
            }

            updateRequestButtonEnabled(value)
        }

    /**
     * The enabled and disabled modes are mirror images: when enabled, the WhatsApp description
     * shows and the change-number texts hide, and the background and end icon swap between the two
     * drawables.
     */
    private fun setPhoneNumberLayoutEnabled(enabled: Boolean) {
        binding.apply {
            whatsAppDescriptionTextView.visibility = if (enabled) VISIBLE else GONE
            changePhoneNumberDescriptionTextView.visibility = if (enabled) GONE else VISIBLE
            changePhoneNumberTextView.visibility = if (enabled) GONE else VISIBLE

            phoneNumberLayout.isEnabled = enabled
            phoneNumberLayout.setBackgroundResource(
                if (enabled) R.drawable.shape_rectangle_stroke_dimgray80_r4
                else R.drawable.shape_rectangle_solid_bluegray10_stroke_gray150_r4
            )

            countryCallingCodeTextView.isEnabled = enabled
            countryCallingCodeTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (enabled) R.drawable.vector_drop_down else R.drawable.vector_icon_more, 0
            )
            phoneNumberEditText.isEnabled = enabled
            phoneNumberAgreementLayout.isEnabled = enabled
            phoneNumberAgreeTextView.isEnabled = enabled
            agreeTitleTextView.isEnabled = enabled
        }
    }

    private fun setVerificationLayoutVisible(visible: Boolean) {
        binding.verificationLayout.visibility = if (visible) VISIBLE else GONE
        // Focus is requested 300 ms later on the UI thread, not within this call. The posted
        // request still runs even if the section is hidden again before it fires.
        if (visible) {
            binding.enterCodeEditText.postDelayed({
                binding.enterCodeEditText.requestFocus()
            }, 300L)
        }
    }

    /**
     * A null or blank message hides the text view and clears its end icon. For example, ("", true)
     * hides the view with icon 0 but still sets isActivated to true. Otherwise the icon shows
     * success or error according to success.
     */
    fun showVerificationMessage(message: String?, success: Boolean) {
        val hasMessage = !message.isNullOrBlank()
        val drawable = if (hasMessage)
            (if (success) R.drawable.vector_textfield_success else R.drawable.vector_textfiled_error)
        else 0

        binding.verificationMessageTextView.apply {
            visibility = if (hasMessage) VISIBLE else GONE
            isActivated = success
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            text = message
        }
    }

    private var timer: Timer? = null
    var countdownTask: CountdownTask? = null

    /**
     * Cancels both the Timer and its task so no further countdown ticks run. INVISIBLE keeps the
     * countdown's space in the layout. The verify button is disabled on every stop.
     */
    fun stopTimer() {
        timer?.cancel()
        countdownTask?.cancel()
        timer = null
        countdownTask = null
        binding.waitingTimeTextView.visibility = INVISIBLE
        binding.enterVerificationButton.isEnabled = false
    }

    fun reset() {
        stopTimer()
        status = VerificationStatus.RESET
    }

    fun markAlreadyVerified() {
        status = VerificationStatus.ALREADY_VERIFIED
    }

    /**
     * On failure the timer keeps running and the verify button only gets its label back. On
     * success the message is shown first, then the countdown stops and the state moves to SUCCESS.
     */
    fun onVerificationResult(message: String?, isSuccess: Boolean) {
        showVerificationMessage(message, isSuccess)
        if (isSuccess) {
            stopTimer()
            status = VerificationStatus.SUCCESS
        } else {
            binding.enterVerificationButton.setText(R.string.t_do_verify)
        }
    }

    /**
     * Stops any earlier timer first, so at most one countdown runs at a time. The task first runs
     * after 1000 ms and then every 1000 ms on the Timer's own background thread, not the UI
     * thread.
     */
    fun startTimer() {
        stopTimer()
        status = VerificationStatus.TIMER

        binding.waitingTimeTextView.visibility = VISIBLE
        countdownTask = CountdownTask(this)
        val newTimer = Timer().apply {
            schedule(countdownTask, 1000L, 1000L)
        }
        timer = newTimer
    }

    /**
     * Changing this does not refresh the request button by itself. A caller must then call
     * updateRequestButtonEnabled for the change to take effect.
     */
    var verified: Boolean = false

    /**
     * All three conditions must hold. For example, START with verified true and the agreement
     * selected enables the button, while TIMER with the same inputs disables it.
     */
    fun updateRequestButtonEnabled(value: VerificationStatus?) {
        binding.requestCodeButton.isEnabled =
            (value == VerificationStatus.START || value == VerificationStatus.TIME_OVER) && verified &&
                    binding.phoneNumberAgreeTextView.isSelected
    }

    /**
     * Stops the timer when the view leaves the window. Timer() creates a non-daemon thread that
     * would otherwise keep running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    /**
     * Built during construction, before the init block below, which depends on it being ready. The
     * init block must stay after this declaration, or reset() would run before binding exists.
     */
    val binding: CheckoutVerifyPhoneNumberBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_checkout_membership_verify_phonenumber, this)

        // Every required child must exist; the error names the first missing one
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val agreeTitleTextView = ViewFinder.findChildViewById(this, R.id.agreeTitleTextView) as BeNXTextView?
            ?: throw missingView(R.id.agreeTitleTextView)
        val changePhoneNumberDescriptionTextView =
            ViewFinder.findChildViewById(this, R.id.changePhoneNumberDescriptionTextView) as BeNXTextView?
                ?: throw missingView(R.id.changePhoneNumberDescriptionTextView)
        val changePhoneNumberTextView =
            ViewFinder.findChildViewById(this, R.id.changePhoneNumberTextView) as BeNXTextView?
                ?: throw missingView(R.id.changePhoneNumberTextView)
        val countryCallingCodeTextView =
            ViewFinder.findChildViewById(this, R.id.countryCallingCodeTextView) as BeNXTextView?
                ?: throw missingView(R.id.countryCallingCodeTextView)
        val dividerView = ViewFinder.findChildViewById<android.view.View>(this, R.id.dividerView)
            ?: throw missingView(R.id.dividerView)
        val enterCodeEditText = ViewFinder.findChildViewById(this, R.id.enterCodeEditText) as BeNXEditText?
            ?: throw missingView(R.id.enterCodeEditText)
        val enterVerificationButton =
            ViewFinder.findChildViewById(this, R.id.enterVerificationButton) as StrokeButton?
                ?: throw missingView(R.id.enterVerificationButton)
        val phoneNumberAgreeTextView =
            ViewFinder.findChildViewById(this, R.id.phoneNumberAgreeTextView) as BeNXTextView?
                ?: throw missingView(R.id.phoneNumberAgreeTextView)
        val phoneNumberAgreementLayout =
            ViewFinder.findChildViewById(this, R.id.phoneNumberAgreementLayout) as ConstraintLayout?
                ?: throw missingView(R.id.phoneNumberAgreementLayout)
        val phoneNumberEditText = ViewFinder.findChildViewById(this, R.id.phoneNumberEditText) as BeNXEditText?
            ?: throw missingView(R.id.phoneNumberEditText)
        val phoneNumberLayout = ViewFinder.findChildViewById(this, R.id.phoneNumberLayout) as ConstraintLayout?
            ?: throw missingView(R.id.phoneNumberLayout)
        val phoneNumberTextView = ViewFinder.findChildViewById(this, R.id.phoneNumberTextView) as BeNXTextView?
            ?: throw missingView(R.id.phoneNumberTextView)
        val requestCodeButton = ViewFinder.findChildViewById(this, R.id.requestCodeButton) as StrokeButton?
            ?: throw missingView(R.id.requestCodeButton)
        val seeMoreTextView = ViewFinder.findChildViewById(this, R.id.seeMoreTextView) as BeNXTextView?
            ?: throw missingView(R.id.seeMoreTextView)
        val verificationLayout = ViewFinder.findChildViewById(this, R.id.verificationLayout) as ConstraintLayout?
            ?: throw missingView(R.id.verificationLayout)
        val verificationMessageTextView =
            ViewFinder.findChildViewById(this, R.id.verificationMessageTextView) as BeNXTextView?
                ?: throw missingView(R.id.verificationMessageTextView)
        // This view is looked up only to check that it exists. It is not passed to the binding.
        ViewFinder.findChildViewById(this, R.id.verificationTextView) as BeNXTextView?
            ?: throw missingView(R.id.verificationTextView)
        val waitingTimeTextView = ViewFinder.findChildViewById(this, R.id.waitingTimeTextView) as BeNXTextView?
            ?: throw missingView(R.id.waitingTimeTextView)
        val whatsAppDescriptionTextView =
            ViewFinder.findChildViewById(this, R.id.whatsAppDescriptionTextView) as BeNXTextView?
                ?: throw missingView(R.id.whatsAppDescriptionTextView)

        CheckoutVerifyPhoneNumberBinding(
            this, agreeTitleTextView, changePhoneNumberDescriptionTextView, changePhoneNumberTextView,
            countryCallingCodeTextView, dividerView, enterCodeEditText, enterVerificationButton,
            phoneNumberAgreeTextView, phoneNumberAgreementLayout, phoneNumberEditText, phoneNumberLayout,
            phoneNumberTextView, requestCodeButton, seeMoreTextView, verificationLayout,
            verificationMessageTextView, waitingTimeTextView, whatsAppDescriptionTextView
        )
    }

    init {
        orientation = VERTICAL

        binding.apply {
            // Each listener is given this view and an index (0, 1 or 2) that selects its handler.
            countryCallingCodeTextView.addTextChangedListener(TextChangeListener(this@VerifyPhoneNumberView, 0))
            phoneNumberEditText.apply {
                // Filters run in array order: the digits filter first, then a cap of 15
                // characters.
                filters = arrayOf(
                    InputValidator(context, TaskCallback(this, 2)).digitsFilter,
                    InputFilter.LengthFilter(15)
                )
                addTextChangedListener(TextChangeListener(this@VerifyPhoneNumberView, 1))
            }
            enterCodeEditText.addTextChangedListener(TextChangeListener(this@VerifyPhoneNumberView, 2))

            // The five click handlers are told apart by indices 0 to 4.
            changePhoneNumberTextView.setOnClickListener(VerifyPhoneNumberClickListener(this@VerifyPhoneNumberView, 0))
            countryCallingCodeTextView.setOnClickListener(VerifyPhoneNumberClickListener(this@VerifyPhoneNumberView, 1))
            phoneNumberAgreeTextView.setOnClickListener(VerifyPhoneNumberClickListener(this@VerifyPhoneNumberView, 2))
            requestCodeButton.setOnClickListener(VerifyPhoneNumberClickListener(this@VerifyPhoneNumberView, 3))
            enterVerificationButton.setOnClickListener(VerifyPhoneNumberClickListener(this@VerifyPhoneNumberView, 4))
        }

        // Runs after all listeners are attached, so the cleared fields notify them, and leaves the
        // view in START.
        reset()
    }

    /**
     * setMarkVisible follows agreement.required. The see-more link shows, underlined and
     * clickable, only when agreement.link is not null or blank; otherwise it is hidden.
     */
    fun setAgreement(agreement: Agreement) {
        binding.agreeTitleTextView.apply {
            text = agreement.title
            setMarkVisible(agreement.required)
        }

        binding.seeMoreTextView.apply {
            if (!agreement.link.isNullOrBlank()) {
                visibility = VISIBLE
                // ORs in the underline flag so the paint flags already set are kept.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(ClickDispatcher(14, this@VerifyPhoneNumberView, agreement))
            } else {
                visibility = GONE
            }
        }
    }

    fun setCountryCallingCode(countryCallingCode: String) {
        // Adds a leading plus sign, so "82" is shown as "+82". Setting the text fires the listener
        // attached with index 0.
        binding.countryCallingCodeTextView.text = "+$countryCallingCode"
    }
}
