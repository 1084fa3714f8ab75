package co.valmetro.weply.screen.my.sign.social

/** Signs in with Twitter for the sign screen; its token secret comes back as "tokenSecret". */
class TwitterAccountActivity : OAuthAccountActivity("twitter.com", "tokenSecret")
