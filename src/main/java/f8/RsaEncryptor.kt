package f8

/** The password encryptor under the name the sign-up data uses. */
typealias RsaEncryptor = crypto.RsaEncryptor
