package co.valmetro.weply.screen.my.sign.social

/** Signs in with Apple for the sign screen; its secret comes back as "secret". */
class AppleAccountActivity : OAuthAccountActivity("apple.com", "secret")
