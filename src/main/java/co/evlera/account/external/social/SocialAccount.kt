package co.evlera.account.external.social

import android.os.Parcelable

/** A sign-in provider the service offers; the sign-in screen shows a button for each one given. */
abstract class SocialAccount : Parcelable
