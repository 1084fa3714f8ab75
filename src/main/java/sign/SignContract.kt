/*
 * Lists what the sign screen's pages ask of their presenter. Each form button, row tap and welcome
 * choice hands typed text or a choice to one of these calls. SignView reaches the calls by casting
 * its presenter to this interface.
 */
package sign

import co.evlera.account.defines.SocialType

/** What the sign screen's pages ask of its presenter (SignPresenter). */
interface SignContract {
    fun checkEmail(value: String)
    fun submitEncryptedPassword(password: String)
    fun loadTerms()
    fun loadTermsPolicy()
    fun onCancel()
    fun onFinish()
    fun onForgotPassword()
    fun setPassword(password: String)
    fun setName(firstName: String, lastName: String)
    fun selectNationality()
    fun goToEnterEmail()
    fun continueToPolicy()
    fun signUp()
    fun resendVerificationEmail()
    fun sendEmailCode()
    fun updateEmail(newEmail: String)
    fun login(password: String)
    fun sendEmailVerification(email: String)
    fun openSelectSocial()
    fun startSocialLogin(social: SocialType?)
}
