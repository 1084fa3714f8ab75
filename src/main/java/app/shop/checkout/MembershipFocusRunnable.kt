package app.shop.checkout

class MembershipFocusRunnable(
    private val owner: ShopCheckoutView,
    private val focusCase: Int
) : Runnable {

    // Moves focus between membership fields; which field comes next depends on the input type.
    override fun run() {
        val membershipView = owner.binding.membershipView
        val evleraLanguage = membershipView.evleraLanguage
        val membershipBinding = membershipView.binding
        // Cases 0 and 1 swap statusTextView and emailEditText by type. Case 2 and any other value
        // swap dividerView and passwordEditText.
        when (focusCase) {
            0 -> {
                // Depends on the enum's declaration order, so reordering it changes the focus
                // target. Ordinals other than 0 and 1 move no focus.
                if (evleraLanguage.type.ordinal == 0) {
                    membershipBinding.statusTextView.requestFocus()
                } else if (evleraLanguage.type.ordinal == 1) {
                    membershipBinding.emailEditText.requestFocus()
                }
            }
            1 -> {
                if (evleraLanguage.type.ordinal == 0) {
                    membershipBinding.emailEditText.requestFocus()
                } else if (evleraLanguage.type.ordinal == 1) {
                    membershipBinding.statusTextView.requestFocus()
                }
            }
            2 -> {
                if (evleraLanguage.type.ordinal == 0) {
                    membershipBinding.dividerView.requestFocus()
                } else if (evleraLanguage.type.ordinal == 1) {
                    membershipBinding.passwordEditText.requestFocus()
                }
            }
            else -> {
                if (evleraLanguage.type.ordinal == 0) {
                    membershipBinding.passwordEditText.requestFocus()
                } else if (evleraLanguage.type.ordinal == 1) {
                    membershipBinding.dividerView.requestFocus()
                }
            }
        }
    }
}
