package app.shop.checkout

class MembershipFocusRunnable(
    private val owner: ShopCheckoutView,
    private val focusCase: Int
) : Runnable {

    // Moves focus to the membership name field that is missing; which field holds it depends on the language's name order.
    override fun run() {
        val membershipView = owner.binding.membershipView
        val evleraLanguage = membershipView.evleraLanguage
        val membershipBinding = membershipView.binding
        // Cases 0 and 1 (first and last name) swap the top and bottom name fields by name order. Case 2
        // and any other value swap the second pair.
        when (focusCase) {
            0 -> {
                // Depends on the enum's declaration order, so reordering it changes the focus
                // target. Ordinals other than 0 and 1 move no focus.
                if (evleraLanguage.nameOrder.ordinal == 0) {
                    membershipBinding.topNameEditText.requestFocus()
                } else if (evleraLanguage.nameOrder.ordinal == 1) {
                    membershipBinding.bottomNameEditText.requestFocus()
                }
            }
            1 -> {
                if (evleraLanguage.nameOrder.ordinal == 0) {
                    membershipBinding.bottomNameEditText.requestFocus()
                } else if (evleraLanguage.nameOrder.ordinal == 1) {
                    membershipBinding.topNameEditText.requestFocus()
                }
            }
            2 -> {
                if (evleraLanguage.nameOrder.ordinal == 0) {
                    membershipBinding.secondTopNameEditText.requestFocus()
                } else if (evleraLanguage.nameOrder.ordinal == 1) {
                    membershipBinding.secondBottomNameEditText.requestFocus()
                }
            }
            else -> {
                if (evleraLanguage.nameOrder.ordinal == 0) {
                    membershipBinding.secondBottomNameEditText.requestFocus()
                } else if (evleraLanguage.nameOrder.ordinal == 1) {
                    membershipBinding.secondTopNameEditText.requestFocus()
                }
            }
        }
    }
}
