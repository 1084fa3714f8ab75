/*
 * Builds the notification row for one shop. It inflates its layout into itself, finds each
 * required child by id, wraps them in a binding and wires both switches to
 * NotificationSwitchListener. Construction fails with NullPointerException if any child is
 * missing. Callers set listener afterwards; until then the switch listener ignores flips. The
 * setters only write through binding, which is assigned whenever construction returns.
 */
package app.notification2

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding.VariantViewBinding
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView
import co.valmetro.evlera.widget.TouchEnabledSwitchView

class NotificationTypeView(context: Context) : ConstraintLayout(context) {
    /**
     * NotificationSwitchListener reads this on every flip and casts it to NotificationShopHolder,
     * so any other non-null type makes that cast fail.
     */
    var listener: NotificationTypeListener? = null
    /**
     * Assigned only inside bindViews, so reading it earlier throws; the private setter keeps it
     * from being replaced outside this class.
     */
    lateinit var binding: VariantViewBinding
        private set

    init {
        // Inflation must come first, since bindViews looks up the children it adds.
        LayoutInflater.from(context).inflate(R.layout.view_more_notification_detail_type, this)
        bindViews()
    }

    private fun bindViews() {
        // Id of the first required view that could not be found
        var missingId = R.id.appPushLayout
        // missingId is advanced just before each lookup, so when a lookup returns null it already
        // holds that view's id, for example emailLayout's when only that view is absent.
        run {
            val appPushLayout: ConstraintLayout? = findViewById(R.id.appPushLayout)
            if (appPushLayout != null) {
                missingId = R.id.appPushSwitchView
                val appPushSwitchView: TouchEnabledSwitchView? = findViewById(R.id.appPushSwitchView)
                if (appPushSwitchView != null) {
                    missingId = R.id.appPushTitleTextView
                    val appPushTitleTextView: BeNXTextView? = findViewById(R.id.appPushTitleTextView)
                    if (appPushTitleTextView != null) {
                        missingId = R.id.artistTextView
                        val artistTextView: BeNXTextView? = findViewById(R.id.artistTextView)
                        if (artistTextView != null) {
                            missingId = R.id.emailLayout
                            val emailLayout: ConstraintLayout? = findViewById(R.id.emailLayout)
                            if (emailLayout != null) {
                                missingId = R.id.emailSwitchView
                                val emailSwitchView: TouchEnabledSwitchView? = findViewById(R.id.emailSwitchView)
                                if (emailSwitchView != null) {
                                    missingId = R.id.emailTitleTextView
                                    val emailTextView: BeNXTextView? = findViewById(R.id.emailTitleTextView)
                                    if (emailTextView != null) {
                                        missingId = R.id.endGuideLine
                                        val endGuideLine: Guideline? = findViewById(R.id.endGuideLine)
                                        if (endGuideLine != null) {
                                            missingId = R.id.startGuideLine
                                            val startGuideLine: Guideline? = findViewById(R.id.startGuideLine)
                                            if (startGuideLine != null) {
                                                binding = VariantViewBinding(this, appPushLayout, appPushSwitchView, appPushTitleTextView, artistTextView, emailLayout, emailSwitchView, emailTextView, endGuideLine, startGuideLine)

                                                // Email gets mode 0 and push gets mode 1, matching
                                                // the first and second halves of the pending pair.
                                                emailSwitchView.setOnCheckedChangeListener(NotificationSwitchListener(this, 0))
                                                appPushSwitchView.setOnCheckedChangeListener(NotificationSwitchListener(this, 1))
                                                // Because run is inline, this returns from bindViews
                                                // itself, so the throw below is reached only when a
                                                // lookup failed.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
    }

    fun setArtist(name: String) {
        binding.descriptionView.text = name
    }

    fun setNotificationEmailEnabled(enabled: Boolean) {
        binding.editView.isEnabled = enabled
    }

    fun setNotificationPushEnabled(enabled: Boolean) {
        binding.switchView.isEnabled = enabled
    }
}
