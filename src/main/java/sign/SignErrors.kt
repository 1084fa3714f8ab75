package sign

/** No account has the email: signing up starts. */
class UserNotFoundException : Exception("No account has this email.")

/** The account's email is not verified yet, so it can't sign in. */
class EmailNotVerifiedException(message: String?) : Exception(message)

/** No account is connected to the provider's sign-in yet. */
class SocialNotConnectedException(message: String?) : Exception(message)

/** Nobody is signed in. */
class NotSignedInException : Exception("Not signed in.")
