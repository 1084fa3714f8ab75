package app.dispatch

import androidx.appcompat.app.AppCompatActivity

/**
 * The AppCompatActivity that every activity of the app stands on (BaseActivity2, PaymentActivity,
 * the exit, QR code and permission activities and the account module's BaseActivity).
 */
abstract class ActivityDelegateOwner : AppCompatActivity()
