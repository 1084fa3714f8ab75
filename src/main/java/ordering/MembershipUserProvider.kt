package ordering

import co.valmetro.weply.entity.MembershipUser

/** Makes the order sheet's membership form (an empty MembershipUser the member fills in). */
class MembershipUserProvider : () -> MembershipUser {
    override fun invoke(): MembershipUser = MembershipUser()

    companion object {
        @JvmField
        val INSTANCE = MembershipUserProvider()
    }
}
