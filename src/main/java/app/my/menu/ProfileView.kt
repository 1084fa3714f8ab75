/*
 * Shows the profile header: setters copy strings into the bound text views. Four child views each
 * get a ProfileClickListener of a different kind. Those listeners read this view's listener only
 * when tapped, so taps do nothing until the listener is set.
 */
package app.my.menu

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.VariantViewBinding
import app.util.DisplayUtils

class ProfileView(context: Context) : ConstraintLayout(context, null, 0) {
    var listener: ProfileListener? = null
    private val binding = VariantViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding is 20dp on the left and right, 32dp at the bottom, and none at the top.
        val horizontalPadding = DisplayUtils.dpToPx(context, 20f)
        setPadding(horizontalPadding, 0, horizontalPadding, DisplayUtils.dpToPx(context, 32f))

        // These kind numbers must match the branches in ProfileClickListener.onClick: 0 name, 1
        // logout, 2 cash, 3 rewards.
        binding.nameTextView.setOnClickListener(ProfileClickListener(this, 0))
        binding.logoutTextView.setOnClickListener(ProfileClickListener(this, 1))
        binding.cashLinearLayout.setOnClickListener(ProfileClickListener(this, 2))
        binding.rewardLinearLayout.setOnClickListener(ProfileClickListener(this, 3))
    }

    fun setName(name: String?) {
        binding.nameTextView.text = name
    }

    fun setEmail(email: String?) {
        binding.emailTextView.text = email
    }

    fun setCash(cash: String?) {
        binding.cashTextView.text = cash
    }

    fun setReward(reward: String?) {
        binding.rewardTextView.text = reward
    }
}
