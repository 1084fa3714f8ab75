/*
 * Names each step of the sign flow with a fixed event name. SignEvent holds the name, and each
 * step is a singleton object. Reporting the same step twice therefore uses the same instance and
 * the same name.
 */
package sign

/** A step of the sign screen that tracking.SignTracker reports, under its event name. */
open class SignEvent(val name: String)

object EnterEmailEvent : SignEvent("sign_enter_email")
object CreatePasswordEvent : SignEvent("sign_create_password")
object CreateNameEvent : SignEvent("sign_create_name")
object CreateNationalityEvent : SignEvent("sign_create_nationality")
object AgreePolicyEvent : SignEvent("sign_agree_policy")
object VerifyEmailEvent : SignEvent("sign_verify_email")
object ProcessSignUpEvent : SignEvent("sign_process_sign_up")
object CompleteSignUpEvent : SignEvent("sign_complete_sign_up")
object ForgottenPasswordEvent : SignEvent("sign_forgotten_password")
object UpdatePasswordEvent : SignEvent("sign_update_password")
object SelectSocialEvent : SignEvent("sign_select_social")
