package app.databinding

/** The Korea address search binding's base (AddressSearchBinding3) under the name its screen casts to. */
typealias AddressSearchBindingBase2 = PasswordFieldState
